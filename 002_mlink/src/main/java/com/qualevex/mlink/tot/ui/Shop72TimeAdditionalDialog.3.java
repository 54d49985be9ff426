package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the additional product settings. Fills its controls from the DTO
 * and reacts to the user's selections.
 */
public class Shop72TimeAdditionalDialog extends CommandDialog implements IShopListener {

    private Text txt_detailEnd;
    private Text txt_detailStart;
    private Text txt_pdNmEnd;
    private Text txt_pdNmStart; 
    private Text txt_additionalNmtitle;
    
    Button btn_moreinfoN;
    Button btn_moreinfoTopY;
    
    Combo cb_pdNmOut;
    Combo cb_detailEndOut;      //04.추가설명 적용

    private Button btn_titleY;
    private Button btn_titleN;
    private Text txt_commdc;
    private Button btn_imgOneOnOne;
    private Button btn_imgThreeOnFour;
    private Text txt_ptSzChangeX;
    private Text txt_ptSzChangeY;
    private Text txt_ptSzChangeW;
    private Text txt_ptSzChangeH;
    private Button btn_detailKeyword;
    private Text txt_detailKeywordL;
    private Text txt_detailKeywordR;

    private Button btn_detailPdCode;
    private Text txt_detailPdCodeL;
    private Text txt_detailPdCodeR;

    private Button btn_detailPdNm;
    private Text txt_detailPdNmL;
    private Text txt_detailPdNmR;

    private Text txt_addOptionL;
    private Text txt_addOptionR;
    
    private Button btn_ptSzChange; //이미지크기조정
    private Button btn_addOptionL;  //기준상 왼쪽
    private Button btn_addOptionR; //기준상 오른쪽
    
    private Combo cb_pdStatus;
    private Text txt_limitedQtt; //최대구매수량
    private Button btn_dcCoupon; //중복할인쿠폰사용가능여부
    private Text txt_volumeWeight;  //무게,부피 기준
    
    private Button btn_optionReY; //상품옵션 재고입력가능여부
    private Button btn_optionReN;
    private Button btn_optionSort; //옵션셋 가격정렬
    
    
    private Text txt_pdStatus;//상품상태
    private Text txt_responsiblePhone;//A/S책임자/전화번호
    //04.배송
    private Button btnPsDvBasic;
    private Button btnPsDvAdd_1;
    private Button btnPsDvAdd_2;
    private Button btnPsDvAdd_3;
    private Text txt_margindc;
    private Text txt_preDv;
    private Text txt_preDv_1;   
    private Text txt_dvPolicy;
    
    private Button btn_moreInfoLowY;      //상품상세 하단
    private Button btn_overseasY;           //1.해외구매 (Y)
    private Button btn_overseasN;           //1.해외구매 (N)
    
    private Button  btn_adultPdY;          //2.성인용 (Y)
    private Button btn_adultPdN;           //2.성인용 (N)

    private Combo cb_salesMtd;
    private Combo cb_brand;
    //04.배송
    private Button btn_preDv;           //선불배송
    private Button btn_freeDv;           //무료배송
    private Button btn_cashOnDv;       //착불배송
    private Button btn_pdQuantityDv;       //상품 수량별 배송비
    private Button btn_sellerPolicyDv;       //판매자 정책따름
    
    //배송
    private Text txt_cashOnDv_1; //착불배송1
    private Text txt_pdQuantityDv;
    private Text txt_pdQuantityDv_1;
    private Text txt_cashOnDv; //착불배송
    
    /**
     * Source for init; when null, init leaves every control untouched.
     */
    Shop72TimeAdditionalDto addiDto;

 /**
  * Compared with "copy" in init, so it must be set before init runs whenever addiDto is non-null.
  */
 String status;
 
 
 
    /**
     * Copies addiDto into the controls and does nothing when addiDto is null. Otherwise status and
     * every DTO string read below must be non-null: equals and a string switch on null throw
     * NullPointerException, and SWT setText rejects null with IllegalArgumentException.
     */
    private void init(){
        if(addiDto != null){
            if(status.equals("copy")){
                // In copy mode the title gets a suffix, e.g. "Sale" becomes "Sale -복사본-".
                txt_additionalNmtitle.setText(addiDto.getTitle() + " -복사본-");
            }else{   
                txt_additionalNmtitle.setText(addiDto.getTitle());
            }
            
            //상품 이미지 적용 비율 1:1 /3:4
            if(addiDto.getImgoneonone().equals("Y")) {
                btn_imgOneOnOne.setSelection(true);
                btn_imgThreeOnFour.setSelection(false);
            }else {
                btn_imgThreeOnFour.setSelection(true);
                btn_imgOneOnOne.setSelection(false);
            }
            
            // Each two-digit code "NN" maps to combo index NN, so "03" selects item 3. A code with
            // no case leaves the previous selection as it was.
            switch (addiDto.getProdstatus()) {
            case "00":
                cb_pdStatus.select(0);
                // Unlike select, which ignores an index out of range, getItem throws
                // IllegalArgumentException there, so cb_pdStatus needs at least six items for code
                // "05".
                txt_pdStatus.setText(cb_pdStatus.getItem(0));
                break;
            case "01":
                cb_pdStatus.select(1);
                txt_pdStatus.setText(cb_pdStatus.getItem(1));
                break;
            case "02":
                cb_pdStatus.select(2);
                txt_pdStatus.setText(cb_pdStatus.getItem(2));
                break;
            case "03":
                cb_pdStatus.select(3);
                txt_pdStatus.setText(cb_pdStatus.getItem(3));
                break;
            case "04":
                cb_pdStatus.select(4);
                txt_pdStatus.setText(cb_pdStatus.getItem(4));
                break;
            case "05":
                cb_pdStatus.select(5);
                txt_pdStatus.setText(cb_pdStatus.getItem(5));
                break;
            }
            
            switch (addiDto.getSalesmethod()) {
            case "00":
                cb_salesMtd.select(0);
                break;
            case "01":
                cb_salesMtd.select(1);
                break;
            case "02":
                cb_salesMtd.select(2);
                break;
            case "03":
                cb_salesMtd.select(3);
                break;
            case "04":
                cb_salesMtd.select(4);
                break;
            case "05":
                cb_salesMtd.select(5);
                break;
            case "06":
                cb_salesMtd.select(6);
                break;
               }
            
            // Only "Y" selects Y; every other value selects N. The adult, option stock and title
            // pairs below follow the same rule.
            if(addiDto.getOverseaspurchased().equals("Y")) {
                btn_overseasY.setSelection(true);
                btn_overseasN.setSelection(false);
            }else {
                btn_overseasN.setSelection(true);
                btn_overseasY.setSelection(false);
            }
            //2.성인용 (Y) //성인용 (N)
            if(addiDto.getAdultonlyyn().equals("Y")) {
                btn_adultPdY.setSelection(true);
                btn_adultPdN.setSelection(false);
            }else {
                btn_adultPdN.setSelection(true);
                btn_adultPdY.setSelection(false);
            }
            
            switch (addiDto.getBrand()) {
            case "00" :
                cb_brand.select(0);
                break;
            case "01" :
                cb_brand.select(1);
                break;
            case "02":
                cb_brand.select(2);
                break;
            case "03":
                cb_brand.select(3);
                break;
            case "04":
                cb_brand.select(4);
                break;
            case "05":
                cb_brand.select(5);
                break;
            case "06":
                cb_brand.select(6);
                break;
            case "07":
                cb_brand.select(7);
                break;
            case "08":
                cb_brand.select(8);
                break;
            case "09":
                cb_brand.select(9);
                break;
        }   

            //최대구매수량
            int i = addiDto.getMaximumbuyperson();
                String s = Integer.toString(i);
                txt_limitedQtt.setText(s);
            //중복 할인 쿠폰 사용
            if(addiDto.getDccouponyn().equals("Y")) {
                btn_dcCoupon.setSelection(true);
            }else {
                btn_dcCoupon.setSelection(false);
            }
            //무게,부피 기준
                txt_volumeWeight.setText(addiDto.getStandard());
                txt_responsiblePhone.setText(addiDto.getSellerphone());
            //상품옵션 재고입력 여부
            if(addiDto.getProdoptyn().equals("Y")) {
                btn_optionReY.setSelection(true);
                btn_optionReN.setSelection(false);
            }else {
                btn_optionReN.setSelection(true);
                btn_optionReY.setSelection(false);
            }
             //옵션 가격 정렬
            if(addiDto.getOptionpriceyn().equals("Y")) {
                btn_optionSort.setSelection(true);
            }else {
                btn_optionSort.setSelection(false);
            }
                // Both discount values are ints written as plain decimal text, e.g. 10 becomes
                // "10".
                String margindc = Integer.toString(addiDto.getMargindc());
                txt_margindc.setText(margindc);
                String commdc = Integer.toString(addiDto.getCommdc());
                txt_commdc.setText(commdc);
            //배송
            if(addiDto.getDeliverychargetype().equals("무료배송")) {
                btn_freeDv.setSelection(true);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
            }else if(addiDto.getDeliverychargetype().equals("착불")){
                btn_cashOnDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                // For cash on delivery and prepaid, the first field holds the fee and the second
                // the value from getFreedeliveryfee.
                txt_cashOnDv.setText(addiDto.getDeliveryfee());
                txt_cashOnDv_1.setText(addiDto.getFreedeliveryfee());
            }else if(addiDto.getDeliverychargetype().equals("선불")){
                btn_preDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                txt_preDv.setText(addiDto.getDeliveryfee());
                txt_preDv_1.setText(addiDto.getFreedeliveryfee());
            }else if(addiDto.getDeliverychargetype().equals("상품수량별")) {
                btn_pdQuantityDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                // For the per-quantity type, the first field takes the product count and the fee
                // goes into the second field instead of the first.
                txt_pdQuantityDv.setText(addiDto.getDelprodcnt());
                txt_pdQuantityDv_1.setText(addiDto.getDeliveryfee());
            }else if(addiDto.getDeliverychargetype().equals("판매자정책")) {
                btn_sellerPolicyDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
            }
            // Written for every delivery type, including free and seller policy.
            txt_dvPolicy.setText(addiDto.getDeliverypolicy());
            //추가배송
            switch (addiDto.getPostdelivery()) {
            case "00":
                btnPsDvBasic.setSelection(true);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "01":
                btnPsDvAdd_1.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "02":
                btnPsDvAdd_2.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "03":
                btnPsDvAdd_3.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                break;
            }
            // 타이틀 적용여부
            if(addiDto.getAttrcdtitleyn().equals("Y")) {
                btn_titleY.setSelection(true);
                btn_titleN.setSelection(false);
            }else {
                btn_titleN.setSelection(true);
                btn_titleY.setSelection(false);
            }
            //상품고시 정보 01.상단 고시 정보, [02.하단 고시정보]
            switch (addiDto.getMoreinfo()) {
            case "00":   // 'N'
                btn_moreinfoN.setSelection(true);
                btn_moreinfoTopY.setSelection(false);
                btn_moreInfoLowY.setSelection(false);
                break;
            case "01":    // [상단고시정보]
                btn_moreinfoTopY.setSelection(true);
                btn_moreinfoN.setSelection(false);
                btn_moreInfoLowY.setSelection(false);
                break;
    
            case "02":   //상품 상세설명 하단
                btn_moreInfoLowY.setSelection(true);
                btn_moreinfoN.setSelection(false);
                btn_moreinfoTopY.setSelection(false);
                break;
            }
            //추가옵션01.상품명
            switch (addiDto.getProdouttype()) {
            case "00":
                cb_pdNmOut.select(0);
                break;
            case "01":
                cb_pdNmOut.select(1);
                break;
            case "02":
                cb_pdNmOut.select(2);
                break;
            case "03":
                cb_pdNmOut.select(3);
                break;
            case "04":
                cb_pdNmOut.select(4);
                break;
            case "05":
                cb_pdNmOut.select(5);
                break;
            }
           
            txt_pdNmStart.setText(addiDto.getProdnmfirst()); 
            txt_pdNmEnd.setText(addiDto.getProdnmend());
            //추가 설명 02.이미지 크기 조정
            if(addiDto.getChangesize().equals("Y")) {
                btn_ptSzChange.setSelection(true);
                txt_ptSzChangeX.setText(addiDto.getChangesizex());
                txt_ptSzChangeY.setText(addiDto.getChangesizey());
                txt_ptSzChangeW.setText(addiDto.getChangesizew());
                txt_ptSzChangeH.setText(addiDto.getChangesizeh());
            }else {
                btn_ptSzChange.setSelection(false);
            }
            //03.키워드 사용여부
            if(addiDto.getDetailkeywordb().equals("Y")) {
                // Like the size fields, the left and right texts are set only when the flag is
                // "Y".
                btn_detailKeyword.setSelection(true);
                txt_detailKeywordL.setText(addiDto.getDetailkeywordl());;
                txt_detailKeywordR.setText(addiDto.getDetailkeywordr());
            }else {
                btn_detailKeyword.setSelection(false);
            }
            //01.상품번호 사용여부
            if(addiDto.getDetailproductcodeb().equals("Y")) {
                btn_detailPdCode.setSelection(true);
                txt_detailPdCodeL.setText(addiDto.getDetailproductcodel());;
                txt_detailPdCodeR.setText(addiDto.getDetailproductcoder());
            }else {
                btn_detailPdCode.setSelection(false);
            }
            //02.상품명 사용여부
            if(addiDto.getDetailproductnameb().equals("Y")) {
                btn_detailPdNm.setSelection(true);
                txt_detailPdNmL.setText(addiDto.getDetailproductnamel());;
                txt_detailPdNmR.setText(addiDto.getDetailproductnamer());
            }else {
                btn_detailPdNm.setSelection(false);
            }
            //추가설명. 04.추가 설명.
            txt_detailStart.setText(addiDto.getProdnmdtltop());
            txt_detailEnd.setText(addiDto.getProdnmdtlbottom());
            
            //04. 상품설명적용
            switch (addiDto.getProddetailoutput()) {
            case "00":
                cb_detailEndOut.select(0);
                break;
            case "01":
                cb_detailEndOut.select(1);
                break;
            case "02":
                cb_detailEndOut.select(2);
                break;
            }
            
            //추가 옵션 사용한다.
            if(addiDto.getAddoptionlb().equals("Y")) {
                // Same rule for each side: its text is set only when its own flag is "Y".
                btn_addOptionL.setSelection(true);
                txt_addOptionL.setText(addiDto.getAddoptionl());
            }else {
                btn_addOptionL.setSelection(false);
            }
            //오른쪽 옵션 사용..
            if(addiDto.getAddoptionrb().equals("Y")) {
                btn_addOptionR.setSelection(true);
                txt_addOptionR.setText(addiDto.getAddoptionr());
            }else {
                btn_addOptionR.setSelection(false);
            }
        }
    }

    /*
     * 상품 이미지 적용 비율 1:1 /3:4
     */
    private void setProdImgResizeSelectedEvent() {
        // Both checks run in turn, so if both buttons report selected, the second block runs last
        // and only 3:4 stays selected.
        if(btn_imgOneOnOne.getSelection()) {
            btn_imgOneOnOne.setSelection(true);
            btn_imgThreeOnFour.setSelection(false);
        }
        if(btn_imgThreeOnFour.getSelection()) {
            btn_imgOneOnOne.setSelection(false);
            btn_imgThreeOnFour.setSelection(true);
        }
    }
    private void setProdStatusSelectedEvent() {
        // getSelectionIndex returns -1 when nothing is selected, and getItem(-1) throws
        // IllegalArgumentException, so this must run only once an item is selected.
        txt_pdStatus.setText(cb_pdStatus.getItem(cb_pdStatus.getSelectionIndex()));
    }  
    private void setSalesMtdSelectedEvent() {
        cb_salesMtd.getItem(cb_salesMtd.getSelectionIndex()); 
    }
    private void setOverseasYNSelectedEvent() {
        // Same ordering rule: when both are selected, N ends up the only one selected.
        if(btn_overseasY.getSelection()) {
            btn_overseasN.setSelection(false);
            btn_overseasY.setSelection(true);
        }
        if(btn_overseasN.getSelection()) {
            btn_overseasN.setSelection(true);
            btn_overseasY.setSelection(false);
        }
    }  
    
    private void setAdultPdSelectedEvent() {
        // Order matters here: with both selected, the N block runs last and leaves only N
        // selected.
        if(btn_adultPdY.getSelection()) {
            btn_adultPdN.setSelection(false);
            btn_adultPdY.setSelection(true);
        }
        if(btn_adultPdN.getSelection()) {
            btn_adultPdN.setSelection(true);
            btn_adultPdY.setSelection(false);
        }
    }
    private void setBrandSelectedEvent() {
        cb_brand.getItem(cb_brand.getSelectionIndex()); 
    }
    private void setoptionReYNSelectedEvent() {
        // With both selected, the second block leaves only N selected.
        if(btn_optionReY.getSelection()) {
            btn_optionReY.setSelection(true);
            btn_optionReN.setSelection(false);
        } 
        if(btn_optionReN.getSelection()) {
            btn_optionReY.setSelection(false);
            btn_optionReN.setSelection(true);
        }
    }
    
    /**
     * Selects free delivery, clears the other four buttons and disables all six fee fields.
     */
    private void setFreeDvSelectedEvent() {
        btn_freeDv.setSelection(true);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    /**
     * Each delivery handler selects its own button, clears the other four and enables only its own
     * pair of fee fields.
     */
    private void setcashOnDvSelectedEvent() {
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(true);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(true);
        txt_cashOnDv_1.setEnabled(true);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    
    private void setpreDvSelectedEvent() {
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(true);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(true);
        txt_preDv_1.setEnabled(true);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    
    private void setpdQuantityDvSelectedEvent() {
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(true);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(true);
        txt_pdQuantityDv_1.setEnabled(true);
    }
    
    /**
     * Seller policy, like free delivery, leaves every fee field disabled.
     */
    private void setsellerPolicyDvSelectedEvent() {
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(true);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }


}
