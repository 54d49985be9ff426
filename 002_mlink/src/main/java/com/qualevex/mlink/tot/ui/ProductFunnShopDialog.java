/*
 * Shows a modal Swing dialog, opened with an SWT shell, where the user sets dates, categories and
 * filters and then fetches matching supplier products as ProductItemDto items for shop code
 * shop0286. The constructor defers initialize() to the event thread, and the search button swaps
 * in a progress view whose SwingWorker builds the query with getProductQueryParameters. A
 * dates-only map of three entries is answered by getFirstApiProduct and getProductResultMapping.
 * Any other map goes through getCrawling's browser session and then getProductResultExcelMapping's
 * zip reading. finsh passes resultProdList to the listener given to show(), while setSave and init
 * store and restore filter sets as JSON.
 */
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import javax.swing.SwingUtilities;
import com.qualevex.mlink.shop.common.ShopRadioButton;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.UtilDateModel;
import com.qualevex.mlink.shop.common.CodeItem;
import java.util.Arrays;
import java.util.Properties;
import javax.swing.JSpinner;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.mlink.MLinkCateDao;
import com.qualevex.mlink.shop.mlink.MLinkMallCateDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import org.eclipse.swt.widgets.Display;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import java.io.StringReader;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import java.nio.channels.CompletionHandler;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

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
		 * Reading returns the element text unchanged. An XML parser delivers the content of a
		 * CDATA section as plain character data, so values reach the FunnProduct fields without
		 * the CDATA markers.
		 */
		@Override
		public String unmarshal(String v) throws Exception {
			return v;
		}
	}

	/**
	 * The single shared dialog. show() sets it and get() reads it; close() disposes it and resets
	 * it to null. finsh, setRoad and onCallbackData all reach the dialog through this field, so
	 * they need it to be set when they run.
	 */
	static ProductFunnShopDialog instance = null;

	/**
	 * The SWT shell passed to show(). setRoad uses it, through instance, as the parent of the
	 * saved-set picker.
	 */
	Shell shell;

	static String token = null;

	/**
	 * Chrome session opened by getCrawling through the login helper. finsh quits it when it is
	 * set, and getCrawling's catch block quits it when crawling fails.
	 */
	ChromeDriver driver = null;

	/**
	 * Cookies copied from the logged-in browser. The Jsoup requests in getCrawling, getRequestBody
	 * and getRequestBody1 send them, so those plain HTTP calls run inside the same site session as
	 * the browser.
	 */
	Map<String, String> loginCookies = null;
	SessionId sessionId = null;

	/**
	 * Receiver of the finished results. finsh calls onDataBind on the shared instance's copy of
	 * this field, passing resultProdList, the query parameters and catNm.
	 */
	IShopFunnShopDataListener iShopFunnShopDataListener;

	/**
	 * Returns null before the first show() and again after close() has run.
	 */
	public static ProductFunnShopDialog get() {
		return instance;
	}


	/**
	 * Root of the XML read by getProductResultMapping and getProductResultUploadMapping: a Funn
	 * element holding repeated FUNNProduct children. With FIELD access JAXB binds the private
	 * fields directly, so the getters and setters play no part when the XML is read.
	 */
	@XmlRootElement(name = "Funn")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProducts {

		@XmlElement(name = "FUNNProduct")
		private List<FunnProduct> funnProduct = null;

		public List<FunnProduct> getFunnProduct() { return funnProduct;	}
		public void setFunnProduct(List<FunnProduct> funnProduct) {	this.funnProduct = funnProduct;	}
	}


	/**
	 * One product as the API sends it. Every value is a String, including prices, fees, stock and
	 * dates, so the mapping methods parse numbers themselves; for example, Integer.parseInt on
	 * Price when building option lines. Each field passes through AdaptorCDATA, and the Java field
	 * names spell the XML element names exactly.
	 */
	@XmlRootElement(name = "FUNNProduct")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProduct {
		/**
		 * getProductResultMapping and getProductResultUploadMapping test only the first product's
		 * code for null. A null code there makes them treat the whole response as holding no
		 * products.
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

		/**
		 * A blank value after trim means the product has no selectable options, and both option
		 * strings on the item are then set empty. A null value makes the trim call throw into the
		 * mapping method's catch.
		 */
		@XmlElement(name="GoodsOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsOption;

		public String getGoodsOption() { return GoodsOption;	}
		public void setGoodsOption(String goodsOption) {	GoodsOption = goodsOption;	}

		/**
		 * First of ten image fields. The mapping methods copy them in order into a ten-slot array.
		 * An empty string stays empty in its slot.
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

		/**
		 * Compared with OVERAGE to set the adult flag and with HEALTHFOOD to set cert_type. These
		 * are the same codes the product-type radio group sends as Division.
		 */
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

		/**
		 * The tax-exempt label maps to tax flag 1. Any other value maps to 0.
		 */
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

		@XmlElement (name="Stock")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Stock;

		public String getStock() { return Stock;	}
		public void setStock(String stock) {	Stock = stock;	}

		/**
		 * The free-pricing label maps to islimit 0. Any other value maps to 1.
		 */
		@XmlElement (name="PriceType")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String PriceType;

		public String getPriceType() { return PriceType;	}
		public void setPriceType(String priceType) {	PriceType = priceType;	}

		/**
		 * Copied to both price and consumer price. When option lines are built it is parsed with
		 * Integer.parseInt, so text that is not an integer throws into the mapping method's catch.
		 */
		@XmlElement (name="Price")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Price;

		public String getPrice() { return Price;	}
		public void setPrice(String price) {	Price = price;	}

		/**
		 * Stored on the item as limit_price.
		 */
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

		/**
		 * Mapped to delivery_type: the prepayment label gives 0, the cash-on-delivery label gives
		 * 2, and any other value, including free shipping, gives 1.
		 */
		@XmlElement (name="DeliveryMethod")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DeliveryMethod;

		public String getDeliveryMethod() { return DeliveryMethod;	}
		public void setDeliveryMethod(String deliveryMethod) {	DeliveryMethod = deliveryMethod;	}

		/**
		 * Copied unchanged to delivery_amount.
		 */
		@XmlElement (name="DeliveryFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DeliveryFee;

		public String getDeliveryFee() { return DeliveryFee;	}
		public void setDeliveryFee(String deliveryFee) {	DeliveryFee = deliveryFee;	}

		/**
		 * The return-possible label maps to isreturn 1. Any other value maps to 0.
		 */
		@XmlElement (name="ReturnDelivery")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String ReturnDelivery;

		public String getReturnDelivery() { return ReturnDelivery;	}
		public void setReturnDelivery(String returnDelivery) {	ReturnDelivery = returnDelivery;	}

		@XmlElement (name="OneWayReturnFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String OneWayReturnFee;

		public String getOneWayReturnFee() {return OneWayReturnFee;	}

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

		/**
		 * Becomes the item's cid.
		 */
		@XmlElement (name="FunnCategoryCode")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategoryCode;

		/**
		 * A '|'-separated category path. The mapping turns it into a '>'-separated name and counts
		 * its pieces for the depth.
		 */
		@XmlElement (name="FunnCategory")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategory;

		/**
		 * Tabs are removed and the text is split on single '|' characters. Piece 0, trimmed,
		 * becomes both the pa_ and es_ category for this market.
		 */
		@XmlElement (name="GMARKETCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GMARKETCATEGORY;

		@XmlElement (name="AUCTIONCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String AUCTIONCATEGORY;

		/**
		 * Piece 2, after splitting on single '|' characters, is an underscore-joined code path.
		 * The mapping keeps its last segment that is not 00.
		 */
		@XmlElement (name="STCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String STCATEGORY;

		@XmlElement (name="INTERPARKCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String INTERPARKCATEGORY;

		@XmlElement (name="SHOPNCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String SHOPNCATEGORY;

		/**
		 * Trimmed and stripped of tab characters before it is stored as the item's content.
		 */
		@XmlElement (name="GoodsContent")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsContent;

		/**
		 * Copied unchanged to gosi_code.
		 */
		@XmlElement (name="GoodsNotice_code")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_code;

		@XmlElement (name="GoodsNotice_Name")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Name;

		@XmlElement (name="GoodsNotice_Title1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title1;

		/**
		 * Each detail value is trimmed and copied into the gosi slot with the same number. A
		 * missing element leaves the field null, and the trim call then throws into the mapping
		 * method's catch.
		 */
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
		 * Copied as text to reg_datetime without any parsing. UpdateDate is handled the same way
		 * for up_datetime.
		 */
		@XmlElement (name="RegDate")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String RegDate;

		@XmlElement (name="UpdateDate")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String UpdateDate;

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
	}



	
	/**
	 * Jackson-bound holder. A JSON object with the properties key, name and fullName maps onto it
	 * through the JsonProperty annotations, which match the Java field names.
	 */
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
		// The one-second sleep runs on the event thread, so the UI is not repainted during that
		// time. instance must still be set when the runnable runs, because it is dereferenced
		// before being reset to null.
		SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				instance.dispose();
		        instance = null;
			}
		});
	}
	
	/**
	 * Last query map built by getProductQueryParameters. Both setSave and the worker assign it,
	 * and finsh passes it to the listener.
	 */
	Map<String, String> parameters = null;
	
	/**
	 * Results of a run under the single key "1". The worker clears it at the start and puts one
	 * ProductResultDto in it. The cancel button clears it, and finsh hands it to the listener as
	 * it is at that moment.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	
	ExecutorService executorService = null; // 상품 조회 스레드 서비스

	String query;
	int totalpage = 0;
	int progress_count = 1;
	/**
	 * Product count for the current run. It is set from the API list size or from the site's
	 * total, and win_change resets it to 0. finsh uses it as the final progress bar value.
	 */
	int totalcount = 0;

	static int after = 0;
	static int first = 1000;

	private JTextField txtSearchKeyword;
	private String seq;
	boolean stopFlag = true;
	JPanel panel_work;
	JPanel panel_progress;
	JPanel pnlMessage;
	JButton btnCancle;
	private JTextArea txtLog;
	private JPanel pnlProgress;
	private JPanel pnlBottom;
	JProgressBar progressBar;

	JTextArea txtProdCodeList; // 송장일괄반영 창에 있는 텍스트 영역
	JTextArea txtCompanyCodeList; // 송자일괄반영 창에 있는 텍스트 영역

	/**
	 * Despite its note, this group is the include (T) or exclude (F) switch for the codes typed
	 * into txtProdCodeList, sent as CodeViewType.
	 */
	ShopRadioButton rdoProdList; // 상품명으로만검색
	/**
	 * Include (T) or exclude (F) switch for the supplier codes in txtCompanyCodeList, sent as
	 * DealerViewType.
	 */
	ShopRadioButton rdoVendorList; // 업체코드로만검색
	/**
	 * Product-type group whose codes, LIMITFREE to PRICEVIEW, are sent as Division.
	 */
	ShopRadioButton rdoOverseas; // 해외직구상품조회
	ShopRadioButton rdoTax; // 부가세사업자전용
	ShopRadioButton rdoAdult; // 성인상품만조회
	ShopRadioButton rdoProdStatus; // 판매상태별조회(국내전용)
	/**
	 * T or F, sent as CateFreePrice and restored from it by init.
	 */
	ShopRadioButton rdopriceObey; // 최소 판매가 등록 가능상품만 조회
	ShopRadioButton rdosongjang; // 송장번호가 등록된 주문내역 선택
	ShopRadioButton rdoReturnPossible; // 반품가능
	ShopRadioButton rdoOption; // 옵션등록상품만조회하기(국내전용)

	/**
	 * Delivery-type group whose codes are sent as DeliveryMethod: empty for all, 102, 103 or 101.
	 */
	ShopRadioButton chkDeleveryAll; // 배송비구분전체
	ShopRadioButton chkDeleveryBasic; // 기본배송비만
	ShopRadioButton chkDeleveryFree; // 무료배송만

	/*
	 * 기간 검색 버튼
	 */
	JButton btnToday; // 당일
	JButton btnYesterDay; // 전일
	JButton btn7Day; // 이레
	JButton btn15Day; // 보름
	JButton btn1Month; // 1개월
	JButton btn3Month; // 3개월
	JButton btn6Month; // 6개월
	JButton btn1Year; // 1년
	JButton btnAllDay; // 모든기간

	/*
	 * 기간 삭제 버튼
	 */
	JButton btnClear; // 삭제

	JButton btn_catAdd; // 카테고리 생성 버튼

	JButton btn_catDelete; // 카테고리 삭제 버튼

	/**
	 * Large-category combo. Its first item is a placeholder keyed -1, and choosing an item reloads
	 * cbo_cid2 from the category DAO.
	 */
	JComboBox cbo_cid1;

	/**
	 * Middle-category combo. It is rebuilt whenever cbo_cid1 changes, and choosing an item in it
	 * reloads cbo_cid3.
	 */
	JComboBox cbo_cid2;

	JComboBox cbo_cid3;

	JButton btnSearch;

	JPanel pnl_contentCat;

	JDatePanelImpl datePanel_From;
	JDatePickerImpl datePickerFrom;
	JDatePanelImpl datePanel_To;
	JDatePickerImpl datePickerTo;

	/**
	 * Date models created at the start of initialize, before the date panels that wrap them. The
	 * period buttons write into them through the picker and panel models.
	 */
	UtilDateModel model_From = null;
	UtilDateModel model_To = null;

	/**
	 * Period codes passed to CalendarUtil.getDate. Codes 0 to 7 move the start back from today,
	 * and 9999 selects a fixed full span.
	 */
	private static final int DATE_오늘 = 0;
	private static final int DATE_어제 = 1;
	private static final int DATE_7일 = 2;
	private static final int DATE_15일 = 3;
	private static final int DATE_1개월 = 4;
	private static final int DATE_3개월 = 5;
	private static final int DATE_6개월 = 6;
	private static final int DATE_1년 = 7;
	private static final int DATE_전체 = 9999;

	/**
	 * Column names for cat_model, added in initialize_bind: the large, middle and small names,
	 * then the CID at index 3.
	 */
	private Vector<String> cat_column = new Vector<>();

	/**
	 * Chosen categories, one row per added category: large name, middle name, small name and CID.
	 * getProductQueryParameters, setSave and getCrawling read it, and init rebuilds it from a
	 * saved set.
	 */
	DefaultTableModel cat_model;
	/**
	 * Scratch row shared by init and the add button. Each of them assigns a new Vector before
	 * filling it, so rows already in the model are not changed.
	 */
	Vector<String> cat_row;
	private JTable cat_table;

	private JTextField txtPriceMin;

	private JTextField txtPriceMax;

	/**
	 * Worker for the current search, created in win_change(1). The cancel button calls
	 * cancel(true) on it, which is only reachable once a search has created it.
	 */
	SwingWorker<Void, FunnProducts> TaskBackground;
	private String catNm;
	private JButton btnSave;
	private JButton btnNewButton;
	private JLabel label;

	/**
	 * From and to dates with zero-based months, as Calendar uses them, so January is 0. The date
	 * models' setDate takes months in the same form.
	 */
	private static class CalendarDto {
		private int from_year;
		private int from_month;
		private int from_day;
		private int to_year;
		private int to_month;
		private int to_day;

		@Override public String toString() {
			return "CalendarDto{" + "from_year=" + from_year + ", from_month=" + from_month + ", from_day=" + from_day + ", to_year=" + to_year + ", to_month=" + to_month + ", to_day=" + to_day + '}';
		}
	}

	private static class CalendarUtil {
		/**
		 * Both calendars start at the current time, and only the from calendar moves back; the to
		 * date stays today. Calendar.add clamps the day to the target month's length: one month
		 * back from day 31 of a month that follows a 30-day month gives day 30.
		 */
		public static CalendarDto getDate(int day) {
			CalendarDto calendarDto = new CalendarDto();

			Calendar oCalendar_from = Calendar.getInstance();
			Calendar oCalendar_to = Calendar.getInstance();

			// A code outside the listed cases, such as 8, falls to the default branch, and both
			// ends come back as today.
			switch(day) {
				/*
				 * 당일
				 */
				case DATE_오늘:
					break;
				/*
				 * 전일
				 */
				case DATE_어제:
					oCalendar_from.add(Calendar.DATE, -1);
					break;
				/*
				 * 7일
				 */
				case DATE_7일:
					oCalendar_from.add(Calendar.DATE, -7);
					break;
				/*
				 * 15일
				 */
				case DATE_15일:
					oCalendar_from.add(Calendar.DATE, -15);
					break;
				/*
				 * 1개월
				 */
				case DATE_1개월:
					oCalendar_from.add(Calendar.MONTH, -1);
					break;
				/*
				 * 3개월
				 */
				case DATE_3개월:
					oCalendar_from.add(Calendar.MONTH, -3);
					break;
				/*
				 * 6개월
				 */
				case DATE_6개월:
					oCalendar_from.add(Calendar.MONTH, -6);
					break;
				/*
				 * 1년
				 */
				case DATE_1년:
					oCalendar_from.add(Calendar.YEAR, -1);
					break;
				/*
				 * 전체
				 */
				case DATE_전체:
					// Returns early with a fixed span. The months are written as 1 - 1 and 12 - 1
					// so they match the zero-based months used everywhere else.
					calendarDto.from_year = 2010;
					calendarDto.from_month = 1 - 1;
					calendarDto.from_day = 1;
					calendarDto.to_year = 2099;
					calendarDto.to_month = 12 - 1;
					calendarDto.to_day = 31;
					return calendarDto;
				default:
					break;
			}

			calendarDto.from_year = oCalendar_from.get(Calendar.YEAR);
			calendarDto.from_month = oCalendar_from.get(Calendar.MONTH);
			calendarDto.from_day = oCalendar_from.get(Calendar.DATE);
			calendarDto.to_year = oCalendar_to.get(Calendar.YEAR);
			calendarDto.to_month = oCalendar_to.get(Calendar.MONTH);
			calendarDto.to_day = oCalendar_to.get(Calendar.DATE);
			return calendarDto;
		}
	}

	/**
	 * Creates an SWT Composite on the shell and keeps no reference to it, then returns a new AWT
	 * Frame. That frame, not the shell, becomes the dialog's owner.
	 */
	public static Frame getFrame(Shell shell) {
		new Composite(shell, SWT.NO_BACKGROUND);
		return new Frame();
	}

	/**
	 * Constructing the dialog only schedules initialize on the event thread; the dialog appears
	 * later, when initialize calls win_change(0). shell is read only when the set-loading button
	 * is pressed, well after this assignment.
	 */
	public static void show(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		instance = new ProductFunnShopDialog(shell, iShopFunnShopDataListener);
		instance.shell = shell;
	}

	/**
	 * true makes the JDialog modal. The size is set here and again inside the runnable. All
	 * widgets are built on the event thread, inside initialize.
	 */
	public ProductFunnShopDialog(Shell shell, IShopFunnShopDataListener iShopFunnShopDataListener) {
		super(getFrame(shell), "펀앤쇼핑 상품가져오기", true);
		this.iShopFunnShopDataListener = iShopFunnShopDataListener;
		setSize(new Dimension(1070, 878));

		SwingUtilities.invokeLater(new Runnable() {

			@Override public void run() {
				setSize(new Dimension(1070, 878));

				setTitle("펀앤쇼핑 상품가져오기");

				setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				setAlwaysOnTop(false); // 이때 true 로 설정하면 다른 프로그램들 상단에 붙어다닌다.

				initialize();
			}

		});
	}

	/**
	 * Formatter for the text fields of both date pickers. getProductQueryParameters sends those
	 * fields' text as sdate and edate, so this pattern defines the date format sent in every
	 * query.
	 */
	public static class DateLabelFormatter extends JFormattedTextField.AbstractFormatter {

		private String datePattern = "yyyy-MM-dd";
		private SimpleDateFormat dateFormatter = new SimpleDateFormat(datePattern);

		/**
		 * Returns the java.util.Date that SimpleDateFormat parses from text such as 2024-01-05.
		 */
		@Override public Object stringToValue(String text) throws ParseException {
			return dateFormatter.parseObject(text);
		}

		@Override public String valueToString(Object value) throws ParseException {
			// The value is cast to Calendar, so a value of any other type throws
			// ClassCastException. A null value, which an unselected model gives, shows as an empty
			// field.
			if(value != null) {
				Calendar cal = (Calendar) value;
				return dateFormatter.format(cal.getTime());
			}

			return "";
		}

	}

	/**
	 * Builds a new progress view for each search: a log area, a progress bar, an animated
	 * receiving image and a cancel button, all with fixed bounds on null layouts. Each call
	 * replaces panel_progress, txtLog, progressBar and btnCancle, so log text and bar state from
	 * an earlier run are not carried over.
	 */
	private void initialize_progress() {

		panel_progress = new JPanel();
		panel_progress.setLayout(null);

		// 메세지 활성화 화면

		pnlMessage = new JPanel();
		pnlMessage.setBounds(14, 26, 1027, 630);
		panel_progress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "처리상태..."));
		panel_progress.add(pnlMessage);
		pnlMessage.setLayout(new GridLayout(1, 1));

		txtLog = new JTextArea();
		txtLog.setRows(2);
		txtLog.setBounds(1, 0, 1052, 670);
		txtLog.setFont(new Font("맑은 고딕", Font.BOLD, 20));
		txtLog.setForeground(Color.black);
		JScrollPane scrollPane = new JScrollPane(txtLog);
		pnlMessage.add(scrollPane);

		// ProgressBar 활성화

		pnlProgress = new JPanel();
		pnlProgress.setBounds(1, 669, 1041, 64);
		pnlProgress.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "진행상태"));
		panel_progress.add(pnlProgress);
		pnlProgress.setLayout(null);

		progressBar = new JProgressBar();
		progressBar.setBounds(14, 18, 1015, 33);
		pnlProgress.add(progressBar);

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 66);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		pnlBottom = new JPanel();
		pnlBottom.setBounds(4, 740, 1042, 200);
		panel_progress.add(pnlBottom);
		pnlBottom.setLayout(null);

		/*
		 * 수신중.gif
		 */
		URL imageIcon = getClass().getResource("/icons/수신중.gif");
		ImageIcon imageIcons = new ImageIcon(imageIcon);
		label = new JLabel(imageIcons);
		imageIcons.setImageObserver(label);
		label.setBounds(15, 1, 200, 150);
		pnlBottom.add(label);

		/*
		 * N취소S.png
		 */
		URL imageIconS = getClass().getResource("/icons/N취소S.png");
		ImageIcon imageIconS1 = new ImageIcon(imageIconS);
		btnCancle = new JButton(imageIconS1);
		btnCancle.setBounds(800, 3, 296, 61);
		btnCancle.setContentAreaFilled(false);
		btnCancle.setFocusPainted(false);
		btnCancle.setBorderPainted(false);
		pnlBottom.add(btnCancle);
		btnCancle.addActionListener(new ActionListener() {

			// cancel(true) interrupts the worker thread, so a Thread.sleep in getCrawling or in
			// the zip reading ends with InterruptedException. The results map is cleared, and
			// win_change(0) on the event thread then puts the search form back.
			@Override public void actionPerformed(ActionEvent e) {

				TaskBackground.cancel(true);
				resultProdList.clear();

				// 스레드 강제 종료
				if(executorService != null) {
					executorService.shutdownNow();
				}

				EventQueue.invokeLater(new Runnable() {
					@Override public void run() {
						win_change(0);
					}

				});

			}
		});

	}

	/**
	 * Initialize the contents of the dialog.
	 */
	private void initialize() {

		// Builds the search form into panel_work in this order: widgets first, then
		// initialize_event, then initialize_bind, then win_change(0), which shows the dialog. The
		// date models must exist before the date panels, which are created from them further down.
		model_From = new UtilDateModel();
		model_To = new UtilDateModel();
		
		panel_work = new JPanel();
		panel_work.setBackground(UIManager.getColor("Button.background"));
		panel_work.setLayout(null);
		
		{
			pnl_contentCat = new JPanel();

			pnl_contentCat.setBounds(5, 93, 1033, 715);
			panel_work.add(pnl_contentCat);
			pnl_contentCat.setBorder(new TitledBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			pnl_contentCat.setLayout(null);
			btnClear = new JButton("Clear");
			btnClear.setForeground(new Color(255, 255, 255));
			btnClear.setBackground(new Color(68, 80, 94));
			btnClear.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btnClear.setBounds(697, 37, 105, 27);
			pnl_contentCat.add(btnClear);
			
			btn_catAdd = new JButton("추가");
			btn_catAdd.setForeground(new Color(255, 255, 255));
			btn_catAdd.setBackground(new Color(68, 80, 94));
			btn_catAdd.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btn_catAdd.setBounds(548, 37, 76, 27);
			pnl_contentCat.add(btn_catAdd);
			
			btn_catDelete = new JButton("삭제");
			btn_catDelete.setForeground(new Color(255, 255, 255));
			btn_catDelete.setBackground(new Color(68, 80, 94));
			btn_catDelete.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btn_catDelete.setBounds(625, 37, 70, 27);
			pnl_contentCat.add(btn_catDelete);
			
			cbo_cid1 = new JComboBox();
			cbo_cid1.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid1.setBackground(Color.WHITE);
			cbo_cid1.setBounds(10, 30, 165, 40);
			pnl_contentCat.add(cbo_cid1);

			cbo_cid2 = new JComboBox();
			cbo_cid2.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid2.setBackground(Color.WHITE);
			cbo_cid2.setBounds(190, 30, 165, 40);
			pnl_contentCat.add(cbo_cid2);
			
			JLabel label_2 = new JLabel(">");
			label_2.setBounds(177, 33, 10, 18);
			pnl_contentCat.add(label_2);
			
			JLabel label_6 = new JLabel(">");
			label_6.setBounds(359, 33, 10, 18);
			pnl_contentCat.add(label_6);
			
			cbo_cid3 = new JComboBox();
			cbo_cid3.setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			cbo_cid3.setBackground(Color.WHITE);
			cbo_cid3.setBounds(369, 30, 165, 40);
			pnl_contentCat.add(cbo_cid3);
			
			JPanel panel_14 = new JPanel();
			panel_14.setBounds(550, 71, 460, 61);
			pnl_contentCat.add(panel_14);
			panel_14.setLayout(null);
			panel_14.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "상품가격", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			
			txtPriceMin = new JTextField();
			txtPriceMin.setBounds(28, 25, 144, 24);
			panel_14.add(txtPriceMin);
			txtPriceMin.setColumns(10);
			
			JLabel lblNewLabel = new JLabel("원 이상 ~");
			lblNewLabel.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			lblNewLabel.setBounds(175, 28, 66, 18);
			panel_14.add(lblNewLabel);
			
			txtPriceMax = new JTextField();
			txtPriceMax.setColumns(10);
			txtPriceMax.setBounds(255, 25, 129, 24);
			panel_14.add(txtPriceMax);
			
			JLabel label_7 = new JLabel("원 이하");
			label_7.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			label_7.setBounds(385, 28, 66, 18);
			panel_14.add(label_7);
			
			JPanel panel_5 = new JPanel();
			panel_5.setBounds(550, 135, 460, 78);
			pnl_contentCat.add(panel_5);
			panel_5.setBorder(new TitledBorder(null, "\uAC80\uC0C9\uC5B4", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_5.setLayout(null);
			
			JLabel label_5 = new JLabel("상품명을  검색합니다.");
			label_5.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_5.setBounds(24, 52, 366, 18);
			panel_5.add(label_5);
			
			txtSearchKeyword = new JTextField();
			txtSearchKeyword.setBounds(14, 24, 376, 24);
			panel_5.add(txtSearchKeyword);
			txtSearchKeyword.setColumns(10);
			
			JPanel panel_4 = new JPanel();
			panel_4.setBounds(10, 227, 520, 140);
			pnl_contentCat.add(panel_4);
			panel_4.setBorder(new TitledBorder(null, "\uC0C1\uD488 \uCF54\uB4DC", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_4.setLayout(null);

			// Each CodeItem gives a submitted code, a label and a bounds string. The starting code
			// of each group here matches the value that the no-filter check in
			// getProductQueryParameters expects: T, LIMITFREE, empty or T.
			rdoProdList = new ShopRadioButton(Arrays.asList(
					new CodeItem("T", "포함", "8, 27, 57, 27"),
					new CodeItem("F", "제외", "8, 73, 57, 27")), panel_4, 0, "T");

			txtProdCodeList = new JTextArea();
			JScrollPane scroll = new JScrollPane(txtProdCodeList,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			scroll.setBounds(78, 28, 391, 72);
			panel_4.add(scroll);
			
			scroll.setVisible(true);

			JLabel label_4 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
			label_4.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_4.setBounds(78, 108, 319, 18);
			panel_4.add(label_4);
			
			JPanel panel_1 = new JPanel();
			panel_1.setLayout(null);
			panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "공급사 코드", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			panel_1.setBounds(550, 227, 460, 140);
			pnl_contentCat.add(panel_1);
			
			rdoVendorList = new ShopRadioButton(Arrays.asList(
					new CodeItem("T", "포함", "8, 27, 57, 27"),
					new CodeItem("F", "제외", "8, 73, 57, 27")), panel_1, 0, "T");


			txtCompanyCodeList = new JTextArea();
			txtCompanyCodeList.setRows(5);
			txtCompanyCodeList.setBounds(78, 28, 366, 72);
			panel_1.add(txtCompanyCodeList);
			
			JLabel label_3 = new JLabel("(,) 컴마 또는 개행(enter)로 구분해 주세요.");
			label_3.setFont(new Font("맑은 고딕", Font.BOLD, 15));
			label_3.setBounds(78, 108, 319, 18);
			panel_1.add(label_3);
			
			JPanel panel_6 = new JPanel();
			panel_6.setBounds(10, 379, 520, 61);
			pnl_contentCat.add(panel_6);
			panel_6.setBorder(new TitledBorder(null, "\uC0C1\uD488\uD2B9\uC131", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), null));
			panel_6.setLayout(null);
	
			// getCrawling clicks the site input whose value equals the chosen code. The Excel
			// mapping marks items as adult when this code is OVERAGE.
			rdoOverseas = new ShopRadioButton(Arrays.asList(
					new CodeItem("LIMITFREE", "일반", "10, 29, 69, 27"),
					new CodeItem("HEALTHFOOD", "건강기능", "99, 29, 90, 27"),
					new CodeItem("OVERAGE", "19세이상", "200, 29, 100, 27"),
					new CodeItem("MEDICAL", "의료기기", "310, 29, 90, 27"),
					new CodeItem("PRICEVIEW", "가격표시", "410, 29, 90, 27")), panel_6, 0, "LIMITFREE");
					
					
			JPanel panel_8 = new JPanel();
			panel_8.setBounds(550, 385, 460, 55);
			pnl_contentCat.add(panel_8);
			panel_8.setLayout(null);
			panel_8.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "반품가능여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
					
					
			// getCrawling maps the empty code, Y and any other code to radio positions 1, 2 and 3
			// of the site form.
			rdoReturnPossible = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 25, 69, 27"),
					new CodeItem("Y", "반품가능", "99, 25, 130, 27"),
					new CodeItem("N", "반품불가", "235, 25, 145, 27")), panel_8, 0, "");


			JPanel panel_10 = new JPanel();
			panel_10.setBounds(10, 440, 520, 61);
			pnl_contentCat.add(panel_10);
			panel_10.setLayout(null);
			panel_10.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "배송타입", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));


			// getCrawling maps the empty code, 102, 103 and any other code to site radio positions
			// 1 to 4, so 101 selects the fourth.
			chkDeleveryAll = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 25, 69, 27"),
					new CodeItem("102", "선불", "99, 25, 130, 27"),
					new CodeItem("103", "착불", "235, 25, 130, 27"),
					new CodeItem("101", "무료", "370, 25, 130, 27")), panel_10, 0, "");

			JPanel panel_11 = new JPanel();
			panel_11.setBounds(550, 440, 460, 61);
			pnl_contentCat.add(panel_11);
			panel_11.setLayout(null);
			panel_11.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "옵션여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
		
			// getCrawling maps the empty code, N and any other code to site radio positions 1, 2
			// and 3.
			rdoOption = new ShopRadioButton(Arrays.asList(
					new CodeItem("", "전체", "10, 29, 69, 27"),
					new CodeItem("N", "일반상품", "99, 29, 130, 27"),
					new CodeItem("Y", "옵션상품", "235, 29, 145, 27")), panel_11, 0, "");


			JPanel panel_9 = new JPanel();
			panel_9.setBounds(550, 511, 460, 61);
			pnl_contentCat.add(panel_9);
			panel_9.setLayout(null);
			panel_9.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "가격준수여부", TitledBorder.LEADING, TitledBorder.TOP, new Font("맑은 고딕", Font.PLAIN, 15), new Color(0, 0, 0)));
			
			
			// The Excel mapping turns T into islimit 0 and F into islimit 1. getCrawling clicks
			// site position 1 for T and position 2 otherwise.
			rdopriceObey = new ShopRadioButton(Arrays.asList( 					
					new CodeItem("T", "가격자율 상품", "10, 29, 180, 27"),
					new CodeItem("F", "소비자가 준수 상품", "200, 29, 180, 27")), panel_9, 0, "T");

			
			JPanel panel_2 = new JPanel();
			panel_2.setBounds(5, 0, 1033, 87);
			panel_work.add(panel_2);
			panel_2.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
			panel_2.setLayout(null);

			JSpinner spinner = new JSpinner();
			spinner.setBounds(36, 36, 140, 24);
			// Label texts for the jdatepicker panels. Both panels use this same Properties object.
			Properties p = new Properties();
			p.put("text.today", "Today");
			p.put("text.month", "Month");
			p.put("text.year", "Year");
			datePanel_From = new JDatePanelImpl(model_From, p);
			datePickerFrom = new JDatePickerImpl(datePanel_From, new DateLabelFormatter());
			datePickerFrom.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			datePickerFrom.setBackground(Color.WHITE);
			datePickerFrom.setBounds(152, 12, 127, 30);

			datePanel_To = new JDatePanelImpl(model_To, p);
			datePickerTo = new JDatePickerImpl(datePanel_To, new DateLabelFormatter());
			// JDatePickerImpl lays out its parts with a SpringLayout. This pins the text field's
			// west edge to the picker's west edge, for the To picker only.
			SpringLayout springLayout = (SpringLayout) datePickerTo.getLayout();
			springLayout.putConstraint(SpringLayout.WEST, datePickerTo.getJFormattedTextField(), 0, SpringLayout.WEST, datePickerTo);
			datePickerTo.getJFormattedTextField().setFont(new Font("맑은 고딕", Font.PLAIN, 16));
			datePickerTo.setBackground(Color.WHITE);
			datePickerTo.setBounds(349, 12, 137, 30);

			
			panel_2.add(datePickerFrom);
			panel_2.add(datePickerTo);

			JLabel label = new JLabel("~");
			label.setBounds(306, 17, 12, 18);
			panel_2.add(label);
			
			btnToday = new JButton("오늘");
			btnToday.setFocusable(false);
			btnToday.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
			btnToday.setBackground(Color.BLACK);
			btnToday.setForeground(Color.BLACK);
			btnToday.setFont(new Font("맑은 고딕", Font.PLAIN, 14));

			btnToday.setBackground(new Color(240, 240, 240));

			btnToday.setBounds(584, 12, 81, 30);
			btnToday.setFocusPainted(false);
			panel_2.add(btnToday);
			
			btnYesterDay = new JButton("어제");
			btnYesterDay.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
			btnYesterDay.setForeground(Color.BLACK);
			btnYesterDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btnYesterDay.setBackground(new Color(240, 240, 240));


			btnYesterDay.setBounds(664, 12, 81, 30);
			panel_2.add(btnYesterDay);
			
			btn7Day = new JButton("7일");
			btn7Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
			btn7Day.setForeground(Color.BLACK);
			btn7Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn7Day.setBackground(new Color(240, 240, 240));


			btn7Day.setBounds(744, 12, 81, 30);
			panel_2.add(btn7Day);
			btn15Day = new JButton("15일");
			btn15Day.setFocusable(false);
			btn15Day.setBorder(new MatteBorder(0, 0, 1, 1, new Color(0, 0, 0)));
			btn15Day.setForeground(Color.BLACK);
			btn15Day.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn15Day.setBackground(new Color(240, 240, 240));

			btn15Day.setBounds(825, 12, 81, 30);
			panel_2.add(btn15Day);

			btn1Month = new JButton("1개월");
			btn1Month.setFocusable(false);
			btn1Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
			btn1Month.setForeground(Color.BLACK);
			btn1Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn1Month.setBackground(new Color(240, 240, 240));

			btn1Month.setBounds(584, 42, 81, 30);
			panel_2.add(btn1Month);

			btn3Month = new JButton("3개월");
			btn3Month.setFocusable(false);
			btn3Month.setBorder(new MatteBorder(0, 1, 0, 1, new Color(0, 0, 0)));
			btn3Month.setForeground(Color.BLACK);
			btn3Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn3Month.setBackground(new Color(240, 240, 240));

			btn3Month.setBounds(664, 42, 81, 30);
			panel_2.add(btn3Month);
			btn3Month.setFocusPainted(false);
			btn6Month = new JButton("6개월");
			btn6Month.setFocusable(false);
			btn6Month.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
			btn6Month.setForeground(Color.BLACK);
			btn6Month.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn6Month.setBackground(new Color(240, 240, 240));

			btn6Month.setBounds(825, 42, 81, 30);
			panel_2.add(btn6Month);

			btn1Year = new JButton("1년");
			btn1Year.setFocusable(false);
			btn1Year.setBorder(new MatteBorder(0, 0, 0, 1, new Color(0, 0, 0)));
			btn1Year.setForeground(Color.BLACK);
			btn1Year.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btn1Year.setBackground(new Color(240, 240, 240));

			btn1Year.setBounds(744, 42, 81, 30);
			panel_2.add(btn1Year);

			btnAllDay = new JButton("전체");
			btnAllDay.setFocusable(false);
			btnAllDay.setBorder(new MatteBorder(0, 0, 0, 0, new Color(0, 0, 0)));
			btnAllDay.setForeground(Color.BLACK);
			btnAllDay.setFont(new Font("맑은 고딕", Font.PLAIN, 14));
			btnAllDay.setBackground(new Color(240, 240, 240));
			
			btnAllDay.setBounds(906, 12, 90, 60);

			panel_2.add(btnAllDay);

			JLabel label_1 = new JLabel("기간선택");
			label_1.setFont(new Font("맑은 고딕", Font.BOLD, 16));
			label_1.setBounds(26, 9, 75, 30);
			panel_2.add(label_1);
			
			JPanel panel_15 = new JPanel();
			panel_15.setBounds(0, 91, 1027, 29);
			panel_2.add(panel_15);
			
			btnNewButton = new JButton("세트정보 불러오기");
			btnNewButton.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
			btnNewButton.setForeground(Color.WHITE);
			btnNewButton.setBounds(319, 54, 167, 27);
			btnNewButton.setBackground(new Color(68, 80, 94));
			panel_2.add(btnNewButton);
			
			// Read-only display of the loaded set's title. init fills it together with
			// textField_1.
			textField = new JTextField();
			textField.setEditable(false);
			textField.setBounds(14, 54, 265, 24);
			panel_2.add(textField);
			textField.setColumns(10);
			
		}

		URL mUrl;
		ImageIcon imageIconS;

		// getResource must find this icon, or ImageIcon receives a null URL. The button draws only
		// its icon because its content area, focus mark and border are all turned off.
		mUrl = getClass().getResource("/icons/N검색S.png");
		imageIconS = new ImageIcon(mUrl);
		btnSearch = new JButton(imageIconS);
		btnSearch.setHorizontalAlignment(SwingConstants.RIGHT);
		btnSearch.setBounds(769, 820, 288, 61);
		btnSearch.setContentAreaFilled(false);
		btnSearch.setFocusPainted(false);
		btnSearch.setBorderPainted(false);
		panel_work.add(btnSearch);
		
		// Saves the current filters as a new set under the name typed in textField_1.
		btnSave = new JButton("새 이름으로 저장");
		btnSave.setBounds(289, 819, 152, 27);
		btnSave.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnSave.setForeground(Color.WHITE);
		btnSave.setBackground(new Color(68, 80, 94));
		panel_work.add(btnSave);
		
		// Overwrites the set last loaded by init, which is identified by seq.
		btnNewButton_2 = new JButton("수정");
		btnNewButton_2.setBounds(455, 819, 75, 27);
		panel_work.add(btnNewButton_2);
		btnNewButton_2.setFont(new Font("맑은 고딕", Font.PLAIN, 15));
		btnNewButton_2.setForeground(Color.WHITE);
		btnNewButton_2.setBackground(new Color(68, 80, 94));
		
		// Set name used by both save and modify. save refuses a name that is blank after trim;
		// modify accepts any text.
		textField_1 = new JTextField();
		textField_1.setBounds(20, 819, 237, 24);
		panel_work.add(textField_1);
		textField_1.setColumns(10);
		
		JLabel lblNewLabel_1 = new JLabel("※ 검색항목 변경시 사이트에 접속을 하여 진행하기에 속도가 느려집니다.");
		lblNewLabel_1.setFont(new Font("맑은 고딕", Font.BOLD, 15));
		lblNewLabel_1.setBounds(20, 850, 510, 26);
		lblNewLabel_1.setForeground(Color.RED);
		panel_work.add(lblNewLabel_1);

		// 이벤트 초기화, 초기값 바인딩
		initialize_event();
		// Must run before any listener fires: the category listeners read cat_model and cat_table,
		// which this call creates. It runs after initialize_event and before the dialog is shown,
		// so no event can reach them first.
		initialize_bind();

		win_change(0);

		
	}
	private JTextField textField;
	private JButton btnNewButton_2;
	private JTextField textField_1;

	/**
	 * Turns URLEncoder's form encoding into URI-component style: spaces become %20 instead of +,
	 * and the characters ! ' ( ) ~ are restored unescaped. For example, a b(1) encodes to
	 * a+b%281%29 and comes out as a%20b(1). A literal plus sign is already %2B after encoding, so
	 * the first replacement leaves it alone.
	 */
	public static String encodeURIComponent(String s) {
        String result = null;

        try {
            result = URLEncoder.encode(s, "UTF-8")
                .replaceAll("\\+", "%20")
                .replaceAll("\\%21", "!")
                .replaceAll("\\%27", "'")
                .replaceAll("\\%28", "(")
                .replaceAll("\\%29", ")")
                .replaceAll("\\%7E", "~");
        } 

        // This exception should never occur.
        catch (UnsupportedEncodingException e) {
            result = s;
        }

        return result;
    }

	
	/**
	 * Non-static inner class, so any subclass needs an enclosing dialog instance. A subclass
	 * supplies category(url).
	 */
	public abstract class Query {
		abstract Object category(String url);
	}
	
	/**
	 * Opens the saved-set picker with the shared shell, this dialog and the shop code used
	 * throughout this class. The set-loading button calls it through SWT's Display.syncExec, so it
	 * runs on the SWT thread.
	 */
	protected void setRoad() {
		ProductReceiveSetDialog d = new ProductReceiveSetDialog(instance.shell, this, "shop0286");				
		d.open();
	}
	
	/**
	 * Applies a saved set. It shows the set's title in both name fields, parses the JSON in param
	 * into a map, rebuilds the category table from cate_nm and sets every filter widget from the
	 * key that setSave wrote. When parsing fails, the message is printed and the method returns
	 * with only the titles changed. seq is stored last, so a later modify updates this set.
	 */
	public void init(ProdReceiveSetDto dto) {
		
		textField.setText(dto.getTitle());
		textField_1.setText(dto.getTitle());
		
		ObjectMapper mapper = new ObjectMapper();
		Map<String, String> params = null;
		
		try {
			// Map.class gives a raw map. The values are Strings because setSave writes only String
			// values: every map value is a String and cate_nm is spliced in as a string.
			params = mapper.readValue(dto.getParam(), Map.class);
		}catch(Exception e) {
			YDMAStringUtil.Print(e.getMessage());
			return;
		}

		if (params == null)
			return;
		
		// Removing rows from the last index down keeps the indexes of the rows still to be removed
		// valid.
		for(int i = cat_model.getRowCount() - 1; i >= 0 ; i--) {
			cat_model.removeRow(i);
		}
		
		if (params.get("cate_nm") != null) {
		
			// cate_nm holds the comma-joined rows that setSave writes, each made of its four
			// columns joined with '>'. A row Food, Snack, empty, 0102 is stored as
			// Food>Snack>>0102. split keeps the inner empty piece, giving four pieces and case 4,
			// which restores the row exactly.
			String[] cate = params.get("cate_nm").split(",");
			for(String cid : cate) {
				
				String[] cateName = cid.split(">");
				switch (cateName.length) {
				case 2:
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add("");
					cat_row.add("");
					cat_row.add(cateName[1]);
					cat_model.addRow(cat_row);
					break;
				case 3 :
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add(cateName[1]);
					cat_row.add("");
					cat_row.add(cateName[2]);
					cat_model.addRow(cat_row);
					break;
				case 4:
					cat_row = new Vector<String>();
					cat_row.add(cateName[0]);
					cat_row.add(cateName[1]);
					cat_row.add(cateName[2]);
					cat_row.add(cateName[3]);
					cat_model.addRow(cat_row);
					break;

				default:
					break;
				}
			}
		}
		
		rdopriceObey.setSelectValue( params.get("sale_type"));
        // A missing key becomes empty text rather than null.
        txtPriceMin.setText(params.get("sWholesalePrice") == null ? "":params.get("sWholesalePrice"));
		txtPriceMax.setText(params.get("eWholesalePrice") == null ? "":params.get("eWholesalePrice"));
		txtSearchKeyword.setText(params.get("GoodsTitle"));
		rdoProdList.setSelectValue(params.get("CodeViewType"));
		// Stored code lists are comma-joined. Turning commas into line breaks shows each code on
		// its own line, and getProductQueryParameters turns them back into commas.
		txtProdCodeList.setText(params.get("GoodsCodeValue") == null ? "" : params.get("GoodsCodeValue").replace(",", "\n"));
		rdoVendorList.setSelectValue(params.get("DealerViewType"));
		
		txtCompanyCodeList.setText(params.get("DealerValue") == null ? "" : params.get("DealerValue").replace(",", "\n"));  // DealerValue
		rdoOverseas.setSelectValue(params.get("Division")); // Division
		rdoReturnPossible.setSelectValue(params.get("ReturnDeliveryYN"));  // ReturnDeliveryYN
		chkDeleveryAll.setSelectValue(params.get("DeliveryMethod"));
		rdoOption.setSelectValue(params.get("FunnOptionkind")); // FunnOptionkind
		rdopriceObey.setSelectValue(params.get("CateFreePrice")); // CateFreePrice
		seq = dto.getSeq();
		
	}
		
    /**
     * Fills the three combos with placeholders keyed -1 and loads the large categories. A DAO
     * failure is printed and leaves only the placeholder. It then builds cat_model with read-only
     * cells and places its table inside pnl_contentCat.
     */
    private void initialize_bind() {
    	
    	cbo_cid1.addItem(new MLinkMallCateDto("-1", "대분류"));
    	cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
    	cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
            	
	    	try {
	        	
				// Level 1 with an empty parent key. The combo listeners request levels 2 and 3
				// with the parent combo's selected key.
				List<ShopCateDto> lagcateg = MLinkCateDao.get().getDomeCategory("shop0286", "1","");
				lagcateg.forEach(d->{
		    		cbo_cid1.addItem(new MLinkMallCateDto(d.getCode(), d.getName()));
		        });
	    				
			} catch (Exception e) {
				e.printStackTrace();
			}

			cat_column.add("대분류");
			cat_column.add("중분류");
			cat_column.add("소분류");
			cat_column.add("CID");
	    	
	    	
	    	cat_model = new DefaultTableModel(cat_column, 0) {
				@Override
				public boolean isCellEditable(int row, int column) {
					return false;//This causes all cells to be not editable
				}
			};

			cat_table = new JTable(cat_model);
			cat_table.setFillsViewportHeight(true);
			cat_table.getTableHeader().setReorderingAllowed(false);
			// A width of 0 hides the CID column while keeping it in the model, where it is read at
			// index 3.
			cat_table.getColumnModel().getColumn(3).setMinWidth(0);  
			cat_table.getColumnModel().getColumn(3).setMaxWidth(0);
			
			JPanel panel = new JPanel();
			panel.setBounds(10, 86, 524, 129);
			pnl_contentCat.add(panel);
			panel.setLayout(new BorderLayout(0, 0));
			JScrollPane tableScrollPane = new JScrollPane(cat_table);
			panel.add(tableScrollPane, BorderLayout.CENTER);
    }
    
    private void initialize_event() {
    	
    	// Also writes today into both pickers, so the form starts with a one-day range.
    	initialize_event_date();
    	initialize_event_category();    
    	
    	initalize_event_default();
    	initialize_event_validate();
    	
    }
    
    private void initalize_event_default() {
    	
    	// Resets the counters and, on the event thread, builds a new progress view before
    	// win_change(1) swaps it in and starts the worker. win_change(1) adds panel_progress, so
    	// initialize_progress has to run first.
    	btnSearch.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				query = null;
				totalpage = 0;
				progress_count = 1;
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						initialize_progress();
						win_change(1);
					}
				});
				
			}
		});
    	
    }
    
    /**
     * Builds the request map in one of two shapes. With no category rows, empty price, keyword and
     * code fields, and every radio group at its starting code, it returns only DateType, sdate and
     * edate; the worker recognises that shape by its size of 3 and calls the XML API. Otherwise it
     * returns the full form map that getCrawling uses. The LinkedHashMap keeps insertion order, so
     * the JSON setSave writes lists keys in this order.
     */
    private Map<String, String> getProductQueryParameters() {
    	
    	Map<String, String> parameters = new LinkedHashMap<String, String>();
    	
	    //상품검색
		if (cat_model.getRowCount() <= 0 && txtPriceMin.getText().equals("") && txtPriceMax.getText().equals("") // 텍스트 
				&& txtSearchKeyword.getText().equals("") && txtProdCodeList.getText().trim().equals("") // 텍스트
				&& txtCompanyCodeList.getText().trim().equals("") && rdoOverseas.getSelectCode().equals("LIMITFREE") // 라디오양산/비양산
				&& rdoReturnPossible.getSelectCode().equals("") && chkDeleveryAll.getSelectCode().equals("") // 라디오 
				&& rdoOption.getSelectCode().equals("") && rdopriceObey.getSelectCode().equals("T")) { // 라디오 가격테이블선택시옵션미사용
    		
			// The three keys of the simple shape. getFirstApiProduct sends exactly these as its
			// query string.
			parameters.put("DateType", "R");
			parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
			parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
    		
			return parameters;
		} 
			
			List<String> category = new ArrayList<String>();				
			List<String> categnm= new ArrayList<String>();
			for (int i = 0; i < cat_model.getRowCount(); i++) {
				
				String lage = (String) cat_model.getValueAt(i, 0);
				String mid = (String) cat_model.getValueAt(i, 1);
				String sml = (String) cat_model.getValueAt(i, 2);
				String cid = (String) cat_model.getValueAt(i, 3);	
				// Joins the non-empty names of a row: Food, Snack and an empty small name give
				// Food>Snack. A row with only a large name gives just that name.
				categnm.add(!sml.equals("") ? lage + ">" + mid + ">" + sml : !mid.equals("") ? lage + ">" + mid : !lage.equals("") ? lage : "");
				category.add(cid);
			}
						
			
			parameters.put("sdate", datePickerFrom.getJFormattedTextField().getText());
			parameters.put("edate", datePickerTo.getJFormattedTextField().getText());
			parameters.put("DateType", "RegDate");
			parameters.put("DownType","ESELLERS");
			parameters.put("SiteType","OPENMARKET");
			parameters.put("SetName","FunnShop");
			
			if (category.size() > 0) {
				parameters.put("CategoryType","D");
				parameters.put("CateValue", category.stream().collect(Collectors.joining(",")));	
				// BCate, MCate and SCate take the first 2, 4 and 6 characters of the last row's
				// CID, or empty text when the CID is shorter. CID 010203 gives 01, 0102 and
				// 010203; CID 0102 gives 01, 0102 and an empty SCate.
				parameters.put("BCate",(category.get(category.size() - 1).length() >= 2 ? category.get(category.size() - 1).substring(0, 2) : ""));
				parameters.put("MCate",(category.get(category.size() - 1).length() >= 4 ? category.get(category.size() - 1).substring(0, 4) : ""));
				parameters.put("SCate",(category.get(category.size() - 1).length() >= 6 ? category.get(category.size() - 1).substring(0, 6) : ""));
				// Each put on the same key replaces the previous value, so after the loop
				// CateCodeData and CateNameData hold the last row. CateValue carries every CID,
				// comma-joined.
				for(int i = 0; i <category.size(); i++) {
					parameters.put("CateCodeData",category.get(i));					
					parameters.put("CateNameData",categnm.get(i));
				}
				
			} 
			else {
				parameters.put("CategoryType", "B");
			}
			
			
		// The price text is sent exactly as typed. The key listeners set up in
		// initialize_event_validate are what limit typing in these fields.
		parameters.put("sWholesalePrice", txtPriceMin.getText() );
		parameters.put("eWholesalePrice", txtPriceMax.getText() );
		parameters.put("GoodsTitle", txtSearchKeyword.getText());
		parameters.put("CodeViewType", rdoProdList.getSelectCode()); //상품검색
			List<String> search_selfcode = new ArrayList<String>(); //상품검색 리스트
			if (txtProdCodeList.getText().length() > 0) {
				
				// Line breaks become commas before splitting, and the empty pieces left by doubled
				// separators are dropped. A,,B followed by a line break therefore gives A,B.
				// Spaces around a code are not trimmed.
				for (String vendor : txtProdCodeList.getText().replace("\n", ",").split(",")) {
					if (!vendor.isEmpty())
						search_selfcode.add(vendor);
				}
			}
		parameters.put("GoodsCodeValue", search_selfcode.size() > 0 ? search_selfcode.stream().collect(Collectors.joining(",")) : "");
		parameters.put("DealerViewType", rdoVendorList.getSelectCode()); // 협력사
		parameters.put("DealerClassA", "T");
		parameters.put("DealerClassB", "T");
		parameters.put("DealerClassC", "T");
		parameters.put("DealerClassD", "T");
			List<String> vender_m_code = new ArrayList<String>(); // 협력사코드
			if (txtCompanyCodeList.getText().length() > 0) {
				
				for (String vendor : txtCompanyCodeList.getText().replace("\n", ",").split(",")) {
					if (!vendor.isEmpty())
						vender_m_code.add(vendor);
				}
			}
        parameters.put("DealerValue", vender_m_code.size() > 0 ? vender_m_code.stream().collect(Collectors.joining(",")) : "");
        // From here on the values are fixed. getCrawling reads SetName, DateType, the dates,
        // Division, FunnOptionkind, DeliveryMethod, ReturnDeliveryYN, CateFreePrice, the prices,
        // and the code and dealer fields from this map.
        parameters.put("SALESDivision", "UNLIMIT"); //해외/양산
        parameters.put("Division", rdoOverseas.getSelectCode());
        parameters.put("ReturnDeliveryYN",rdoReturnPossible.getSelectCode());
        parameters.put("DeliveryMethod", chkDeleveryAll.getSelectCode());
        parameters.put("sDeliveryFee", "");
        parameters.put("eDeliveryFee", "");
        parameters.put("FunnOptionkind",rdoOption.getSelectCode());  //옵션
        parameters.put("CateFreePrice",rdopriceObey.getSelectCode());   //가격테이블선택시옵션미사용
        
        //펀앤쇼핑
        parameters.put("uid","0");
        parameters.put("Mode","REG");
        parameters.put("params","");
        parameters.put("TagPrint","T");
        parameters.put("GmarketId","");
        parameters.put("AuctionId","");
        parameters.put("StId","");
        parameters.put("InterparkId","");
        parameters.put("ShopnId","");
        parameters.put("OptionPrint","F");
        parameters.put("CoupangFWord","");
        parameters.put("CoupangRWord","");
        
        parameters.put("STOptionkind", "N");
        parameters.put("SaleSectionYN", "N");
        
        parameters.put("Margin", "");
        parameters.put("AddPrice", "");
        parameters.put("OptionMargin", "");
        parameters.put("SaleRatio", "");
        parameters.put("MarketRatio", "");
        parameters.put("SPriceData", "");
        parameters.put("EPriceData", "");
        parameters.put("MarginData", "");
        parameters.put("AddPriceData", "");
        parameters.put("OptionMarginData", "");
        parameters.put("SaleRatioData", "");
        parameters.put("MarketRatioData", "");
        parameters.put("MasterCode", "");
        parameters.put("xmlTitle", "");
        parameters.put("promotiontitle", "");
        parameters.put("ShuffleTitleYN", "N");
        parameters.put("addGoodsTitle", "");
        parameters.put("addKeyWords", "F");
        parameters.put("gift", "");
        parameters.put("addTitleDetail","T");
        parameters.put("ContentTop", "");
        parameters.put("ContentBottom", "");
        parameters.put("CSTELYN", "");
        parameters.put("CSTEL", "");
      
        //다운수
        parameters.put("DownCount", "5000");
       
		return parameters;
		
    }
    
	/**
	 * POSTs the parameters, plus up to three extra field maps from list_deliveryType, to the
	 * download-count endpoint with the session cookies. With more than three maps only the first
	 * three are sent. The incoming rs is replaced, not read. ignoreHttpErrors(true) returns a 4xx
	 * or 5xx reply as a response instead of throwing.
	 */
	private Connection.Response getRequestBody(Map<String, String> parameters, List<Map<String, String>> list_deliveryType,
			Connection.Response rs) throws IOException {
		// Sets the JVM-wide property that turns off the TLS SNI extension before connecting. The
		// static block at the end of the class sets it as well.
		System.setProperty("jsse.enableSNIExtension", "false");
		if (list_deliveryType.size() > 0) {
			if (list_deliveryType.size() == 1) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters).data(list_deliveryType.get(0)).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else if (list_deliveryType.size() == 2) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.data(list_deliveryType.get(2))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			}
		} else {
			rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/getDBDownloadCount.php")
					.cookies(loginCookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data(parameters).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
		}
		return rs;
	}
    
	/**
	 * Same request shape and branching as getRequestBody, sent to the save endpoint instead of the
	 * count endpoint.
	 */
	private Connection.Response getRequestBody1(Map<String, String> parameters, List<Map<String, String>> list_deliveryType,
			Connection.Response rs) throws IOException {
		System.setProperty("jsse.enableSNIExtension", "false");
		if (list_deliveryType.size() > 0) {
			if (list_deliveryType.size() == 1) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters).data(list_deliveryType.get(0)).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else if (list_deliveryType.size() == 2) {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			} else {
				rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
						.cookies(loginCookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.data(parameters)
						.data(list_deliveryType.get(0))
						.data(list_deliveryType.get(1))
						.data(list_deliveryType.get(2))
						.referrer("https://www.ownerclan.com/V2/service/productDownload.php")
						.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
			}
		} else {
			rs = Jsoup.connect("https://www.ownerclan.com/V2/_ajax/saveProductDownload.php")
					.cookies(loginCookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.data(parameters).referrer("https://www.ownerclan.com/V2/service/productDownload.php")
					.method(Connection.Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
		}
		return rs;
	}
    
    private void initialize_event_validate() {
    	
    	// KeyEvent.VK_0 to VK_9 share their codes with the characters '0' to '9', so digit keys,
    	// Backspace and Delete leave the field editable. Any other key makes the field read-only
    	// for that press, and the next such key makes it editable again.
    	txtPriceMax.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				String value = txtPriceMax.getText();
				int length = value.length();  
	            if ((ke.getKeyChar() >= KeyEvent.VK_0 && ke.getKeyChar() <= KeyEvent.VK_9) || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE || ke.getKeyCode() == KeyEvent.VK_DELETE) {
	                txtPriceMax.setEditable(true);
	            } else {
	                txtPriceMax.setEditable(false);
	            }
			}
		});
    	
    	// Same rule for the minimum price field. Only key presses are checked, so text that
    	// arrives by other means, such as init restoring a saved set, is not filtered here.
    	txtPriceMin.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent ke) {
				String value = txtPriceMin.getText();
				int length = value.length();
	            if ((ke.getKeyChar() >= KeyEvent.VK_0 && ke.getKeyChar() <= KeyEvent.VK_9) || ke.getKeyCode() == KeyEvent.VK_BACK_SPACE || ke.getKeyCode() == KeyEvent.VK_DELETE) {
	                txtPriceMin.setEditable(true);
	            } else {
	                txtPriceMin.setEditable(false);
	            }
			}
		});
    	
    }

    //오늘 날짜
    private void initialize_event_date() {
        // setSelected(true) gives each model a value, so the formatter shows the date rather than
        // an empty field. Each button below repeats the same four calls with its own period code.
        CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
        datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
        datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
        datePickerFrom.getModel().setSelected(true);
        datePanel_To.getModel().setSelected(true);
        btnToday.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_오늘);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 어제 날짜
        btnYesterDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_어제);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                // Uses the from date for both ends, so the range is the single day before today.
                datePanel_To.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 7일 전
        btn7Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_7일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 15일 전
        btn15Day.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_15일);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 1개월 전
        btn1Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 3개월 전
        btn3Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_3개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 6개월 전
        btn6Month.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_6개월);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        // 1년 전
        btn1Year.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_1년);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
        //전체
        btnAllDay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both ends come from the fixed span that getDate returns for DATE_전체.
                CalendarDto calendarDto = CalendarUtil.getDate(DATE_전체);
                datePickerFrom.getModel().setDate(calendarDto.from_year, calendarDto.from_month, calendarDto.from_day);
                datePanel_To.getModel().setDate(calendarDto.to_year, calendarDto.to_month, calendarDto.to_day);
                datePickerFrom.getModel().setSelected(true);
                datePanel_To.getModel().setSelected(true);
            }
        });
    }

    private void initialize_event_category() {
        btn_catAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Adds one table row for the deepest category chosen. The list holds small, middle
                // and large keys in that order, the filter drops -1 placeholders, and findAny on
                // this sequential stream returns the first remaining key. With large 01, middle
                // 0102 and no small choice, the CID is 0102 and the row is large name, middle
                // name, empty, 0102.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        MLinkMallCateDto dtoLarge = (MLinkMallCateDto) cbo_cid1.getSelectedItem();
                        MLinkMallCateDto dtoMid = (MLinkMallCateDto) cbo_cid2.getSelectedItem();
                        MLinkMallCateDto dtoSmall = (MLinkMallCateDto) cbo_cid3.getSelectedItem();
                        String large_cid = dtoLarge.key;
                        String mid_cid = dtoMid.key;
                        String small_cid = dtoSmall.key;

                        // Nothing is added unless a large category is chosen. This also guarantees
                        // that the new cat_row further down is created before anything is added to
                        // it.
                        if (dtoLarge.key.equals("-1")) {
                            return;
                        }

                        String cid = Arrays.asList(small_cid, mid_cid, large_cid).stream().
                                filter(p -> !p.equals("-1")).findAny().orElse("");

                        // A CID already present in column 3 is not added a second time.
                        for (int i = 0; i < cat_model.getRowCount(); i++) {
                            if (cid.equals(cat_model.getValueAt(i, 3))) {
                                return;
                            }
                        }
                        if (!dtoLarge.key.equals("-1")) {
                            cat_row = new Vector<String>();
                            cat_row.add(dtoLarge.name);
                        }
                        if (!dtoMid.key.equals("-1")) {
                            cat_row.add(dtoMid.name);
                        } else {
                            cat_row.add("");
                        }
                        if (!dtoSmall.key.equals("-1")) {
                            cat_row.add(dtoSmall.name);
                        } else {
                            cat_row.add("");
                        }

                        // The row is added only when a CID was found, which the earlier check
                        // already ensures.
                        if (!cid.isEmpty()) {
                            cat_row.add(cid);
                            cat_model.addRow(cat_row);
                        }


                    }
                });

            }
        });
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i = cat_model.getRowCount() - 1; i >= 0; i--) {
                    cat_model.removeRow(i);
                }
            }
        });
        // getSelectedRows returns indexes in ascending order, so removing from the end keeps the
        // earlier indexes valid. The table has no sorter, so view and model indexes are the same.
        btn_catDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] sel = cat_table.getSelectedRows();
                for (int i = sel.length - 1; i >= 0; i--) {
                    cat_model.removeRow(sel[i]);
                }
            }
        });

        // 대분류 선택
        cbo_cid1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Deferred to the event thread. Clearing and refilling cbo_cid2 changes its
                // selection, which runs cbo_cid2's own listener, so cbo_cid3 is reset as well. The
                // outer event e supplies the source combo.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
                            cbo_cid2.removeAllItems();
                            cbo_cid2.addItem(new MLinkMallCateDto("-1", "중분류"));
                            if (!dto.key.equals("-1")) {
                                List<ShopCateDto> midcateg = MLinkCateDao.get().getDomeCategory("shop0286", "2", dto.key);
                                midcateg.forEach(d -> cbo_cid2.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });

        // 중분류 선택
        cbo_cid2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reloads the small list for the chosen middle key. The exception print also
                // covers the moments when cbo_cid2 is being cleared and has no selection.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            JComboBox cb = (JComboBox) e.getSource();
                            MLinkMallCateDto dto = (MLinkMallCateDto) cb.getSelectedItem();
                            cbo_cid3.removeAllItems();
                            cbo_cid3.addItem(new MLinkMallCateDto("-1", "소분류"));
                            if (!dto.key.equals("-1")) {
                                List<ShopCateDto> smlcateg = MLinkCateDao.get().getDomeCategory("shop0286", "3", dto.key);
                                smlcateg.forEach(d -> cbo_cid3.addItem(new MLinkMallCateDto(d.getCode(), d.getName())));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        });

        //세트 정보 저장하기
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ProductFunnShopDialog.this.setSave("save");
            }
        });
        btnNewButton_2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ProductFunnShopDialog.this.setSave("modify");
            }
        });
        btnNewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // setRoad opens an SWT dialog, so it runs on the SWT thread through syncExec. The
                // Swing event thread waits until that call returns.
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        ProductFunnShopDialog.this.setRoad();
                    }
                });
            }
        });
    }

    /*도메인맞춤 파라미터 변경*/
    private static class DomesinParamChange {
        /**
         * Item and value pair, created only through the static factory below.
         */
        private String item;
        private String value;

        public static DomesinParamChange setDomesinParamChange(String item, String value) {
            DomesinParamChange retDto = new DomesinParamChange();
            retDto.item = item;
            retDto.value = value;
            return retDto;
        }
    }

    /* 세트 정보 저장하기*/
    protected void setSave(String status) {

        // Builds the current query, serialises it to JSON, appends cate_nm, and then inserts a new
        // set (save) or updates the loaded one (modify). The name check applies only to save;
        // modify instead requires the seq that init stored.
        ProdReceiveSetDto dto = new ProdReceiveSetDto();
        if (status.equals("save")) {
            if (textField_1.getText().trim().length() == 0) {
                URL imageIconS = getClass().getResource("/icons/24.jpg");
                Icon IconS1 = new ImageIcon(imageIconS);
                JOptionPane.showConfirmDialog(null, "세트 이름를 작성해주세요", "세트이름", -1,
                        -1, IconS1);
                return;
            }
        }

        parameters = getProductQueryParameters();

        ObjectMapper mapper = new ObjectMapper();
        String json = null;

        try {
            json = mapper.writeValueAsString(parameters);

            if (cat_model.getRowCount() > 0) {

                StringBuffer sb = new StringBuffer();
                // The extra member is spliced in by replacing every '}' in the serialised text.
                // {"a":"1"} becomes {"a":"1","cate_nm":"Food>Snack>>0102"}. Rows are joined with
                // commas, and each row's four columns are joined with '>', the format init splits
                // apart again.
                sb.append(",\"cate_nm\":\"");
                for (int i = 0; i < cat_model.getRowCount(); i++) {

                    List<String> category = new ArrayList<>();
                    for (int k = 0; k < cat_model.getColumnCount(); k++) {
                        String cid = (String) cat_model.getValueAt(i, k);
                        category.add(cid);
                    }
                    sb.append(category.stream().collect(Collectors.joining(">")));

                    if (i < cat_model.getRowCount() - 1) {
                        sb.append(",");
                    }
                }
                json = json.replace("}", sb.toString() + "\"}");
                YDMAStringUtil.Print(json);
            }

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        // Company number and user id come from the logged-in session, and the shop code is fixed
        // to shop0286.
        dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
        dto.setTitle(textField_1.getText());
        dto.setParam(json);
        dto.setUserid(YDMASessonUtil.getUserInfo().getUserId());
        dto.setShopcd("shop0286");

        ShoppingMallDao dao = new ShoppingMallDao();
        try {
            URL imageIconS = getClass().getResource("/icons/24.jpg");
            Icon IconS1 = new ImageIcon(imageIconS);
            int result;
            if (status.equals("save")) {
                // A result of 0 is reported as a failure. An exception from the DAO is only
                // printed and no message is shown.
                result = dao.insertprodReceiveSet(dto);
                if (result != 0) {
                    JOptionPane.showConfirmDialog(null, "세트 정보를 저장했습니다.", "세트",
                            -1, -1, IconS1);
                } else {
                    JOptionPane.showConfirmDialog(null, "세트 정보저장을 실패했습니다..", "세트",
                            -1, -1, IconS1);
                    return;
                }
            } else if (status.equals("modify")) {
                if (seq == null || seq.length() == 0) {
                    JOptionPane.showConfirmDialog(null, "선택된 세트 정보가 없습니다.다시 확인 부탁드립니다.", "세트",
                            -1, -1, IconS1);
                    return;
                }
                result = dao.updateprodReceiveSet(dto, seq);
                if (result != 0) {
                    JOptionPane.showConfirmDialog(null, "세트 정보를 수정했습니다.", "세트",
                            -1, -1, IconS1);
                } else {
                    JOptionPane.showConfirmDialog(null, "세트 정보 수정에 실패했습니다..", "세트",
                            -1, -1, IconS1);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unmarshals the API XML and converts each product into a ProductItemDto for shop0286, logging
     * each one and moving the progress bar. code starts at 1; any exception sets code -1 with its
     * message, and items built before it stay in the list. When called per row from
     * getProductResultExcelMapping, it also resets totalcount and the bar's maximum to that
     * response's size.
     */
    public ProductResultDto getProductResultMapping(String response) throws Exception {

        FunnProducts funnProduct = null;

        ProductResultDto productResultDto = new ProductResultDto();
        productResultDto.code = "1";
        productResultDto.message = "";
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(FunnProducts.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            funnProduct = (FunnProducts) unmarshaller.unmarshal(new StringReader(response) );

            if(funnProduct.getFunnProduct().size() > 0 && funnProduct.getFunnProduct().get(0).getGoodsCode() != null) {
                int cnt = 0;
                totalcount = funnProduct.getFunnProduct().size();
                // progressBar, txtLog and panel_progress are changed on the event thread, as this
                // runs on the search's worker thread.
                SwingUtilities.invokeLater(() -> progressBar.setMaximum(totalcount));
                productResultDto.items = new ArrayList<ProductItemDto>();
                for(ProductFunnShopDialog.FunnProduct funn: funnProduct.getFunnProduct()) {
                    ProductItemDto item = new ProductItemDto();
                    item.setSearch("shop0286");
                    item.setIcode(funn.getGoodsCode());

                    item.setCid(funn.getFunnCategoryCode());
                    // A|B|C becomes the name A>B>C, and its three split pieces give a depth of 3.
                    item.setCateg_nm(funn.getFunnCategory().replaceAll("[|]", ">"));
                    item.setCate_depth(String.valueOf(Arrays.asList(funn.getFunnCategory().split("[|]")).size() ));
                    item.setIname_del("");
                    item.setEs("");

                    // The brackets make a character class holding '|', so the split happens at
                    // each single '|'. "1234||x" gives "1234", "" and "x", and piece 0, trimmed,
                    // becomes the category code.
                    item.setPa_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setPa_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    // the deepest category code is the last segment that is not "00"
                    String[] stcate = funn.getSTCATEGORY().replaceAll("\t", "").split("[||]")[2].split("_");
                    // With "a||10_20_00", piece 2 is "10_20_00". Dropping 00 leaves 10 and 20, so
                    // 20 is stored. When every segment is 00 the list is empty, and get(-1) throws
                    // into the catch.
                    List<String> st = new ArrayList<String>();
                    for (int i = 0; i < stcate.length; i++) {
                        if (!stcate[i].equals("00")) st.add(stcate[i]);
                    }
                    item.setPa_11st(st.get(st.size() - 1));
                    item.setEs_11st(st.get(st.size() - 1));

                    item.setPa_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    String[] shopncate = funn.getSHOPNCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> naver = new ArrayList<String>();
                    for (int i = 0; i < shopncate.length; i++) {
                        if (!shopncate[i].equals("00")) naver.add(shopncate[i]);
                    }
                    item.setPa_storefarm(naver.get(naver.size() - 1));
                    item.setEs_storefarm(naver.get(naver.size() - 1));
                    item.setEs_coupang("");
                    item.setEsm_gmarket("");
                    item.setEsm_auction("");

                    item.setIname(funn.getGoodsTitle());
                    item.setPrice(funn.getPrice());
                    item.setPrice_consumer(funn.getPrice());
                    item.setLimit_price(funn.getFollowPrice());

                    item.setDelivery_amount(funn.getDeliveryFee());
                    item.setDelivery_type(funn.getDeliveryMethod().equals("선결제")?"0":funn.getDeliveryMethod().equals("착불")?"2":"1");

                    item.setNotice("");

                    if(!funn.getGoodsOption().trim().equals("")){
                        // option header "...|name1|name2]" followed by "^|^"-separated values with "||" fields
                        String[] options = funn.getGoodsOption().split("]", 2);
                        String[] title = options[0].split("[|]");
                        StringBuffer sb = new StringBuffer();

                        // Two names: the header "x|Color|Size" gives [Color=Size]. With a price of
                        // 10000, the entry Red||L||500||3 becomes Red=L=10500=0=0=0. The last flag
                        // is 1 only when the fourth field is 0.
                        if (title.length == 3) {
                            sb.append("[" + title[1].concat("=").concat(title[2]) + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                sb.append( value[0].concat("=").concat(value[1]).concat("=").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[2]))).concat("=0=0=").concat(value[3].equals("0")?"1":"0").concat("\n") );
                            }
                        }
                        else if (title.length == 2) {

                            // One name: the header gives [Color]. With a price of 10000, the entry
                            // Red||500||0 becomes Red==10500=0=0=1, adding the second field to the
                            // price.
                            sb.append("[" + title[1] + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                sb.append( value[0].concat("==").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[1]))).concat("=0=0=").concat(value[2].equals("0")?"1":"0").concat("\n") );

                            }
                        }
                        // A header with any other number of '|' pieces adds no lines, so
                        // select_option is stored empty.
                        item.setSelect_option( sb.toString());
                        item.setText_option("");
                    }
                    else {
                        item.setSelect_option("");
                        item.setText_option("");
                    }

                    item.setTax(funn.getGoodsTax().equals("면세")?"1":"0");
                    item.setIslimit(funn.getPriceType().equals("가격자율")?"0":"1");
                    item.setAdult(funn.getSaleType().equals("OVERAGE")?"1":"0");
                    item.setIsreturn(funn.getReturnDelivery().equals("가능")?"1":"0");

                    // Ten slots, one per image field, in order. An empty field stays empty in its
                    // slot.
                    String[] image = new String[10];
                    image[0]= (!funn.getGoodsImage1().equals(""))?funn.getGoodsImage1().replaceAll("http", "https"):"";
                    image[1]= (!funn.getGoodsImage2().equals(""))?funn.getGoodsImage2().replaceAll("http", "https"):"";
                    image[2]= (!funn.getGoodsImage3().equals(""))?funn.getGoodsImage3().replaceAll("http", "https"):"";
                    image[3]= (!funn.getGoodsImage4().equals(""))?funn.getGoodsImage4().replaceAll("http", "https"):"";
                    image[4]= (!funn.getGoodsImage5().equals(""))?funn.getGoodsImage5().replaceAll("http", "https"):"";
                    image[5]= (!funn.getGoodsImage6().equals(""))?funn.getGoodsImage6().replaceAll("http", "https"):"";
                    image[6]= (!funn.getGoodsImage7().equals(""))?funn.getGoodsImage7().replaceAll("http", "https"):"";
                    image[7]= (!funn.getGoodsImage8().equals(""))?funn.getGoodsImage8().replaceAll("http", "https"):"";
                    image[8]= (!funn.getGoodsImage9().equals(""))?funn.getGoodsImage9().replaceAll("http", "https"):"";
                    image[9]= (!funn.getGoodsImage10().equals(""))?funn.getGoodsImage10().replaceAll("http", "https"):"";
                    item.setImg(image);

                    item.setMaker(funn.getMaker());
                    item.setBrand(funn.getBrand());
                    item.setIcountry(funn.getPlaceOfOrigin());

                    item.setKeyword(funn.getKeyWord());
                    item.setReg_datetime(funn.getRegDate());
                    item.setUp_datetime(funn.getUpdateDate());

                    item.setContent(funn.getGoodsContent().trim().replaceAll("\t",""));
                    item.setItype("0");
                    item.setStatus("0");
                    item.setGosi_code(funn.getGoodsNotice_code());
                    item.setGosi1(funn.getGoodsNotice_detail1().trim());
                    item.setGosi2(funn.getGoodsNotice_detail2().trim());
                    item.setGosi3(funn.getGoodsNotice_detail3().trim());
                    item.setGosi4(funn.getGoodsNotice_detail4().trim());
                    item.setGosi5(funn.getGoodsNotice_detail5().trim());
                    item.setGosi6(funn.getGoodsNotice_detail6().trim());
                    item.setGosi7(funn.getGoodsNotice_detail7().trim());
                    item.setGosi8(funn.getGoodsNotice_detail8().trim());
                    item.setGosi9(funn.getGoodsNotice_detail9().trim());
                    item.setGosi10(funn.getGoodsNotice_detail10().trim());
                    item.setGosi11(funn.getGoodsNotice_detail11().trim());
                    item.setGosi12(funn.getGoodsNotice_detail12().trim());
                    item.setGosi13(funn.getGoodsNotice_detail13().trim());
                    item.setGosi14(funn.getGoodsNotice_detail14().trim());
                    item.setGosi15(funn.getGoodsNotice_detail15().trim());
                    item.setGosi16(funn.getGoodsNotice_detail16().trim());
                    item.setGosi17(funn.getGoodsNotice_detail17().trim());
                    item.setGosi18(funn.getGoodsNotice_detail18().trim());
                    item.setGosi19(funn.getGoodsNotice_detail19().trim());
                    item.setGosi20(funn.getGoodsNotice_detail20().trim());
                    item.setGosi21(funn.getGoodsNotice_detail21().trim());
                    item.setGosi22(funn.getGoodsNotice_detail22().trim());
                    // HEALTHFOOD gives cert_type 1, and every other sale type gives 0.
                    item.setCert_type(funn.getSaleType().equals("HEALTHFOOD")?"1":"0");
                    item.setDelivery_qty("0");


                    productResultDto.items.add(item);
                    cnt++;
                    // The log line and the count are copied into locals that do not change, so the
                    // lambda, which runs later on the event thread, shows this product's values
                    // and not those of a later iteration.
                    String code = "[" + item.getIcode() + "] " + item.getIname();
                    int shown = cnt;
                    SwingUtilities.invokeLater(() -> {
                        txtLog.append(code + "\n");
                        txtLog.setCaretPosition(txtLog.getDocument().getLength());

                        progressBar.setValue(shown);
                        progressBar.setStringPainted(true);
                        panel_progress.revalidate();
                        panel_progress.repaint();
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            productResultDto.code = "-1";
            productResultDto.message = e.getMessage();
        }

        return productResultDto;
    }

    /**
     * Same conversion as getProductResultMapping, but with no log or progress updates and no
     * result code. An exception is printed, and the result is returned with whatever items were
     * built before it.
     */
    public ProductResultDto getProductResultUploadMapping(String response) throws Exception {

        FunnProducts funnProduct = null;

        ProductResultDto productResultDto = new ProductResultDto();

        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(FunnProducts.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            funnProduct = (FunnProducts) unmarshaller.unmarshal(new StringReader(response) );

            if(funnProduct.getFunnProduct().size() > 0 && funnProduct.getFunnProduct().get(0).getGoodsCode() != null) {

                totalcount = funnProduct.getFunnProduct().size();

                productResultDto.items = new ArrayList<ProductItemDto>();
                for(ProductFunnShopDialog.FunnProduct funn: funnProduct.getFunnProduct()) {
                    ProductItemDto item = new ProductItemDto();
                    item.setSearch("shop0286");
                    item.setIcode(funn.getGoodsCode());

                    item.setCid(funn.getFunnCategoryCode());
                    item.setCateg_nm(funn.getFunnCategory().replaceAll("[|]", ">"));
                    item.setCate_depth(String.valueOf(Arrays.asList(funn.getFunnCategory().split("[|]")).size() ));
                    item.setIname_del("");

                    item.setPa_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs("");

                    item.setPa_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    String[] stcate = funn.getSTCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> st = new ArrayList<String>();
                    for(int i=0; i < stcate.length; i++) {
                        if ( !stcate[i].equals("00") ) st.add(stcate[i]);
                    }
                    item.setPa_11st(st.get(st.size() -1));
                    item.setEs_11st( st.get(st.size() -1) );

                    item.setPa_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    String[] shopncate = funn.getSHOPNCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> naver = new ArrayList<String>();
                    for(int i=0; i < shopncate.length; i++) {
                        if ( !shopncate[i].equals("00") ) naver.add(shopncate[i]);
                    }
                    item.setPa_storefarm(naver.get(naver.size() -1));
                    item.setEs_storefarm(naver.get(naver.size() -1));
                    item.setEs_coupang("");
                    item.setEsm_gmarket("");
                    item.setEsm_auction("");

                    item.setIname(funn.getGoodsTitle());
                    item.setPrice(funn.getPrice());
                    item.setPrice_consumer(funn.getPrice());
                    item.setLimit_price(funn.getFollowPrice());
                    item.setDelivery_amount(funn.getDeliveryFee());
                    item.setDelivery_type( funn.getDeliveryMethod().equals("선결제")?"0":funn.getDeliveryMethod().equals("착불")?"2":"1" );
                    item.setNotice("");

                    if(!funn.getGoodsOption().trim().equals("")){
                        String[] options = funn.getGoodsOption().split("]", 2);
                        String[] title = options[0].split("[|]");
                        StringBuffer sb = new StringBuffer();

                        if(title.length == 3){

                            sb.append("[" + title[1].concat("=").concat(title[2]) + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for(int i=0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                sb.append(  value[0].concat("=").concat(value[1]).concat("=").concat(String.valueOf( Integer.parseInt(item.getPrice()) +  Integer.parseInt(value[2]) )).concat("=0=0=").concat(value[3].equals("0")?"1":"0").concat("\n") );
                            }
                        }
                        else if(title.length == 2){

                            sb.append("[" + title[1] + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for(int i=0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                sb.append( value[0].concat("==").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[1]))).concat("=0=0=").concat(value[2].equals("0")?"1":"0").concat("\n") );

                            }
                        }
                        item.setSelect_option(   sb.toString() );
                        item.setText_option("");
                    }
                    else {
                        item.setSelect_option("");
                        item.setText_option("");
                    }

                    item.setTax( funn.getGoodsTax().equals("면세")?"1":"0"  );
                    item.setIslimit( funn.getPriceType().equals("가격자율")?"0":"1"  );
                    item.setAdult( funn.getSaleType().equals("OVERAGE")?"1":"0");
                    item.setIsreturn( funn.getReturnDelivery().equals("가능")?"1":"0"  );

                    String[] image = new String[10];
                    image[0]=  (!funn.getGoodsImage1().equals(""))?funn.getGoodsImage1().replaceAll("http", "https"):"";
                    image[1]=  (!funn.getGoodsImage2().equals(""))?funn.getGoodsImage2().replaceAll("http", "https"):"";
                    image[2]=  (!funn.getGoodsImage3().equals(""))?funn.getGoodsImage3().replaceAll("http", "https"):"";
                    image[3]=  (!funn.getGoodsImage4().equals(""))?funn.getGoodsImage4().replaceAll("http", "https"):"";
                    image[4]=  (!funn.getGoodsImage5().equals(""))?funn.getGoodsImage5().replaceAll("http", "https"):"";
                    image[5]=  (!funn.getGoodsImage6().equals(""))?funn.getGoodsImage6().replaceAll("http", "https"):"";
                    image[6]=  (!funn.getGoodsImage7().equals(""))?funn.getGoodsImage7().replaceAll("http", "https"):"";
                    image[7]=  (!funn.getGoodsImage8().equals(""))?funn.getGoodsImage8().replaceAll("http", "https"):"";
                    image[8]=  (!funn.getGoodsImage9().equals(""))?funn.getGoodsImage9().replaceAll("http", "https"):"";
                    image[9]=  (!funn.getGoodsImage10().equals(""))?funn.getGoodsImage10().replaceAll("http", "https"):"";
                    item.setImg( image  );

                    item.setMaker(funn.getMaker());
                    item.setBrand(funn.getBrand());
                    item.setIcountry(funn.getPlaceOfOrigin());

                    item.setKeyword( funn.getKeyWord()  );
                    item.setReg_datetime( funn.getRegDate() );
                    item.setUp_datetime( funn.getUpdateDate() );

                    item.setContent( funn.getGoodsContent().trim().replaceAll("\t","") );
                    item.setItype("0");
                    item.setStatus("0");
                    item.setGosi_code( funn.getGoodsNotice_code() );
                    item.setGosi1( funn.getGoodsNotice_detail1().trim() );
                    item.setGosi2( funn.getGoodsNotice_detail2().trim() );
                    item.setGosi3( funn.getGoodsNotice_detail3().trim() );
                    item.setGosi4( funn.getGoodsNotice_detail4().trim() );
                    item.setGosi5( funn.getGoodsNotice_detail5().trim() );
                    item.setGosi6( funn.getGoodsNotice_detail6().trim() );
                    item.setGosi7( funn.getGoodsNotice_detail7().trim() );
                    item.setGosi8( funn.getGoodsNotice_detail8().trim() );
                    item.setGosi9( funn.getGoodsNotice_detail9().trim() );
                    item.setGosi10( funn.getGoodsNotice_detail10().trim() );
                    item.setGosi11( funn.getGoodsNotice_detail11().trim() );
                    item.setGosi12( funn.getGoodsNotice_detail12().trim() );
                    item.setGosi13( funn.getGoodsNotice_detail13().trim() );
                    item.setGosi14( funn.getGoodsNotice_detail14().trim() );
                    item.setGosi15( funn.getGoodsNotice_detail15().trim() );
                    item.setGosi16( funn.getGoodsNotice_detail16().trim() );
                    item.setGosi17( funn.getGoodsNotice_detail17().trim() );
                    item.setGosi18( funn.getGoodsNotice_detail18().trim() );
                    item.setGosi19( funn.getGoodsNotice_detail19().trim() );
                    item.setGosi20( funn.getGoodsNotice_detail20().trim() );
                    item.setGosi21( funn.getGoodsNotice_detail21().trim() );
                    item.setGosi22( funn.getGoodsNotice_detail22().trim() );
                    item.setCert_type(funn.getSaleType().equals("HEALTHFOOD")?"1":"0");
                    item.setDelivery_qty("0");

                    productResultDto.items.add(item);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return productResultDto;

    }

    int cnt = 2;

	/**
	 * Swaps the content pane between the search form (0) and the progress view (1), and resets
	 * totalcount and after each time. Option 1 also creates and starts a new SwingWorker, so every
	 * search gets its own worker.
	 */
	private void win_change(int flag) {
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 920));
		setResizable(false);
		totalcount = 0;
		after = 0;

		switch (flag) {
		case 0:
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			// The dialog is modal, so setVisible(true) does not return until the dialog is hidden.
			// Events keep being dispatched while it waits.
			setVisible(true);
			break;
		case 1:
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);

			TaskBackground = new SwingWorker<Void, FunnProducts>() {
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					@Override
					public void completed(String result, Void attachment) {
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
					}
				};

				@Override
				protected Void doInBackground() throws Exception {
					SwingUtilities.invokeLater(() -> progressBar.setStringPainted(true));
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					parameters = getProductQueryParameters();
					String title = String.format(
							"-------- 시간이 다소 소요될 수 있습니다.상품수에 따라 몇분정도 소요될 수 있습니다. --------");
					setText(title);
					String response = "";
					// The dates-only map holds exactly DateType, sdate and edate. Every full map
					// is much larger.
					if (parameters.size() == 3) {
						response = getFirstApiProduct(1, parameters);
					} else {
						getCrawling(parameters);
						SwingUtilities.invokeLater(() -> progressBar.setMaximum(totalcount));
					}
					ProductResultDto productResult = null;
					if (parameters.size() == 3) {
						productResult = getProductResultMapping(response);

						// Code -1 comes from getProductResultMapping's catch. Its message is shown
						// and finsh still runs, handing over the empty results map.
						if (productResult.code.equals("-1")) {
							setText("상품 수신시 예상치못한 오류발생." + productResult.message);
							SwingUtilities.invokeLater(() -> finsh(1));
							return null;
						}
					} else {
						productResult = getProductResultExcelMapping(ChromeExtention.getInstace().getDownloadPath(),
								parameters);

					}
					// null is what getProductResultExcelMapping returns on its failure paths.
					if (productResult == null || productResult.items.size() == 0) {
						setText("조회된 내용이 없습니다.");
						SwingUtilities.invokeLater(() -> finsh(1));
						return null;
					}
					resultProdList.put("1", productResult);
					// Cancellation is checked once, after the results are stored, and then the
					// results are cleared again.
					if (isCancelled()) {
						resultProdList.clear();
						executorService.shutdown();
						return null;
					}
					// An int literal matches SwingWorker's own protected setProgress(int) without
					// boxing, so Java picks that method over the Integer overload declared in this
					// worker.
					setProgress(1);
					SwingUtilities.invokeLater(() -> finsh(1));
					return null;
				}

				private void process(ProductResultDto productResult) {

				}

				private Shell getShell() {
					return null;
				}

				// Runs on the event thread. It fills the bar to totalcount, logs completion,
				// switches the cancel button to the done icon, and passes resultProdList,
				// parameters and catNm to the shared instance's listener. Every path of
				// doInBackground that returns normally calls it, so the listener also receives an
				// empty map when nothing was found or on code -1.
				protected void finsh(int val) {
					progressBar.setValue(totalcount);
					progressBar.setStringPainted(true);
					String text = "펀앤쇼핑에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					URL imageIconS = this.getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					btnCancle.setIcon(imageIconS1);

					ProductFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(resultProdList, null, parameters, catNm);
					if (executorService != null)
						executorService.shutdownNow();
					if (driver != null) {
						driver.quit();
						driver.close();
					}
				}

				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							progressBar.setValue(value);

							progressBar.setString(String.valueOf(value) + "%");

						}
					});
				}

				// Posts the line to txtLog on the event thread and scrolls to its end.
				protected synchronized void setText(String message) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());

						}
					});
				}

			};
			TaskBackground.execute();
			break;
		default:
			break;
		}

	}

	/**
	 * Drives the supplier site in a logged-in Chrome session. It registers a download set from the
	 * parameters, reads back the new set's code, polls until the site reports the job done,
	 * downloads the zip, reads the total into totalcount and deletes the set on the site. The
	 * credentials come from the stored shop detail for shop0286. A total over 50,000 stops early
	 * with a message.
	 */
	protected void getCrawling(Map<String, String> parameters) throws Exception {

		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0286");
			driver = IShopCommonLogin.loginFunN(dto.getShoppingid(), dto.getPassword(), true);
			// Copied from the browser so that the later Jsoup requests run within the same
			// logged-in session.
			loginCookies = ChromeScript.get().getCookies(driver);
			String URL = "http://b2b.funn.co.kr/my/xml_down_reg.asp";
			ChromeScript.get().get(driver, URL);
			ChromeScript.get().until(driver, () -> driver.findElementById("SetName"))
					.sendKeys(parameters.get("SetName"));

			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(2) > td > label:nth-child(1) > input[type=radio]"))
					.click();

			ChromeScript.get().until(driver,
					() -> driver.findElementByCssSelector("#SiteTypeDiv > label:nth-child(1) > input[type=radio]"))
					.click();
			// For each table row, the large, middle and small selects are set from CID prefixes of
			// 2 and 4 characters and from the full CID, with a one-second pause after each change,
			// and then the add button is clicked. For CID 0102 the selects receive 01, 0102 and
			// 0102.
			if (cat_model.getRowCount() > 0) {
				ChromeScript
						.get().until(driver,
								() -> driver.findElementByCssSelector(
										"#Frm > table > tbody > tr:nth-child(8) > td > label:nth-child(2) > input[type=radio]"))
						.click();
				for (int i = 0; i < cat_model.getRowCount(); i++) {
					String cid = (String) cat_model.getValueAt(i, 3);
					ChromeScript.get().addScript(String.format("$(\"#BCate\").val(\"%s\").change();", cid.substring(0, 2))).executeScripter(driver);
					Thread.sleep(1000);
					if (cid.length() >= 4) {
						ChromeScript.get().addScript(String.format("$(\"#MCate\").val(\"%s\").change();", cid.substring(0, 4))).executeScripter(driver);
						Thread.sleep(1000);
					}
					ChromeScript.get().addScript(String.format("$(\"#SCate\").val(\"%s\").change();", cid)).executeScripter(driver);
					Thread.sleep(1000);
					ChromeScript.get().addScript(String.format("$(\"#CategoryAdd\").click();", cid)).executeScripter(driver);
					Thread.sleep(1000);
				}

			} else {
				ChromeScript.get()
						.until(driver, () -> driver.findElementByCssSelector(
								"#Frm > table > tbody > tr:nth-child(8) > td > label:nth-child(1) > input[type=radio]"))
						.click();
			}

			ChromeScript.get().addScript(String.format("$(\"select[name=DateType]\").val(\"%s\").change();",
					parameters.get("DateType"))).executeScripter(driver);
			ChromeScript.get().until(driver, () -> driver.findElementById("sdate")).sendKeys(parameters.get("sdate"));
			ChromeScript.get().until(driver, () -> driver.findElementById("edate")).sendKeys(parameters.get("edate"));
			ChromeScript.get().addScript(String.format("$(\"input[value=%s]\").click();", parameters.get("Division")))
					.executeScripter(driver);
			// The empty option code selects position 1, N selects 2, and any other code selects 3.
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(12) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("FunnOptionkind").equals("") ? "1"
									: parameters.get("FunnOptionkind").equals("N") ? "2" : "3"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(14) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("DeliveryMethod").equals("") ? "1"
									: parameters.get("DeliveryMethod").equals("102") ? "2"
											: parameters.get("DeliveryMethod").equals("103") ? "3" : "4"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(15) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("ReturnDeliveryYN").equals("") ? "1"
									: parameters.get("ReturnDeliveryYN").equals("Y") ? "2" : "3"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(16) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("CateFreePrice").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			// A price of 0 is typed as empty. Any other text, including empty text, is typed as it
			// is.
			ChromeScript.get().until(driver, () -> driver.findElementById("sWholesalePrice"))
					.sendKeys(parameters.get("sWholesalePrice").equals("0") ? "" : parameters.get("sWholesalePrice"));
			ChromeScript.get().until(driver, () -> driver.findElementById("eWholesalePrice"))
					.sendKeys(parameters.get("eWholesalePrice").equals("0") ? "" : parameters.get("eWholesalePrice"));
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(18) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("CodeViewType").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			// A comma is appended before typing, so an empty code list types just a comma.
			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(18) > td > textarea"))
					.sendKeys(parameters.get("GoodsCodeValue").concat(","));

			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(19) > td > input[type=text]"))
					.sendKeys(parameters.get("GoodsTitle"));
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(20) > td > div > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("DealerViewType").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(20) > td > div > textarea"))
					.sendKeys(parameters.get("DealerValue"));
			ChromeScript.get().until(driver,
					() -> driver.findElementByCssSelector("#Under5000DownCountDiv > label > input[type=radio]"))
					.click();
			// The registration ends with a browser alert, accepted after a fixed two-second wait.
			// If the alert has not appeared by then, switchTo().alert() throws
			// NoAlertPresentException into the catch.
			ChromeScript.get().until(driver, () -> driver.findElementById("RegButton")).click();
			Thread.sleep(2000);
			driver.switchTo().alert().accept();
			boolean flag = true;
			Connection.Response rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down.asp?").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/xml_down_regOk.asp").method(Connection.Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			// code is the text of the first td inside the first element matching tbody > tr >
			// ._tac on the list page. It identifies the set in every later request.
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements eles = doc.select("tbody > tr > ._tac");
			String code = eles.get(0).selectFirst("td").text();
			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_reg.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/xml_down_regOk.asp").method(Connection.Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			Document doc1 = Jsoup.parseBodyFragment(rs.body());
			int maxcount = YDMAStringUtil.convertToInt(doc1.select(".total > b").text());
			if (maxcount > 50000) {
				SwingUtilities.invokeLater(() -> {
					txtLog.append("상품수신수량 최대 5만건을 초과하였습니다. 재 설정후에 다시 시도하여 주시기 바랍니다." + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
				});
				return;
			}
			// Polls every ten seconds until some td on the status page contains the job-done
			// label. The loop has no attempt limit, so it ends on that text, an exception, or the
			// interrupt that cancel sends.
			while (flag) {
				rs = Jsoup.connect("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
						+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
						.cookies(loginCookies)
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
								+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
						.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
				YDMAStringUtil.Print("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
						+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=");
				doc = Jsoup.parseBodyFragment(rs.body());
				String finish = doc.select("td").text();

				if (finish.contains("작업완료"))
					flag = false;
				else
					Thread.sleep(10000);
			}

			// The driver is prepared through the extension helper and then sent to the zip address
			// built from the user id, the set name and code.
			ChromeExtention.getInstace().crome_headless_filedown(driver);
			driver.navigate().to(
					"http://api.funn.co.kr/download/" + dto.getShoppingid() + "/" + parameters.get("SetName") + "_"
							+ dto.getShoppingid() + "_" + code + ".zip");
			int i = 1;
			String strPath ;
			// The newest file path is read once, after five seconds. A failure here is rethrown
			// with a fixed message.
			try {
				Thread.sleep(5000);
				strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
			} catch (Exception e1) {
				throw new Exception("파일찾는데 오류가 발생하였습니다.");
			}

			while (i <= 10
					&& !strPath.substring(strPath.lastIndexOf("."), strPath.length()).equals(".zip")) {
				Thread.sleep(1000);
				i++;
			}

			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_Reg.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
							+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			Thread.sleep(2000);
			Document count = Jsoup.parseBodyFragment(rs.body());
			// totalcount takes the set's total shown on the site, and the worker then uses it as
			// the progress maximum.
			totalcount = YDMAStringUtil.convertToInt(count.select(".total > b").text());

			// Deletes the set on the site, after its total has been read.
			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_Delete.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
							+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
		} catch (Exception e1) {
			SwingUtilities.invokeLater(() -> {
				txtLog.append("오류가 발생하였습니다.\n " + e1 + "\n");
				txtLog.setCaretPosition(txtLog.getDocument().getLength());
				progressBar.setStringPainted(true);
			});
			// finsh, which quits the browser, does not run after a failed crawl.
			if (driver != null)
				driver.quit();
			throw e1;
		}

	}
	
	/**
	 * Finds the downloaded zip, unpacks each entry into the download folder, and turns each row of
	 * sheet 0 into an item. Sheet 1 rows are matched by column 0 for market categories, and one
	 * API call per row supplies the supplier category. Any exception returns null; on success the
	 * folder's contents are deleted.
	 */
	protected ProductResultDto getProductResultExcelMapping(Path path, Map<String, String> parameters) throws Exception {
    	String strPath = "";
    	
    	try {
	    	Thread.sleep(5000);
	    	
	    	strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
    	} catch(Exception e) {
    		return null;
    	}
    	
    	// zip 파일이 아니면 최대 10초 대기
    	for (int i = 0; i < 10 ; i++) {
    		if(strPath.substring(strPath.lastIndexOf("."), strPath.length()).equals(".zip"))
    			break;
    		else {
    			Thread.sleep(1000);
    			strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
    		}
    	}
    	
    	ProductResultDto productResult = new ProductResultDto() ;
		FileInputStream fis = null;
		ZipInputStream zis = null;
		ZipEntry zipentry = null;
	    try {
	      String zipfile = path.toString();
	      File zipFile = new File(strPath);
	      fis = new FileInputStream(zipFile);
	      zis = new ZipInputStream(fis);
	      
	      List<ProductItemDto> items = new ArrayList<ProductItemDto>();
	      
	      int cnt = 0;
	      
	    	while((zipentry = zis.getNextEntry()) != null) {
	      		String filename = zipentry.getName();
	    	    // Each entry is written under the download folder. The canonical-path check
	    	    // rejects an entry such as ../x that would resolve outside that folder, and the
	    	    // IOException then makes the method return null.
	    	    File file = new File(zipfile, filename);
	    	    String basePath = new File(zipfile).getCanonicalPath() + File.separator;
	    	    if (!file.getCanonicalPath().startsWith(basePath)) {
	    	    	throw new IOException("Invalid zip entry: " + filename);
	    	    }
	    	    
	    	    createFile(file, zis); 

	  	      	MyExcelManager myExcelManager = null;
				
				myExcelManager = MyDataManagerFactory.createExcelManager(file.getPath());
				 
				try {
					myExcelManager.loadData();
				} catch (Exception e) {
					throw e;
				}
				
				// The finally block still closes the zip streams on this return, but folderDelete
				// is not reached.
				if(myExcelManager.getWkbook() == null) {
					return null;
				}
				
				List<List<String>> sheetContents = myExcelManager.getSheetContents(0, 2);
				List<List<String>> sheetCategory = myExcelManager.getSheetContents(1, 2);
								
				for (int row = 0; row < sheetContents.size(); row++) {
					Map<String, String> map = new HashMap<String, String>();
					
					int num = row;
					
					ProductItemDto item = new ProductItemDto();
					 
					item.setSearch("shop0286");
					
					item.setIcode(sheetContents.get(row).get(1));
					
					map.put("GoodsCode", item.getIcode());
					
					// One API request per row, by GoodsCode. getProductResultMapping also logs the
					// product and resets the bar's maximum and totalcount to that single
					// response's size, so each successful row is logged twice.
					String categorys = getFirstApiProduct(1, map);
					
					ProductResultDto productResultdto = getProductResultMapping(categorys);
					
					// A row whose lookup fails is logged and skipped. If the lookup succeeds but
					// returns no product, items is null, the row throws, and the method returns
					// null.
					if(productResultdto.code.equals("-1")) {
		    			String code = "["+ productResultdto.code +"] "+ productResultdto.message;
		    			int shown = cnt;
		    			SwingUtilities.invokeLater(() -> {
		    				txtLog.append(code +"\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							
							progressBar.setValue(shown);
							progressBar.setStringPainted(true);
							panel_progress.revalidate();
							panel_progress.repaint();
						});
					}else {
						item.setCid(productResultdto.items.get(0).getCid());
						
						item.setCateg_nm(productResultdto.items.get(0).getCateg_nm());
						item.setCate_depth(productResultdto.items.get(0).getCate_depth());
						item.setIname_del("");
						item.setEs(sheetContents.get(row).get(3));
						
						// Finds the sheet 1 row whose column 0 equals this row's column 0. num is
						// an unchanging copy of row for the lambda. Columns 1, 3 to 7, 35, 40 and
						// 41 of the matched row feed the market categories, keyword and cert type.
						List<String> category = sheetCategory.stream().filter(d -> d.get(0).equals(sheetContents.get(num).get(0))).findAny().orElse(null);
						
						item.setPa_auction(category.get(1));
						item.setEs_auction(category.get(1));
						item.setPa_gmarket(productResultdto.items.get(0).getPa_gmarket());
						item.setEs_gmarket(productResultdto.items.get(0).getPa_gmarket());
						item.setPa_11st(category.get(3));
						item.setEs_11st(category.get(3));
						item.setPa_interpark(category.get(4));
						item.setEs_interpark(category.get(4));
						item.setPa_storefarm(category.get(5));
						item.setEs_storefarm(category.get(5));
						item.setEsm_gmarket(category.get(6));
						item.setEsm_auction(category.get(6));
						item.setEs_coupang(category.get(7));
						item.setKeyword(category.get(35));
						String cert = category.get(40) + category.get(41);
						// cert_type is 2 when columns 40 and 41 together are not blank, and 0
						// otherwise.
						item.setCert_type(cert.trim().equals("") ? "0" : "2");
						item.setIname(sheetContents.get(row).get(4));
						item.setPrice(sheetContents.get(row).get(5));
						item.setPrice_consumer(sheetContents.get(row).get(5));
						item.setIcountry(sheetContents.get(row).get(9));
						item.setMaker(sheetContents.get(row).get(11));
						
						// Only five image columns, 14 to 18, are read from the sheet.
						String [] image = new String[5];
						 
						image[0] = sheetContents.get(row).get(14);
						image[1] = sheetContents.get(row).get(15);
						image[2] = sheetContents.get(row).get(16);
						image[3] = sheetContents.get(row).get(17);
						image[4] = sheetContents.get(row).get(18);
						
						item.setImg(image);
						
						item.setContent(sheetContents.get(row).get(19));
						
						// A non-blank column 22 means the row has options. Option names come from
						// column 23 and entries from column 24, each split on line breaks, with
						// entry fields separated by '*'. With two names and a price of 10000, the
						// entry Red*L*x*500*0 becomes Red=L=10500=0=0=1; the third field is not
						// used.
						if(sheetContents.get(row).get(22).trim().length() > 0) {
							StringBuffer sb = new StringBuffer();
							List<String> optionsname = Arrays.asList(sheetContents.get(row).get(23).split("\n"));
							if(optionsname.size() > 1) {
								sb.append("[" + optionsname.get(0).concat("=").concat(optionsname.get(1)) + "]\n");
								List<String> options = Arrays.asList(sheetContents.get(row).get(24).split("\n"));
								for (int k = 0; k < options.size(); k++) {
									List<String> option = Arrays.asList(options.get(k).split("[*]"));
									
									sb.append(option.get(0).concat("=").concat(option.get(1)).concat("=").concat(String.valueOf(Integer.parseInt(item.getPrice()) + Integer.parseInt(option.get(3))).concat("=0=0=").concat(option.get(4).equals("0") ? "1" : "0")).concat("\n"));
								}
							}else if(optionsname.size() == 1){
								// One name: with a price of 10000, the entry Red*x*500*0 becomes
								// Red==10500=0=0=1; the second field is not used.
								sb.append("[" + optionsname.get(0) + "]\n");
								List<String> options = Arrays.asList(sheetContents.get(row).get(24).split("\n"));
								for (int k = 0; k < options.size(); k++) {
									List<String> option = Arrays.asList(options.get(k).split("[*]"));
									
									sb.append(option.get(0).concat("==").concat(String.valueOf(Integer.parseInt(item.getPrice()) + Integer.parseInt(option.get(2))).concat("=0=0=").concat(option.get(3).equals("0") ? "1" : "0")).concat("\n"));
								}
							}
							item.setSelect_option(sb.toString());
							item.setText_option("");
						}
						
						item.setBrand(sheetContents.get(row).get(29));
						// The taxable label gives tax 0, and any other value gives 1.
						item.setTax(sheetContents.get(row).get(31).equals("과세") ? "0" : "1");
						// The adult flag comes from the searched Division rather than from the
						// sheet.
						item.setAdult(parameters.get("Division").equals("OVERAGE") ? "1" : "0");
						// A code that converts to less than 10 gets a leading zero, so 3 becomes
						// 03.
						item.setGosi_code(YDMAStringUtil.convertToInt(sheetContents.get(row).get(40)) < 10 ? "0"+ sheetContents.get(row).get(40) : sheetContents.get(row).get(40));
						item.setGosi1(sheetContents.get(row).get(42));
						item.setGosi2(sheetContents.get(row).get(43));
						item.setGosi3(sheetContents.get(row).get(44));
						item.setGosi4(sheetContents.get(row).get(45));
						item.setGosi5(sheetContents.get(row).get(46));
						item.setGosi6(sheetContents.get(row).get(47));
						item.setGosi7(sheetContents.get(row).get(48));
						item.setGosi8(sheetContents.get(row).get(49));
						item.setGosi9(sheetContents.get(row).get(50));
						item.setGosi10(sheetContents.get(row).get(51));
						item.setGosi11(sheetContents.get(row).get(52));
						item.setGosi12(sheetContents.get(row).get(53));
						item.setGosi13(sheetContents.get(row).get(54));
						item.setGosi14(sheetContents.get(row).get(55));
						item.setGosi15(sheetContents.get(row).get(56));
						item.setGosi16(sheetContents.get(row).get(57));
						item.setGosi17(sheetContents.get(row).get(58));
						item.setGosi18(sheetContents.get(row).get(59));
						item.setGosi19(sheetContents.get(row).get(60));
						item.setGosi20(sheetContents.get(row).get(61));
						item.setGosi21(sheetContents.get(row).get(62));
						item.setGosi22(sheetContents.get(row).get(63));
						// Column 72: the free-shipping label gives 1, the prepaid-only label gives
						// 0, and anything else gives 2. An empty fee in column 73 is stored as 0.
						item.setDelivery_type(sheetContents.get(row).get(72).equals("무료배송") ? "1" : sheetContents.get(row).get(72).equals("선불만") ? "0" : "2");
						item.setDelivery_amount(sheetContents.get(row).get(73).equals("") ? "0" : sheetContents.get(row).get(73));
						item.setLimit_price(sheetContents.get(row).get(75));
						item.setIsreturn(sheetContents.get(row).get(76).equals("가능") ? "1" : "0");
						item.setNotice("");
						item.setItype("0");
						item.setStatus("0");
						item.setDelivery_qty("0");
						item.setIslimit(parameters.get("CateFreePrice").equals("T") ? "0" : "1");
						item.setReg_datetime("");
						item.setUp_datetime("");
						
						items.add(item);
						
						cnt ++;
						
						String code = "["+ item.getIcode() +"] "+ item.getIname();
						int shown = cnt;
						SwingUtilities.invokeLater(() -> {
							txtLog.append(code +"\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());
							
							progressBar.setValue(shown);
							progressBar.setStringPainted(true);
							panel_progress.revalidate();
							panel_progress.repaint();
						});
					}
		      	}
			}
	      	productResult.items = items;
	    } catch(Exception e) {
	    	SwingUtilities.invokeLater(() -> {
		    	txtLog.append("오류가 발생하였습니다.\n"+ e +"\n");
				txtLog.setCaretPosition(txtLog.getDocument().getLength());
	    	});
			
	    	return null;
	    } finally {
		    if(zis!=null)zis.close();
		    if(fis!=null)fis.close();
	    }

	    // Reached only after every entry was read without an exception.
	    folderDelete(path);
	    
	    return productResult;
  	}
  
	/**
	 * Deletes every listed entry, then the folder itself, looping while the folder exists. The
	 * first pass deletes the files; the next pass finds an empty list and deletes the folder,
	 * which ends the loop. getStackTrace prints nothing, so a failure here passes silently.
	 */
	private void folderDelete(Path path_local) {
  		String path = path_local.toString();
        File folder = new File(path);
         
        try{
            while(folder.exists()) {      
                File[] folder_list = folder.listFiles(); // 파일리스트 얻어오기
 
                for(int j = 0; j < folder_list.length; j++) {
                    folder_list[j].delete(); // 파일 삭제 
                    YDMAStringUtil.Print("파일이 삭제되었습니다.");
                }
                 
                if(folder_list.length == 0 && folder.isDirectory()){ 
                    folder.delete(); // 대상폴더 삭제
                    YDMAStringUtil.Print("폴더가 삭제되었습니다.");
                }
            }
       } catch (Exception e) {
           e.getStackTrace();
       }
        
	}

	/**
	 * Converts parsed sheet rows, keyed by row number and holding cells by header name, into
	 * items. Key 0 is skipped, as are rows using text or add-on options and rows whose seller code
	 * is empty. A row without the seller-code cell throws on length(), and the catch rethrows it.
	 */
	protected ProductResultDto getProductResultUploadMapping(Map<Integer, HashMap<String, String>> sheets ) throws Exception {
		ProductResultDto productResult = new ProductResultDto() ;
			
		try {
			List<ProductItemDto> items = new ArrayList<ProductItemDto>();
			
			for(Integer key : sheets.keySet()) {
				if(key == 0)  continue;
				
				HashMap<String, String> data = sheets.get(key);
				
				if(	(data.get("작성형 선택사항") != null && !data.get("작성형 선택사항").isEmpty())
					||(data.get("추가구성 옵션명") != null && !data.get("추가구성 옵션명").isEmpty())
					||(data.get("추가구성 상세정보") != null && !data.get("추가구성 상세정보").isEmpty())
					) continue;
				
				String prodcd = data.get("판매자 관리코드");
				
				if(prodcd.length() == 0) continue;
	
				ProductItemDto dto = new ProductItemDto();
				
				// 기본항목
				new ShopOrderMstDto();

				dto.setIcode((data.get("판매자 관리코드")));
				dto.setVender_code((data.get("판매자 관리코드")));
				dto.setFolder((data.get("폴더명")));
				dto.setCid((data.get("카테고리 번호*")));
				dto.setIname((data.get("상품명*")));
				dto.setPrice((data.get("판매가*")));
				dto.setQty((data.get("수량*")));
				dto.setLimitQty((data.get("최대구매수량")));
				dto.setLowLimitQty((data.get("최소구매수량")));
				dto.setIcountry((data.get("원산지*")));
				dto.setOrigin((data.get("G마켓,옥션 원산지 유형")));
				dto.setMaker((data.get("수입사")));
				
				// Six image cells in a fixed order, the list image first. An absent cell gives a
				// null entry.
				String[] imgList = Arrays.asList(
						data.get("목록 이미지*"), 
						data.get("이미지1(대표/기본이미지)*"), 
						data.get("이미지2"), 
						data.get("이미지3"), 
						data.get("이미지4"), 
						data.get("이미지5")
						).toArray(new String[0]);

				dto.setImg(imgList);
				dto.setContent((data.get("상세설명*")));
				dto.setEsm_auction((data.get("ESM 추가구성 상세설명")));
				dto.setEsm_auction((data.get("ESM 광고홍보 상세설명")));
				dto.setSelect_option((data.get("선택사항 타입")));
				dto.setSelect_option_name((data.get("선택사항 옵션명")));
				dto.setSelect_option_config((data.get("선택사항 상세정보")));
				dto.setSelect_option_use((data.get("선택사항 재고 사용여부")));
				dto.setText_option((data.get("작성형 선택사항")));
				dto.setText_option_name((data.get("추가구성 옵션명")));
				dto.setText_option_config((data.get("추가구성 상세정보")));
				// 추가항목
				dto.setBrand((data.get("브랜드")));
				dto.setModel((data.get("모델명")));
				dto.setMaker((data.get("제조사")));
				dto.setTax((data.get("과세여부")));
				dto.setAdult((data.get("나이제한")));
				dto.setMake_datetime((data.get("제조일자")));
				dto.setUse_datetime((data.get("유효일자")));
				dto.setHongbo((data.get("홍보문구")));
				dto.setItype((data.get("상품상태")));
				dto.setCost((data.get("원가")));
				dto.setPrice_consumer((data.get("공급가")));
				dto.setLimit_price((data.get("도서정가")));
				dto.setIsbn((data.get("ISBN")));
				dto.setMoonhwa((data.get("문화비 소득공제")));
				dto.setKeyword((data.get("검색어(태그)")));
				dto.setCert((data.get("인증정보")));
				dto.setGosi_code((data.get("요약정보 상품군 코드*")));
				
				
				dto.setGosi1((data.get("값1")));
				dto.setGosi2((data.get("값2")));
				dto.setGosi3((data.get("값3")));
				dto.setGosi4((data.get("값4")));
				dto.setGosi5((data.get("값5")));
				dto.setGosi6((data.get("값6")));
				dto.setGosi7((data.get("값7")));
				dto.setGosi8((data.get("값8")));
				dto.setGosi9((data.get("값9")));
				dto.setGosi10((data.get("값10")));
				dto.setGosi11((data.get("값11")));
				dto.setGosi12((data.get("값12")));
				dto.setGosi13((data.get("값13")));            
				dto.setGosi14((data.get("값14")));            
				dto.setGosi15((data.get("값15")));            
				dto.setGosi16((data.get("값16")));            
				dto.setGosi17((data.get("값17")));
				dto.setGosi18((data.get("값18")));
				dto.setGosi19((data.get("값19")));
				dto.setGosi20((data.get("값20")));
				dto.setGosi21((data.get("값21")));
				dto.setGosi22((data.get("값22")));
				dto.setGosi23((data.get("값23")));
				dto.setGosi24((data.get("값24")));
				dto.setGosi25((data.get("값25")));
				dto.setGosi26((data.get("값26")));
				dto.setGosi27((data.get("값27")));
				dto.setGosi28((data.get("값28")));
				dto.setGosi29((data.get("값29")));
				
				dto.setErr_message((data.get("기본정보 오류메시지")));
				dto.setDelivery_amount((data.get("배송비")));

				dto.setStatus("0");
				
				String id = data.get("카테고리 번호*");
				
				ShopProductDao shopProductDao = ShopProductDao.get();
				
				String cate_list = shopProductDao.getCategoryInfo(id);
				dto.setCategoryInfo(cate_list);
				
				dto.seteSellersExcelYN("Y");
				
				// The full category name comes from the cache using the same category number as
				// cid.
				dto.setCateg_nm(CaffeineCategoryCache.getInstance().getFullCategoryName(data.get("카테고리 번호*")));
				
				dto.setSearch("shop0286");
				
				items.add(dto);
			}
			
			productResult.items = items;
			
		}catch(Exception e) {
			throw e;
		}
		
		return productResult;
	}

	/**
	 * Copies the current zip entry into the file in 256-byte chunks until read reports the end of
	 * the entry. try-with-resources closes only the output file; the zip stream stays open for the
	 * next entry.
	 */
	private static void createFile(File file, ZipInputStream zis) throws Exception{
	    // 파일 생성
	    try(FileOutputStream fos = new FileOutputStream(file)) {
	      byte[] buffer = new byte[256];
	      int size = 0;
	      while((size = zis.read(buffer)) > 0){
	        fos.write(buffer, 0, size);
	      }
	    } catch (Exception e) {
	    	throw e;
	    }
	}
	
	/**
	 * Each key is a hand-built multipart/form-data part header ending in the blank line that comes
	 * before a part's value, and the map value is that part's content. The last key is the closing
	 * delimiter with an empty value. The fields mirror the fixed values that
	 * getProductQueryParameters sends.
	 */
	protected Map<String,String>  getParameter() {
		Map<String,String> responseMap = new HashMap<>();
		responseMap.put("------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"uid\"\r\n\r\n","0");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Mode\"\r\n\r\n","REG");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CateValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SetName\"\r\n\r\n","세트명");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DownType\"\r\n\r\n","ESELLERS");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SiteType\"\r\n\r\n","OPENMARKET");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"TagPrint\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GmarketId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AuctionId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"StId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"InterparkId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ShopnId\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionPrint\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CoupangFWord\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CoupangRWord\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CategoryType\"\r\n\r\n","B");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"BCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SCate\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DateType\"\r\n\r\n","RegDate");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sdate\"\r\n\r\n","2020-11-17");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"edate\"\r\n\r\n","2020-11-18");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SALESDivision\"\r\n\r\n","UNLIMIT");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Division\"\r\n\r\n","LIMITFREE");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"FunnOptionkind\"\r\n\r\n","A");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"STOptionkind\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DeliveryMethod\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sDeliveryFee\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"eDeliveryFee\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ReturnDeliveryYN\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CateFreePrice\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"sWholesalePrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"eWholesalePrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CodeViewType\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GoodsCodeValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"GoodsTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassA\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassB\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassC\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerClassD\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerViewType\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DealerValue\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleSectionYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"Margin\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AddPrice\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionMargin\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleRatio\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarketRatio\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"EPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarginData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"AddPriceData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"OptionMarginData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"SaleRatioData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MarketRatioData\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"MasterCode\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"xmlTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"promotiontitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ShuffleTitleYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addGoodsTitle\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addKeyWords\"\r\n\r\n","F");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"gift\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"addTitleDetail\"\r\n\r\n","T");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ContentTop\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"ContentBottom\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CSTELYN\"\r\n\r\n","N");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"CSTEL\"\r\n\r\n","");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9\r\nContent-Disposition: form-data; name=\"DownCount\"\r\n\r\n","5000");
		responseMap.put("\r\n------WebKitFormBoundarysoUrF4Yl9vIxhQp9--","");
		return responseMap;
	}

	
	/**
	 * Sends the parameters as a GET query string to the product XML API and returns the body as
	 * one string. An IOException is printed and an empty string is returned; unmarshalling that
	 * empty text then fails, which gives code -1 in getProductResultMapping.
	 */
	protected String  getFirstApiProduct(int page, Map<String,String> parameters) {
		URL url = null;
		HttpURLConnection conn = null;
		String jsonData = "";
		BufferedReader br = null;
		StringBuffer sb = null;
		String returnText = "";
		// The helper turns the map into the query text placed after the question mark.
		String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
		try {
			url = new URL(String.format("http://api.funn.co.kr/API_GoodsXML.asp?%s",postForm));
			conn = (HttpURLConnection) url.openConnection();
			conn.connect();

			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8")); 
			sb = new StringBuffer(); 

			// readLine drops line endings, so the returned text has no line breaks. Each run of
			// characters outside the allowed class is replaced by one space.
			while ((jsonData = br.readLine()) != null) {
				// replace characters that are not valid in XML
				jsonData = jsonData.replaceAll("[^\\x09\\x0A\\x0D\\x20-\\uD7FF\\uE000-\\uFFFD\\u10000-\\u10FFF]+", " ");
				sb.append(jsonData); 
			}
			returnText =sb.toString();

		} catch (IOException e) {
			e.printStackTrace();  
		}  finally {
			try{
				if(br != null) br.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}

		return returnText;
	}


	/**
	 * Forwards onDataBind to the shared instance's listener, passing null as the listener
	 * argument. instance must be set when it is called.
	 */
	IShopFunnShopDataListener onCallbackData = new IShopFunnShopDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String,String> parameters, String catNm) {
			ProductFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(datalist,null,parameters, catNm);
		}
	};

	static{ 
		// Runs once when the class is initialised, before any request in this class.
		// getRequestBody and getRequestBody1 set the same property again before each call.
		System.setProperty("jsse.enableSNIExtension", "false");
	}
	private JLabel lblNewLabel_1;
}
