package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.data.gsshop.GsShopAdditionalCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener {

    private String shopcd;
    private String shopId;
    private String shopPw;
    private String apiKey;
    private String authkey1;


    private Button btn_isCategY;

    private Combo cb_lagcate;
    private ShopCombo scb_categlagcd;
    private Combo cb_midcate;
    private ShopCombo scb_categmidcd;
    private Combo cb_smlcate;
    private Combo cb_detcate;
    private ShopCombo scb_categdetcd;
    /**
     * Holds detail-category lists keyed by large + middle + small code. setCategsmall only ever
     * adds to it, so a cached list is reused for as long as this dialog lives.
     */
    Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
    private Button btnCategoryQuery;
    private Button btnCategoryQuery_1;
    private Button btnCategorySave;

    private ShopCombo scb_md1;
    private ShopCombo scb_md2;

    private ShopCombo scb_brand;

    private ShopCombo scb_weightUnit;

    private ShopCombo scb_deliveryCompany;
    private Button btn_deliveryFeeExemptionN;
    private Button btn_deliveryFeeExemptionY;
    private Text txt_deliveryFeeExemptionPrice;
    private Button btn_jejuShippingY;
    private Button btn_jejuShippingN;

    private Button btn_jejuAddDeliveryFeeN;
    private Button btn_jejuAddDeliveryFeeY;
    private Text txt_jejuAddDeliveryFee;
    private Button btn_jejuAddReturnFeeN;
    private Button btn_jejuAddReturnFeeY;
    private Text txt_jejuAddReturnFee;
    private Button btn_jejuAddExchangeFeeN;
    private Button btn_jejuAddExchangeFeeY;
    private Text txt_jejuAddExchangeFee;

    private Button btn_islandsMountainsShippingY;
    private Button btn_islandsMountainsShippingN;
    private Button btn_islandsMountainsAddDeliveryFeeN;
    private Button btn_islandsMountainsAddDeliveryFeeY;
    private Text txt_islandsMountainsAddDeliveryFee;
    private Button btn_islandsMountainsAddReturnFeeN;
    private Button btn_islandsMountainsAddReturnFeeY;
    private Text txt_islandsMountainsAddReturnFee;
    private Button btn_islandsMountainsAddExchangeFeeN;
    private Button btn_islandsMountainsAddExchangeFeeY;
    private Text txt_islandsMountainsAddExchangeFee;

    private ShopCombo scb_shippingOriginCode;
    private ShopCombo scb_returnAddressCode;
    private ShopCombo scb_weightCode;
    private ShopCombo scb_lengthCode;
    private ShopCombo scb_sameDayShippingCutoffTime;

    private final Shell shell = getShell();

    protected void setCategsmall(String key) {
        IShopCategoryCommand ctx = null;
        ShopCategoryDto dto = new ShopCategoryDto();
        dto.setShop_userid(shopId);
        dto.setShopPw(shopPw);
        dto.setCatSelect("3");

        dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
        dto.setCatmidcd(scb_categmidcd.getSelectionValue());
        dto.setCatsmacd(key);

        dto.setShopcd(shopcd);
        dto.setApikey(apiKey);
        // The cache key joins the large, middle and small codes with no separator, so the same
        // three selections always hit the same cached list.
        String gsKey = scb_categlagcd.getSelectionValue() + scb_categmidcd.getSelectionValue() + key;

        List<List<String>> detail = new ArrayList<List<String>>();

        // detail categories are cached per large + middle + small category code
        if (L4_contents.containsKey(gsKey)) {
            detail = L4_contents.get(gsKey);
        }
        else {
            List<ShopCategoryDto> args = Arrays.asList(dto);
            List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

            try {
                ctx = ShopCategoryContext.getContext(shopcd, "4");

                if (ctx != null) {
                    ((IShopListener) ctx).addEventListner(this);
                    resultList = ctx.Completed(args);
                    for (ShopCategoryDto catdto : resultList) {
                        // Each entry is a [code, name] pair, matching the column indexes 0 and 1
                        // passed to setCodeBind below.
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatdtlcd());
                        list.add(catdto.getCatdtlnm());
                        detail.add(list);
                    }
                    L4_contents.put(gsKey, detail);
                }
            }
            catch (Exception e) {
                MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
            }
        }
        // This runs on every path, so the detail combo is rebound even after a failure. It then
        // holds just the placeholder over an empty or partial list.
        scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
    }

    /**
     * Every category combo and button follows the Y button, so turning it off also locks the query
     * and save buttons.
     */
    protected void setcategSetting() {
        boolean isEnabled = btn_isCategY.getSelection();
        btnCategorySave.setEnabled(isEnabled);
        cb_smlcate.setEnabled(isEnabled);
        cb_midcate.setEnabled(isEnabled);
        cb_lagcate.setEnabled(isEnabled);
        cb_detcate.setEnabled(isEnabled);
        btnCategoryQuery_1.setEnabled(isEnabled);
        btnCategoryQuery.setEnabled(isEnabled);
    }

    private void deliveryGubunEvent(boolean isEnabled) {
        btn_deliveryFeeExemptionN.setEnabled(isEnabled);
        btn_deliveryFeeExemptionY.setEnabled(isEnabled);
        // The exemption price stays editable only while the whole group is enabled and exemption Y
        // is selected.
        txt_deliveryFeeExemptionPrice.setEnabled(btn_deliveryFeeExemptionY.getSelection() && isEnabled);
    }

    /**
     * Each region's fee controls are enabled only when the group is enabled and that region's
     * shipping Y is selected. Disabling the group therefore cascades down to every fee field.
     */
    private void jejuAndIslandEvent(boolean enabled) {
        btn_jejuShippingY.setEnabled(enabled);
        btn_jejuShippingN.setEnabled(enabled);
        jejuEvent(enabled && btn_jejuShippingY.getSelection());

        btn_islandsMountainsShippingY.setEnabled(enabled);
        btn_islandsMountainsShippingN.setEnabled(enabled);
        islandEvent(enabled && btn_islandsMountainsShippingY.getSelection());
    }

    private void jejuEvent(boolean isEnabled) {
        btn_jejuAddDeliveryFeeN.setEnabled(isEnabled);
        btn_jejuAddDeliveryFeeY.setEnabled(isEnabled);
        // Each fee text follows both the region flag and its own Y button, so a selected N keeps
        // the field disabled.
        txt_jejuAddDeliveryFee.setEnabled(isEnabled && btn_jejuAddDeliveryFeeY.getSelection());
        btn_jejuAddReturnFeeN.setEnabled(isEnabled);
        btn_jejuAddReturnFeeY.setEnabled(isEnabled);
        txt_jejuAddReturnFee.setEnabled(isEnabled && btn_jejuAddReturnFeeY.getSelection());
        btn_jejuAddExchangeFeeN.setEnabled(isEnabled);
        btn_jejuAddExchangeFeeY.setEnabled(isEnabled);
        txt_jejuAddExchangeFee.setEnabled(isEnabled && btn_jejuAddExchangeFeeY.getSelection());
    }

    private void islandEvent(boolean isEnabled) {
        btn_islandsMountainsAddDeliveryFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddDeliveryFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddDeliveryFee.setEnabled(isEnabled && btn_islandsMountainsAddDeliveryFeeY.getSelection());
        btn_islandsMountainsAddReturnFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddReturnFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddReturnFee.setEnabled(isEnabled && btn_islandsMountainsAddReturnFeeY.getSelection());
        btn_islandsMountainsAddExchangeFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddExchangeFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddExchangeFee.setEnabled(isEnabled && btn_islandsMountainsAddExchangeFeeY.getSelection());
    }


    /**
     * An empty cookie map ends the call before any combo is filled. Each loader catches its own
     * exceptions, so one failing lookup does not stop the others.
     */
    private void initComboNeedCookie() {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        // All loaders share the one cookie map from a single login rather than logging in again
        // for each.
        setMdSetting(cookies);
        setUnitPriceSetting(cookies);
        setDeliveryCompanySetting(cookies);
        setShippingOriginNReturnCode(cookies);
        setWeightCodeSetting(cookies);
        setLengthCodeSetting(cookies);
        setShippingCutoffTime(cookies);
    }

    /**
     * Unlike the other loaders, this one calls no init before adding, so every call appends after
     * whatever scb_md1 already holds.
     */
    private void setMdSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            // An empty id asks for the top-level MD list. setMdDetailSetting passes a chosen MD id
            // to get its sub-list.
            map = GsShopAdditionalCommand.get().getMD(cookies, "");

            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_md1.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_md1.select(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This fetches login cookies again on each call, because it is not part of
     * initComboNeedCookie's shared set.
     */
    private void setMdDetailSetting(String mdId) {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        Map<String, String> map = null;
        try {
            map = GsShopAdditionalCommand.get().getMD(cookies, mdId);
            int i = 0;
            // init comes before the adds, so a new MD id replaces the previous sub-list instead of
            // extending it.
            scb_md2.init(" -- 담당 MD 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Positions start at 1 because of the pre-increment, and the map's iteration order
                // decides the item order.
                scb_md2.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_md2.select(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBrandSetting(String name) {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        Map<String, String> map = null;


        try {
            map = GsShopAdditionalCommand.get().getBrand(cookies, name);
            // An empty result still reinitialises the combo, with the "no results" text as its
            // only selectable item.
            if (map.size() == 0) {
                scb_brand.init("검색 결과가 없습니다. 다시 검색해주세요");
                scb_brand.select(0);
            }
            else {
                int i = 0;
                scb_brand.init("-- 선택해주세요 --");

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    scb_brand.add(entry.getValue(), entry.getKey(), ++i);
                }
                scb_brand.select(0);
            }
        }
        catch (Exception e) {
        }
    }

    private void setUnitPriceSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD049", "");

            int i = 0;
            scb_weightUnit.init("-- 단위를 선택하세요 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_weightUnit.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_weightUnit.select(0);
        }
        catch (Exception e) {}

    }

    private void setDeliveryCompanySetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getDeliveryCompanys(cookies);

            int i = 0;
            scb_deliveryCompany.init("-- 택배사 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_deliveryCompany.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_deliveryCompany.select(0);
        }
        catch (Exception e) {}

    }

    private void setShippingOriginNReturnCode(Map<String, String> cookies) {
        List<Map<String, String>> list = null;

        try {
            list = GsShopAdditionalCommand.get().getShippingOriginNReturnCode(cookies, shopId);

            scb_shippingOriginCode.init("-- 출고지 선택 --");
            scb_returnAddressCode.init("-- 반품지 선택 --");

            // Index 0 holds shipping origins and index 1 holds return addresses. A list with fewer
            // than two maps throws here, which is caught below, so both combos keep only the
            // placeholders set by init.
            Map<String, String> map = list.get(0);
            Map<String, String> map2 = list.get(1);

            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_shippingOriginCode.add(entry.getValue(), entry.getKey(), ++i);
            }

            int j = 0;
            for (Map.Entry<String, String> entry : map2.entrySet()) {
                scb_returnAddressCode.add(entry.getValue(), entry.getKey(), ++j);
            }

            scb_shippingOriginCode.select(0);
            scb_returnAddressCode.select(0);
        }
        catch (Exception e) {}

    }

    private void setWeightCodeSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            // Weight and length share the code group "PRD131" and differ only in the second
            // argument, "A" here and "B" in setLengthCodeSetting.
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD131", "A");

            int i = 0;
            scb_weightCode.init("-- 무게 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_weightCode.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_weightCode.select(0);
        }
        catch (Exception e) {}

    }

    private void setLengthCodeSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD131", "B");

            int i = 0;
            scb_lengthCode.init("-- 길이 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_lengthCode.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_lengthCode.select(0);
        }
        catch (Exception e) {}
    }

    private void setShippingCutoffTime(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getRelsOrdTime(cookies);

            int i = 0;
            scb_sameDayShippingCutoffTime.init("-- 시간 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_sameDayShippingCutoffTime.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_sameDayShippingCutoffTime.select(0);
        }
        catch (Exception e) {}
    }
}
