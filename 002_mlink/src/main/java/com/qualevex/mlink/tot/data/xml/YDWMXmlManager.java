/*
 * Handles the XML exchanged with 11st. parseResponseProductInsert11st reads a registration reply
 * into the caller's ShopProductDto, and updateSendProductList11stTemplate builds a one-product
 * ProductList document and writes it under the app path. Both use the JDK DOM parser and
 * transformer, and the class has only static members.
 */
package com.qualevex.mlink.tot.data.xml;

import com.qualevex.mlink.shop.dao.ShopProduct11stAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** XML of the 11st product interface: reading its replies and writing the product-list file. */
public class YDWMXmlManager {

	/** Where the product-list file is written (relative to the app path). */
	static final String PRODUCT_LIST_11ST = "YDwmsData/03.SabangNet/template/SendProductList11st.xml";

	private YDWMXmlManager() {
	}

	/**
	 * Returns the trimmed text of the first element named tag, trying the ns2:-prefixed name when
	 * the plain one is absent. When neither exists it returns "", so a missing resultCode leads to
	 * the failure branch.
	 */
	private static String text(Document doc, String tag) {
		NodeList nodes = doc.getElementsByTagName(tag);
		if (nodes.getLength() == 0) {
			nodes = doc.getElementsByTagName("ns2:" + tag);
		}
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	/**
	 * Reads an 11st registration reply (ClientMessage: productNo, resultCode, message) into dto.
	 * resultCode 200 or 210 is success: result code "1", the 11st product number as shopprodno and
	 * a message naming shopinfo and prodcd. Anything else gives result code "-1" and the reply's
	 * message.
	 */
	public static ShopProductDto parseResponseProductInsert11st(String responseData, String prodcd, ShopProductDto dto,
			String shopinfo) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// Every "ns2:" is removed from the reply before parsing so the plain tag names match. A
		// null responseData throws NullPointerException here, and malformed XML makes parse throw.
		Document doc = builder.parse(new InputSource(new StringReader(responseData.replaceAll("ns2:", ""))));
		String resultCode = text(doc, "resultCode");
		String message = text(doc, "message");
		// For example, resultCode 210, productNo 123, shopinfo A and prodcd P1 give result code
		// "1", shopprodno "123" and a text starting "[A] P1" and ending "[123]". The dto passed in
		// is changed in place and also returned.
		if (resultCode.equals("200") || resultCode.equals("210")) {
			String productNo = text(doc, "productNo");
			dto.setResult_code("1");
			dto.setShopprodno(productNo);
			dto.setResult_text(String.format("[%s] %s 상품이 등록되었습니다. [%s]", shopinfo, prodcd, productNo));
		} else {
			dto.setResult_code("-1");
			dto.setResult_text(String.format("[%s] %s 상품등록실패 : %s", shopinfo, prodcd, message));
		}
		return dto;
	}

	/**
	 * Writes the product-list file that FtpUtil.uploadXmlFileToWeb('T') sends to 11st: one Product
	 * element with the product's seller code, name, prices, stock, image and the mall account,
	 * in EUC-KR.
	 */
	public static void updateSendProductList11stTemplate(ShopProductDto dto, ShopProduct11stAdditionDto addition,
			ShoppingMallDetailDto mall) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("ProductList");
		doc.appendChild(root);
		Element product = doc.createElement("Product");
		root.appendChild(product);
		// Each value becomes one child element, and null values become empty elements. Every file
		// therefore has the same tags, except sellerId, which appears only when mall is not null.
		add(doc, product, "sellerPrdCd", dto.getCompayny_goods_cd());
		add(doc, product, "prdNm", dto.getGoods_nm());
		add(doc, product, "selPrc", dto.getGoods_price());
		add(doc, product, "maktPrc", dto.getGoods_consumer_price());
		add(doc, product, "prdSelQty", dto.getQty());
		add(doc, product, "prdImage01", dto.getImg_path());
		add(doc, product, "htmlDetail", dto.getDescrition());
		add(doc, product, "prdNo", dto.getShopprodno());
		if (mall != null) {
			add(doc, product, "sellerId", mall.getShoppingid());
		}

		// The file is fully rewritten on each call after any missing parent directories are
		// created. try-with-resources closes the stream even when the transform throws.
		File file = new File(YDMASessonUtil.getAppPath(PRODUCT_LIST_11ST));
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "EUC-KR");
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		try (OutputStream out = new FileOutputStream(file)) {
			t.transform(new DOMSource(doc), new StreamResult(out));
		}
	}

	private static void add(Document doc, Element parent, String name, String value) {
		Element e = doc.createElement(name);
		e.setTextContent(value == null ? "" : value);
		parent.appendChild(e);
	}
}
