/*
 * Backs a product-operations screen: it loads drop-down entries, grid rows with their options,
 * page totals, folders, shop settings and tree entries through DAO singletons. It also writes
 * product lists to CSV or XLSX files and asks remote seller services for product codes, page links
 * and store domains. A command ID picks the data source: "A" reads operating products keyed by
 * PRODSEQ, while "S" and "U" read sent products keyed by SENDSEQ and scoped by shop code and
 * sequence. Nearly every method catches its own exceptions and returns null, an empty value or a
 * partial result instead of throwing.
 */
package com.qualevex.mlink.tot.util;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.controls.ComboItem;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ProductOperatingDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductFolderDTO;
import com.qualevex.mlink.tot.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultSearchDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.helper.JsonHelper;
import com.qualevex.mlink.tot.helper.LoginHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Has no fields, so calls share no state; the export helpers are static and the rest read through
 * DAO get() accessors.
 */
public class ProductOperatingUtil {
	/**
	 * Builds one combo entry per wholesale-mall row, keeping the DTO on the item so a selection
	 * can reach the full record.
	 */
	public List<ComboItem> getDomemallComboItems() {
		List<ComboItem> result = new ArrayList<>();

		try {
			List<DomemallDTO> infos = DomemallDAO.get().selectDomemallQuickInfo();

			for (DomemallDTO info : infos) {
				ComboItem item = new ComboItem();
				// Label is SHOPNM alone when NICKNM1 is empty, else SHOPNM, an underscore and
				// NICKNM1; for example "A" and "B" give "A_B". A null NICKNM1 throws and ends in
				// the catch.
				item.setName(info.getNICKNM1().equals("") ? info.getSHOPNM() : info.getSHOPNM().concat("_").concat(info.getNICKNM1()));
				item.setCode(info.getSHOPCD());
				item.setDOMEINFO(info);

				result.add(item);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure the caller gets null rather than an empty list, so it must check for
			// null.
			result = null;
		}

		return result;
	}

	//그리드 조회
	public List<ProductDTO> getGridItems(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq, boolean next) {
		List<ProductDTO> result = null;
		List<ProductOptionDTO> options = new ArrayList<>();

		try {
			switch (commandID) {
				case "A" :
					result = ProductDAO.get().getOperatingProducts(dto);

					List<String> prodseqs = result.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
					// All options for the page are fetched in one call and then split per product
					// in memory, so the cost grows with products times options.
					options = ProductDAO.get().selectAllOptProductInfoByProdSeq(prodseqs);

					// Row numbers are 1-based per call, and option ROWNO restarts at 1 for each
					// product.
					for (int i = 0; i < result.size(); i ++) {
						result.get(i).setRowno(String.valueOf(i + 1));

						String prodseq = result.get(i).getPRODSEQ();
						// Matches by integer value, so a non-numeric PRODSEQ raises
						// NumberFormatException, which the catch turns into a null result for the
						// whole grid.
						List<ProductOptionDTO> option = options.stream().filter(p -> p.getPRODSEQ() == Integer.parseInt(prodseq)).collect(Collectors.toList());

						for (int j = 0; j < option.size(); j ++) {
							option.get(j).setROWNO(j + 1);
							option.get(j).setSHOPPRODSKU_NM(result.get(i).getGoods_nm());
						}

						result.get(i).setOPTIONS(option);
					}
					break;
				case "S" :
				case "U" :
					// Sent products are scoped by shop code and sequence; next is passed through
					// to the DAO unchanged.
					result = ProductDAO.get().getOperatingProductsIn(dto, commandID, shopCode, shopSeq, next);

					List<String> sendseqs = result.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
					options = ProductDAO.get().selectAllOptProductInBySendSeq(sendseqs);

					for (int i = 0; i < result.size(); i ++) {
						result.get(i).setRowno(String.valueOf(i + 1));

						String sendseq = result.get(i).getSENDSEQ();
						List<ProductOptionDTO> option = options.stream().filter(p -> p.getSENDSEQ() == Integer.parseInt(sendseq)).collect(Collectors.toList());

						for (int j = 0; j < option.size(); j ++) {
							option.get(j).setROWNO(j + 1);
							// Every option takes its shop code and shop user ID from the first
							// product in the result, not from the product it belongs to.
							option.get(j).setSHOPCD(result.get(0).getShopcd());
							option.get(j).setSHOPPINGID(result.get(0).getSHOP_USERID());
						}

						result.get(i).setOPTIONS(option);
					}
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = null;
		}

		return result;
	}

	//엑셀 저장할때 사용
	public List<ProductDTO> getItemsByExcel(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq, boolean next) {
		List<ProductDTO> result = null;

		try {
			switch (commandID) {
				case "A" :
					result = ProductDAO.get().getOperatingProducts(dto);

					for (int i = 0; i < result.size(); i ++)
						result.get(i).setRowno(String.valueOf((10000 * dto.getSearchPage()) + (i + 1)));
					break;
				case "S" :
				case "U" :
					result = ProductDAO.get().getOperatingProductsIn(dto, commandID, shopCode, shopSeq, next);

					for (int i = 0; i < result.size(); i ++)
						result.get(i).setRowno(String.valueOf((10000 * dto.getSearchPage()) + (i + 1)));
					break;
			}
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	//페이징 정보
	public ResultSearchDTO getProductTotalPage(ProductOperatingOptionDTO dto, String commandID, String shopCode, String shopSeq) {
		ResultSearchDTO result = new ResultSearchDTO();
		int cnt = 0;

		try {
			switch (commandID) {
				case "A" :
					cnt = ProductDAO.get().getOperatingProductAllCount(dto);
					break;
				case "S" :
				case "U" :
					cnt = ProductDAO.get().getOperatingProductInAllCount(dto, commandID, shopCode, shopSeq);
					break;
			}

			int block = dto.getSearchBlock();
			// Ceiling division: 25 rows with a block of 10 give 2 pages plus 1 for the remainder
			// of 5, so 3. A block of 0 throws ArithmeticException, and the DTO comes back without
			// totals set.
			int pages = cnt / block;
			int remain = cnt % block;

			result.setTOTAL_CNT(cnt);
			result.setTOTAL_PAGE(pages + (remain > 0 ? 1 : 0));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	//폴더 조회
	public List<ProductFolderDTO> getProductFolders() {
		List<ProductFolderDTO> result = null;

		try {
			result = ProductOperatingDAO.get().getProductFolders();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	//쇼핑몰 정보
	public List<ShoppingmallDTO> getShoppingMallInfo(String commandID, String shopCode , String shopSeq) {
		try {
			return ShoppingmallDAO.get().selectShoppingmallInfos(commandID, shopCode, shopSeq);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	//쇼핑몰 트리 항목
	public List<ProductDTO> getShoppingMallTreeItems(ProductOperatingOptionDTO dto) {
		// The "IMG_PATH" search type always uses the filtered query; otherwise the unfiltered
		// query is chosen only when every filter is empty and the mall filter is "전체". A null
		// field throws and yields null.
		try {
			if (dto.getSearchType().equals("IMG_PATH"))
				return ProductDAO.get().getOperatingProductInDistinctItem(dto);
			else {
				if (dto.getStartDate().equals("") && dto.getEndDate().equals("") && dto.getDomemall().equals("전체") && dto.getSearchText().equals("") && dto.getFolder().equals("") && dto.getCategory().equals(""))
					return ProductDAO.get().getOperatingProductInDistinctItem();
				else
					return ProductDAO.get().getOperatingProductInDistinctItem(dto);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	//CSV 파일 만들기
	public static void exportDataToCsv(String savePath, List<ProductDTO> products) {
		String[] header = new String[] {"NO.", "쇼핑몰상품코드*", "도매몰", "자체상품코드*", "쇼핑몰코드-ID*", "상품명*", "상품분류", "상품구분", "매입처", "옵션제목1", "옵션제목2", "모델명", "원산지", "제조사", "브랜드명", "상품상태", "배송비구분", "배송비", "총단품(옵션)수", "단품(옵션)수_판매", "총재고수량", "판매가", "원가", "이익율", "등록일시", "수정일시"};

		// Closing in reverse order flushes the buffered writer before the file stream closes.
		try (FileOutputStream fos = new FileOutputStream(savePath);
				OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
				BufferedWriter writer = new BufferedWriter(osw)) {

			// These three bytes go straight to the file stream before the writer has buffered
			// anything, so they are the first bytes of the file.
			fos.write(0xEF);
			fos.write(0xBB);
			fos.write(0xBF);

			writer.write(String.join(",", header));
			writer.newLine();	// 헤더 값 넣기

			if (products != null) {
				for (ProductDTO p : products) {
					String classPath = "";

					// If any of the four class levels is non-empty, all four are joined with ">",
					// so "A", "B", "", "" becomes "A>B>>". Otherwise the column stays blank.
					if (!p.getClass_cd1().isEmpty() || !p.getClass_cd2().isEmpty() || !p.getClass_cd3().isEmpty() || !p.getClass_cd4().isEmpty())
						classPath = p.getClass_cd1() + ">" + p.getClass_cd2() + ">" + p.getClass_cd3() + ">" + p.getClass_cd4();	// 상품 분류

					String mall = MallCode.getDomeMallName(p.getGoods_keyword());
					// Shop code "0" leaves the shop-ID column blank; any other code becomes code,
					// hyphen, user ID.
					String shopId = p.getShopcd().equals("0") ? "" : (p.getShopcd() + "-" + p.getSHOP_USERID());
					String margin = "";

					// Margin is (price - cost) / price as a percent with two decimals: price 10000
					// and cost 7000 give "30.00%". A zero price or an unparsable number leaves it
					// blank.
					try {
						double price = Double.parseDouble(p.getGoods_price());
						double cost = Double.parseDouble(p.getGoods_cost());
						if (price > 0)
							margin = String.format("%.2f%%", ((price - cost) / price) * 100);
					} catch (Exception ignore) {

					}

					// Columns 18 to 20 are always written empty; the array order must match the
					// header.
					String[] cols = new String[] {
							p.getRowno(),
							p.getShopprodno(),
							mall,
							p.getCompayny_goods_cd(),
							shopId,
							p.getGoods_nm(),
							classPath,
							p.getGoods_gubun(),
							p.getPartner_id(),
							p.getChar_1_nm(),
							p.getChar_2_nm(),
							p.getModel_nm(),
							p.getOrigin(),
							p.getMaker(),
							p.getBrand_nm(),
							p.getStatus(),
							p.getDelv_type(),
							p.getDelv_cost(),
							"",
							"",
							"",
							p.getGoods_price(),
							p.getGoods_cost(),
							margin,
							p.getInsertdt(),
							p.getModifydt()
					};

					// toCsvLine escapes each value, so names containing commas or quotes stay in
					// one column.
					writer.write(toCsvLine(cols));
					writer.newLine();
				}
			}
		} catch (Exception ex) {
			// Failures are only printed, so a partly written file can remain at savePath.
			ex.printStackTrace();
		}
	}

	/**
	 * Null becomes empty. A value containing a comma, quote, CR or LF is wrapped in quotes with
	 * inner quotes doubled, so a"b,c is written as "a""b,c"; other values pass through unchanged.
	 */
	private static String toCsvLine(String[] arr) {
		return Arrays.stream(arr).map(s -> {
			if (s == null) return "";
			if (s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r")) {
				s = s.replace("\"", "\"\"");	// CSV 규범: 내부의 " 는 "" 로 escape
				return "\"" + s + "\"";
			}

			return s;
		}).collect(Collectors.joining(","));
	}

	//엑셀 파일로 내보내기
	public static void exportDataToExcel(String savePath, List<ProductDTO> products) {
		String[] row1_content = new String[] {"NO.", "쇼핑몰상품코드*", "도매몰", "자체상품코드*", "쇼핑몰코드-ID*", "상품명*", "상품분류", "상품구분", "매입처", "옵션제목1", "옵션제목2", "모델명", "원산지", "제조사", "브랜드명", "상품상태", "배송비구분", "배송비", "총단품(옵션)수", "단품(옵션)수_판매", "총재고수량", "판매가", "원가", "이익율", "등록일시", "수정일시"};

		try {
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFCellStyle cs_row_Y = createHeaderCellStyleY(workbook);
			XSSFCellStyle cs_row_G = createHeaderCellStyleG(workbook);
			XSSFCellStyle cs_row = createDataCellStyle(workbook);

			XSSFSheet sheet = workbook.createSheet("운영상품");
			if (sheet == null) return;

			Row row1 = sheet.createRow(0);
			for (int i = 0; i < row1_content.length; i ++) {
				Cell cell = row1.createCell(i);
				cell.setCellValue(row1_content[i]);

				// Columns 3 and 5 get the lime header style and all others the yellow one.
				if (i == 3 || i == 5)
					cell.setCellStyle(cs_row_G);
				else
					cell.setCellStyle(cs_row_Y);

				// Widths are in POI units of 1/256 of a character: 8000 for columns 4, 5 and 12,
				// 3000 for the listed narrow columns and 5000 for the rest.
				if (i == 4 || i == 5 || i == 12)
					sheet.setColumnWidth(i, 8000);
				else if (i == 0 || i == 1 || i == 3 || i == 6 || i == 7 || i == 8 || i == 9 || i == 14 || i == 15 || i == 16 || i == 20 || i == 21 || i == 22)
					sheet.setColumnWidth(i, 3000);
				else
					sheet.setColumnWidth(i, 5000);
			}

			Row row2 = sheet.createRow(1);
			// Has 26 entries, one per header column. The multi-line notes use CRLF breaks and show
			// on several lines because the data style wraps text.
			String[] row2_content = new String[] {"", "", "빈 값일 경우 자체상품코드 앞글자 기준으로 도매몰이 입력됩니다.\r\n\r\nW : 오너클랜\r\nTS : 도매의신\r\nF : 펀앤\r\nDS : 투비즈온\r\nHS : 허브셀러\r\nOH : 도매창고\r\nDMM : 도매매\r\n3MRO : 쓰리엠알오\r\nZEN : 젠트레이드\r\n\r\n예시 : 자체상품코드가 WFHM7C2이면 오너클랜으로 분류", "필수 입력", "11번가 : shop00031\r\n바이즐 : shop0004\r\n스마트스토어 : shop0055\r\n옥션 : shop00671\r\n지마켓 : shop00681\r\n쿠팡 : shop0075\r\n멸치쇼핑 : shop0106\r\n카카오톡스토어 : shop0273\r\n롯데온 : shop0372\r\n토스쇼핑 : shop9982\r\n올웨이즈 : shop9984\r\n\r\n예시 : shop0031-mlink01", "필수 입력", "", "", "", "", "", "", "", "", "", "0 : 판매중\r\n1 : 품절\r\n2 : 판매종료\r\n\r\n빈 값일 경우 0으로 입력됩니다.", "", "", "", "", "", "", "", "", "빈 값일 경우 업로드 날짜로 입력됩니다.", ""};
			for (int i = 0; i < row2_content.length; i ++) {
				Cell cell = row2.createCell(i);
				cell.setCellValue(row2_content[i]);
				cell.setCellStyle(cs_row);
			}

			// Starts at 1, so the first product lands on sheet row 2 below the guidance row, and
			// it grows by one per product.
			int rowIdx = 1;

			if (products != null) {
				for (ProductDTO product : products) {
					Row row = sheet.createRow(rowIdx + 1);
					Cell cell = null;
					// Each column index selects its value in the if-chain. Values are set with no
					// cell style, and columns 18 to 20 stay empty, as in the CSV.
					for (int i = 0; i < row1_content.length; i ++) {
						if (i == 0) {
							cell = row.createCell(i);
							String value = product.getRowno();
							cell.setCellValue(value);
						} else if (i == 1) {
							cell = row.createCell(i);
							String value = product.getShopprodno();
							cell.setCellValue(value);
						} else if (i == 2) {
							cell = row.createCell(i);
							String value = MallCode.getDomeMallName(product.getGoods_keyword());
							cell.setCellValue(value);
						} else if (i == 3) {
							cell = row.createCell(i);
							String value = product.getCompayny_goods_cd();
							cell.setCellValue(value);
						} else if (i == 4) {
							cell = row.createCell(i);
							String value = product.getShopcd().equals("0") ? "" : (product.getShopcd() + "-" + product.getSHOP_USERID());
							cell.setCellValue(value);
						} else if (i == 5) {
							cell = row.createCell(i);
							String value = product.getGoods_nm();
							cell.setCellValue(value);
						} else if (i == 6) {
							cell = row.createCell(i);
							String value = "";

							if (!product.getClass_cd1().equals("") || !product.getClass_cd2().equals("") || !product.getClass_cd3().equals("") || !product.getClass_cd4().equals(""))
								value = product.getClass_cd1() + ">" + product.getClass_cd2() + ">" + product.getClass_cd3() + ">" + product.getClass_cd4();

							cell.setCellValue(value);
						} else if (i == 7) {
							cell = row.createCell(i);
							String value = product.getGoods_gubun();
							cell.setCellValue(value);
						} else if (i == 8) {
							cell = row.createCell(i);
							String value = product.getPartner_id();
							cell.setCellValue(value);
						} else if (i == 9) {
							cell = row.createCell(i);
							String value = product.getChar_1_nm();
							cell.setCellValue(value);
						} else if (i == 10) {
							cell = row.createCell(i);
							String value = product.getChar_2_nm();
							cell.setCellValue(value);
						} else if (i == 11) {
							cell = row.createCell(i);
							String value = product.getModel_nm();
							cell.setCellValue(value);
						} else if (i == 12) {
							cell = row.createCell(i);
							String value = product.getOrigin();
							cell.setCellValue(value);
						} else if (i == 13) {
							cell = row.createCell(i);
							String value = product.getMaker();
							cell.setCellValue(value);
						} else if (i == 14) {
							cell = row.createCell(i);
							String value = product.getBrand_nm();
							cell.setCellValue(value);
						} else if (i == 15) {
							cell = row.createCell(i);
							String value = product.getStatus();
							cell.setCellValue(value);
						} else if (i == 16) {
							cell = row.createCell(i);
							String value = product.getDelv_type();
							cell.setCellValue(value);
						} else if (i == 17) {
							cell = row.createCell(i);
							String value = product.getDelv_cost();
							cell.setCellValue(value);
						} else if (i == 18) {
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						} else if (i == 19) {
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						} else if (i == 20) {
							cell = row.createCell(i);
							String value = "";
							cell.setCellValue(value);
						} else if (i == 21) {
							cell = row.createCell(i);
							String value = product.getGoods_price();
							cell.setCellValue(value);
						} else if (i == 22) {
							cell = row.createCell(i);
							String value = product.getGoods_cost();
							cell.setCellValue(value);
						} else if (i == 23) {
							cell = row.createCell(i);
							String value = "";
							try {
								double price = Double.parseDouble(product.getGoods_price());

								// A zero price leaves the margin blank; otherwise the percent is
								// computed in float and formatted with two decimals, a percent
								// sign and the line separator.
								if (price != 0) {
									double cost = Double.parseDouble(product.getGoods_cost());
									float f = (float)((price - cost) / price * 100);
									String str = String.format("%.2f%%%n", f);
									value = str;
								}
							} catch (Exception ignore) {

							}

							cell.setCellValue(value);
						} else if (i == 24) {
							cell = row.createCell(i);
							String value = product.getInsertdt();
							cell.setCellValue(value);
						} else if (i == 25) {
							cell = row.createCell(i);
							String value = product.getModifydt();
							cell.setCellValue(value);
						}
					}

					rowIdx ++;
				}
			}

			// The stream is closed only on the success path; an exception during the write is just
			// printed.
			FileOutputStream fileOut = new FileOutputStream(savePath);
			workbook.write(fileOut);
			fileOut.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Yellow solid fill, centered both ways, bold 10-point font, used for most header cells.
	 */
	private static XSSFCellStyle createHeaderCellStyleY(Workbook workbook){
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();
		style.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);

		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setBold(true);
		font.setFontHeightInPoints((short)10);
		style.setFont(font);

		return style;
	}

	/**
	 * Same layout as the yellow header style but with a lime fill, marking the columns flagged as
	 * required.
	 */
	private static XSSFCellStyle createHeaderCellStyleG(Workbook workbook){
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();
		style.setFillForegroundColor(IndexedColors.LIME.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);

		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setBold(true);	// 폰트 두께 bold
		font.setFontHeightInPoints((short)10);	// 폰트 크기 10
		style.setFont(font);

		return style;
	}

	/**
	 * Wrap text lets the CRLF guidance notes in row 1 show on several lines.
	 */
	private static XSSFCellStyle createDataCellStyle(Workbook workbook){
		XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();
		XSSFFont font = (XSSFFont) workbook.createFont();
		font.setFontHeightInPoints((short)10);
		style.setFont(font);
		style.setWrapText(true);
		style.setVerticalAlignment(VerticalAlignment.CENTER);

		return style;
	}

	//API 쿠팡 상품코드
	public List<String> getCoupangProductCodes(ProductDTO dto) throws Exception {
		List<String> code = new ArrayList<>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;

		try {
			// Credentials come from the shop row: AUTHKEY1 is used as the access key and AUTHKEY2
			// as the secret key.
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();
			URL = String.format(URL, dto.getShopprodno());
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);

			// The signature is computed over the path-only URI, built before scheme, host and port
			// are added; adding them first would change the signed string.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());

			requestPatch.addHeader("Authorization", authorization);
			requestPatch.addHeader("content-type", "application/json");

			response = client.execute(requestPatch);

			// Only a 200 response is parsed; other statuses fall through to an empty list.
			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);
				YDMAStringUtil.Print(resObject);
				String result = JsonHelper.jsonNullStr(resObject.get("code"));

				if (result.equals("SUCCESS")) {
					//단일상품조회 : data > productId
					//단일상품조회 : data > items[0] > vendorItemId
					JsonObject data = (JsonObject)resObject.get("data");
					JsonArray items = (JsonArray)data.get("items");
					// With no items, get(0) throws, which the catch prints, and the list is
					// returned as it stands.
					JsonObject item = (JsonObject)items.get(0);
					code.add(JsonHelper.jsonNullStr(data.get("productId")));
					code.add(JsonHelper.jsonNullStr(item.get("vendorItemId")));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) response.close();
			if (client != null) client.close();
		}

		return code;
	}

	//상품페이지 url(네이버)
	public String getNaverURL(ProductDTO dto) {
		String url = "";

		try {
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			Map<String, String> cookies = LoginHelper.loginCookie(shopInfo);
			// The request body searches SELLER_CODE with the company goods code inserted as is.
			// The date range runs from YDMATimeUtil.getSaleEndDt("-90") to the current scheduler
			// date, with fixed times and a +09:00 offset.
			String json = "{\"searchKeywordType\":\"SELLER_CODE\",\"searchKeyword\":\"" + dto.getCompayny_goods_cd() +"\",\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\","
					+ "\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\","
					+ "\"etcCondition\":\"\",\"fromDate\":\""+ YDMATimeUtil.getSaleEndDt("-90") +"T00:00:00.000+09:00\",\"toDate\":\""+ YDMATimeUtil.getCurrentDateScheduler() +"T23:59:59.999+09:00\","
					+ "\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},"
					+ "\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],"
					+ "\"page\":0,\"size\":100,\"sort\":[]}";

			// Because HTTP errors are ignored, an error page reaches the JSON parser, and the
			// failure there is swallowed by the empty catch.
			Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/api/products/list/search")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "main.product.origin-list")
					.header("Content-Type", "application/json;charset=UTF-8")
					.header("Origin", "https://sell.smartstore.naver.com")
					.header("Pragma", "no-cache")
					.header("Cache-Control", "no-cache")
					.header("x-current-stateName", "main.product.origin-list")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/products/origin-list")
					.header("Sec-Fetch-Site","same-origin")
					.header("Sec-Fetch-Mode","cors")
					.header("Sec-Fetch-Dest","empty")
					.referrer("https://sell.smartstore.naver.com/")
					.requestBody(json)
					.method(Connection.Method.POST)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			String body = response.body();

			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = (JsonObject) jsonparser.parse(body);
			JsonArray content = (JsonArray)jsonobject.get("content");
			// Only the first search hit and its first display-status entry are read; an empty
			// result throws and leaves url as "".
			JsonObject obj = (JsonObject)content.get(0);
			url = obj.get("channelProductDisplayStatusTypes").getAsJsonArray().get(0).getAsJsonObject().get("productDirectUrl").getAsString();
		} catch (Exception e) {

		}

		return url;
	}

	//상품페이지 Domain(카카오톡스토어)
	public String getKakaoDomain(ProductDTO dto) {
		String domain = "";

		try {
			ShoppingmallDTO shopInfo = ShoppingmallDAO.get().selectShoppingmallInfo(dto.getShopcd(), dto.getShopseq());
			Map<String, String> cookies = LoginHelper.loginCookie(shopInfo);

			// Redirects are followed and error statuses don't throw here, so every outcome is
			// settled by parsing the body below.
			Connection.Response response = Jsoup.connect("https://store-sell.kakao.com/a/main")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
					.header("Accept", "*/*")
					.header("Host", "store-sell.kakao.com")
					.header("Connection", "keep-alive")
					.header("sec-ch-ua", "\"Chromium\";v=\"114\", \" Not A;Brand\";v=\"99\", \"Google Chrome\";v=\"114\"")
					.header("sec-ch-ua-mobile", "?0")
					.header("Upgrade-Insecure-Requests", "1")
					.header("Sec-Fetch-Site","same-origin")
					.header("Sec-Fetch-Mode","cors")
					.header("Sec-Fetch-Dest","empty")
					.referrer("https://store-sell.kakao.com/dashboard")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			String body = response.body();

			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			JsonObject store = (JsonObject)object.get("store");
			// getAsString() returns the string domain without JSON quotes. Any failure, including
			// a missing "store" or "domain", returns
			// "".
			domain = store.get("domain").getAsString();
		} catch (Exception e) {

		}

		return domain;
	}
}
