package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Each set* method keeps the enabled state of dependent controls in step with one checkbox or
 * radio group. They change only enabled state and selection, never text or combo values, so
 * disabled fields keep what was typed.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
	/**
	 * This is the title of the information boxes shown when option checkboxes conflict.
	 */
	String TITLE                         = "옥션 부가정보 관리";

	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Label lblNewLabel_143;
	private Text txt_addDelivery2;
	private Label lblNewLabel_144;
	private Text txt_addDelivery3;
	private Label lblNewLabel_145;
	private Text txt_addDelivery4;
	private Button btnDeliveryFeeSelect2_1;
	private Button btnDeliveryFeeSelect2_2;
	private Button btnDeliveryFeeSelect2_3;
	private Button btnDeliveryFeeSelect2_4;
	private Text txt_deliveryFeeSelect3;
	private Label lblNewLabel_151;
	private Label lblNewLabel_152;
	private Combo cb_deliveryFeeSelect4;
	private Label lblNewLabel_153;
	private Text txt_deliveryFeeSelect5;
	private Label lblNewLabel_154;
	private Text txt_deliveryFeeSelect6;
	private Label lblNewLabel_155;
	private Button btnDeliveryFeeSelect7_1;
	private Button btnDeliveryFeeSelect7_2;
	private Text txt_deliveryFeeSelect8;
	private Label lblNewLabel_156;
	private Text txt_deliveryFeeSelect9;
	private Label lblNewLabel_157;
	private Text txt_deliveryFeeSelect10;
	private Label lblNewLabel_158;
	private Text txt_deliveryFeeSelect11;
	private Label label_69;
	private Text txt_deliveryFeeSelect12;
	private Text txt_deliveryFeeSelect14;
	private Text txt_deliveryFeeSelect16;
	private Label lblNewLabel_159;
	private Label lblNewLabel_160;
	private Label lblNewLabel_161;
	private Text txt_deliveryFeeSelect13;
	private Text txt_deliveryFeeSelect15;
	private Text txt_deliveryFeeSelect17;
	private Label lblNewLabel_162;
	private Label lblNewLabel_163;
	private Label lblNewLabel_164;
	private Button btnCollectApplicationY;
	private Combo cb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private Button btnMedicalCertInfoY;
	private Label lblNewLabel_194;
	private Text txt_medicalCertInfo1;
	private Label lblNewLabel_195;
	private Label lblNewLabel_196;
	private Text txt_medicalCertInfo2;
	private Label lblNewLabel_197;
	private Label lblNewLabel_198;
	private Text txt_medicalCertInfo3;
	private Text txt_medicalCertInfo4;
	private Combo cb_premium1;
	private Button btnPremiumY;
	private Button btnPremiumPlusY;
	private Button btnProdNmVoldY;
	private Combo cb_prodNmVold1;
	private Combo cb_addImage1;
	private Label lblNewLabel_234;
	private Combo cb_premiumPlus;
	private Button btnCheckButton_1;
	private Text txt_expprc;
	private Label lblNewLabel_150;
	/**
	 * 이미지 크기 설정
	 */
	protected void setImageResize() {
		// The resize combo and its four labels are enabled together and only while the checkbox is
		// selected.
		if ( this.btnImageResizeY.getSelection() ) {
			this.cb_addImage1.setEnabled(true);
			this.lblNewLabel_234.setEnabled(true);
			this.lblNewLabel_110.setEnabled(true);
			this.lblNewLabel_111.setEnabled(true);
			this.lblNewLabel_112.setEnabled(true);
			this.lblNewLabel_113.setEnabled(true);
		}
		else {
			this.cb_addImage1.setEnabled(false);
			this.lblNewLabel_234.setEnabled(false);
			this.lblNewLabel_110.setEnabled(false);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_112.setEnabled(false);
			this.lblNewLabel_113.setEnabled(false);
		}
	}

	/**
	 * 추가 배송 입력란 설정
	 */
	protected void setAddDeliveryQ() {
		// These three fields and their labels follow btnAddDeliveryQ only, independent of
		// btnAddDeliveryP.
		if ( this.btnAddDeliveryQ.getSelection() ) {
			this.lblNewLabel_143.setEnabled(true);
			this.txt_addDelivery2.setEnabled(true);
			this.lblNewLabel_144.setEnabled(true);
			this.txt_addDelivery3.setEnabled(true);
			this.lblNewLabel_145.setEnabled(true);
			this.txt_addDelivery4.setEnabled(true);
		}
		else {
			this.lblNewLabel_143.setEnabled(false);
			this.txt_addDelivery2.setEnabled(false);
			this.lblNewLabel_144.setEnabled(false);
			this.txt_addDelivery3.setEnabled(false);
			this.lblNewLabel_145.setEnabled(false);
			this.txt_addDelivery4.setEnabled(false);
		}
	}

	/**
	 * 배송지 추가
	 */
	protected void setAddDeliveryP() {
		// Disabling the two sub-buttons does not clear their selection, so a previous choice is
		// kept while the outer checkbox is off. The address fields are handled separately by
		// setAddDeliveryQ.
		if ( this.btnAddDeliveryP.getSelection() ) {
			this.btnAddDelivery1_1.setEnabled(true);
			this.btnAddDelivery1_2.setEnabled(true);
		}
		else {
			this.btnAddDelivery1_1.setEnabled(false);
			this.btnAddDelivery1_2.setEnabled(false);
		}
	}

	/**
	 * 상품명 굵게 설정
	 */
	protected void setProdNmVold() {
		// Only Premium Plus is checked here, so bold product name and Premium can both stay on.
		// The button just toggled is the one unchecked, and the user is told why.
		if ( this.btnProdNmVoldY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "'상품명 굵게'와  프리미엄플러스는 중복으로 사용할수 없습니다.");
			// The flag is reset after the modal message box closes, so the user sees the reason
			// before the checkbox clears.
			this.btnProdNmVoldY.setSelection(false);
		}

		// This runs after the possible uncheck above, so the combo follows the final state. A
		// rejected selection leaves it disabled.
		if ( this.btnProdNmVoldY.getSelection() ) {
			this.cb_prodNmVold1.setEnabled(true);
		}
		else {
			this.cb_prodNmVold1.setEnabled(false);
		}
	}

	/**
	 * 프리미엄 플러스
	 */
	protected void setPremiumPlus() {
		// Premium Plus conflicts with both Premium and bold product name. Whichever check fires
		// first unchecks Premium Plus, so the second check is then false and at most one message
		// appears.
		if ( this.btnPremiumY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnPremiumPlusY.setSelection(false);
		}

		if ( this.btnProdNmVoldY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "'상품명 굵게'와  프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnPremiumPlusY.setSelection(false);
		}

		// This is evaluated after both conflict checks, so cb_premiumPlus is enabled only when
		// Premium Plus survived them.
		if ( this.btnPremiumPlusY.getSelection() ) {
			this.cb_premiumPlus.setEnabled(true);
		}
		else {
			this.cb_premiumPlus.setEnabled(false);
		}

	}

	/**
	 * 프리미엄
	 */
	protected void setPremium() {
		// The newly checked Premium is the one dropped, so an existing Premium Plus choice is
		// never overridden from here.
		if ( this.btnPremiumY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
			// The conflict is resolved before cb_premium1 is updated below, so the combo cannot
			// remain enabled for a rejected selection.
			this.btnPremiumY.setSelection(false);
		}

		if ( this.btnPremiumY.getSelection() ) {
			this.cb_premium1.setEnabled(true);
		}
		else {
			this.cb_premium1.setEnabled(false);
		}
	}

	/**
	 * 의료 인증정보 옵션
	 */
	protected void setMedicalCertInfo() {
		// All four certificate fields and their five labels are enabled or disabled together.
		if ( this.btnMedicalCertInfoY.getSelection() ) {
			this.lblNewLabel_194.setEnabled(true);
			this.txt_medicalCertInfo1.setEnabled(true);
			this.lblNewLabel_196.setEnabled(true);
			this.txt_medicalCertInfo2.setEnabled(true);
			this.lblNewLabel_197.setEnabled(true);
			this.txt_medicalCertInfo3.setEnabled(true);
			this.lblNewLabel_198.setEnabled(true);
			this.txt_medicalCertInfo4.setEnabled(true);
			this.lblNewLabel_195.setEnabled(true);
		}
		else {
			this.lblNewLabel_194.setEnabled(false);
			this.txt_medicalCertInfo1.setEnabled(false);
			this.lblNewLabel_196.setEnabled(false);
			this.txt_medicalCertInfo2.setEnabled(false);
			this.lblNewLabel_197.setEnabled(false);
			this.txt_medicalCertInfo3.setEnabled(false);
			this.lblNewLabel_198.setEnabled(false);
			this.txt_medicalCertInfo4.setEnabled(false);
			this.lblNewLabel_195.setEnabled(false);
		}
	}

	/**
	 * 수집 신청 옵션
	 */
	protected void setCollectApplication() {
		// The combo and its three labels follow the checkbox as a group.
		if ( this.btnCollectApplicationY.getSelection() ) {
			this.cb_collectApplication1.setEnabled(true);
			this.lblNewLabel_179.setEnabled(true);
			this.lblNewLabel_180.setEnabled(true);
			this.lblNewLabel_181.setEnabled(true);
		}
		else {
			this.cb_collectApplication1.setEnabled(false);
			this.lblNewLabel_179.setEnabled(false);
			this.lblNewLabel_180.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
		}

	}

	/**
	 * 배송비 정책 선택
	 */
	protected void setDeliveryFeeSelect1() {
		// The first option is the only one that enables btnCheckButton_1 and txt_expprc. It is
		// also the only one that disables cb_deliveryFeeSelect4, which the other three share.
		if ( this.btnDeliveryFeeSelect2_1.getSelection() ) {
			this.btnCheckButton_1.setEnabled(true);
			this.txt_expprc.setEnabled(true);
			this.lblNewLabel_150.setEnabled(true);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(false);
			this.cb_deliveryFeeSelect4.setEnabled(false);
			this.lblNewLabel_153.setEnabled(false);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_2.getSelection() ) {
			// Each of the four branches sets every control in the fee group explicitly, so
			// switching between options leaves nothing enabled from the previous one. A control
			// added to this group needs a line in all four branches. If no option is selected, no
			// branch runs and the current states remain.
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(true);
			this.lblNewLabel_151.setEnabled(true);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_3.getSelection() ) {
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(true);
			this.lblNewLabel_154.setEnabled(true);
			this.txt_deliveryFeeSelect6.setEnabled(true);
			this.lblNewLabel_155.setEnabled(true);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_4.getSelection() ) {
			// Only this option enables the 7_1/7_2 buttons and fields 8 to 17. Those fields are
			// enabled together here regardless of which of 7_1 or 7_2 is selected.
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(true);
			this.btnDeliveryFeeSelect7_2.setEnabled(true);
			this.txt_deliveryFeeSelect8.setEnabled(true);
			this.lblNewLabel_156.setEnabled(true);
			this.txt_deliveryFeeSelect9.setEnabled(true);
			this.lblNewLabel_157.setEnabled(true);
			this.txt_deliveryFeeSelect10.setEnabled(true);
			this.lblNewLabel_158.setEnabled(true);
			this.txt_deliveryFeeSelect11.setEnabled(true);
			this.label_69.setEnabled(true);
			this.txt_deliveryFeeSelect12.setEnabled(true);
			this.lblNewLabel_159.setEnabled(true);
			this.txt_deliveryFeeSelect13.setEnabled(true);
			this.lblNewLabel_162.setEnabled(true);
			this.txt_deliveryFeeSelect14.setEnabled(true);
			this.lblNewLabel_160.setEnabled(true);
			this.txt_deliveryFeeSelect15.setEnabled(true);
			this.lblNewLabel_163.setEnabled(true);
			this.txt_deliveryFeeSelect16.setEnabled(true);
			this.lblNewLabel_161.setEnabled(true);
			this.txt_deliveryFeeSelect17.setEnabled(true);
			this.lblNewLabel_164.setEnabled(true);
		}
	}

}
