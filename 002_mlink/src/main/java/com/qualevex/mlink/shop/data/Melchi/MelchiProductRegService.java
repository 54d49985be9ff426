/*
 * Registers products on the Melchi seller site by driving its web back office with Jsoup, reusing
 * one set of login cookies for every request. For each product, excute rejects items with two
 * option levels or already on the market, uploads processed images, and then setProductReg fills a
 * per-product copy of an Excel template, uploads it, finds the uploaded row in the import list and
 * submits it for registration. A market product number found afterwards marks success. Progress
 * and status are saved to the work master and detail records through WorkMngDao as each product
 * finishes. Fields such as imageDelete and shopOptionDtos are overwritten for each product and
 * shared by every method of the instance.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.ImageUpload.ImageTransformParams;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IProduct;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ResultMarketPrice;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.RegResultDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MelchiProductRegService implements IProduct {
	ResultMarketPrice resultMarketPrice = new ResultMarketPrice();
	/**
	 * Options of the product being written, refreshed by each WriteExcelData call; their count
	 * decides whether the combination-option columns are filled.
	 */
	List<ShopOptionDto> shopOptionDtos;
	/**
	 * Images uploaded for the current product; reset at the top of each loop pass and handed to
	 * deleteFTPServer after registration returns.
	 */
	List<String> imageDelete = new ArrayList<>();
	/**
	 * Browser user-agent string sent with every request to the seller site.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36";
	/**
	 * Processes the job's products in order and returns the same send DTO. Status codes used here:
	 * W02 cancelled, W06 done, W08 running, -1 failed. A product failure marks its detail row and
	 * the master -1, but the loop still goes on to the next product.
	 */
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
		ShopMelchiAdditionalDto dtllist = new ShopMelchiAdditionalDto();
		ShoppingMallDetailDto shoppingMallDetailDto = sendProdList.getShoppingMallDetailDto();
		List<ShopProductDto> prodList = sendProdList.getShopProductDto();
		WorkMngDto workMngDto = sendProdList.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		String uuid = sendProdList.getWorkgrp();
		// A group that is no longer in the work queue was cancelled before starting, so it is
		// saved as W02 and nothing is sent.
		if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
		}
		dtllist = (ShopMelchiAdditionalDto) sendProdList.getProductAdditionDto();
		int progress = workMngDto.getProgress_rate();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
		Map<String, String> cookies = new HashMap<>();

		try {
			String loginID = shoppingMallDetailDto.getShoppingid();
			String password = shoppingMallDetailDto.getPassword();
			String shopCd = shoppingMallDetailDto.getShopcd();
			// The anonymous instance exists only to reach loginCookie; an empty cookie map counts
			// as a failed login.
			IShopCommonLogin i = new IShopCommonLogin() {
			};
			cookies = i.loginCookie(loginID, password, shopCd, true, shoppingMallDetailDto.getAuthkey1());
			if (cookies.size() == 0)
				throw new Exception("로그인을 실패하셨습니다.");
		} catch (Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			// No product has been attempted yet, so the login failure is recorded against the
			// first detail row only.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendProdList;
		}

		// mod is one product's share of progress: the configured proccnt split across the products
		// when manual, otherwise 100 split across them. rate collects shares until its whole part
		// reaches 1; that part is added to progress and the fraction is dropped. Example: 3
		// automatic products give 33.33, so each adds 33 and the job ends at 99. Manual with
		// proccnt 2 and 5 products gives 0.4, so only the third product adds 1.
		double mod = 0, rate = 0;
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			if (sendProdList.isManual()) {
				mod = (double) conf.getProccnt() / prodList.size();
			} else {
				mod = 100.00 / prodList.size();
			}

			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ShopProductDto dto : prodList) {
				imageDelete = new ArrayList<>();
				rate += mod;
				if ((int) rate > 0) {
					progress += (int) rate;
					rate = 0;
				}
				workMngDto.setProgress_rate(progress);
				// A master already failed by an earlier product stays -1, so the final status
				// still reports the failure.
				if (!"-1".equals(workMngDto.getWork_status()))
					workMngDto.setWork_status("W08");
				ShopWorkDataQueue.get().notifyObservers();
				// The detail row is matched by a prodseq equal to the product's company goods
				// code.
				WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream()
						.filter(p -> p.getProdseq().equals(dto.getCompayny_goods_cd())).findAny().orElse(null);

				// Cancellation is rechecked for every product; once the group is gone, each
				// remaining product is marked W02 instead of sent.
				if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
					workMngDetailDto.setStatus("W02");
					workMngDetailDto.setMessage("취소 처리 되었습니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				// Rows already at W06 were registered earlier and are skipped, so they are not
				// sent twice.
				if (workMngDetailDto.getStatus().equals("W06"))
					continue;

				if (workMngDto.getWork_status().equals("W02"))
					return sendProdList;

				// A non-empty second option name means two option levels, which this market
				// refuses. Only single-option or no-option products continue.
				if(!dto.getChar_2_nm().equals("")) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage("상품 등록 불가 : 멸치쇼핑은 단일 옵션 또는 단품 상품만 등록이 가능합니다.");
					dto.setResult_code("-1");
					dto.setResult_text("상품 등록 불가 : 멸치쇼핑은 단일 옵션 또는 단품 상품만 등록이 가능합니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				try {
				String companyGoodsCd = dto.getCompayny_goods_cd();
				// An existing market product with the same company goods code blocks registration;
				// an empty string from the lookup means none was found.
				String prodNo = MelchiExitsProductCd.get().getisExistsProdNo(companyGoodsCd, cookies);
				if (!prodNo.equals("")) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage("상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					dto.setResult_code("-1");
					dto.setResult_text("상품등록에 실패하였습니다. 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}

				List<String> strImages = new ArrayList<>();
				// Transform settings from the additional DTO are applied to this product's images.
				// processAndUploadImages returns the uploaded image list, and its first entry
				// becomes the sheet's main image.
				ImageTransformParams params = new ImageTransformParams();
				params.setShopProductDto(dto);
				params.setChangesize(dtllist.getChangesize());
				params.setChangeSizeX(dtllist.getChangeSizeX());
				params.setChangeSizeY(dtllist.getChangeSizeY());
				params.setChangeSizeW(dtllist.getChangeSizeW());
				params.setChangeSizeH(dtllist.getChangeSizeH());
				params.setAngle(dtllist.getAngle());
				params.setScalePercent(dtllist.getScalePercent());
				params.setImgThreeOnFour("");
				params.setRemoveImgTextYN("");
				params.setMirrorImgYN(dtllist.getMirrorImgYN());
				params.setImageresize("");
				params.setImageresize1("");
				UnifiedUploadManager manager = new UnifiedUploadManager();
	            strImages = manager.processAndUploadImages(params);
	            imageDelete = strImages;
					setProductReg(dto, cookies, workMngDto, uuid, dtllist, shoppingMallDetailDto, strImages);
					// deleteFTPServer receives the uploaded images once setProductReg has returned
					// normally; when it throws, control jumps to the catch below instead.
					deleteFTPServer(imageDelete);
					// A non-empty shopprodno, which productRegSend sets after finding the listed
					// product, is the sign of success. Otherwise the result text already on the
					// product becomes the failure message.
					if (!dto.getShopprodno().equals("")) {
						dto.setResult_code("1");
						workMngDetailDto.setStatus("W06");
						String message = shoppingMallDetailDto.getShopnm() + "에 상품이 등록되었습니다. ["
								+ dto.getShopprodno() + "]";
						workMngDetailDto.setMessage(message);
						dto.setShopprodno(dto.getShopprodno());
						dto.setResult_text(message);
						// Before saveProductIn is called, the send DTO's product list is replaced
						// by this product alone.
						sendProdList.setShopProductDto(Arrays.asList(dto));
						WorkMngDao.get().saveProductIn(sendProdList);
					} else {
						workMngDto.setWork_status("-1");
						workMngDetailDto.setStatus("-1");
						workMngDetailDto.setMessage(dto.getResult_text());
						dto.setResult_code("-1");
						dto.setResult_text(dto.getResult_text());
					}
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				} catch (Exception e) {
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(e.getMessage());
					dto.setResult_code("-1");
					dto.setResult_text(e.getMessage());
					WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
					continue;
				}
				
				// Reached by every product that got through registration, whether or not a product
				// number was found; waits one second before the next product.
				Thread.sleep(1000);
				if (conf.getSaveproductlogyn().equals("Y")) {
					// The log entry is a positional list of 31 values, so adding or reordering an
					// entry shifts every value after it.
					List<String> sendList = new ArrayList<>();
					sendList.add(uuid);
					sendList.add(dto.getShopcd());
					sendList.add(shoppingMallDetailDto.getShopnm());
					sendList.add(dto.getShopseq());
					sendList.add(shoppingMallDetailDto.getShoppingid());
					sendList.add(shoppingMallDetailDto.getNicknm1());
					sendList.add(workMngDetailDto.getSeq());
					sendList.add(dto.getCompayny_goods_cd());
					sendList.add(workMngDetailDto.getStatus());
					sendList.add(workMngDetailDto.getMessage());
					sendList.add(dtllist.getSeq());
					sendList.add(dtllist.getTitle());
					sendList.add("Y");
					sendList.add(String.valueOf(dtllist.getSellerDc()));
					sendList.add(String.valueOf(dtllist.getMargin()));
					sendList.add(String.valueOf(dtllist.getCommission()));
					sendList.add(dtllist.getChangeSizeX());
					sendList.add(dtllist.getChangeSizeY());
					sendList.add(dtllist.getChangeSizeW());
					sendList.add(dtllist.getChangeSizeH());
					sendList.add(String.valueOf(dtllist.getAngle()));
					sendList.add(String.valueOf(dtllist.getScalePercent()));
					sendList.add(dtllist.getMirrorImgYN());
					sendList.add(dto.getGoods_keyword());
					sendList.add(dto.getClass_cd3());
					sendList.add(dto.getClass_nm1());
					sendList.add(YDMATimeUtil.getCurrentTimeByYDFormat());
					sendList.add(dto.getGoods_cost());
					sendList.add(dto.getDelv_cost());
					sendList.add(dto.getGoods_search());
					sendList.add("0");
					WorkmgrlogDao.get().insertWorkLog(sendList);
				}
			}
			// Only a run still at W08 becomes W06; a run in which any product failed stays -1.
			if (workMngDto.getWork_status().equals("W08")) {
				workMngDto.setWork_status("W06");
			}

		} catch (Exception e) {
			// An exception outside the per-product handling, such as one from reading the system
			// settings, fails the whole job.
			workMngDto.setWork_status("-1");
		} finally {
			// Runs on every path after login, including the cancellation return inside the loop,
			// so the end date and master record are always saved there.
			workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());

		}

		return sendProdList;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

	@Override
	public RegResultDTO deleteAfterRegister(ShopProductSendDto sendInfo, ShopProductDto prodInfo) throws Exception {
		return null;
	}

	/**
	 * Runs the site's Excel import in order: seller code, per-product template copy, filled sheet,
	 * upload, lookup of the uploaded row, then the register request. ExcelUpload either returns
	 * true or throws, so every failure reaches the catch, which adds a prefix to the message.
	 */
	private void setProductReg(ShopProductDto dto, Map<String, String> cookies, WorkMngDto workMngDto, String uuid,
			ShopMelchiAdditionalDto dtllist, ShoppingMallDetailDto shoppingMallDetailDto, List<String> strImages)
			throws Exception {
		try {
			String sellerCd = getSellerCd(cookies);
			File file = CopyExcel(dto);
			WriteExcelData(file, dto, dtllist, shoppingMallDetailDto, strImages);
			boolean isSuccess = ExcelUpload(file, cookies, sellerCd);
			if (isSuccess) {
				String prodSeq = GetUploadProduct(cookies, dto);
				// An empty sequence means the uploaded code is not in the import list, so there is
				// nothing to register.
				if(prodSeq.equals(""))
					throw new Exception("상품 등록 반영 리스트에 상품이 존재하지 않습니다.");
				String strParam = getStringParam(prodSeq);
				productRegSend(cookies, strParam, dto);
			}

		} catch (Exception e) {
			throw new Exception("상품등록중에 오류가 발생 했습니다." + e.getMessage().toString());
		}
	}

	/**
	 * Reads the seller code from the seller profile page as the text of one table cell. If the
	 * selector matches nothing, the result is an empty string rather than an error.
	 */
	private String getSellerCd(Map<String, String> cookies) throws Exception {
		String sellerCd = "";
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/member/seller/detailBasic?step=1")
					.userAgent(mozila).data("Host", "scm.smelchi.com").cookies(cookies)
					.method(Connection.Method.GET).followRedirects(true).ignoreHttpErrors(true).execute();
			Document body = Jsoup.parseBodyFragment(response.body());
			Elements elementSellerCd = body
					.select("#table_style03-2 > tbody > tr:nth-child(2) > td:nth-child(4) > span");
			sellerCd = elementSellerCd.text();
		} catch (Exception e) {
			throw new Exception("판매자코드를 가져오는 도중에 오류가 발생 했습니다." + e);
		}

		return sellerCd;
	}

	/**
	 * Copies the blank upload template to a file named with the company goods code appended, e.g.
	 * code A100 gives MelchiProductUploadA100.xls, so the template itself is never written.
	 */
	private File CopyExcel(ShopProductDto dto) throws Exception {
		File file = new File(YDMASessonUtil.getAppPath()
				.concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductUpload.xls"));
		File newFile = new File(YDMASessonUtil.getAppPath().concat("\\YDwmsData\\03.SabangNet\\product\\MelchiProductUpload")
				.concat(dto.getCompayny_goods_cd()).concat(".xls"));

		try {
			FileUtils.copyFile(file, newFile);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return newFile;
	}

	/**
	 * Fills row index 1 of the first sheet of the copied template, one cell per column, and saves
	 * over the same file. Only the first uploaded image is used; an empty image list makes the
	 * first line throw.
	 */
	private void WriteExcelData(File file, ShopProductDto dto, ShopMelchiAdditionalDto additionDto,
			ShoppingMallDetailDto mallInfoDto, List<String> imgList) throws Exception {

		String img = imgList.get(0);

		FileInputStream fis = null;
		FileOutputStream fos = null;

		try {
			fis = new FileInputStream(file);
			HSSFWorkbook workbook = new HSSFWorkbook(fis);
			HSSFSheet sheet = workbook.getSheetAt(0);
			// 0.사용자 아이디
			sheet.getRow(1).createCell(0).setCellValue(mallInfoDto.getShoppingid());
			// 1~4.카테고리 분류
			ShoppingMallCategoryDto category = CategoryDao.get().getShopCategoryInfo2(dto.getShopcd(),
					dto.getShopCid());
			if (category == null)
				throw new Exception("해당 카테고리는 변경되었거나 존재하지 않는 코드입니다.");

			// The category name must split on > into at least four levels, e.g. A>B>C>D. Fewer
			// levels raise an index error, which the catch rethrows with its message.
			String[] fullName = category.getShopCateNm().split(">");
			sheet.getRow(1).createCell(1).setCellValue(fullName[0]);
			sheet.getRow(1).createCell(2).setCellValue(fullName[1]);
			sheet.getRow(1).createCell(3).setCellValue(fullName[2]);
			sheet.getRow(1).createCell(4).setCellValue(fullName[3]);
			// 5.관리상품코드
			sheet.getRow(1).createCell(5).setCellValue(dto.getCompayny_goods_cd());
			// 6.상품명
			sheet.getRow(1).createCell(6).setCellValue(dto.getGoods_nm());
			// 7.제조사명
			sheet.getRow(1).createCell(7).setCellValue(dto.getMaker().equals("") ? "기타" : dto.getMaker());
			// 8.브랜드명
			sheet.getRow(1).createCell(8).setCellValue(dto.getBrand_nm().equals("") ? "" : dto.getBrand_nm());
			// 9.원산지 10.성인인증
			sheet.getRow(1).createCell(9).setCellValue(dto.getOrigin());
			sheet.getRow(1).createCell(10).setCellValue(dto.getAdult());
			// 11.부가세 - 전송값
			sheet.getRow(1).createCell(11).setCellValue(additionDto.getIsTaxedYn());
			// 12.판매상태 - 전송값
			sheet.getRow(1).createCell(12).setCellValue(additionDto.getSaleDisplayTypeYn());
			// 13.멤버십 적립 - 전송값
			sheet.getRow(1).createCell(13).setCellValue("0");
			// 14. 판매가격
			int salePrice = SalePrice(dto, additionDto);
			sheet.getRow(1).createCell(14).setCellValue(Integer.toString(salePrice));

			shopOptionDtos = getProductOptions(dto);
            // Each option's spec is cut at its first colon and the names are joined with commas,
            // e.g. Red:1000 and Blue:0 give Red,Blue.
            String optionValue = shopOptionDtos.stream().map(p -> p.getOptspecdes().split(":")[0]).collect(Collectors.joining(","));
			// 16~18 조합형 옵션
			sheet.getRow(1).createCell(16).setCellValue(shopOptionDtos.size() > 0 ? "1" : "0");
			sheet.getRow(1).createCell(17).setCellValue(shopOptionDtos.size() > 0 ? dto.getChar_1_nm() : "");
			sheet.getRow(1).createCell(18).setCellValue(shopOptionDtos.size() > 0 ? optionValue : "");
			// 23~30 배송 정보
			sheet.getRow(1).createCell(23).setCellValue(additionDto.getShippingMethodYn());
			sheet.getRow(1).createCell(24).setCellValue(additionDto.getShippingFeeType());

			// Columns 25 to 27 depend on the fee type. Type 01 writes only 01; 02 takes the pay
			// type and fee from the Tmp2 fields; 03 writes pay type 02 with a fixed fee of 3000;
			// 04 also adds the free-shipping amount from the Tmp4 fields. Any other type leaves
			// these columns as they are in the template.
			if (additionDto.getShippingFeeType().equals("01"))
				sheet.getRow(1).createCell(25).setCellValue("01");
			else if (additionDto.getShippingFeeType().equals("02")) {
				sheet.getRow(1).createCell(25).setCellValue(additionDto.getShippingFeePayTypeTmp2());
				sheet.getRow(1).createCell(26).setCellValue(additionDto.getShippingFeeTmp2());
			} else if (additionDto.getShippingFeeType().equals("03")) {
				sheet.getRow(1).createCell(25).setCellValue("02");
				sheet.getRow(1).createCell(26).setCellValue("3000");
			} else if (additionDto.getShippingFeeType().equals("04")) {
				sheet.getRow(1).createCell(25).setCellValue(additionDto.getShippingFeePayTypeTmp4());
				sheet.getRow(1).createCell(26).setCellValue(additionDto.getShippingFeeTmp4());
				sheet.getRow(1).createCell(27).setCellValue(additionDto.getFreeShippingAmount());
			}

			sheet.getRow(1).createCell(28).setCellValue(additionDto.getAdditionalShippingFee());
			sheet.getRow(1).createCell(29).setCellValue(additionDto.getReturnShippingFee());
			sheet.getRow(1).createCell(30).setCellValue(additionDto.getChangeShippingFee());
			sheet.getRow(1).createCell(31).setCellValue(img);
			sheet.getRow(1).createCell(32).setCellValue(IProduct.removeBrokenImgTag(dto.getGoods_remarks()));
			sheet.getRow(1).createCell(33).setCellValue("999");

			// The workbook was read in full when it was constructed, so the same file can be
			// opened for writing while the input stream is still open.
			fos = new FileOutputStream(file);
			workbook.write(fos);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			if (fis != null)
				fis.close();
			if (fos != null)
				fos.close();
		}
	}

	/**
	 * Derives the price sent to the market: goods cost, plus the delivery fee when freeDelivery is
	 * T, run through getMarketCalcate with the limit price. The result is stored as the goods,
	 * market and consumer price and returned as an int.
	 */
	private int SalePrice(ShopProductDto dto, ShopMelchiAdditionalDto dtllist) throws Exception {
		int salePrice = 0;

		try {
			salePrice = YDMAStringUtil.convertToInt(dto.getGoods_cost());
			int deliveryFee = 0;

			if (dtllist.getFreeDelivery().equals("T")) {
				// An expprc of 9999 takes the fee from the product's delivery cost, or from the
				// system setting when that cost is 0. Example: cost 10000 with delivery cost 2500
				// gives 12500 before the market calculation.
				if (dtllist.getExpprc() == 9999) {
					if (!dto.getDelv_cost().equals("0")) {
						deliveryFee = Integer.parseInt(dto.getDelv_cost());
					} else {
						ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
						deliveryFee = Integer.parseInt(systemconf.getDeliverycost());
					}
				} else {
					deliveryFee = dtllist.getExpprc();
				}
				salePrice += deliveryFee;
			}
			
			int limit_price = YDMAStringUtil.convertToInt(dto.getLimit_price());
			// This local variable shadows the field of the same name, which this method leaves
			// unchanged.
			ResultMarketPrice resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice);
			if(salePrice > YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())) {
				resultMarketPrice = ShopProductSendDto.getMarketCalcate(dtllist,limit_price,salePrice);
			}
			dto.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
			dto.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
		} catch (Exception e) {
			throw new Exception("기본판매가 계산중에 오류가 발생 했습니다." + e);
		}
		// This parse is outside the try, so a non-integer market price throws here without the
		// prefix added above.
		return Integer.parseInt(dto.getGoods_price());
	}

	/**
	 * Posts the filled sheet and the seller code as a multipart form and reads the JSON reply.
	 * Success is recognised only when the message contains the phrase meaning "has been
	 * processed"; any other message is thrown with its line breaks removed. The per-product file
	 * is deleted in finally whether or not the upload worked.
	 */
	private boolean ExcelUpload(File file, Map<String, String> cookies, String userCode) throws Exception {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/upload/procAjax")
					.userAgent(mozila).header("Host", "scm.smelchi.com")
					.header("Content-Type", "multipart/form-data;").data("userCd", userCode)
					.data("xlsFile", file.getName(), fis).cookies(cookies)
					.method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true)
					.ignoreContentType(true).execute();
			String body = response.body();

			JsonParser parser = new JsonParser();
			JsonObject object = parser.parse(body).getAsJsonObject();

			String isSuccess = object.get("message").getAsString();
			if (!isSuccess.contains("처리되었습니다.")) {
				throw new Exception(isSuccess.replace("\r\n", ""));
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			fis.close();
			file.delete();
		}
		return true;
	}

	/**
	 * Scans the import list for the row whose fourth cell equals the company goods code and
	 * returns the value of the input in its first cell, which is the sequence the register request
	 * needs. An empty string means no row matched.
	 */
	private String GetUploadProduct(Map<String, String> cookies, ShopProductDto dto) throws Exception {
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/list")
					.userAgent(mozila).header("Host", "scm.smelchi.com")
					.cookies(cookies).method(Connection.Method.GET).followRedirects(true).ignoreHttpErrors(true)
					.ignoreContentType(true).execute();
			Document doc = Jsoup.parse(response.body());
			Elements prodTable = doc.select("#table_style04 > tbody > tr");

			for (Element prod : prodTable) {
				Elements prodDatas = prod.select("td");
				if (prodDatas.get(3).text().equals(dto.getCompayny_goods_cd())) {
					return prodDatas.get(0).getElementsByTag("input").attr("value");
				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return "";
	}

	/**
	 * Builds the form body for the register request: an empty cateCd, a fixed URL-encoded
	 * returnUrl, and the row sequence, e.g. seq 123 ends the body with &seq=123.
	 */
	private String getStringParam(String prodSeq) {
		StringBuilder sb = new StringBuilder();
		sb.append("cateCd=");
		sb.append(
				"&returnUrl=%2Fproduct%2Fimport%2Flist%3Fpage%3D1%26page%3D1%26changeCategory1%3D%26changeCategory2%3D%26changeCategory3%3D%26changeCategory4%3D%26date1%3D%26date2%3D%26cateNm1%3D%26cateNm2%3D%26cateNm3%3D%26cateNm4%3D%26enterType%3D%26searchField%3D%26searchValue%3D%26listCountType%3D01%26imageViewFlag%3DY");
		sb.append("&seq=");
		sb.append(prodSeq);

		return sb.toString();
	}

	private void productRegSend(Map<String, String> cookies, String strParam, ShopProductDto dto) throws Exception {
		try {
			Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/import/add")
					.userAgent(mozila).header("Host", "scm.smelchi.com")
					.header("Connection", "keep-alive").header("Origin", "https://scm.smelchi.com")
					.header("Content-Type", "application/x-www-form-urlencoded")
					.header("Content-Length", Integer.toString(strParam.length()))
					.header("Referer", "https://scm.smelchi.com/product/import/list").requestBody(strParam)
					.cookies(cookies).method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true)
					.ignoreContentType(true).execute();
			Document doc = Jsoup.parse(response.body());
			// The result is read from the first script in the reply: the text from the success
			// word 성공 up to the failure marker, with spaces removed, then the part after the
			// colon. Example: 성공 : 1 / 실패 : 0 becomes 성공:1 and then 1. If either marker is
			// missing, substring throws and the message is rethrown.
			String body = doc.select("script").get(0).html();
			String success = body.substring(body.indexOf("성공"), body.indexOf("/ 실패")).replace(" ", "").split(":")[1];
			Thread.sleep(5000);
			if (success.equals("1")) {
				// After a count of 1 and a five-second wait, the product number is looked up by
				// company goods code. If none is found, shopprodno is not set here, and excute
				// treats the product as failed.
				String prodNo = MelchiExitsProductCd.get().getisExistsProdNo2(dto.getCompayny_goods_cd(), cookies);
				if (!prodNo.equals("")) {
					dto.setShopprodno(prodNo);
					dto.setResult_code("1");
				}
			} else {
				dto.setResult_code("-1");
				throw new Exception("상품을 등록하는 도중에 에러가 발생했습니다.");
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}
}
