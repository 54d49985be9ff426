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
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ShopMelchiAdditionalDialog extends CommandDialog implements IShopListener {
    
    String TITLE = "멸치쇼핑 부가정보 관리";
    
    private Text text_8;
    private Text txt_expprc;
    private Button btn_expprc;
    private Button btn_detailkeyword;
    private Text txt_detailkeywordL;
    private Text txt_detailkeywordR;
    private Button btn_detailproductcode;
    private Text txt_detailproductcodeL;
    private Text txt_detailproductcodeR;
    private Button btn_detailproductname;
    private Text txt_detailproductnameL;
    private Text txt_detailproductnameR;
    private Text txt_addoptionl;
    private Text txt_addoptionr;
    private Button btn_addoptionl;
    private Button btn_addoptionr;
    
    private Button btn_shippingFeeType_1;
    private Button btn_shippingFeeType_2;
    private Button btn_shippingFeeType_3;
    private Button btn_shippingFeeType_4;
    private Text txt_shippingFeeTmp2;
    private Text txt_shippingFeeTmp4;
    private Text txt_freeShippingAmount;
    private Combo cb_shippingFeePayTypeTmp2;
    private Combo cb_shippingFeeTypeTmp3;
    private Combo cb_shippingFeePayTypeTmp4;
    private Button btn_UI_limitCntUseYn;
    private Button btn_UI_quantityCntUseYn;
    private Button btn_reset;
    
    private ShopOrderMstDto mstdto; 
    
    private IShopProgress loading;   
    
    public Button btn_isCategY;
    private Button btn_isAdditionalShippingFee;
    private Composite composite151;
    private Text txt_shopnam; 
    private Text txt_shopid;
    
    List<List<String>> contents = new ArrayList<List<String>>();//대분류 컨테츠
    
    private String shopcd = "";
    private String shopId;
    private String shopPw; 
    private String apiKey;  
    private String authkey1;
    
    List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
    
    //분류 코드별 조회 결과 캐시
    Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();//중분류 콘테츠 HashTable
    /**
     * Each cache is keyed by the parent code alone and is never cleared here, so a code fetched
     * once is answered from the cache for the rest of the dialog.
     */
    Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();//소분류 콘테츠
    Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();//세분류 콘테츠
    
    private ShopCombo scb_categlagcd;
    private ShopCombo scb_categmidcd;
    private ShopCombo scb_categsmlcd;
    private ShopCombo scb_categdetcd; 
    
    ShopCatInfDto catDto = new ShopCatInfDto();
    
    public Text txt_categNo;
    public Text txt_shopcatsitenm;
    
    /**
     * The left and right keyword fields follow the checkbox together; setdetailSetting1 and
     * setdetailSetting2 do the same for product code and product name.
     */
    protected void setdetailSetting() {
        if (btn_detailkeyword.getSelection()) {
            txt_detailkeywordL.setEnabled(true);
            txt_detailkeywordR.setEnabled(true);
        } else {
            txt_detailkeywordL.setEnabled(false);
            txt_detailkeywordR.setEnabled(false);
        }
    }

    protected void setdetailSetting1() {
        if (btn_detailproductcode.getSelection()) {
            txt_detailproductcodeL.setEnabled(true);
            txt_detailproductcodeR.setEnabled(true);
        } else {
            txt_detailproductcodeL.setEnabled(false);
            txt_detailproductcodeR.setEnabled(false);
        }
    }  

    protected void setdetailSetting2() {
        if (btn_detailproductname.getSelection()) {
            txt_detailproductnameL.setEnabled(true);
            txt_detailproductnameR.setEnabled(true);
        } else {
            txt_detailproductnameL.setEnabled(false);
            txt_detailproductnameR.setEnabled(false);
        }
    }

    /**
     * Each add-option text follows its own checkbox independently of the other side.
     */
    protected void setoptionSetting() {
        if (btn_addoptionl.getSelection()) {
            txt_addoptionl.setEnabled(true);
        } else {
            txt_addoptionl.setEnabled(false);
        }
    }

    protected void setoptionSetting2() {
        if (btn_addoptionr.getSelection()) {
            txt_addoptionr.setEnabled(true);
        } else {
            txt_addoptionr.setEnabled(false);
        }
    }
    
    /**
     * Requires mstdto to be set; both fields feed getCatefory.
     */
    private void setShopCodeforCategory() {
    	txt_shopnam.setText(mstdto.getShopnm());
    	txt_shopid.setText(mstdto.getShop_userid());
	}
    
    private void getCatefory() {
        try {
            ShoppingMallDao dao = new ShoppingMallDao();
            // The loading bar is closed when the load finishes or fails, because it is a
            // try-with-resources resource.
            try (IShopProgress loading = new ShopLoadingBar(getShell())) {
            	// Cleared before reloading so repeated loads do not append a second copy of the
            	// large categories.
            	contents.clear();
            	
    			// The shop code is looked up from the shop name in txt_shopnam, so
    			// setShopCodeforCategory must have filled it first.
    			shopcd = dao.getShopcd(txt_shopnam.getText());
    			shopId = txt_shopid.getText();	

    			//쇼핑몰 상세정보: 12=API 키, 4=비밀번호, 7=인증키
    			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);			
    			apiKey = shopdtl.get(12);
    			shopPw = shopdtl.get(4);
    			authkey1 = shopdtl.get(7);			
    			getLargeCatefory(shopId, shopPw, shopcd, authkey1);
    			
    		} catch (Exception e) {
    		}
        } catch (Throwable thrown) {
            // Reached by failures outside the inner catch, for example while constructing the DAO.
            throw rethrow$(thrown);
        }
	}
    
    protected void setCateglarge(String key) {

        IShopCategoryCommand cit2 = null;
        
        ShopCategoryDto shopdto = new ShopCategoryDto();

        shopdto.setShop_userid(shopId);
        shopdto.setShopPw(shopPw);
        // CatSelect holds the level of the selected key (1 = large), while getContext below
        // receives the level being fetched (2).
        shopdto.setCatSelect("1");
        shopdto.setCatlrgcd(key);
        shopdto.setShopcd(shopcd);
        shopdto.setApikey(apiKey);
        shopdto.setSdcatemath(contents_match);
        
        List<List<String>> midium = new ArrayList<List<String>>();

        if (L2_contents.containsKey(key)) {
            midium = L2_contents.get(key);
        } else {
            List<ShopCategoryDto> param = Arrays.asList(shopdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {

                cit2 = ShopCategoryContext.getContext(shopcd, "2");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);

                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatmidcd());
                        list.add(catdto.getCatmidnm());
                        midium.add(list);
                    }
                }
                // Stored even when no command exists for shopcd or the call returned no rows, so
                // an empty list is not requested again for this key.
                L2_contents.put(key, midium);
            } catch (Exception e) {
               MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }
        // Also runs after a failure, so the combo is rebuilt from whatever rows were collected,
        // possibly none.
        scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
    }
    

    protected void setCategmidium(String key) {

        IShopCategoryCommand cit2 = null;

        ShopCategoryDto shopdto = new ShopCategoryDto();
        shopdto.setShop_userid(shopId);
        shopdto.setShopPw(shopPw);
        
        shopdto.setCatSelect("2");
        // A middle-level request also carries the currently selected large code, so it depends on
        // the large combo still holding that selection.
        shopdto.setCatlrgcd(scb_categlagcd.getSelectionValue());
        shopdto.setCatmidcd(key);
        shopdto.setShopcd(shopcd);
        shopdto.setApikey(apiKey);
        shopdto.setSdcatemath(contents_match);

        List<List<String>> small = new ArrayList<List<String>>();

        if (L3_contents.containsKey(key)) {
            small = L3_contents.get(key);
        } else {

            List<ShopCategoryDto> param = Arrays.asList(shopdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {
                cit2 = ShopCategoryContext.getContext(shopcd, "3");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);
                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatsmacd());
                        list.add(catdto.getCatsmanm());
                        small.add(list);
                    }
                }
                // Stored even when no command exists or no rows came back, as at the middle level.
                L3_contents.put(key, small);
            } catch (Exception e) {
                
                MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }

        scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
    }

    protected void setCategsmall(String key) {

        IShopCategoryCommand cit2 = null;

        ShopCategoryDto gmdto = new ShopCategoryDto();
        gmdto.setShop_userid(shopId);
        gmdto.setShopPw(shopPw);
        
        gmdto.setCatSelect("3");
        
        // A small-level request carries both upper selections, read from the combos at call time.
        gmdto.setCatlrgcd(scb_categlagcd.getSelectionValue());
        gmdto.setCatmidcd(scb_categmidcd.getSelectionValue());
        gmdto.setCatsmacd(key);
        gmdto.setShopcd(shopcd);
        gmdto.setApikey(apiKey);
        gmdto.setSdcatemath(contents_match);

        List<List<String>> detail = new ArrayList<List<String>>();

        if (L4_contents.containsKey(key)) {
            detail = L4_contents.get(key);
        } else {

            List<ShopCategoryDto> param = Arrays.asList(gmdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {

                cit2 = ShopCategoryContext.getContext(shopcd, "4");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);
                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatdtlcd());
                        list.add(catdto.getCatdtlnm());
                        detail.add(list);
                    }
                    // Cached only when a command exists for shopcd; otherwise the next selection
                    // of this key asks again.
                    L4_contents.put(key, detail);
                }
            } catch (Exception e) {
               
                MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }

        scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
    }
    
    //대분류 가져오는 부분.
    private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey) {
        IShopCategoryCommand cit2 = null;
        ShopCategoryDto gdto = new ShopCategoryDto();
        gdto.setShop_userid(shopId);
        gdto.setShopPw(shopPw);
        gdto.setShopcd(shopCd);
        gdto.setAuthkey(authkey);
        List<ShopCategoryDto> param = Arrays.asList(gdto);
        List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
        try {
            cit2 = ShopCategoryContext.getContext(shopCd, "1");
            ((IShopListener) cit2).addEventListner(this);
            retCategory = cit2.Completed(param);

            for (ShopCategoryDto catdto : retCategory) {
                // Each row is [code, name], matching the column indexes 0 and 1 given to
                // setCodeBind.
                List<String> list = new ArrayList<String>();
                list.add(catdto.getCatlrgcd());
                list.add(catdto.getCatlrgnm());
                contents.add(list);
            }

            scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
        } catch (Exception e) {
           
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
    }  
    
    protected void categorySave() {
        // shopcd stays "" until getCatefory resolves it from the shop name, so saving is refused
        // before any category list has been loaded.
        if(shopcd.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
            return  ;
        }
        
        try {
            String lagcd = scb_categlagcd.getSelectionValue();
            String midcd = scb_categmidcd.getSelectionValue();
            String smlcd = scb_categsmlcd.getSelectionValue();
            String detcd = scb_categdetcd.getSelectionValue();
            
            // The company number comes from the current session, not from this dialog.
            catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());// 회사번호
            catDto.setShopcatnm("");
            catDto.setShopcd(shopcd);
            catDto.setShopcatsitenm("");
            catDto.setShoplagcatcd(lagcd);
            catDto.setShopmidcatcd(midcd);
            catDto.setShopsmlcatcd(smlcd);
            catDto.setShopdetcatcd(detcd);
            catDto.setShopid(shopId);
            catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());

            
            //선택된 가장 하위 분류 코드를 카테고리번호로 사용
            String val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p->!p.isEmpty()).findFirst().orElse("");
            // With lagcd "10", midcd "1020" and the lower two codes empty, val and the stored
            // category number are "1020"; with all four empty, val is "".
            catDto.setShopcatno(val);
            
            // The lookup uses shopcd and the deepest selected code, so only that one level has to
            // exist in the category map.
            ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
            String fullname  = (gmCatefullname.getShopcatenm() == null) ? "" : gmCatefullname.getShopcatenm();
            catDto.setShopcatsitenm(fullname);
            
            // The both-empty case must be tested first, because an unselected category also has no
            // full name and would otherwise be reported as missing from the category map.
            if(fullname.equals("") && val.equals("")) {
                MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
                return  ;
            } else if(fullname.equals("")) {
                 
                MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
                return  ;
            }
            
            txt_categNo.setText(val);
            txt_shopcatsitenm.setText(fullname); 
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
     
        } catch (Exception e) {}   
    }
    
    protected void setcategSetting() {

        // Disabling the category clears both the shown values and catDto, so a category saved
        // earlier is not kept.
        if (btn_isCategY.getSelection()) {
            composite151.setEnabled(true);
        } else {
            composite151.setEnabled(false);
            txt_categNo.setText("");
            txt_shopcatsitenm.setText("");
            catDto.setShopcatsitenm("");
            catDto.setShopcatno("");
        }
    }
    
    /**
     * 배송비 책정 |  배송비 관련 입력(값 등등 ) , 텍스트, 콤보 박스 Enable 처리
     */
    protected void setshipSetting() {
    	
    	// The price field and its button are enabled whatever fee type is chosen.
    	btn_expprc.setEnabled(true);
        txt_expprc.setEnabled(true);

        // Only the first selected fee type is applied: its own inputs stay enabled and the other
        // types and their inputs are disabled. btn_reset is checked only when no fee type is
        // selected.
        if (btn_shippingFeeType_1.getSelection()) {
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_2.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(true);
            cb_shippingFeePayTypeTmp2.setEnabled(true);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_3.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            cb_shippingFeeTypeTmp3.setEnabled(true);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_4.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            txt_shippingFeeTmp4.setEnabled(true);
            txt_freeShippingAmount.setEnabled(true);
            cb_shippingFeePayTypeTmp4.setEnabled(true);
            
            //reset
            btn_reset.setEnabled(true);
        } else if (btn_reset.getSelection()) {
            // Reset re-enables every fee type and input, so a different type can be chosen again.
            btn_shippingFeeType_1.setEnabled(true);
            btn_shippingFeeType_2.setEnabled(true);
            txt_shippingFeeTmp2.setEnabled(true);
            cb_shippingFeePayTypeTmp2.setEnabled(true);

            btn_shippingFeeType_3.setEnabled(true);
            cb_shippingFeeTypeTmp3.setEnabled(true);

            btn_shippingFeeType_4.setEnabled(true);
            txt_shippingFeeTmp4.setEnabled(true);
            txt_freeShippingAmount.setEnabled(true);
            cb_shippingFeePayTypeTmp4.setEnabled(true);
        }
    }
    
    /**
     * 구매수량제한 Enabled 제어
     */
    protected void setLimitCntSetting() {
        // Purchase limit and minimum quantity are mutually exclusive. Turning this on clears and
        // locks the other option; turning it off only unlocks it.
        if(btn_UI_limitCntUseYn.getSelection()) {
            btn_UI_quantityCntUseYn.setEnabled(false);
            btn_UI_quantityCntUseYn.setSelection(false);
        } else {
            btn_UI_quantityCntUseYn.setEnabled(true);
        }
    }
    
    
    /**
     * 최소구매수량 Enabled 제어
     */
    protected void setQuantityCntSetting() {
        // This is the mirror of setLimitCntSetting, so at most one of the two options is ever
        // selected.
        if (btn_UI_quantityCntUseYn.getSelection()) {
            btn_UI_limitCntUseYn.setEnabled(false);
            btn_UI_limitCntUseYn.setSelection(false);
        } else {
            btn_UI_limitCntUseYn.setEnabled(true);
        }
    }

    /**
     * 추가배송비 설정 페어 Enabled 제어
     */
    protected void setAdditionalShippingFeeSetting() {
        // text_8 is editable only while the additional shipping fee is switched on.
        if(btn_isAdditionalShippingFee.getSelection()) {
            text_8.setEnabled(true);
        } else {
            text_8.setEnabled(false);
        }
    }
}
