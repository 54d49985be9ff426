package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
    private ShopOrderMstDto mstdto;

	String TITLE = "스토어팜 부가정보 관리";

	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;

	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Text text_8;
	private Button btnCheckButton_6;
	private Text text_9;
	private Combo cb_pchour1;
	private ShopCombo scb_pchour1;
	private Combo cb_minutes1;
	private ShopCombo scb_minutes1;
	private Combo cb_pchour2;
	private ShopCombo scb_pchour2;
	private Text text_10;
	private Combo cb_minutes2;
	private ShopCombo scb_minutes2;
	private Text text_11;
	private Button button;
	private Text text_12;
	private Combo cb_mobilehour1;
	private ShopCombo scb_mobilehour1;
	private Combo cb_mobileminutes1;
	private ShopCombo scb_mobileminutes1;
	private Text text_13;
	private ShopCombo scb_mobilehour2;
	private Combo cb_mobileminutes2;
	private ShopCombo scb_mobileminutes2;
	private Button btn_reservationSalePeriod;
	/**
	 * Validates the discount settings in a fixed order and stops at the first problem: it shows a
	 * message, moves focus to the offending field and returns false. The basic discount is checked
	 * before the reservation discount.
	 */
	private boolean isDiscountSelectionValid() {
		// 기본할인 적용 체크 및 정보 유무 확인
		if (btnCheckButton_4.getSelection()) {
			String tmp_8 = text_8.getText();
			// Only an empty string is rejected, so text made only of spaces passes this check.
			if (tmp_8.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,
						"기본할인 적용 시, 할인가격이나 할인율을 입력하셔야 합니다.");
				text_8.setFocus();
				return false;
			}
			if (btnCheckButton_6.getSelection()) {
				String tmp_9 = text_9.getText();
				if (tmp_9.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 시작날짜를 선택 하세요.");
					text_9.setFocus();
					return false;
				}
				String tmp_10 = text_10.getText();
				if (tmp_10.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 종료날짜를 선택 하세요.");
					text_10.setFocus();
					return false;
				}
				try {
					// Both hours are parsed before either range check. If either value is not a
					// number, the catch block runs and always focuses the start hour combo.
					int tmpHour1 = Integer.parseInt(scb_pchour1.getSelectionValue());
					int tmpHour2 = Integer.parseInt(scb_pchour2.getSelectionValue());
					// Hours 0 through 24 are accepted, both ends included.
					if (tmpHour1 < 0 || tmpHour1 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 시작 시간은 숫자[0~24]중에 선택 하세요.");
						cb_pchour1.setFocus();
						return false;
					}
					if (tmpHour2 < 0 || tmpHour2 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 종료 시간은 숫자[0~24]중에 선택 하세요.");
						cb_pchour2.setFocus();
						return false;
					}
				} catch (NumberFormatException e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 시작 및 종료 시간은 숫자[0~24]중에 선택하세요");
					cb_pchour1.setFocus();
					return false;
				}
				// Minutes are compared as exact strings in ten-minute steps, so "0" or "5" fail
				// even though they are numbers.
				List<String> minutes = Arrays.asList("00", "10", "20", "30", "40", "50");
				String tmpMin1 = scb_minutes1.getSelectionValue();
				String tmpMin2 = scb_minutes2.getSelectionValue();
				// When both minutes are invalid, only the start-minute message is shown.
				if (!(minutes.contains(tmpMin1)) || !(minutes.contains(tmpMin2))) {
					if (!minutes.contains(tmpMin1)) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 시작 분은 [00,10,20,30,40,50] 중에 선택하세요.");
						cb_minutes1.setFocus();
						return false;
					}
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 종료 분은 [00,10,20,30,40,50] 중에 선택하세요.");
					cb_minutes2.setFocus();
					return false;
				}
			}
		}
		// 예약할인 적용 체크 및 정보 유무 확인
		if (btnCheckButton_5.getSelection()) {
			String tmp_11 = text_11.getText();
			if (tmp_11.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,
						"예약할인 적용 시, 할인가격이나 할인율을 입력하세요.");
				text_11.setFocus();
				return false;
			}
			// A reservation discount is refused unless this period checkbox is selected.
			if (!(button.getSelection())) {
				MessageDialog.openInformation(getShell(), TITLE,
						"예약할인 적용 시, 특정기간이 반드시 체크 되어야 합니다.");
				button.setFocus();
				return false;
			}
			// The date, hour and minute checks below run only when btn_reservationSalePeriod is
			// not selected.
			if (!(btn_reservationSalePeriod.getSelection())) {
				String tmp_12 = text_12.getText();
				if (tmp_12.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 시작날짜를 선택하세요.");
					text_12.setFocus();
					return false;
				}
				String tmp_13 = text_13.getText();
				if (tmp_13.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 종료날짜를 선택하세요.");
					text_13.setFocus();
					return false;
				}
				try {
					int tmpHour1 = Integer.parseInt(scb_mobilehour1.getSelectionValue());
					int tmpHour2 = Integer.parseInt(scb_mobilehour2.getSelectionValue());
					if (tmpHour1 < 0 || tmpHour1 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 시작 시간은 [0~24] 중에 선택 하세요.");
						cb_mobilehour1.setFocus();
						return false;
					} else if (tmpHour2 < 0 || tmpHour2 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 종료 시간은 [0~24] 중에 선택 하세요.");
						cb_pchour2.setFocus();
						return false;
					}
				} catch (NumberFormatException e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 특정기간 설정 시, 시작 및 종료 시간은 정해진 숫자[0~24]중에 선택하세요.");
					cb_mobilehour1.setFocus();
					return false;
				}
				List<String> minutes = Arrays.asList("00", "10", "20", "30", "40", "50");
				String tmpMin1 = scb_mobileminutes1.getSelectionValue();
				String tmpMin2 = scb_mobileminutes2.getSelectionValue();
				if (!(minutes.contains(tmpMin1)) || !(minutes.contains(tmpMin2))) {
					if (!minutes.contains(tmpMin1)) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 시작 분은 [ 00,10,20,30,40,50 ]중에 선택 하세요.");
						cb_mobileminutes1.setFocus();
						return false;
					}
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 종료 분은 [00,10,20,30,40,50] 중에 선택 하세요.");
					cb_mobileminutes2.setFocus();
					return false;
				}
			}
		}
		// Also reached when neither discount checkbox is selected, so an empty form counts as
		// valid.
		return true;
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * mstdto must be set before help is pressed. Nothing opens when no URL is found for the shop.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url != null) {
			YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Button IDs other than OK, cancel and help are ignored.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:	okPressed();	break;
		case IDialogConstants.CANCEL_ID:	cancelPressed();	break;
		case IDialogConstants.HELP_ID:	helpPressed();	break;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Creation order sets the order in the button bar: help, save, close. None of them is the
		// default button, so Enter does not save.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed pixel size that does not depend on the dialog's content.
		return new Point(1235, 1396);
	}
}
