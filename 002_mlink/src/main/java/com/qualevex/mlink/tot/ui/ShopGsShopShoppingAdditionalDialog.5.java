package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the shop's additional product settings. It registers itself as a listener on each
 * category command it runs.
 */
public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener {
	private ShopOrderMstDto shopOrderMstDto;
	private IShopProgress loading;
	private String       shopcd;
	private String       shopId;
	private String       shopPw;
	private String       apiKey;
	private String       authkey1;
	
	//카테고리 선택
	private Button        btn_isCategY;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	/**
	 * Large-category rows as [code, name]. getLargeCategory appends to this list, so getCategory
	 * clears it first.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Middle-category rows cached per large code. L3_contents uses the large code joined with the
	 * middle code as its key.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	private Button btnCollectApplicationY;
	private Combo cb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	
	//사이즈 조절
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;

	//상세키워드 검색
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	
	//상세키워드 상품코드 검색
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	
	//상세키워드 상품명 검색
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;	
	private Text txt_detailproductnameR;
	
	private final Shell shell = getShell();
	
	/**
	 * 콤보박스의 마우스 휠 이벤트를 방지합니다.
	 * 
	 * @param comboList 이벤트 방지를 위한 콤보박스 리스트
	 */
	private void disableMouseWheelOnCombo(Combo... comboList) {
		for (Combo combo : comboList) {
			// Cancelling the wheel event stops scrolling over a combo from changing its selection.
			combo.addListener(SWT.MouseWheel, e -> e.doit = false);
		}
	}
	
	/** 콤보박스용 GridData 생성 */
	private GridData createComboGridData(int width) {
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = width;
		return gd;
	}
	
	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) { // 사용여부 'Y' 일때
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		} else { // 사용여부 'N' 일때
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	
	protected void setCollectApplication() {
		 	if (btnCollectApplicationY.getSelection()) { // 사용여부 'Y' 일때
		 		cb_collectApplication1.setEnabled(true);
				lblNewLabel_179.setEnabled(true);
				lblNewLabel_180.setEnabled(true);
				lblNewLabel_181.setEnabled(true);
			} else { // 사용여부 'N' 일때
				cb_collectApplication1.setEnabled(false);
				lblNewLabel_179.setEnabled(false);
				lblNewLabel_180.setEnabled(false);
				lblNewLabel_181.setEnabled(false);
			}
		 }
	
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	
	/**
	 * Fetches large categories with the auth key at context level "1", binds them to the large
	 * combo and shows any error message. On failure the combo is not rebound.
	 */
	private void getLargeCategory(String shopId, String shopPw,String shopCd, String authkey1) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(this);
			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents,0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
		}
	}
	/**
	 * Saves the chosen category only while the category checkbox is selected. The four selected
	 * codes are joined into one category number, which must map to a known full name.
	 */
	protected void categorySave() {
		if(!btn_isCategY.getSelection()) {
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 ‘상품분류(카테고리)’ 사용을 체크한 후 다시 저장해 주세요.");
			return;
		}
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			
			// catDto is a field filled before validation. After a rejected save it holds the
			// rejected selection, while the text fields keep the last saved one.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2("");
			catDto.setShopdetcatcd3("");
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			// Codes "10", "20", "30" and "40" give "10203040". This joined value is both the saved
			// number and the lookup key for the full name.
			String val = lagcd+midcd+smlcd+detcd;
			catDto.setShopcatno(val);
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);//카테고리 풀네임 검색
			String fullname = "";
			// A null name counts as empty, so an unmapped code falls into the check below.
			fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			
			if(fullname.equals("") && val.equals(""))//카테고리 선택 안하고 저장버튼 누름
			{
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "쇼핑몰 카테고리를 선택 하세요.");
				return;
			}else if(fullname.equals("")) //카테고리는 선택했지만 시스템상 온라인몰 카테고리 매칭이 안된 카테고리 선택함.
			{
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}
			// The visible fields change only after both checks pass.
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "쇼핑몰 카테고리를 저장했습니다.");
		} catch (Exception e) {
		}
	}
	private void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(shell, this, shopOrderMstDto);
		searchToCategoryNameView.open();
	}
	private void getCategory() {
		// The loading bar is closed when the fetch ends, even if it throws.
		try (IShopProgress loading = new ShopLoadingBar(shell)){
			// This prevents duplicate rows when the categories are loaded again.
			contents.clear();
			getLargeCategory(shopId, shopPw, shopcd, authkey1);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Loads middle categories for the given large code at context level "2", using the cache when
	 * possible. If no context is returned, an empty list is cached for that key. An exception
	 * skips the cache, so the same key is fetched again next time.
	 */
	protected void setCateglarge(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		
		List<List<String>> midium = new ArrayList<List<String>>();
		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				L2_contents.put(key, midium);
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
			}
		}
		// The middle combo is rebound in every case: from the cache, after a fetch, or with
		// whatever rows were read before an error.
		scb_categmidcd.setCodeBind(midium,0,1,"CLASS_CD2").build("-- 중분류 선택 --");
	}
	
	/**
	 * Loads small categories for the selected large code and the given middle code at context
	 * level "3". Caching works as in setCateglarge.
	 */
	protected void setCategmidium(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		
		// Large "10" with middle "20" gives "1020". This keeps the same middle code under
		// different large codes in separate cache entries.
		String gsKey = scb_categlagcd.getSelectionValue() + key;
		List<List<String>> small = new ArrayList<List<String>>();
		if(L3_contents.containsKey(gsKey)) {
			small = L3_contents.get(gsKey);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(gsKey, small);
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
			}
		}
		scb_categsmlcd.setCodeBind(small,0,1,"CLASS_CD3").build("-- 소분류 선택 --");
	}
}
