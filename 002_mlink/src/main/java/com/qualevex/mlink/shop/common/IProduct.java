package com.qualevex.mlink.shop.common;

import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.CloudinaryUploadService;
import com.qualevex.mlink.shop.ImageUpload.FtpUploadService;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * A market's product register or modify service, chosen by ProductFactory from the shop code.
 * excute sends the products of one work item to the market, complate finishes them (status and
 * logs) and deleteAfterRegister removes a product so that it can be registered again.
 * <p>
 * The defaults are the shared product helpers: options, images, names and keywords.
 */
public interface IProduct extends IShopCommonLogin {

	JsonParser jsonParser = new JsonParser();

	/** Sends the products of sendInfo to the market and returns sendInfo with their results. */
	ShopProductSendDto excute(ShopProductSendDto sendInfo) throws Exception;

	/** Finishes the products of sendInfo after the send (status, logs, clean-up). */
	ShopProductSendDto complate(ShopProductSendDto sendInfo) throws Exception;

	/** Deletes prodInfo at the market so that it can be registered again. */
	RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception;

	// ======================================================================================
	// options
	// ======================================================================================

	/** The option set of the product (its stored option rows). */
	default List<ShopOptionDto> getProductOptions(ShopProductDto dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		try {
			List<ShopProductOptionDto> list = new ShopOptionProductInfoDao().getShopOptProdInfoListByProdseq(dto.getProdseq());
			for (ShopProductOptionDto o : list) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(o.getSkuseq()));
				opt.setName(o.getOptprodnm());
				opt.setOptspecdes(o.getOptspecdes());
				opt.setCnt(o.getOptvertstock());
				opt.setAmt(String.valueOf(o.getOptaddamt()));
				opt.setOptcompanycd(o.getOptprodcd());
				opt.setLimit_price(o.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			throw new RuntimeException("옵션 조회 실패 : " + e.getMessage(), e);
		}
		return options;
	}

	/**
	 * The options the product already has at the market, with the market's item ids
	 * (sellerProductItemId = the market's option sku).
	 */
	default List<ShopOptionDto> getProductInOptions(ShopProductDto dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		try {
			List<ShopProductOptionDto> list = ShopOptionProductInfoDao.get().getProdOption(dto);
			for (ShopProductOptionDto o : list) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(o.getSkuseq()));
				opt.setName(o.getOptprodnm());
				opt.setOptspecdes(o.getOptspecdes());
				opt.setCnt(o.getOptvertstock());
				opt.setAmt(String.valueOf(o.getOptaddamt()));
				opt.setOptcompanycd(o.getOptprodcd());
				opt.setLimit_price(o.getLimit_price());
				opt.setSellerProductItemId(o.getShopprodsku() == null ? "" : o.getShopprodsku());
				opt.setVendorItemId(o.getShopprodsku() == null ? "" : o.getShopprodsku());
				options.add(opt);
			}
		} catch (Exception e) {
			throw new RuntimeException("마켓 옵션 조회 실패 : " + e.getMessage(), e);
		}
		return options;
	}

	/** Waits until the given external process ends. */
	default void waitResult(Process activeProcess) throws Exception {
		activeProcess.waitFor();
	}

	// ======================================================================================
	// images
	// ======================================================================================

	/** The product's image addresses (img_path .. img_path24), empty slots left out. */
	default List<String> getProductImages(ShopProductDto dto) {
		return Arrays.asList(dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(), dto.getImg_path3(), dto.getImg_path4(),
				dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(), dto.getImg_path8(), dto.getImg_path9(), dto.getImg_path10(),
				dto.getImg_path11(), dto.getImg_path12(), dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(),
				dto.getImg_path16(), dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(), dto.getImg_path20(),
				dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(), dto.getImg_path24()).stream()
				.filter(p -> p != null && !p.trim().isEmpty()).map(String::trim).collect(Collectors.toList());
	}

	/**
	 * The product's images with the main image cut to the rectangle x, y, w, h (local JPG in the
	 * image folder).
	 */
	default List<String> getProductImages(ShopProductDto dto, String x, String y, String w, String h) throws Exception {
		List<String> images = new ArrayList<>(getProductImages(dto));
		if (images.isEmpty())
			return images;
		String src = images.get(0);
		BufferedImage img = src.startsWith("http") ? ImageIO.read(new URL(src)) : ImageIO.read(new File(src));
		if (img == null)
			return images;
		int cx = Math.max(0, parse(x));
		int cy = Math.max(0, parse(y));
		int cw = Math.min(img.getWidth() - cx, parse(w) <= 0 ? img.getWidth() : parse(w));
		int ch = Math.min(img.getHeight() - cy, parse(h) <= 0 ? img.getHeight() : parse(h));
		if (cw <= 0 || ch <= 0)
			return images;
		BufferedImage cut = new BufferedImage(cw, ch, BufferedImage.TYPE_INT_RGB);
		cut.createGraphics().drawImage(img.getSubimage(cx, cy, cw, ch), 0, 0, java.awt.Color.WHITE, null);
		String path = Paths.get(ShopCommon.getImgPath(), dto.getCompayny_goods_cd() + "_crop.jpg").toString();
		ImageIO.write(cut, "jpg", new File(path));
		images.set(0, path);
		return images;
	}

	private static int parse(String s) {
		try {
			return (int) Double.parseDouble(s == null ? "0" : s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The product's images after the image options of the addition info (crop, rotate/zoom, 3:4,
	 * mirror, text removal, resize), uploaded where the market needs them.
	 */
	default List<String> editProductImage(ShopProductDto dto, String changesize, String changeSizeX, String changeSizeY,
			String changeSizeW, String changeSizeH, double angle, double scalePercent, String imgThreeOnFour, String removeImgTextYN,
			String mirrorImgYN, String imageresize, String imageresize1) throws Exception {
		ImageTransformParams params = new ImageTransformParams();
		params.setShopProductDto(dto);
		params.setChangesize(changesize);
		params.setChangeSizeX(changeSizeX);
		params.setChangeSizeY(changeSizeY);
		params.setChangeSizeW(changeSizeW);
		params.setChangeSizeH(changeSizeH);
		params.setAngle(angle);
		params.setScalePercent(scalePercent);
		params.setImgThreeOnFour(imgThreeOnFour);
		params.setRemoveImgTextYN(removeImgTextYN);
		params.setMirrorImgYN(mirrorImgYN);
		params.setImageresize(imageresize);
		params.setImageresize1(imageresize1);
		return new UnifiedUploadManager().processAndUploadImages(params);
	}

	/**
	 * Deletes images uploaded for a send: Cloudinary images by id, images on the FTP image host
	 * of their address by folder and file name, local files directly.
	 */
	default void deleteFTPServer(List<String> images) {
		if (images == null || images.isEmpty())
			return;
		Map<List<String>, List<String>> ftp = new LinkedHashMap<>();
		for (String img : images) {
			if (img == null || img.trim().isEmpty())
				continue;
			String s = img.trim();
			try {
				if (s.contains("cloudinary")) {
					CloudinaryUploadService.get().deleteImage(s);
				} else if (s.startsWith("http://") || s.startsWith("https://")) {
					URL url = new URL(s);
					String path = url.getPath();
					int last = path.lastIndexOf('/');
					int prev = path.lastIndexOf('/', last - 1);
					if (last > 0 && prev >= 0)
						ftp.computeIfAbsent(Arrays.asList(url.getHost(), path.substring(prev + 1, last)), k -> new ArrayList<>())
								.add(path.substring(last + 1));
				} else {
					Files.deleteIfExists(Paths.get(s));
				}
			} catch (Exception e) {
				YDMAStringUtil.Print("이미지 삭제 실패 : " + s + " " + e.getMessage());
			}
		}
		for (Map.Entry<List<String>, List<String>> e : ftp.entrySet()) {
			try {
				new FtpUploadService().deleteFilesFromFtp(e.getKey().get(0), e.getKey().get(1), e.getValue());
			} catch (Exception ex) {
				YDMAStringUtil.Print("FTP 이미지 삭제 실패 : " + ex.getMessage());
			}
		}
	}

	// ======================================================================================
	// names, keywords and descriptions
	// ======================================================================================

	/**
	 * Search keywords for the market: the keywords of list that contain none of the excluded words
	 * are added to search (without repeats); returns search.
	 */
	static List<String> checkSearch(List<String> list, List<String> removetag, List<String> search) {
		List<String> result = search == null ? new ArrayList<>() : search;
		for (String k : list) {
			String kw = k == null ? "" : k.trim();
			if (kw.isEmpty())
				continue;
			boolean excluded = false;
			for (String r : removetag) {
				if (r != null && !r.trim().isEmpty() && kw.contains(r.trim())) {
					excluded = true;
					break;
				}
			}
			if (!excluded && !result.contains(kw))
				result.add(kw);
		}
		return result;
	}

	/**
	 * The first of the comma separated forbidden keywords that appears in the product name or its
	 * search keywords; null when none does.
	 */
	static String findFirstForbiddenKeyword(ShopProductDto dto, String forbiddenKeywords) {
		if (forbiddenKeywords == null || forbiddenKeywords.trim().isEmpty())
			return null;
		String name = dto.getGoods_nm() == null ? "" : dto.getGoods_nm().toLowerCase();
		String search = dto.getGoods_search() == null ? "" : dto.getGoods_search().toLowerCase();
		for (String k : forbiddenKeywords.split(",")) {
			String kw = k.trim();
			if (kw.isEmpty())
				continue;
			String lower = kw.toLowerCase();
			if (name.contains(lower) || search.contains(lower))
				return kw;
		}
		return null;
	}

	/**
	 * Product name in the output form of the addition info ("1" 상품명, "2" 모델명, "3" 상품명(모델명),
	 * "4" (모델명)상품명, "5" 상품명 모델명, "6" 모델명 상품명). Without a model name the product name is
	 * used.
	 */
	static String formatProductNameByCode(String code, ShopProductDto dto) {
		String name = dto.getGoods_nm() == null ? "" : dto.getGoods_nm().trim();
		String model = dto.getModel_nm() == null ? "" : dto.getModel_nm().trim();
		if (model.isEmpty() || code == null)
			return name;
		switch (code.trim()) {
		case "2":
			return model;
		case "3":
			return name + "(" + model + ")";
		case "4":
			return "(" + model + ")" + name;
		case "5":
			return name + " " + model;
		case "6":
			return model + " " + name;
		default:
			return name;
		}
	}

	/**
	 * The same forms numbered from 0 ("0"/"00" 상품명 ... "5"/"05" 모델명 상품명), as the combo index
	 * of the 11st/Coupang/72time/Wemakeprice dialogs stores them.
	 */
	static String formatProductNameByCode2(String code, ShopProductDto dto) {
		if (code == null || code.trim().isEmpty())
			return formatProductNameByCode("1", dto);
		try {
			return formatProductNameByCode(String.valueOf(Integer.parseInt(code.trim()) + 1), dto);
		} catch (NumberFormatException e) {
			return formatProductNameByCode("1", dto);
		}
	}

	/** The description HTML without image tags that have no usable address. */
	static String removeBrokenImgTag(String html) {
		if (html == null || html.isEmpty())
			return html == null ? "" : html;
		Document doc = Jsoup.parseBodyFragment(html);
		doc.outputSettings().prettyPrint(false);
		for (Element img : doc.select("img")) {
			String src = img.attr("src").trim();
			boolean ok = src.startsWith("http://") || src.startsWith("https://") || src.startsWith("//")
					|| src.startsWith("data:image/");
			if (!ok)
				img.remove();
		}
		return doc.body().html();
	}
}
