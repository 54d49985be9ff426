package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for entering a product: checks the product code, saves it temporarily, uploads images
 * over FTP, and maps the product category to each shopping mall's category.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	public Text txt_sellerProductCd;
	int imgIndex = 0;
	List<ShopProductOptionDto> list;
	String imsiSaveCode = "";
	List<String> prodImgList = new ArrayList<String>();
	private Text txt_deliveryFee;
	private Combo cb_deliveryType;
	String categoryFullNm = "";
	String mainCategoryCode = "";
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<Integer, List<CategoryClassDto>>();
	List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();
	List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<ShoppingMallCategoryDto>();
	List<List<String>> categoryInfoList = new ArrayList<List<String>>();
	String[] splitCategoryNm = new String[0];
	private Combo cb_largeCategory;
	private Combo cb_midCategory;
	private Combo cb_smallCategory;
	private Combo cb_detailCategory;
	private Combo cb_largeCategory2;
	private Combo cb_midCategory2;
	private Combo cb_smallCategory2;
	private Combo cb_detailCategory2;
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private SCombo<CategoryClassDto> scb_midCategory2;
	private SCombo<CategoryClassDto> scb_smallCategory2;
	private GridTableViewer gridTableViewer_category;
	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private SCombo<ShopDetailDto> scb_shopId;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	List<String> optCnt = new ArrayList<String>();
	
	//상품코드 확인버튼 이벤트
	protected void existProductCode() {
		try {
			// A code must not match an existing product code or an option product code. Both
			// checks run before the code is reported usable.
			Long prodCnt = (Long) ShopProductDao.get().getProdInfoExistYn(txt_sellerProductCd.getText());
			if(prodCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품 코드가 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}
			
			Long optCnt = (Long) ShopProductDao.get().getOptInfoExistYn(txt_sellerProductCd.getText());
			if(optCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션 상품 코드와 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}
			
			if(prodCnt == 0 && optCnt == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사용가능한 상품코드 입니다.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	//자동생성 이벤트
	private void setAutoCreateCode() {
		ProdCdAutoCreateDialog dialog = new ProdCdAutoCreateDialog(getShell(), this);
		dialog.open();
	}
	
	//임시저장 이벤트
	private void setImsiSave() {
		if(txt_sellerProductCd.getText().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 입력해주시기 바랍니다.");
		}else {
			// This saved code, not the live text field, names uploaded images. Editing the field
			// afterwards does not change it.
			imsiSaveCode = txt_sellerProductCd.getText();
			MessageDialog.openInformation(getShell(), TITLE, "임시저장이 완료되었습니다.");
		}
	}
	
	//배송유형의 두 번째 항목 선택 시 배송비 0으로 셋팅
	private void setFreeDelivery() {
		// Index 1 is the free-delivery type, so the fee is forced to 0. Other types leave the fee
		// as typed.
		if(cb_deliveryType.getSelectionIndex() == 1) {
			txt_deliveryFee.setText("0");
		}
	}
	
	//대표이미지 파일찾기 이벤트
	protected void getImageFileMain() {
		// The upload file name is built from imsiSaveCode, so images can only be uploaded after
		// the product code has been saved temporarily.
		if(imsiSaveCode.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
			return;
		}
		//이미지경로 가져오기
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		fileDialog.open();
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		// An empty file name is what the dialog gives when no file was chosen, and it is checked
		// below.
		String filePath = fileDir + File.separator + fileNm;
		if(fileNm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
		}else {
			String imgPath = "";
			String imgUrl = "";
			
			try {
				//업로드할 파일명
				String targetFile = imsiSaveCode + imgIndex +".jpg";
				// Company number and user ID are joined with no separator to form the per-user
				// folder.
				String userDir = YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId();
				//ftp 저장 경로
				imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
				imgPath = imgPath + "/" + userDir;
				//이미지 URL
				imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
				//ftp업로드 후 파일명
				String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, filePath, targetFile);
				// The image URL is recorded only when the FTP upload returns a file name.
				if(templateFileNm != null) {
					prodImgList.add(imgUrl + userDir + "/" + templateFileNm);
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	//대표이미지 확인 이벤트
	private void getOpenImageMain(String imagePath, Label label) {
		Image imgValue = null;
		try {
			String imagename = imagePath;
			if(imagename != null) {		
				BufferedImage image = null;
				URL url = null;					
				// Any path containing "http" is read as a URL. Everything else is read as a local
				// file.
				if(imagename.contains("http")) {
					url = new URL(imagename);
					image = ImageIO.read(url.openStream());
				}else {
					image = ImageIO.read(new File(imagename));
				}
				// The main image is shown at 300x300. Detail images are shown at 80x80.
				image = ShopCommon.resize(image, 300,300);	
				ImageData data= ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				label.setImage(imgValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//상세이미지 확인 이벤트
	private void getOpenImage(String imagePath, Label label) {
		Image imgValue = null;
		try {
			String imagename = imagePath;
			if(imagename != null) {		
				BufferedImage image = null;
				URL url = null;					
				if(imagename.contains("http")) {
					url = new URL(imagename);
					image = ImageIO.read(url.openStream());
				}else {
					image = ImageIO.read(new File(imagename));
				}
				image = ShopCommon.resize(image, 80,80);	
				ImageData data= ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				label.setImage(imgValue);
				
				// Advanced only after a detail image was read and shown, so the next upload gets a
				// new file name.
				imgIndex += 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//카테고리 조회하여 콤보에 셋팅
	protected void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String defaultText) {
		CategoryClassDto categoryDto = scbInfo.getSelectionValue();
		try {
			// Keeps only the categories at this level whose parent is the selected entry. If
			// nothing is selected or the level is absent, the exception is printed and the target
			// combo is left unchanged.
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream().filter(p -> p.getParent_code().equals(categoryDto.getId())).collect(Collectors.toList());
			
			applyScbInfo.setDataSource(getSCodeItemList(list), defaultText);
		}catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	//쇼핑몰별 카테고리 매핑조회
	private void getCategoryMappingInfo() throws Exception {
		categoryInfoList = new ArrayList<List<String>>();
		String detailNm = cb_detailCategory.getText().equals("세분류 선택") ? "" : cb_detailCategory.getText();
		// The ">" is added only when the next lower level is chosen, so large "A" and mid "B" with
		// no small or detail level give "A>B". Placeholder texts count as empty.
		String smallNm = cb_smallCategory.getText().equals("소분류 선택") ? "" : detailNm.equals("") ? cb_smallCategory.getText() : cb_smallCategory.getText() + ">";
		String midNm = cb_midCategory.getText().equals("중분류 선택") ? "" : smallNm.equals("") ? cb_midCategory.getText() : cb_midCategory.getText() + ">";
		String largeNm = cb_largeCategory.getText().equals("대분류 선택") ? "" : midNm.equals("") ? cb_largeCategory.getText() : cb_largeCategory.getText() + ">" ;
		
		categoryFullNm = largeNm + midNm + smallNm + detailNm;
		
		try {
			CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);
			
			for(ShopDetailDto shopdtl : shopDtlList) {
				List<String> categoryInfo = new ArrayList<String>();
				
				ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(), shopdtl.getShopcd());
				
				// Shops with no category mapping, or no matching shop category, get no row in the
				// grid.
				if(shopCateItem != null) {
					ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(), shopCateItem.getCid());
					
					if(shopCategory != null) {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add(shopCateItem.getCid());
						categoryInfo.add(shopCategory.getShopCateNm());
						categoryInfo.add(shopCategory.getEsmCode());
						categoryInfo.add(shopCategory.getEsmShopCateNm());
						categoryInfo.add(shopdtl.getShopcd());
						// Row layout used by setCategorySave: 0 shop name, 1 shopping ID, 2
						// nickname, 3 category id, 4 category name, 5 ESM code, 6 ESM category
						// name, 7 shop code.
						categoryInfoList.add(categoryInfo);
					}
				}
			}
			
			gridTableViewer_category.setInput(categoryInfoList);
			// Set only after the grid is filled. If the lookup fails, the previous main category
			// code stays.
			mainCategoryCode = categoryDto.getId();
        } catch(Exception e) {
        	MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
        	e.printStackTrace();
        }
	}
	
	//쇼핑몰 ID 조회하여 콤보에 셋팅
	private void getShopId() {
		String shopName = cb_shopNm.getText();	
		
		try {
			// Shop entries are matched by display name. The ID combo lists each matching entry by
			// its nickname.
			List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
			List<SCodeItem> slist = shopNmList.stream().map(p -> new SCodeItem(p.getNicknm1(), p)).collect(Collectors.toList());
			scb_shopId.setDataSource(slist, "쇼핑몰 ID");
		}catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	//카테고리 수정 가능설정
	private void setCategoryEnable() {
		// ESM category combos are editable only for these two shop names.
		if(cb_shopNm.getText().equals("ESM옥션 2.0") || cb_shopNm.getText().equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}			
	}
	
	//쇼핑몰카테고리 대분류 조회
	private void setShoppingMallLargeCategory() {
		Map<String, String> shopCategoryMap = new HashMap<String, String>();
		try {
			shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));			
			
			for(int i = 0; i < shopCategoryList.size(); i++) {
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
				
				// The map removes duplicate top-level names. Combo order follows HashMap
				// iteration, not the order of the source list.
				shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
			}
			
			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream().map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());				
			scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");
		}catch(Exception e) {
			e.printStackTrace();
		}			
	}
	
	//쇼핑몰카테고리 조회
	private void setShoppingMallCategoryMapping(SCombo<CategoryClassDto> sCombo, String defaultText) {
		Map<String, String> shopCategoryMap = new HashMap<String, String>();
		try {
			for(int i = 0; i < shopCategoryList.size(); i++) {
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
				List<String> categoryNmList = changeArr(splitCategoryNm);
				
				// The placeholder text also selects the level to fill, so callers must pass
				// exactly one of these strings. Any other text adds no entries and leaves the
				// combo empty.
				switch(defaultText) {
				//중분류
				case "-- 중분류 선택 --" : 
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue()))) {
						shopCategoryMap.put(categoryNmList.get(1), categoryNmList.get(1));
					}
					break;
				//소분류
				case "-- 소분류 선택 --" :
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue())) 
							&& categoryNmList.get(1).equals(String.valueOf(scb_midCategory2.getSelectionValue()))) {
						shopCategoryMap.put(categoryNmList.get(2), categoryNmList.get(2));
					}
					break;
				//세분류
				case "-- 세분류 선택 --" :
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue())) 
							&& categoryNmList.get(1).equals(String.valueOf(scb_midCategory2.getSelectionValue()))
							&& categoryNmList.get(2).equals(String.valueOf(scb_smallCategory2.getSelectionValue()))){
						shopCategoryMap.put(categoryNmList.get(3), categoryNmList.get(3));
					}
					break;
				}
			}
			
			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream().map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());				
			sCombo.setDataSource(largeCategory, defaultText);
		}catch(Exception e) {
			e.printStackTrace();
		}			
	}
	
	//카테고리정보 셋팅
	private void setCategorySave() {	
		ShopDetailDto shopDetail = scb_shopId.getSelectionValue();
		// Placeholders here carry dashes, unlike the main category combos read in
		// getCategoryMappingInfo.
		String detailNm = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? "" : cb_detailCategory2.getText();
		String smallNm = cb_smallCategory2.getText().equals("-- 소분류 선택 --") ? "" : detailNm.equals("") ? cb_smallCategory2.getText() : cb_smallCategory2.getText() + ">";
		String midNm = cb_midCategory2.getText().equals("-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
		String largeNm = cb_largeCategory2.getText().equals("-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">" ;
		
		String fullCatgoryNm = largeNm + midNm + smallNm + detailNm;
		
		try {
            // Non-null after any category search, even one that produced no rows.
            if(gridTableViewer_category.getInput() != null) {
            	ShoppingMallCategoryDto shopCategoryDto = CategoryDao.get().getShopCategoryInfo3(shopDetail.getShopcd(), fullCatgoryNm);
            	
            	for(int i = 0; i < categoryInfoList.size(); i++) {
	    			// Matches on shop code (column 7), so every row of that shop is updated,
	    			// whatever its shopping ID.
	    			if(categoryInfoList.get(i).get(7).equals(shopCategoryDto.getShopCd())) {
	    				categoryInfoList.get(i).set(3, shopCategoryDto.getCode());
	    				categoryInfoList.get(i).set(4, shopCategoryDto.getShopCateNm());
	    				categoryInfoList.get(i).set(5, shopCategoryDto.getEsmCode());
	    				categoryInfoList.get(i).set(6, shopCategoryDto.getEsmShopCateNm());
	    			}    			
	    		}
            	     	
            	gridTableViewer_category.setInput(categoryInfoList);
            	
            }else {
            	MessageDialog.openInformation(getShell(), TITLE, "카테고리 그리드에 카테고리 정보가 없습니다. 카테고리 검색을 하신 후 다시 저장해주세요.");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
