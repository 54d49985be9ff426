package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.data.auction.AuctionProductRegService;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopAuctionAdditionalInformationDetail extends CommandDialog {

	String TITLE = "옥션 부가정보 관리";

    private Button btn_presaleY;
    private Button btn_smilecashY;
    private Button btn_spcdiscountY;
    private Label lblNewLabel_39;
    private Text txt_smilecash;
    private Label lblNewLabel_40;
    private Label lb_spcdis1;
    private Text txt_spcdis1;
    private Label lb_spcdis2;
    private Text txt_spcdis2;
    private Button btn_spcdisdelete;
    private Label lb_spcdis3;
    private Label lb_spcdis4;
    private Label lb_spcdis5;
    private Text txt_spcdis3;
    private Label lb_spcdis6;
    private Label lb_spcdis7;
    private Combo cb_spcdis1;
    private Label lb_spcdis8;
    private Text txt_spcdis4;
    private Label lb_spcdis9;
    private Button btn_sellerburden1;
    private Button btn_sellerburden2;
    private Text txt_sellerburden1;
    private Label lblNewLabel_41;
    private Text txt_sellerburden2;
    private Label lblNewLabel_45;
    private Text txt_sellerburden3;
    private Button btn_sellerburdendel;
    private Combo cb_sellerprodcd;
    private Text txt_sellerprodcd;
    private Label lblNewLabel_139;
    private Text txt_presale;
    ShopCombo scb_idcheck;
    private ShopCombo scb_address;
    private ShopCombo scb_retNexchaddr;


    /**
     * Loads the return/exchange address for the selected ID and puts it first in scb_retNexchaddr.
     * Each call adds another entry and keeps the existing ones.
     */
    protected void getAutionReturnAddress() {
        String sel = scb_idcheck.getSelectionValue();
        // Without a selected ID there is nothing to log in with, so stop before any network work.
        if(sel.isEmpty()) {
            MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        // The selection value is a comma-separated record. Field 3 chooses the register bean and
        // field 1 is the key for the address lookup. A record with fewer than four fields throws
        // here, and the catch below only prints it.
        List<String> selData = Arrays.asList(sel.split(","));

        try {
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            // Log in before the address request, because the lookup runs in that session.
            service.urlLogin(selData);

            String address = AuctionProductRegService.getReturnAddress(selData.get(1));
            scb_retNexchaddr.add(address,address, 0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
    /**
     * Same selection and login rules as getAutionReturnAddress. Each address is added at its list
     * position, so the combo keeps the service's order.
     */
    protected void getAutionAddress() {
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty()) {
            MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        List<String> selData = Arrays.asList(sel.split(","));

        try {
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);

            List<String> address = AuctionProductRegService.getActionAddress(selData.get(1));
            for(int i=0; i<address.size();i++) {
                scb_address.add(address.get(i),address.get(i), i);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    protected void setPreSale() {
        if(btn_presaleY.getSelection()) {
            txt_presale.setVisible(true);
            lblNewLabel_139.setVisible(true);

        }else {
            txt_presale.setVisible(false);
            lblNewLabel_139.setVisible(false);
        }
    }

    protected void setSellerProdcd() {
        // Only index 2 disables the code field. Every other index, including -1 for no selection,
        // enables it.
        if(cb_sellerprodcd.getSelectionIndex() == 2) {
            txt_sellerprodcd.setEnabled(false);
        }else {
            txt_sellerprodcd.setEnabled(true);
        }
    }

    /**
     * When btn_sellerburden1 is selected, all burden inputs are hidden. Otherwise the unit label
     * follows btn_sellerburden2: won when it is selected, percent when it is not.
     */
    protected void setSellerDiscount() {
        if(btn_sellerburden1.getSelection() ) {
            txt_sellerburden1.setVisible(false);
            lblNewLabel_41.setVisible(false);
            txt_sellerburden2.setVisible(false);
            lblNewLabel_45.setVisible(false);
            txt_sellerburden3.setVisible(false);
            btn_sellerburdendel.setVisible(false);
        }else {
            if(btn_sellerburden2.getSelection())  lblNewLabel_41.setText(" 원 | 기간 : ");
            else lblNewLabel_41.setText(" % | 기간 : ");

            txt_sellerburden1.setVisible(true);
            lblNewLabel_41.setVisible(true);
            txt_sellerburden2.setVisible(true);
            lblNewLabel_45.setVisible(true);
            txt_sellerburden3.setVisible(true);
            btn_sellerburdendel.setVisible(true);
        }
    }
    /**
     * Turns all special-discount controls on or off together. Any control added to this group
     * needs a line in both branches.
     */
    protected void setSpecialDiscount() {
        if(btn_spcdiscountY.getSelection() ) {
            lb_spcdis1.setEnabled(true);
            txt_spcdis1.setEnabled(true);
            lb_spcdis2.setEnabled(true);
            txt_spcdis2.setEnabled(true);
            btn_spcdisdelete.setEnabled(true);
            lb_spcdis3.setEnabled(true);
            lb_spcdis4.setEnabled(true);
            lb_spcdis5.setEnabled(true);
            txt_spcdis3.setEnabled(true);
            lb_spcdis6.setEnabled(true);
            lb_spcdis7.setEnabled(true);
            cb_spcdis1.setEnabled(true);
            lb_spcdis8.setEnabled(true);
            txt_spcdis4.setEnabled(true);
            lb_spcdis9.setEnabled(true);
        }else {
            lb_spcdis1.setEnabled(false);
            txt_spcdis1.setEnabled(false);
            lb_spcdis2.setEnabled(false);
            txt_spcdis2.setEnabled(false);
            btn_spcdisdelete.setEnabled(false);
            lb_spcdis3.setEnabled(false);
            lb_spcdis4.setEnabled(false);
            lb_spcdis5.setEnabled(false);
            txt_spcdis3.setEnabled(false);
            lb_spcdis6.setEnabled(false);
            lb_spcdis7.setEnabled(false);
            cb_spcdis1.setEnabled(false);
            lb_spcdis8.setEnabled(false);
            txt_spcdis4.setEnabled(false);
            lb_spcdis9.setEnabled(false);
        }
    }
    protected void setSmileCash() {
        if(btn_smilecashY.getSelection() ) {
            lblNewLabel_39.setVisible(true);
            txt_smilecash.setVisible(true);
            lblNewLabel_40.setVisible(true);
        }else {
            lblNewLabel_39.setVisible(false);
            txt_smilecash.setVisible(false);
            lblNewLabel_40.setVisible(false);
        }
    }
}
