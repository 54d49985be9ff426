package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

public class ProductFunnShopDialog extends JDialog {
	Map<String, String> parameters = null;
	JPanel panel_progress;	
	private JTextArea txtLog;
	JProgressBar progressBar;
	
	int cnt = 2;
	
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
    		// strPath must contain a '.': lastIndexOf gives -1 otherwise, and substring throws.
    		// The loop sleeps at most 10 times for one second.
    		if(strPath.substring(strPath.lastIndexOf("."), strPath.length()).equals(".zip"))
    			break;
    		else
    			Thread.sleep(1000);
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
	      
	      // This local count shadows the field cnt and counts only rows that were mapped. Rows
	      // with code "-1" repaint the bar at the current count.
	      int cnt = 0;
	      
	    	while((zipentry = zis.getNextEntry()) != null) {
	      		String filename = zipentry.getName();
	    	    // Each entry is extracted under path. An entry whose canonical path falls outside
	    	    // path, such as "../x.xls", raises an IOException before anything is written.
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
				
				// Returning here skips folderDelete; the finally block still closes both streams.
				if(myExcelManager.getWkbook() == null) {
					return null;
				}
				
				List<List<String>> sheetContents = myExcelManager.getSheetContents(0, 2);
				List<List<String>> sheetCategory = myExcelManager.getSheetContents(1, 2);
								
				for (int row = 0; row < sheetContents.size(); row++) {
					Map<String, String> map = new HashMap<String, String>();
					
					// The lambda below needs an effectively final copy of row, because the loop
					// changes row itself.
					int num = row;
					
					ProductItemDto item = new ProductItemDto();
					 
					item.setSearch("shop0286");
					
					item.setIcode(sheetContents.get(row).get(1));
					
					map.put("GoodsCode", item.getIcode());
					
					String categorys = getFirstApiProduct(1, map);
					
					ProductResultDto productResultdto = getProductResultMapping(categorys);
					
					// A "-1" result is only logged, and the row is left out of items.
					if(productResultdto.code.equals("-1")) {
		    			String code = "["+ productResultdto.code +"] "+ productResultdto.message;
		    			
		    			txtLog.append(code +"\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						
						progressBar.setValue(cnt);
						progressBar.setStringPainted(true);
						panel_progress.revalidate();
						panel_progress.repaint();
					}else {
						item.setCid(productResultdto.items.get(0).getCid());
						
						item.setCateg_nm(productResultdto.items.get(0).getCateg_nm());
						item.setCate_depth(productResultdto.items.get(0).getCate_depth());
						item.setIname_del("");
						item.setEs(sheetContents.get(row).get(3));
						
						// Finds the category row whose column 0 equals the product's column 0. If
						// none matches, category is null and the next get throws; the catch below
						// then logs the error and the whole import returns null.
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
						// Cert type is "0" only when category columns 40 and 41 are both blank;
						// otherwise it is "2".
						item.setCert_type(cert.trim().equals("") ? "0" : "2");
						item.setIname(sheetContents.get(row).get(4));
						item.setPrice(sheetContents.get(row).get(5));
						item.setPrice_consumer(sheetContents.get(row).get(5));
						item.setIcountry(sheetContents.get(row).get(9));
						item.setMaker(sheetContents.get(row).get(11));
						
						String [] image = new String[5];
						 
						image[0] = sheetContents.get(row).get(14);
						image[1] = sheetContents.get(row).get(15);
						image[2] = sheetContents.get(row).get(16);
						image[3] = sheetContents.get(row).get(17);
						image[4] = sheetContents.get(row).get(18);
						
						item.setImg(image);
						
						item.setContent(sheetContents.get(row).get(19));
						
						if(sheetContents.get(row).get(22).trim().length() > 0) {
							StringBuffer sb = new StringBuffer();
							List<String> optionsname = Arrays.asList(sheetContents.get(row).get(23).split("\n"));
							// With two or more option names only the first two are used. Each line
							// of column 24 is split on '*'. With price 10000, "Red*L*x*1000*0"
							// becomes "Red=L=11000=0=0=1". A final field of "0" gives 1, anything
							// else gives 0.
							if(optionsname.size() > 1) {
								sb.append("[" + optionsname.get(0).concat("=").concat(optionsname.get(1)) + "]\n");
								List<String> options = Arrays.asList(sheetContents.get(row).get(24).split("\n"));
								for (int k = 0; k < options.size(); k++) {
									List<String> option = Arrays.asList(options.get(k).split("[*]"));
									
									sb.append(option.get(0).concat("=").concat(option.get(1)).concat("=").concat(String.valueOf(Integer.parseInt(item.getPrice()) + Integer.parseInt(option.get(3))).concat("=0=0=").concat(option.get(4).equals("0") ? "1" : "0")).concat("\n"));
								}
							}else if(optionsname.size() == 1){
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
						item.setTax(sheetContents.get(row).get(31).equals("과세") ? "0" : "1");
						// This is the method argument parameters, which shadows the field. A
						// missing "Division" or "CateFreePrice" key throws here.
						item.setAdult(parameters.get("Division").equals("OVERAGE") ? "1" : "0");
						// Codes below 10 get a leading zero: "5" becomes "05".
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
						// "무료배송" maps to 1, "선불만" to 0, and any other text to 2.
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
						
						txtLog.append(code +"\n");
						txtLog.setCaretPosition(txtLog.getDocument().getLength());
						
						progressBar.setValue(cnt);
						progressBar.setStringPainted(true);
						panel_progress.revalidate();
						panel_progress.repaint();
					}
		      	}
			}
	      	productResult.items = items;
	    } catch(Exception e) {
	    	txtLog.append("오류가 발생하였습니다.\n"+ e +"\n");
			txtLog.setCaretPosition(txtLog.getDocument().getLength());
			
	    	return null;
	    } finally {
		    if(zis!=null)zis.close();
		    if(fis!=null)fis.close();
	    }

	    // The extraction folder is removed only after every entry was read without error.
	    folderDelete(path);
	    
	    return productResult;
  	}
  
	/**
	 * Each pass deletes the direct children. The folder itself goes on a later pass that finds it
	 * empty, so success takes at least two passes. Exceptions, including a null listing when path
	 * is not a directory, end the loop silently.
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
	 * Entry 0 of sheets is skipped. Rows that fill any text-option or add-on column are skipped.
	 * Rows with an empty 판매자 관리코드 are skipped; a missing one throws.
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
				
				// Image order is fixed: list image first, then images 1 to 5. Missing columns stay
				// as null elements.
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
				// This replaces the value set on the line above, so only 광고홍보 is kept.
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
				// This overwrites the 수입사 value set above, so 제조사 wins.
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
				
				// This makes one DAO lookup per row.
				String cate_list = shopProductDao.getCategoryInfo(id);
				dto.setCategoryInfo(cate_list);
				
				dto.seteSellersExcelYN("Y");
				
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
	 * Copies the current entry until read signals its end. The output stream closes even on
	 * failure.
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
}
