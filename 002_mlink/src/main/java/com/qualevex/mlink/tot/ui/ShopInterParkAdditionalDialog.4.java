package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Every helper below reads its state straight from widget selections and keeps no fields of its
 * own. Each one dereferences its widgets without checks, so it must not run before those widgets
 * are created.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener{
	
	// 대화상자 TITLE
	String TITLE = "\ubc14\uc774\uc990 \ubd80\uac00\uc815\ubcf4 \uad00\ub9ac";

	
	Combo cb_productinfo;
	Button btn_moreinfoY;

	private Text txt_delvcost;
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
	Combo cb_premium3;
	Label lb_premium3;
	Button btn_premium3;
	Combo cb_premium2;
	Label lb_premium2;
	Button btn_premium2;
	Combo cb_premium1;
	Label lb_premium1;
	Button btn_premium1;
	Button btn_premium;
	private Text txt_prodbold1;
	private Text txt_prodcolor1;
	Label lb_prodcolor3;
	Combo cb_prodcolor1;
	Label lb_prodcolor2;
	Button btn_prodcolor1;
	Label lb_prodcolor1;
	Label lb_prodbold3;
	Combo cb_prodbold1;
	Label lb_prodbold2;
	Button btn_prodbold1;
	Label lb_prodbold1;

	Button btn_exhibitnm;
	private Text txt_premiumYN1;
	private Text txt_premiumtema1;
	Label lb_premiumtema3;
	Combo cb_premiumtema1;
	Label lb_premiumtema2;
	Button btn_premiumtema1;
	Label lb_premiumYN3;

	Combo cb_premiumYN1;

	Label lb_premiumYN2;
	Button btn_premiumYN1;
	Button btn_premiumYN;
	Combo cb_retexccost;
	private Text txt_retexccost;
	Label lblNewLabel_80;
	Label lblNewLabel_79;

	private Text txt_jeju;
	private Text txt_island;
	Label lblNewLabel_81;
	Label lblNewLabel_85;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_82;
	Button btn_jejuNisland;
	Combo cb_expresstype;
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
	Label label_27;
	Label label_26;
	Label lb_delv1cnt2;
	Button btn_delv1cnt1;
	Label lb_delv1cnt1;
	Button btn_delv1cnt;
	Label label_28;
	Label label_24;
	Label lb_delvconf2;
	Label lb_delvconf1;
	Button btn_delvconf;
	Label label_29;
	Label label_22;
	Combo cb_prepay;
	Label label_33;
	Label lb_delvsemen1;
	Label label_31;
	Label lblNewLabel_42;
	Label label_30;
	Button btn_delvsemen;
	Label label_21;
	Label lb_delvfree3;
	Button btn_delvfree1;
	Label lb_delvfree2;
	Label lb_delvfree1;
	Button btn_delvfree;
	Label label_20;
	Combo cb_bundle;
	private Button btnCheckButton;




	/**
	 * Sets which shipping-fee controls are usable from the cb_expresstype selection. It changes
	 * only enabled state, never checkbox selections or typed text, so values entered under one
	 * type are still there after switching away and back.
	 */
	protected void setexpressType(){
		int type = cb_expresstype.getSelectionIndex();
		// Index 2 enables the section-level checkboxes and their surrounding labels, plus
		// txt_delvcost. The per-option detail inputs (cb_prepay, txt_delvconf1, txt_delv1cnt1,
		// txt_delvncnt1..10 and their labels) stay disabled here, as does cb_bundle.
		if(type == 2){
		label_20.setEnabled(true);
		btn_delvfree.setEnabled(true);
		btn_delvsemen.setEnabled(true);
		btn_delvconf.setEnabled(true);
		btn_delvncnt.setEnabled(true);
		btn_delv1cnt.setEnabled(true);
		btnCheckButton.setEnabled(true);
		label_21.setEnabled(true);
		lb_delvfree3.setEnabled(true);
		label_22.setEnabled(true);
		label_29.setEnabled(true);
		label_26.setEnabled(true);
		label_27.setEnabled(true);
		label_30.setEnabled(true);
		txt_delvcost.setEnabled(true);
		lblNewLabel_42.setEnabled(true);
		label_31.setEnabled(true);
		label_33.setEnabled(true);
		label_24.setEnabled(true);
		label_28.setEnabled(true);

		// Option details start disabled even when the type allows them, whatever their checkbox
		// currently shows.
		lb_delvsemen1.setEnabled(false);
		cb_prepay.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);

		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		cb_bundle.setEnabled(false);


		}else
		if(type == 1){
		// Index 1 is the only case that enables cb_bundle. Every fee control is disabled.
		cb_bundle.setEnabled(true);
		label_20.setEnabled(false);
		btn_delvfree.setEnabled(false);
		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		lb_delvfree3.setEnabled(false);
		btnCheckButton.setEnabled(false);
		label_21.setEnabled(false);

		btn_delvsemen.setEnabled(false);
		label_30.setEnabled(false);
		txt_delvcost.setEnabled(false);
		lblNewLabel_42.setEnabled(false);
		label_31.setEnabled(false);
		lb_delvsemen1.setEnabled(false);

		label_33.setEnabled(false);
		cb_prepay.setEnabled(false);
		label_22.setEnabled(false);
		label_29.setEnabled(false);
		btn_delvconf.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		label_24.setEnabled(false);
		label_28.setEnabled(false);
		btn_delv1cnt.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		label_26.setEnabled(false);
		label_27.setEnabled(false);
		btn_delvncnt.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);
		}
		else{
		// Any other index disables everything, including -1, which SWT returns when the combo has
		// no selection.
		cb_bundle.setEnabled(false);
		label_20.setEnabled(false);
		btn_delvfree.setEnabled(false);
		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btnCheckButton.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		lb_delvfree3.setEnabled(false);
		label_21.setEnabled(false);

		btn_delvsemen.setEnabled(false);
		label_30.setEnabled(false);
		txt_delvcost.setEnabled(false);
		lblNewLabel_42.setEnabled(false);
		label_31.setEnabled(false);
		lb_delvsemen1.setEnabled(false);

		label_33.setEnabled(false);
		cb_prepay.setEnabled(false);
		label_22.setEnabled(false);
		label_29.setEnabled(false);
		btn_delvconf.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		label_24.setEnabled(false);
		label_28.setEnabled(false);
		btn_delv1cnt.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		label_26.setEnabled(false);
		label_27.setEnabled(false);
		btn_delvncnt.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);

		}
	}

	/**
	 * Follows the btn_jejuNisland checkbox. Disabling txt_jeju and txt_island does not clear them,
	 * so their text survives while the checkbox is off.
	 */
	protected void setjejuNisland(){
		boolean chk = btn_jejuNisland.getSelection();
		if(chk){
		lblNewLabel_82.setEnabled(true);
		txt_jeju.setEnabled(true);
		lblNewLabel_84.setEnabled(true);
		lblNewLabel_83.setEnabled(true);
		txt_island.setEnabled(true);
		lblNewLabel_85.setEnabled(true);
		lblNewLabel_81.setEnabled(true);
		}else{
		lblNewLabel_82.setEnabled(false);
		txt_jeju.setEnabled(false);
		lblNewLabel_84.setEnabled(false);
		lblNewLabel_83.setEnabled(false);
		txt_island.setEnabled(false);
		lblNewLabel_85.setEnabled(false);
		lblNewLabel_81.setEnabled(false);
		}
	}

	/**
	 * Uses visibility rather than enablement. Only index 1 shows the amount field and its labels.
	 * Every other index hides them, including -1.
	 */
	protected void setRetExcCost(){
		int type = cb_retexccost.getSelectionIndex();
		if(type==1){
			lblNewLabel_79.setVisible(true);
			txt_retexccost.setVisible(true);
			lblNewLabel_80.setVisible(true);
		}else{
			lblNewLabel_79.setVisible(false);
			txt_retexccost.setVisible(false);
			lblNewLabel_80.setVisible(false);
		}
	}

	/**
	 * Only enablement changes. The chosen cb_productinfo item is kept when the checkbox is
	 * cleared.
	 */
	protected void setMoreinfo(){
		if(btn_moreinfoY.getSelection()){
			cb_productinfo.setEnabled(true);
		}else{
			cb_productinfo.setEnabled(false);
		}
	}
	/**
	 * 전시광고 선택시 추가 프리미엄을 선택할 수 없습니다.
	 */
	protected void setpre(){
		//전시광고 선택
		if(btn_exhibitnm.getSelection() && btn_premium.getSelection()){
			// openInformation blocks until the user closes it, so the resets below run only
			// afterwards.
			MessageDialog.openInformation(getShell(), TITLE, "\ud574\ub2f9 \uc0c1\ud488\uc740 \ud504\ub9ac\ubbf8\uc5c4(AD) or \uc804\uc2dc \uc0c1\ud488\uba85 \ud6a8\uacfc(AD)\uc640 \uc911\ubcf5\uc73c\ub85c\n\uc0ac\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_premium1.setSelection(false);
		btn_premium2.setSelection(false);
		btn_premium3.setSelection(false);
		lb_premium1.setVisible(false);
		cb_premium1.setVisible(false);
		lb_premium2.setVisible(false);
		cb_premium2.setVisible(false);
		lb_premium3.setVisible(false);
		cb_premium3.setVisible(false);
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_prodbold1.setSelection(false);
		btn_prodcolor1.setSelection(false);
		lb_prodbold1.setEnabled(false);
		btn_prodbold1.setEnabled(false);
		lb_prodcolor1.setEnabled(false);
		btn_prodcolor1.setEnabled(false);
		lb_prodcolor2.setVisible(false);
		cb_prodcolor1.setVisible(false);
		lb_prodcolor3.setVisible(false);
		txt_prodcolor1.setVisible(false);
		lb_prodbold2.setVisible(false);
		cb_prodbold1.setVisible(false);
		lb_prodbold3.setVisible(false);
		txt_prodbold1.setVisible(false);
		// This branch also clears and disables the prodbold/prodcolor options but leaves the
		// premiumYN/premiumtema group as it is.
		return;
		}
		// This pair clears the premiumYN and premiumtema options together with the whole premium
		// group. The prodbold and prodcolor controls are left untouched.
		if(btn_premiumYN.getSelection() && btn_premium.getSelection()){
			MessageDialog.openInformation(getShell(), TITLE, "\ud574\ub2f9 \uc0c1\ud488\uc740 \ud504\ub9ac\ubbf8\uc5c4(AD) or \uc804\uc2dc \uc0c1\ud488\uba85 \ud6a8\uacfc(AD)\uc640 \uc911\ubcf5\uc73c\ub85c\n\uc0ac\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
		btn_premiumYN.setSelection(false);
		btn_premium.setSelection(false);
		btn_premiumYN1.setSelection(false);
		btn_premiumtema1.setSelection(false);
		lb_premiumYN2.setVisible(false);
		cb_premiumYN1.setVisible(false);
		lb_premiumYN3.setVisible(false);
		txt_premiumYN1.setVisible(false);
		lb_premiumtema2.setVisible(false);
		cb_premiumtema1.setVisible(false);
		lb_premiumtema3.setVisible(false);
		txt_premiumtema1.setVisible(false);
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_premium1.setSelection(false);
		btn_premium2.setSelection(false);
		btn_premium3.setSelection(false);
		lb_premium1.setVisible(false);
		cb_premium1.setVisible(false);
		lb_premium2.setVisible(false);
		cb_premium2.setVisible(false);
		lb_premium3.setVisible(false);
		cb_premium3.setVisible(false);
		// When neither pair is selected together, the method changes nothing.
		return;
		}

	}


}
