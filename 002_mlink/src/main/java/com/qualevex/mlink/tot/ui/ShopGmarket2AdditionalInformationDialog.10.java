package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener{

	String TITLE = "지마켓2.0 부가정보 관리";//창 타이틀
	private ShopOrderMstDto mstdto;//주문서

	Button btnOk;//저장버튼
	Button btn_help;//도움말버튼
	Button btnCancel;//닫기버튼
	private Button btnSellerDiscountY;//판매자 즉시할인 체크박스
	private Button btnSellerDiscount1_1; //즉시할인 정액할인
	private Button btnSellerDiscount1_2; //즉시할인 할인율
	private Text txt_sellerDiscount2; //즉시할인 - 할인값입력부분
	private Text txt_sellerdc; //판매자 즉시 할인액 합계
	private Text txt_dc;//판매자 추가 할인액 합계
	private Text txt_floatdc; //판매자 부담 할인액 합계
	private Button btn_supportY; //지원 할인 체크박스
	private Text txt_sptprc; // 지원 할인 금액
	private Button btn_smileY; //스마일클럽
	private Text txt_smilepoint; // 스마일클럽
	private Button btn_multiY; //대량구매 추가 할인
	ShopCombo scb_multicheck; // 대량구매 추가 할인
	private Text txtPlurBuy6; //대량구매 추가 할인 - 할인값입력부분
	private ShopCombo scbPlurBuy7; //대량구매 추가 할인 - 정액 or 할인율 선택

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(1112, 1429);
	}

	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}


	protected void helpPressed() {
		// A null url means no help page is opened.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url !=null)
			YDMAHttpUtil.browser(url);
	}

	protected void buttonPressed(int buttonId) {

		// The literal ids equal the JFace IDialogConstants OK_ID (0), CANCEL_ID (1) and HELP_ID
		// (17) given to createButton in createButtonsForButtonBar.
		switch(buttonId) {
		case 0://저장
			okPressed();
			break;
		case 1://닫기
			cancelPressed();
			break;
		case 17://도움말
			helpPressed();
		default:
			break;
		}
	}

	/**
	   * Creates the help, save and close buttons.
	   * @param parent
	   */
	protected void createButtonsForButtonBar(Composite parent) {

		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}
	/*
	 * 판매자 할인 계산
	 */
	protected void discount(){

		int sellerDcInt = 0;//윗부분 할인
		float sellerDcFloat = 0f;//윗부분 할인
		int multiInt = 0;//중간부분 할인
		float multiFloat = 0f;//중간부분 할인
		float smileFloat = 0f;//아래부분 할인
		int supportInt = 0;//아래부분 할인

		if(btnSellerDiscountY.getSelection()) {
			// If neither the fixed nor the rate option is selected, both seller values stay 0.
			if(btnSellerDiscount1_1.getSelection()) {
				sellerDcInt = (txt_sellerDiscount2.getText().equals("")) ? 0: Integer.parseInt(txt_sellerDiscount2.getText()); //정액으로 설정되서 int값
				sellerDcFloat = 0f;
			}else if(btnSellerDiscount1_2.getSelection()){
				sellerDcFloat = (txt_sellerDiscount2.getText().equals("")) ? 0: Float.valueOf(txt_sellerDiscount2.getText());// 할인율은 float값
				sellerDcInt = 0;
			}
		}else {
			sellerDcInt = 0;
			sellerDcFloat = 0f;
		}

		if(btn_multiY.getSelection()) {
			// Bulk-purchase values count only when the combo value is "S"; otherwise they stay 0.
			if(scb_multicheck.getSelectionValue().equals("S")) {
				if(scbPlurBuy7.getSelectionValue().equals("PR")) {//정액
					multiInt = (txtPlurBuy6.getText().equals("")) ? 0: Integer.parseInt(txtPlurBuy6.getText());
					multiFloat = 0f;
				}else if(scbPlurBuy7.getSelectionValue().equals("RT")) {//할인율
					multiFloat = (txtPlurBuy6.getText().equals("")) ? 0: Float.valueOf(txtPlurBuy6.getText());
					multiInt = 0;
				}
			}
		}else {
			multiInt = 0;
			multiFloat = 0f;
		}
		if(btn_smileY.getSelection()) {//float형이 되야할 부분
			smileFloat = (txt_smilepoint.getText().equals("")) ? 0: Float.valueOf(txt_smilepoint.getText());
		}else {
			smileFloat = 0f;
		}
		if(btn_supportY.getSelection()) {
			supportInt = (txt_sptprc.getText().equals("")) ? 0: Integer.parseInt(txt_sptprc.getText());
		}else {
			supportInt = 0;
		}


		txt_sellerdc.setText(String.valueOf(sellerDcFloat));
		// Example: bulk rate 2.5 plus Smile Club 1 shows "3.5". Floats always print with a
		// decimal, so zero shows "0.0".
		txt_dc.setText(String.valueOf(multiFloat + smileFloat));//float 합계
		// Example: seller fixed 1000, bulk fixed 500 and support 200 show "1700".
		txt_floatdc.setText(String.valueOf(sellerDcInt +  multiInt + supportInt)); //int 합계
	}

}
