package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.data.gsshop.GsShopAdditionalCommand;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener {
    private String shopId;
    private String shopPw;
    private String authkey1;
    private Text txt_shopid;
    private Combo cb_displayStoreGroup;
    private ShopCombo scb_displayStoreGroup;
    private Combo cb_displayStoreLarge;
    private ShopCombo scb_displayStoreLarge;
    private Combo cb_displayStoreMiddle;
    private ShopCombo scb_displayStoreMiddle;
    private Combo cb_displayStoreSmall;
    private ShopCombo scb_displayStoreSmall;
    private Combo cb_displayStoreDetail;
    private ShopCombo scb_displayStoreDetail;
    private Text txt_displayStoreName;
    private Text txt_displayStoreNo;

    private final Shell shell = getShell();

    /**
     * This separator spans one grid column. makeEndLabel2 spans two.
     */
    private void makeEndLabel(Composite composite) {
        Label lblNewLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
    }

    private void makeEndLabel2(Composite composite) {
        Label lblNewLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
    }

    /**
     * Turning this off disables all five levels and resets each one to its placeholder, along with
     * the store name and number, with no login. Turning it on reloads only the group list. The
     * lower levels fill in as the user makes each selection.
     */
    private void setDisplayStoreSetting(boolean bUse) {
        cb_displayStoreGroup.setEnabled(bUse);
        cb_displayStoreLarge.setEnabled(bUse);
        cb_displayStoreMiddle.setEnabled(bUse);
        cb_displayStoreSmall.setEnabled(bUse);
        cb_displayStoreDetail.setEnabled(bUse);
        if (!bUse) {
            scb_displayStoreGroup.init("-- 매장그룹 선택 --");
            scb_displayStoreGroup.select(0);
            scb_displayStoreLarge.init("-- 대분류 선택 --");
            scb_displayStoreLarge.select(0);
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            scb_displayStoreMiddle.select(0);
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
            return;
        }

        // Every level logs in again and fetches fresh cookies. An empty map counts as a failed
        // login, and the method returns before any combo is touched.
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 그룹 가져오기","로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreGroup(cookiesMap);
            scb_displayStoreGroup.init("-- 매장그룹 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                // Items take indexes 1..n because the placeholder set by init sits at index 0, so
                // select(0) always leaves the placeholder shown after a reload.
                scb_displayStoreGroup.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreGroup.select(0);
        } catch (Exception e) {
            MessageDialog.openInformation(shell, "진열 매장 그룹 가져오기", "매장 그룹 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        }
    }

    /**
     * 스토어 대분류 세팅 하기
     * @param strGrpId 스토어 그룹 id값
     */
    private void setDisplayStrogLargeSetting(String strGrpId) {
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 대분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByGroup(cookiesMap, strGrpId);
            scb_displayStoreLarge.init("-- 대분류 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                scb_displayStoreLarge.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreLarge.select(0);
        } catch (Exception e) {
            MessageDialog.openInformation(shell, "진열 매장 대분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        } finally {
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            scb_displayStoreMiddle.select(0);
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
        }
    }

    /**
     * 스토어 중분류 세팅 하기
     * @param strLarId 스토어 대분류 id값
     * @param name 선택된 대분류 이름
     */
    private void setDisplayStoreMiddleSetting(String strLarId, String name) {
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 중분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strLarId);
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                scb_displayStoreMiddle.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreMiddle.select(0);
        } catch (Exception e) {
            MessageDialog.openInformation(shell, "진열 매장 중분류 가져오기", "매장 중분류 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        } finally {
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
        }
    }

    /**
     * 스토어 소분류 세팅 하기
     * @param strMidId 스토어 중분류 id값
     * @param name 선택된 중분류 이름 (Y가 있으면 마지막 분류로 보고 매장명/번호를 표시)
     */
    private void setDisplayStoreSmallSetting(String strMidId, String name) {
        // A name containing "Y" is treated as the last level. No request is made: the store name
        // becomes the selected path, for example "group>large>name", and the store number becomes
        // this id. The small and detail lists keep their previous contents.
        if (name.contains("Y")) {
            String strGrpName = scb_displayStoreGroup.getSelectionItem().getName();
            String strLarName = scb_displayStoreLarge.getSelectionItem().getName();
            txt_displayStoreName.setText(strGrpName + ">" + strLarName + ">" +name);
            txt_displayStoreNo.setText(strMidId);
        } else {
            // This logs in with whatever is in the shop id field at call time, not the shopId
            // field.
            Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(txt_shopid.getText(), shopPw, authkey1);
            if (cookiesMap.size() == 0) {
                MessageDialog.openInformation(shell, "진열 매장 소분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
                return;
            }

            try {
                List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strMidId);
                scb_displayStoreSmall.init("-- 소분류 선택 --");
                int index = 0;
                for (ShopCategoryDto category : listCategory) {
                    scb_displayStoreSmall.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
                }
                scb_displayStoreSmall.select(0);
            } catch (Exception e) {
                MessageDialog.openInformation(shell, "진열 매장 소분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
                return;
            } finally {
                scb_displayStoreDetail.init("-- 세분류 선택 --");
                scb_displayStoreDetail.select(0);

                txt_displayStoreName.setText("");
                txt_displayStoreNo.setText("");
            }
        }
    }

    /**
     * 스토어 세분류 세팅 하기
     * @param strSmaId 스토어 소분류 id값
     * @param name 선택된 소분류 이름 (Y가 있으면 마지막 분류로 보고 매장명/번호를 표시)
     */
    private void setDisplayStoreDetailSetting(String strSmaId, String name) {
        // This is the same last-level rule one level deeper. The path has four parts, for example
        // "group>large>middle>name", and the store number becomes the small-level id.
        if (name.contains("Y")) {
            String strGrpName = scb_displayStoreGroup.getSelectionItem().getName();
            String strLarName = scb_displayStoreLarge.getSelectionItem().getName();
            String strMidName = scb_displayStoreMiddle.getSelectionItem().getName();
            txt_displayStoreName.setText(strGrpName + ">" + strLarName + ">" + strMidName + ">" +name);
            txt_displayStoreNo.setText(strSmaId);
        } else {
            Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(txt_shopid.getText(), shopPw, authkey1);
            if (cookiesMap.size() == 0) {
                MessageDialog.openInformation(shell, "진열 매장 세분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
                return;
            }

            // There is no finally here, because no level sits below detail. The store name and
            // number are not cleared on this path.
            try {
                List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strSmaId);
                scb_displayStoreDetail.init("-- 세분류 선택 --");
                int index = 0;
                for (ShopCategoryDto category : listCategory) {
                    scb_displayStoreDetail.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
                }
                scb_displayStoreDetail.select(0);
            } catch (Exception e) {
                MessageDialog.openInformation(shell, "진열 매장 세분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
                return;
            }
        }
    }
}
