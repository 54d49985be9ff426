package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog holds the extra product and shipping inputs. Each set method syncs the visibility,
 * enabled state or selection of dependent widgets with the current choice of one control.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener {
	private Text txt_salest;				//판매시작일
	private Text txt_saleed;				//판매종료일
	Button			 btn_salemethod2;		//구매제한
	
	
	ShopOrderMstDto dto;

	private Button				btnCheckButton;
	private Button				btn_imgOneOnOne;				//이미지사이즈 정사각형
	private Button				btn_imgThreeOnFour;				//이미지사이즈 3:4
	
	
	private Text txt_delvconf1;
	private Text txt_delv1cnt1;
	private Text txt_delvncnt1;
	private Text txt_delvncnt2;
	private Text txt_delvncnt5;
	private Text txt_delvncnt8;
	private Text txt_delvncnt3;
	private Text txt_delvncnt6;
	private Text txt_delvncnt9;
	private Text txt_delvncnt4;
	private Text txt_delvncnt7;
	private Text txt_delvncnt10;
	
	Label lb_delvncnt11;
	Label lb_delvncnt10;
	Label lb_delvncnt9;
	Label lb_delvncnt8;
	Label lb_delvncnt7;
	Label lb_delvncnt6;
	Label lb_delvncnt5;
	Label lb_delvncnt4;
	Label lb_delvncnt3;
	Label lb_delvncnt2;
	Label lb_delvncnt1;
	Button btn_delvncnt;
	Label lb_delv1cnt2;
	Button btn_delv1cnt1;
	Label lb_delv1cnt1;
	Button btn_delv1cnt;
	Label lb_delvconf2;
	Label lb_delvconf1;
	Button btn_delvconf;
	Combo cb_prepay;
	Label lb_delvsemen1;
	Button btn_delvsemen;
	Label lb_delvfree3;
	/**
	 * The branches are checked in a fixed order (free, prepaid, cash on delivery, per purchase,
	 * per n purchases) and only the first selected option applies. If none is selected, no widget
	 * state changes.
	 */
	Button btn_delvfree1;
	Label lb_delvfree2;
	Label lb_delvfree1;
	Button btn_delvfree;
	
	
	Combo				cb_retexp;				// 반품배송비
	ShopCombo			scb_retexp;				// 반품배송비
	private Text 		txt_retexp;
	private Text txt_term1;
	private Text txt_term2;
	Button btn_ins12;
	Button btn_ins10;
	Button btn_ins6;
	Button btn_ins3;
	Label lb_ins1;
	Label lb_term1;
	Label lb_term;
	Button btn_insbasic;
	
	private Text txt_prieodseller1;
	private Text txt_prieodsrt;
	private Text txt_prieodend;
	Button btn_prieodseller;
	
	Label lb_prieodseller1;
	Button btn_prieodseller2;
	Button btn_prieodseller1;
	Button btn_sellerdiscount;
	Label lblNewLabel_18;
	
	
	Button btn_importnoY;
	private Text txt_import1;
	Label lb_import2;
	Label lb_import1;
	private Text txt_salecnt1;
	Label lb_salecnt1;
	
	Button btn_salecntY;
	
	Combo			cb_salesrtNend;				//판매기간
	ShopCombo		scb_salesrtNend;			//판매기간
	
	
	Button btn_saleprieodY;
	
	
	Label lblNewLabel_24;
	Label lblNewLabel_25;
	Label lblNewLabel_26;
	
	Label lblNewLabel_140;
	Label lblNewLabel_141;
	
	private Text txt_rentalcost1;
	private Text txt_rentalprieod1;
	private Text txt_instcost1;
	private Text txt_regcost1;
	private Text txt_recommcost1;
	
	Label lb_recommcost2;
	Button btn_recommcost2;
	Button btn_recommcost1;
	Label lb_recommcost1;
	
	Label lb_regcost2;
	Button btn_regcost3;
	Button btn_regcost2;
	Button btn_regcost1;
	Label lb_regcost1;
	
	Label lb_instcost2;
	Button btn_instcost4;
	Button btn_instcost3;
	Button btn_instcost2;
	Button btn_instcost1;
	Label lb_instcost1;
	
	Label lb_rentalprieod2;
	Label lb_rentalprieod1;
	Label lb_rentalcost2;
	Label lb_rentalcost1;
	Button btn_rental;
	
	Button btn_overareaexpN;
	Button btn_overareaexpY;
	
	
	Combo				cb_prodstatus;				//상품상태
	Combo				cb_salemethod1;
	Label lb_salemethod1;
	private Text 		txt_salemethod1;
	
	private Text 		txt_used1;
	Label lb_used3;
	Label lb_used2;
	Label lb_used1;
	
	protected void openSearchToCategoryName() {
		// The search view gets this dialog as its listener and the current dto.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
		searchToCategoryNameView.open();
	}
	
	// 판매기간 지정
		protected void setSalePeriodText() {
			// A null selection value throws on equals. That exception, and any from the date
			// helpers, is caught and ignored, so the date fields keep whatever they held or were
			// partly set to.
			String period = scb_salesrtNend.getSelectionValue();
			try {
				if(!period.equals(""))  {
					// The start date is the current date. The end date is derived from the
					// selected period value by the time helper.
					txt_salest.setText(YDMATimeUtil.getCurrentDateScheduler());
					txt_saleed.setText(YDMATimeUtil.getSaleEndDt(period));
				}
				else {
					txt_salest.setText("");
					txt_saleed.setText("");
				}
			} catch (Exception ee) {
			}
		}
		
		//해외 교차사용설정
		protected void setOverarea() {
				// N is checked first, so if both buttons are selected, N wins and Y is cleared. If
				// neither is selected, both stay cleared.
				if(btn_overareaexpN.getSelection()){
					btn_overareaexpN.setSelection(true);
					btn_overareaexpY.setSelection(false);
				} else if(btn_overareaexpY.getSelection()){
					btn_overareaexpY.setSelection(true);
					btn_overareaexpN.setSelection(false);
				} else {
					btn_overareaexpN.setSelection(false);
					btn_overareaexpY.setSelection(false);
				}
		}
		
		
		/* 신상품*/
		protected void setNewProduct() {
			// Index 1 of the product status combo shows the used-item fields. This depends on the
			// order of the combo items.
			if(cb_prodstatus.getSelectionIndex() == 1){
				lb_used1.setVisible(true);
				txt_used1.setVisible(true);
				lb_used2.setVisible(true);
				lb_used3.setVisible(true);
			} else{
				lb_used1.setVisible(false);
				txt_used1.setVisible(false);
				lb_used2.setVisible(false);
				lb_used3.setVisible(false);
			}
		}
		
		/* 구매제한 */
		protected void setSaleMethodPrieod(){
			// Only index 5 of the limit combo reveals the free-text limit field. Reordering the
			// items moves this trigger.
			if(cb_salemethod1.getSelectionIndex() == 5){
				txt_salemethod1.setVisible(true);
			}else{
				txt_salemethod1.setVisible(false);
			}
		}
		
		// 이미지 사이즈 체크 
			protected void setProductImgRatio() {
				// Both ratio checks run in turn. If both buttons are selected, the second check
				// wins and only 3:4 stays selected.
				if(btn_imgOneOnOne.getSelection()) {
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				}
				if(btn_imgThreeOnFour.getSelection()) {
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				}
			}
		
		/* 인터파크 구매제한 */
		protected void setSaleMethod(){
			if(btn_salemethod2.getSelection()){
				lb_salemethod1.setVisible(true);
				cb_salemethod1.setVisible(true);
			} else {
				// Hiding also hides txt_salemethod1. Showing does not reveal it, because
				// setSaleMethodPrieod decides that from the combo index.
				lb_salemethod1.setVisible(false);
				cb_salemethod1.setVisible(false);
				txt_salemethod1.setVisible(false);
			}
		}
		
		
		//렌탈-추천가
		protected void setRecommCost() {
			// Only the second recommended-price option enables the amount field and its unit
			// label.
			if(btn_recommcost2.getSelection()){
				txt_recommcost1.setEnabled(true);
				lb_recommcost2.setEnabled(true);
			} else {
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
			}
		}
		//렌탈-정상가
		protected void setRegCost() {
			// Only the second regular-price option enables the amount field and its unit label.
			if(btn_regcost2.getSelection()){
				txt_regcost1.setEnabled(true);
				lb_regcost2.setEnabled(true);
			} else {
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
			}
		}
		
		//렌탈-설치비
		protected void setInstCost() {
			// Only the third installation-cost option enables the amount field and its unit label.
			if(btn_instcost3.getSelection()){
				txt_instcost1.setEnabled(true);
				lb_instcost2.setEnabled(true);
			} else {
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
			}
		}
		
		//렌탈-렌탈비 및 위약금부과 기간
		protected void setRental() {
			// Enabling rental enables the option buttons but keeps the three amount fields
			// disabled. setInstCost, setRegCost and setRecommCost unlock those fields. Running
			// this method after them disables the fields again, even when their matching option is
			// still selected.
			if(btn_rental.getSelection()){
				lb_rentalcost1.setEnabled(true);
				txt_rentalcost1.setEnabled(true);
				lb_rentalcost2.setEnabled(true);
				
				lb_rentalprieod1.setEnabled(true);
				txt_rentalprieod1.setEnabled(true);
				lb_rentalprieod2.setEnabled(true);
				
				lb_instcost1.setEnabled(true);
				btn_instcost1.setEnabled(true);
				btn_instcost2.setEnabled(true);
				btn_instcost3.setEnabled(true);
				btn_instcost4.setEnabled(true);
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
				
				lb_regcost1.setEnabled(true);
				btn_regcost1.setEnabled(true);
				btn_regcost2.setEnabled(true);
				btn_regcost3.setEnabled(true);
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
				
				lb_recommcost1.setEnabled(true);
				btn_recommcost1.setEnabled(true);
				btn_recommcost2.setEnabled(true);
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
				
			} else {
				lb_rentalcost1.setEnabled(false);
				txt_rentalcost1.setEnabled(false);
				lb_rentalcost2.setEnabled(false);
				
				lb_rentalprieod1.setEnabled(false);
				txt_rentalprieod1.setEnabled(false);
				lb_rentalprieod2.setEnabled(false);
				
				lb_instcost1.setEnabled(false);
				btn_instcost1.setEnabled(false);
				btn_instcost2.setEnabled(false);
				btn_instcost3.setEnabled(false);
				btn_instcost4.setEnabled(false);
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
	
				lb_regcost1.setEnabled(false);
				btn_regcost1.setEnabled(false);
				btn_regcost2.setEnabled(false);
				btn_regcost3.setEnabled(false);
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
				
				lb_recommcost1.setEnabled(false);
				btn_recommcost1.setEnabled(false);
				btn_recommcost2.setEnabled(false);
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
			}
		}
		//판매기간
		protected void setSalePrieod() {
			// Enabling does not fill the dates. They stay empty until a period is picked and
			// setSalePeriodText runs.
			if(btn_saleprieodY.getSelection()){
				lblNewLabel_24.setEnabled(true);
				txt_salest.setEnabled(true);
				lblNewLabel_25.setEnabled(true);
				txt_saleed.setEnabled(true);
				cb_salesrtNend.setEnabled(true);
				lblNewLabel_26.setEnabled(true);
				lblNewLabel_140.setEnabled(true);
				lblNewLabel_141.setEnabled(true);
			} else {
				lblNewLabel_24.setEnabled(false);
				txt_salest.setEnabled(false);
				lblNewLabel_25.setEnabled(false);
				txt_saleed.setEnabled(false);
				cb_salesrtNend.setEnabled(false);
				lblNewLabel_26.setEnabled(false);
				lblNewLabel_140.setEnabled(false);
				lblNewLabel_141.setEnabled(false);
				// Turning the sale period off also clears both dates and resets the period combo
				// to the empty value. A later setSalePeriodText then treats this as no period.
				txt_salest.setText("");
				txt_saleed.setText("");
				scb_salesrtNend.selectValue("");
			}
		}
		
		
		//판매가능 수량
		protected void setSaleCount(){
			// The count field and its label follow the checkbox together. Hiding them does not
			// clear the entered count.
			if(btn_salecntY.getSelection()){
				txt_salecnt1.setVisible(true);
				lb_salecnt1.setVisible(true);
			} else {
				txt_salecnt1.setVisible(false);
				lb_salecnt1.setVisible(false);
			}
		}
		//수입상품여부
		protected void setImport(){
			// The import fields are only hidden, not cleared, when the option is turned off.
			if(btn_importnoY.getSelection()){
				lb_import1.setVisible(true);
				txt_import1.setVisible(true);
				lb_import2.setVisible(true);
			} else {
				lb_import1.setVisible(false);
				txt_import1.setVisible(false);
				lb_import2.setVisible(false);
			}
		}
		//인터넷 소비자 판매가
		protected void setPrieod(){
			// The start and end fields and the separator label between them are shown or hidden
			// together.
			if(btn_prieodseller.getSelection()){
				txt_prieodsrt.setVisible(true);
				lblNewLabel_18.setVisible(true);
				txt_prieodend.setVisible(true);
			} else {
				txt_prieodsrt.setVisible(false);
				lblNewLabel_18.setVisible(false);
				txt_prieodend.setVisible(false);
			}
		}
		
		//인터넷 소비자 판매가 - 할인율 or 할인금액
		protected void setSellerdiscoutNmargin(){
			// btn_prieodseller1 selects a rate and the label shows percent. Any other state shows
			// a won amount.
			if(btn_prieodseller1.getSelection()){
				lb_prieodseller1.setText("% 할인");
			} else {
				lb_prieodseller1.setText("원 할인");
			}
		}		
		
		//인터넷 소비자 판매가-할인 입력 항목 표시
		protected void setSellerdiscout(){
			// Both discount type buttons, the amount field and the unit label are shown or hidden
			// together. The unit text itself is set by setSellerdiscoutNmargin.
			if(btn_sellerdiscount.getSelection()){
				btn_prieodseller1.setVisible(true);
				btn_prieodseller2.setVisible(true);
				txt_prieodseller1.setVisible(true);
				lb_prieodseller1.setVisible(true);
			} else {
				btn_prieodseller1.setVisible(false);
				btn_prieodseller2.setVisible(false);
				txt_prieodseller1.setVisible(false);
				lb_prieodseller1.setVisible(false);
			}
		}
		
		//무이자 할부 유무
		protected void setInstallment(){
			// The basic option disables every custom term and month choice. Clearing it enables
			// them all at once, whatever was ticked before.
			if(btn_insbasic.getSelection()){
				lb_term.setEnabled(false);
				txt_term1.setEnabled(false);
				lb_term1.setEnabled(false);
				txt_term2.setEnabled(false);
				lb_ins1.setEnabled(false);
			
				btn_ins3.setEnabled(false);
				btn_ins6.setEnabled(false);
				btn_ins10.setEnabled(false);
				btn_ins12.setEnabled(false);
			}else{
				lb_term.setEnabled(true);
				txt_term1.setEnabled(true);
				lb_term1.setEnabled(true);
				txt_term2.setEnabled(true);
				lb_ins1.setEnabled(true);
			
				btn_ins3.setEnabled(true);
				btn_ins6.setEnabled(true);
				btn_ins10.setEnabled(true);
				btn_ins12.setEnabled(true);
			}
		}
		
		//반품배송비 번호 추출
		protected void setRetExctext() {
			String code ;
			// Index 0 counts as no selection. txt_retexp is left unchanged in that case, not
			// cleared.
			if(cb_retexp.getSelectionIndex()>0) {
				code = scb_retexp.getSelectionValue();
				txt_retexp.setText(code);
			}
		}
		
		/**
		 * Only whole numbers in int range pass. Null, empty, decimals, a leading space or values
		 * beyond int range throw NumberFormatException and return false.
		 */
		public static boolean isNumeric(String s) {
		    try {
		        Integer.parseInt(s);
		        return true;
		    } catch (NumberFormatException e) {
		        return false;
		    }
		}
		
	
		// 배송비 유형 선택에 따른 입력 항목 활성화
			protected void setDelvCostNCnt() {
				if(btn_delvfree.getSelection()){//무료
					lb_delvfree1.setEnabled(true);
					lb_delvfree2.setEnabled(true);
					lb_delvfree3.setEnabled(true);
					btn_delvfree1.setEnabled(true);
					// Only the free option ticks btnCheckButton. Every other branch clears it, so
					// switching away from free always unticks it.
					btnCheckButton.setSelection(true);
					
					// Only the free option disables cb_prepay. Every other branch enables it.
					cb_prepay.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvsemen.getSelection()){//선불
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvsemen1.setEnabled(true);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvconf.getSelection()){ //착불
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvconf1.setEnabled(true);
					lb_delvconf2.setEnabled(true);
					txt_delvconf1.setEnabled(true);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delv1cnt.getSelection()){ // 1구매당
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delv1cnt1.setEnabled(true);
					lb_delv1cnt2.setEnabled(true);
					btn_delv1cnt1.setEnabled(true);
					txt_delv1cnt1.setEnabled(true);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvncnt.getSelection()){// n구매당
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvncnt1.setEnabled(true);
					lb_delvncnt2.setEnabled(true);
					lb_delvncnt3.setEnabled(true);
					lb_delvncnt4.setEnabled(true);
					lb_delvncnt5.setEnabled(true);
					lb_delvncnt6.setEnabled(true);
					lb_delvncnt7.setEnabled(true);
					lb_delvncnt8.setEnabled(true);
					lb_delvncnt9.setEnabled(true);
					lb_delvncnt10.setEnabled(true);
					lb_delvncnt11.setEnabled(true);
					// In this branch only the first count field is enabled. txt_delvncnt2 to
					// txt_delvncnt10 stay disabled even though all of their labels are enabled.
					txt_delvncnt1.setEnabled(true);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				}
			}
}
