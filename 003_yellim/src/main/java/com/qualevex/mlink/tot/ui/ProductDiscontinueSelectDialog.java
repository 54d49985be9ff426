/*
 * Shows a modal dialog where the user picks one action (sold out, discontinued or sale ended) and
 * checks shopping-mall accounts in a two-level tree, then applies that action to the products
 * passed in. The tree is filled once, from the trading-mall account rows grouped by shop code, and
 * checking a shop row checks all of its account rows. On OK the session user's end-use date and
 * price type are checked first, and only a paid, unexpired account reaches SoldOutProcess. That
 * method sends each product through a per-shop modify process, updates or deletes the local
 * product rows on success, and reports progress through the shared CommonProgressDialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.factory.ProductProcessFactory;
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.qualevex.mlink.tot.util.ProductDiscontinueSelectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

// 상품별 품단종 처리 다이얼로그
public class ProductDiscontinueSelectDialog extends CommandDialog {
    //region [Members]
    private Tree tree;
    /**
     * Helper that turns checked tree rows into account DTOs and filters the products per account;
     * created in the constructor and used only inside SoldOutProcess.
     */
    private ProductDiscontinueSelectUtil _util;
    /**
     * Products handed in by the caller; every checked account is matched against this whole list.
     */
    private List<ProductDTO> _selectedProducts;
    /**
     * Used both as the shell title and as the title of every message box this dialog opens.
     */
    public static String TITLE_MST = "품단종 처리";
    private Button btn_soldOut;
    private Button btn_extinction;
    private Button btn_exit;
    //endregion

    //region [Constructor]
    public ProductDiscontinueSelectDialog(Shell parentShell,List<ProductDTO> products) {
        super(parentShell);
        // Modal to its parent shell, with a title bar.
        setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE);
        _util = new ProductDiscontinueSelectUtil();
        _selectedProducts = products;
    }
    //endregion
    //region [Create Dialog Area]
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));

        Composite container = new Composite(parent, SWT.BORDER);
        container.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(1, false));

        Composite composite = new Composite(container, SWT.BORDER);
        composite.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        composite.setLayout(new GridLayout(3, false));

        btn_soldOut = new Button(composite, SWT.RADIO);
        btn_soldOut.setText("품절");

        btn_extinction = new Button(composite, SWT.RADIO);
        btn_extinction.setText("단종");

        btn_exit = new Button(composite, SWT.RADIO);
        btn_exit.setText("판매종료");

        Composite composite_tree = new Composite(composite, SWT.NONE);
        composite_tree.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 3, 1));
        composite_tree.setLayout(new GridLayout(1, false));

        // CHECK style gives each row a checkbox, which is what SoldOutProcess reads; the selection
        // listener below only reacts to checkbox clicks.
        tree = new Tree(composite_tree, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
        tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);
        tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
        tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        tree.addListener(SWT.Selection, event-> {
            // A plain row click also fires Selection, so the detail test keeps row highlighting
            // from changing check states.
            if(event.detail == SWT.CHECK){
                TreeItem item = (TreeItem)event.item;
                tree_event(item);
            }
        });

        // Column order here must match the 14-element text arrays built in initDataBinding_tree,
        // since the values are placed by index.
        TreeColumn column_shop = new TreeColumn(tree, SWT.CENTER);
        column_shop.setWidth(200);
        column_shop.setText("쇼핑몰");

        TreeColumn column_id = new TreeColumn(tree, SWT.CENTER);
        column_id.setWidth(150);
        column_id.setText("ID");

        TreeColumn column_nickName = new TreeColumn(tree, SWT.CENTER);
        column_nickName.setWidth(150);
        column_nickName.setText("닉네임");

        // This and the following zero-width columns hold per-account fields copied from the DTO,
        // so each account row carries its full data without showing it.
        TreeColumn column_shopCode = new TreeColumn(tree, SWT.CENTER);//SHOPCD
        column_shopCode.setWidth(0);

        TreeColumn column_shopSeq = new TreeColumn(tree, SWT.CENTER);//SHOPSEQ
        column_shopSeq.setWidth(0);

        TreeColumn column_password = new TreeColumn(tree, SWT.CENTER);//PASSWORD
        column_password.setWidth(0);

        TreeColumn column_apiKey = new TreeColumn(tree, SWT.CENTER);//APIKEY
        column_apiKey.setWidth(0);

        TreeColumn column_authKey1 = new TreeColumn(tree, SWT.CENTER);//AUTHKEY1
        column_authKey1.setWidth(0);

        TreeColumn column_authKey2 = new TreeColumn(tree, SWT.CENTER);//AUTHKEY2
        column_authKey2.setWidth(0);

        TreeColumn column_vendorID = new TreeColumn(tree, SWT.CENTER);//VENDORID
        column_vendorID.setWidth(0);

        TreeColumn column_suppstditem = new TreeColumn(tree, SWT.CENTER);//SUPPSTDITME
        column_suppstditem.setWidth(0);

        TreeColumn column_suppstdrati = new TreeColumn(tree, SWT.CENTER);//SUPPSTDRATI
        column_suppstdrati.setWidth(0);

        TreeColumn column_editauthkey1 = new TreeColumn(tree, SWT.CENTER);//EDITAUTHKEY1
        column_editauthkey1.setWidth(0);

        TreeColumn column_editapikey = new TreeColumn(tree, SWT.CENTER);//EDITAPIKEY
        column_editapikey.setWidth(0);

        // Fills the tree only after all 14 columns exist, because TreeItem text is set per column
        // index.
        initDataBinding_tree();

        return container;
    }
    //endregion
    //region [tree Event handler]
    private void tree_event(TreeItem item){
        // Pushes the clicked row's check state down to its children; a parent click checks or
        // clears all accounts under it, while a child click only changes that child because it has
        // no items.
        boolean checked = item.getChecked();
        try {
                // Clears the grayed look so the row shows a plain checked or unchecked box.
                item.setGrayed(false);
                item.setChecked(checked);
                TreeItem[] items = item.getItems();
                for (int i = 0; i < items.length; i++)
                {
                    items[i].setGrayed(false);
                    items[i].setChecked(checked);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
    }
    //endregion
    //region  [데이터 바인딩 메서드]
    private void initDataBinding_tree() {
        try {
            // Loads every trading account once, then groups it in memory per shop code instead of
            // querying per shop.
            List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
            // Top-level rows follow the order of MallCode.getTradeShopList(), not the order the
            // DAO returns.
            for (String shopCode : MallCode.getTradeShopList()) {
                // Accounts of one shop sorted by shopping ID; a null ID or SHOPCD throws here,
                // which stops filling and leaves only the rows already added.
                List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p -> p.getSHOPCD().equals(shopCode)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());
                // Shops with no account get no row, so every top-level row has at least one child.
                if (shopInfos == null || shopInfos.size() == 0)
                    continue;
                TreeItem item = new TreeItem(tree, SWT.NONE);
                // The parent row shows only the shop name from its first account; its other cells
                // stay empty, so it carries no account data.
                item.setText(new String[]{shopInfos.get(0).getSHOPNM(), "", "", "", "", "", "", "", "", "", "", "", "", ""});

                for (ShoppingmallDTO info : shopInfos) {
                    TreeItem subItem = new TreeItem(item, SWT.NONE);
                    // Account row: shop name, ID, nickname, then the hidden fields in the same
                    // order as the hidden columns.
                    subItem.setText(new String[]{info.getSHOPNM(), info.getSHOPPINGID(), info.getNICKNM1(), info.getSHOPCD(), String.valueOf(info.getSHOPSEQ()), info.getPASSWORD(), info.getAPIKEY(), info.getAUTHKEY1(), info.getAUTHKEY2(), info.getVENDORID(), info.getSUPPSTDITEM(), info.getSUPPSTDRATI(), info.getEDITAUTHKEY1(), info.getEDITAPIKEY()});
                }
            }
            // Leaves every shop row collapsed, so the user sees one line per shop.
            for (TreeItem item : tree.getItems()) {
                for (TreeItem subItem : item.getItems()) {
                    item.setExpanded(false);
                    subItem.setExpanded(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
    //region 로직 처리
    private int getProcessDivision() {
        // Sold out and discontinued share one division code; sale ended has its own. With no radio
        // selected it returns -9999, which SoldOutProcess rejects.
        if(btn_soldOut.getSelection() || btn_extinction.getSelection())
            return 4000;
        else if(btn_exit.getSelection())
            return 3000;
        else
            return -9999;
    }
    /**
     * Status string stored with the product: "1" sold out, "2" discontinued, "3" sale ended,
     * "9999" when nothing is selected. It is read from the same buttons as getProcessDivision, so
     * it is "9999" exactly when that method returns -9999.
     */
    private String getProcessStatus()
    {
        if(btn_soldOut.getSelection()) return "1";
        else if(btn_extinction.getSelection()) return "2";
        else if(btn_exit.getSelection()) return "3";
        else return "9999";
    }
    @Override
    protected void okPressed() {
        // Session dates are expected in this pattern; a parse failure leaves enduse null and so
        // leads to the free-account dialog.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String yEnduseStr = null;
        String enduseStr = null;
        Date enduse = null;

        // 날짜 파싱
        try {
            yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
            enduseStr = YDMASessonUtil.getUserInfo().getEnduse();

            if(yEnduseStr != null) {
                // If this parse throws, the enduse parse below is skipped as well, because the
                // exception leaves the try block.
                formatter.parse(yEnduseStr);
            }
            if(enduseStr != null) {
                enduse = formatter.parse(enduseStr);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        Date today = new Date();
        String price_type = YDMASessonUtil.getUserInfo().getY_priceType();
        String pricetype = YDMASessonUtil.getUserInfo().getPricetype();

        // Shows the free-account notice when the end date is missing or unparsable, the price type
        // is missing, today is on or after the end date, or the price type is outside "1" to "6".
        // For example, enduse "2000-01-01 00:00:00" is already past, so the notice opens. In that
        // branch super.okPressed is not called, so the dialog stays open.
        if ((enduse == null) || (pricetype == null) || !today.before(enduse) || !isPriceType(pricetype)  ) { // 유료 계정이 아니거나 만료된 경우 무료계정 안내 창을 띄워 준다.
            YellimFreeInfomationDialog();
        }else {
            // Processing runs before the dialog closes, and the dialog closes even if processing
            // reported an error.
            SoldOutProcess();
            super.okPressed();
        }
    }
    public void SoldOutProcess() {

        int processCode = getProcessDivision();
        // Stops before the progress dialog opens when no action radio is selected.
        if (processCode == -9999) {
            //정의 되지 않는 데이터 처리 로직 수행
            MessageDialog.openInformation(getShell(), TITLE_MST, "처리할 수 없는 작업코드입니다.");
            return;
        }

        String processStatus = getProcessStatus();//SOLDOUT시 1 = 품절 , 2= 단종, 3 = 판매종료
        if (processStatus.equals("9999")) {
            MessageDialog.openInformation(getShell(), TITLE_MST, "처리할 수 없는 작업코드입니다.");
            return;
        }

        // Only second-level (account) rows are collected; a checked shop row counts only through
        // the children it checked.
        List<TreeItem> selectedItem = new ArrayList<>();
        for (TreeItem item : tree.getItems()) {
            selectedItem.addAll(Arrays.asList(item.getItems()).stream().filter(p -> p.getChecked()).collect(Collectors.toList()));
        }
        boolean failed = false;
        // Starts the shared progress dialog; the finally block below ends it however the loop
        // exits.
        CommonProgressDialog.get().start("[품단종상품관리] 상품별 품단종 처리", 100, 100, true);
        try {
            List<ShoppingmallDTO> shopInfos = _util.getSelectedShoppingMallInfos(selectedItem);
            for (ShoppingmallDTO info : shopInfos) {
                List<ProductDTO> saleProducts = _util.getSaleProducts(info, _selectedProducts);
                int count = 0;
                int procPage = 0;
                int allcount = saleProducts.size();
                // Pages are blocks of 25 products, rounded up. For 60 products: block 2, mod 10,
                // totalpage 3, and page messages appear after products 25, 50 and 60.
                int block = saleProducts.size() / 25;
                int mod = saleProducts.size() % 25;
                int totalpage = block + (mod > 0 ? 1 : 0);
                if (totalpage == 0) totalpage = 1;
                String shopinfoStr = String.format("[%s - %s(%s)]", info.getSHOPNM(), info.getSHOPPINGID(), info.getNICKNM1());
                // Accounts with no matching products only log a notice and a divider.
                if (allcount > 0) {
                    setValueBack(shopinfoStr + " 전체 " + allcount + "개 " + totalpage + "페이지의 품단종 처리를 시작합니다.", 0);
                    for (ProductDTO product : saleProducts) {
                        count++;
                        ProductModifyProcessDTO processDTO = new ProductModifyProcessDTO();
                        processDTO.setPRODUCT(product);
                        processDTO.setSHOPINFO(info);
                        processDTO.setPROCESS_STATUS(processCode);
                        String shopcd = info.getSHOPCD();

                        // 로그인 쿠키가 필요한 쇼핑몰
                        if (shopcd.equals("shop0004")
                                || shopcd.equals("shop0106")
                                || shopcd.equals("shop0055")
                                || shopcd.equals("shop0067")
                                || shopcd.equals("shop00671")
                                || shopcd.equals("shop0068")
                                || shopcd.equals("shop00681")
                                || shopcd.equals("shop0003")
                                || shopcd.equals("shop00031")
                                || shopcd.equals("shop0076")
                                || shopcd.equals("shop0110")
                                || shopcd.equals("shop0075"))
                        {
                            processDTO.setCOOKIES(LoginHelper.loginCookie(info));
                        }

                        // The factory picks the shop-specific implementation by shop code; the
                        // same job type and log text are used for every product.
                        IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(shopcd);
                        ResultProcessDTO result = process.modifyProcess(processDTO, "YEL_DEL_MNL", "[품단종상품관리 - 상품별품단종] 상품을 쇼핑몰에서 삭제 처리했습니다.");
                        // Result code 0 means the shop-side change succeeded; any other code is
                        // logged as a failure and the local rows are left as they are.
                        if (result.getRESULT_CODE() == 0) {
                            String coment = String.format(" [%s] %s\n → 쇼핑몰 품단종 작업이 모두 완료되었습니다.", product.getCompayny_goods_cd(), product.getGoods_nm());

                            // 엠링크 상품 상태를 품단종으로 갱신하는 쇼핑몰
                            if (shopcd.equals("shop0004")
                                    || shopcd.equals("shop0076")
                                    || shopcd.equals("shop0287")
                                    || shopcd.equals("shop0372")
                                    || shopcd.equals("shop0273")
                            ) {
                                // The option rows are marked and the success line is logged only
                                // when the main status update returns 1.
                                if (ProductDAO.get().updateProductInStatus(Arrays.asList(product.getSENDSEQ()), processStatus, processCode) == 1) {
                                    ProductDAO.get().updateOptProductInSoldout(Arrays.asList(product.getSENDSEQ()));
                                    coment = String.format(" %s [%s] %s\n → 품단종 처리되었습니다.", shopinfoStr, product.getCompayny_goods_cd(), product.getGoods_nm());
                                    setValueProd(coment, 50, product, info, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 상품별품단종] 품단종 처리되었습니다.", true);
                                }
                            } else {
                                // 엠링크에서 상품을 삭제하는 쇼핑몰
                                if (shopcd.equals("shop0003")
                                        || shopcd.equals("shop00031")
                                        || shopcd.equals("shop0055")
                                        || shopcd.equals("shop00671")
                                        || shopcd.equals("shop00681")
                                        || shopcd.equals("shop0075")
                                        || shopcd.equals("shop9984")
                                        || shopcd.equals("shop0106")
                                        || shopcd.equals("shop9982")
                                        || shopcd.equals("shop0110")
                                ) {
                                    // Option rows are deleted and the success line is logged only
                                    // when exactly one product row was deleted.
                                    if (ProductDAO.get().deleteProductIn(Arrays.asList(product.getSENDSEQ())) == 1) {
                                        ProductDAO.get().deleteOptProductIn(Arrays.asList(product.getSENDSEQ()));
                                        coment = String.format(" %s [%s] %s\n → 정상 삭제 처리되었습니다.", shopinfoStr, product.getCompayny_goods_cd(), product.getGoods_nm());
                                        setValueProd(coment, 50, product, info, "YEL_DEL_MNL", "성공", "[품단종상품관리 - 상품별품단종] 상품이 엠링크에서 삭제되었습니다.", true);
                                    }
                                }
                            }
                        } else {
                            String coment = String.format(" %s [%s] %s\n → 품단종 작업에 실패했습니다.", shopinfoStr, product.getCompayny_goods_cd(), product.getGoods_nm());
                            setValueProd(coment, 50, product, info, "YEL_DEL_MNL", "실패", "실패 처리되었습니다.", true);
                        }

                        // These shops get a 2-second pause after every product, on top of the page
                        // pause below.
                        if ((shopcd.equals("shop0067")
                                || shopcd.equals("shop0068")
                                || shopcd.equals("shop00681")
                        )) {
                            Thread.sleep(2000);
                        }
                        // Reports a page after every 25th product and after the last one, so a
                        // partial final page is still counted; each page report is followed by a
                        // 2-second pause.
                        if (count == allcount || (count % 25) == 0) {
                            procPage++;
                            setValueBack(shopinfoStr + " 전체 페이지 " + String.valueOf(totalpage) + "페이지 중 " + String.valueOf(procPage) + "페이지 상품이 처리되었습니다.", 0);
                            Thread.sleep(2000);
                        }
                    }
                    setValueBack(shopinfoStr + " 품단종 종료", 100);
                    setValueBack("--------------------------------------------------------------------------------------", 100);
                }
                else {
                    setValueBack(shopinfoStr + " 품단종 대상 상품이 없습니다.", 0);
                    setValueBack("--------------------------------------------------------------------------------------", 100);
                }
            }
            setValueBack("상품별 품단종 처리 작업이 완료되었습니다.", 100);
            Thread.sleep(400);
        } catch (Exception ex) {
            ex.printStackTrace();
            failed = true;
        }finally {
            CommonProgressDialog.get().end();
        }
        // The error box opens only after the progress dialog has been ended in finally.
        if (failed) {
            MessageDialog.openError(getShell(), TITLE_MST, "품단종 처리 중 오류가 발생하여 작업이 중단되었습니다.");
        }
    }

    @Override
    protected void cancelPressed() {
        super.cancelPressed();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Both buttons are non-default; OK routes through okPressed above.
        createButton(parent, IDialogConstants.OK_ID, "확인", false);
        createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);
    }
    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE_MST);
        super.configureShell(newShell);
    }
    /**
     * Price types "1" through "6" count as a paid plan for the OK check; a null is ruled out by
     * the caller before this runs.
     */
    private boolean isPriceType(String priceType) {

        if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3") || priceType.equals("4") || priceType.equals("5") || priceType.equals("6")) {
            return true;
        }
        return false;
    }
    private boolean isYPriceType(String priceType) {

        if(priceType.equals("1") || priceType.equals("2") || priceType.equals("3")) {
            return true;
        }
        return false;
    }
    /**
     * Opens the free-account notice over this dialog's shell; the notice is shown instead of any
     * processing.
     */
    protected void YellimFreeInfomationDialog() {
        YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
        d.open();
    }
    /**
     * Writes a progress message; a value of 0 is used for progress lines and 100 for shop-end and
     * final lines.
     */
    private void setValueBack(String message, int value)
    {
        CommonProgressDialog.get().setValueBack(message,value);
    }
    /**
     * Logs one per-product result line with its shop, job type, result label and log message to
     * the shared progress dialog.
     */
    private void setValueProd(String title, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn)
    {
        CommonProgressDialog.get().setValueProd(title,value,item,shopInfo,jobType,jobResult,logMsg,isProdIn);
    }
    //endregion
}
