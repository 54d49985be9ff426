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

/**
 * Dialog whose handlers only switch visibility, enabled state or label text of its widgets from
 * the current selections; no handler here reads or stores the entered values.
 */
public class ShopGmarketAdditionalInformationDetail extends CommandDialog 
{
    
    String TITLE  = "지마켓 부가정보 관리";
    
    private Button btn_multi1;
    private Button btn_multi2;
    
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
    
    private Text txt_focus1;
    private Combo cb_focus2;
    private Label lblNewLabel_147;
    private Combo cb_focus3;
    private Label lblNewLabel_148;

    Combo cb_focus4;
    
    Combo cb_focusplus2;
    Combo cb_focusplus3;
    
    private Button btn_multi3;
    private Label lb_app1_1;
    private Text txt_app1_1;
    private Combo cb_app1_1;
    private Label lb_app1_2;
    private Text txt_app1_2;
    private Combo cb_app1_2;
    private Label lb_app2_1;
    private Text txt_app2_1;
    private Label lb_app2_2;
    private Label lb_focus1;
    private Label lb_focus3;
    private Combo cb_focus3_1;
    private Label lb_focus3_1;
    private Text txt_focus3_1;
    private Label lb_focus3_2;
    Label lb_focus2;
    Label lb_focus2_1;
    Label lblNewLabel_36;
    Label lblNewLabel_38;
    Label lblNewLabel_142;
    Label lblNewLabel_143;
    
    ShopCombo scb_idcheck; 

    private ShopCombo scb_address;
    private ShopCombo scb_retNexchaddr;

    // Logs in with the selected account and adds its return address to the combo.
    protected void getReturnAddress()
    {
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty())
        {
            MessageDialog.openInformation(getShell(), TITLE , "아이디를 선택하신 후에 진행하여 주시기 바랍니다." );
            return;
        }
        
        // The selection is a comma-separated record; index 1 goes to the address lookup and index
        // 3 picks the register bean, so it needs at least four fields. For "a,b,c,d", get(1) is
        // "b" and get(3) is "d". String.split drops trailing empty fields, so "a,b,c," yields only
        // three and get(3) throws.
        List<String> selData = Arrays.asList(sel.split(","));
        
        try
        {
            // Any failure here, including a short record, is only printed; the combo keeps its
            // previous entries and the user gets no message.
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            // Login must come before the lookup, which uses the session opened here.
            service.urlLogin(selData);
            String address = AuctionProductRegService.getGmarketReturnAddress(selData.get(1));
            scb_retNexchaddr.add(address, address, 0); 
         }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }
    
    // Logs in with the selected account and fills the address combo.
    protected void getgmarketAddress(){
        
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty()) 
        {
            MessageDialog.openInformation(getShell(), TITLE , "아이디를 선택하신 후에 진행하여 주시기 바랍니다." );
            return;
        }
        
        // Same record layout as in getReturnAddress: index 1 for the lookup, index 3 for the bean,
        // at least four fields.
        List<String> selData = Arrays.asList(sel.split(","));
        
        try
        {
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);
            List<String> address = AuctionProductRegService.getGmarketAddress(selData.get(1));
            // An empty list adds nothing. Positions run from 0 in the order the lookup returns
            // them.
            for(int i=0; i<address.size(); i++)
            {
                scb_address.add(address.get(i), address.get(i), i); 
            }
         }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }
    
    
    //다중가격할인 selection event
    protected void setMultiDiscount(){
        
        // The checks run in order, so if more than one button reports selected, the first wins.
        // With none selected, visibility is left as it was.
        if(btn_multi1.getSelection()){
            //미적용하기
            lb_app1_1.setVisible(false);
            txt_app1_1.setVisible(false);
            cb_app1_1.setVisible(false);
            lb_app1_2.setVisible(false);
            txt_app1_2.setVisible(false);
            cb_app1_2.setVisible(false);
            lb_app2_1.setVisible(false);
            txt_app2_1.setVisible(false);
            lb_app2_2.setVisible(false);
        }else if(btn_multi2.getSelection()){
            //적용하기.(수량기준)
            lb_app1_1.setVisible(true);
            txt_app1_1.setVisible(true);
            cb_app1_1.setVisible(true);
            lb_app1_2.setVisible(true);
            txt_app1_2.setVisible(true);
            cb_app1_2.setVisible(true);
            lb_app2_1.setVisible(false);
            txt_app2_1.setVisible(false);
            lb_app2_2.setVisible(false);
        }else if(btn_multi3.getSelection()){
            //적용하기.(금액기준)
            lb_app1_1.setVisible(false);
            txt_app1_1.setVisible(false);
            cb_app1_1.setVisible(false);
            lb_app1_2.setVisible(false);
            txt_app1_2.setVisible(false);
            cb_app1_2.setVisible(false);
            lb_app2_1.setVisible(true);
            txt_app2_1.setVisible(true);
            lb_app2_2.setVisible(true);
        }
    }
    
    /*
    * setFocus Event
    */
    protected void setFocus(){
        
         // Each index shows exactly one label group and hides the other two. No selection (-1) or
         // any index above 2 leaves the layout unchanged.
         if(cb_focus2.getSelectionIndex()==0){
             
            lblNewLabel_36.setVisible(true);
            lblNewLabel_147.setVisible(false);
            cb_focus3.setVisible(false);
            lblNewLabel_148.setVisible(false);
            lblNewLabel_38.setVisible(false);
            cb_focus4.setVisible(false);
            lblNewLabel_142.setVisible(false);
            txt_focus1.setVisible(false);
            lblNewLabel_143.setVisible(false);

         }else  if(cb_focus2.getSelectionIndex()==1){
             
             lblNewLabel_36.setVisible(false);
             lblNewLabel_147.setVisible(true);
             cb_focus3.setVisible(true);
             lblNewLabel_148.setVisible(true);
             lblNewLabel_38.setVisible(false);
             cb_focus4.setVisible(false);
             lblNewLabel_142.setVisible(false);
             txt_focus1.setVisible(false);
             lblNewLabel_143.setVisible(false);
             
         }else  if(cb_focus2.getSelectionIndex()==2){
             
             lblNewLabel_36.setVisible(false);
             lblNewLabel_147.setVisible(false);
             cb_focus3.setVisible(false);
             lblNewLabel_148.setVisible(false);
             lblNewLabel_38.setVisible(true);
             cb_focus4.setVisible(true);
             lblNewLabel_142.setVisible(true);
             txt_focus1.setVisible(true);
             lblNewLabel_143.setVisible(true);
         }
        
    }
    
    /*
     * setFocusPlus Event
     */
     protected void setFocusPlus(){
         
          // Same rule as setFocus: indexes 0 to 2 each show one group. Any other index, including
          // -1, changes nothing.
          if(cb_focusplus2.getSelectionIndex()==0){
             
             lb_focus1.setVisible(true);
             lb_focus2.setVisible(false);
             cb_focusplus3.setVisible(false);
             lb_focus2_1.setVisible(false);
             lb_focus3.setVisible(false);
             cb_focus3_1.setVisible(false);
             lb_focus3_1.setVisible(false);
             txt_focus3_1.setVisible(false);
             lb_focus3_2.setVisible(false);

         }else  if(cb_focusplus2.getSelectionIndex()==1){
             
             lb_focus1.setVisible(false);
             lb_focus2.setVisible(true);
             cb_focusplus3.setVisible(true);
             lb_focus2_1.setVisible(true);
             lb_focus3.setVisible(false);
             cb_focus3_1.setVisible(false);
             lb_focus3_1.setVisible(false);
             txt_focus3_1.setVisible(false);
             lb_focus3_2.setVisible(false);
             
         }else  if(cb_focusplus2.getSelectionIndex()==2){
             
             lb_focus1.setVisible(false);
             lb_focus2.setVisible(false);
             cb_focusplus3.setVisible(false);
             lb_focus2_1.setVisible(false);
             lb_focus3.setVisible(true);
             cb_focus3_1.setVisible(true);
             lb_focus3_1.setVisible(true);
             txt_focus3_1.setVisible(true);
             lb_focus3_2.setVisible(true);
             
         }
         
     }
    
    /*
     * 셀러독점상품코드
     */
    protected  void setSellerProdcd(){
        // Only index 2 disables the text box. Every other index, including -1 for no selection,
        // enables it.
        if(cb_sellerprodcd.getSelectionIndex()==2){
            txt_sellerprodcd.setEnabled(false);
        }else{
            txt_sellerprodcd.setEnabled(true);
        }
    }
    
    /*
     * 상품별판매자부담할인
     */
    protected void setSellerDiscount(){
        
        // When this button is not selected, the fields are shown even if neither other button is
        // selected.
        if(btn_sellerburden1.getSelection()){
            //해당사항없음
            txt_sellerburden1.setVisible(false);
            lblNewLabel_41.setVisible(false);
            txt_sellerburden2.setVisible(false);
            lblNewLabel_45.setVisible(false);
            txt_sellerburden3.setVisible(false);
            btn_sellerburdendel.setVisible(false);
        }else{
            
            // The unit label is set before the fields are shown. Any state other than
            // btn_sellerburden2 selected, including no selection, falls back to the % text.
            if(btn_sellerburden2.getSelection()){
                lblNewLabel_41.setText(" 원 | 기간 : ");
            }else{
                lblNewLabel_41.setText(" % | 기간 : ");
            }
            
            txt_sellerburden1.setVisible(true);
            lblNewLabel_41.setVisible(true);
            txt_sellerburden2.setVisible(true);
            lblNewLabel_45.setVisible(true);
            txt_sellerburden3.setVisible(true);
            btn_sellerburdendel.setVisible(true);
            
        }
    }
    
    
}
