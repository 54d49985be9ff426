package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Discount calculation: reads the dialog's radio buttons, check buttons, combos
 * and text fields and writes the computed totals back into the result fields.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
	private Text text_8;
	private ShopCombo scb_pcdiscount;
	private Text text_11;
	private ShopCombo scb_mobilediscount;
	private Text text_15;
	private ShopCombo scb_pluralbuyvalue2;
	private Button btnRadioButton_47;
	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Button btnRadioButton_49;
	private Button btnRadioButton_51;
	private Button btnRadioButton_53;
	private Text text;
	private Text text_1;
	private Text text_46;
	private Text text_18;
	private ShopCombo scb_pointprod;
	private Text text_21;
	private Text text_22;
	private Text text_23;
	private Text text_24;
	private Text text_25;


	private static class ScbMileage {
		ShopCombo combo;
		Text txtMileage;

		public ScbMileage(ShopCombo combo, Text txtMileage) {
			this.combo = combo;
			this.txtMileage = txtMileage;
		}
	}

	protected void discount() {
		// 할인계산

		int bxgift_3 = 0; // 박스선물 할인금액
		int bxgift_5 = 0; // 박스선물 할인금액
		int bxgift_7 = 0; // 박스선물 할인금액
		int bxgift_10 = 0; // 박스선물 할인금액
		int bxgift_15 = 0; // 박스선물 할인금액

		float p_max = 0; // 할인율(02) 중 높은 값 (할인율은 백분율이기에 float로 한다)
		int w_max = 0; // 할인금액(01) 중 높은 값
		int c = 0; // 복수구매 할인금액
		float c1 = 0; // 복수구매 할인율
		int d = 0; // 포인트 상품 할인금액
		float d1 = 0; // 포인트 상품 할인율

		// If this radio is selected but neither box is checked, both values keep their initial 0.
		if (btnRadioButton_47.getSelection()) {
			// PC와 모바일 할인 모두 체크하는 경우
			if (btnCheckButton_4.getSelection() && btnCheckButton_5.getSelection()) {

				List<ScbMileage> scbMileages = Arrays.asList(
						new ScbMileage(scb_pcdiscount, text_8),
						new ScbMileage(scb_mobilediscount, text_11)
				);

				// PC와 모바일 중 할인율(02)이 선택된 값 중 높은 값, 없으면 0

				 p_max = (float) scbMileages.stream()
						.filter(p -> p.combo.getSelectionValue().equals("02"))
						.mapToDouble(p -> YDMAStringUtil.convertToFloat(p.txtMileage.getText()))
						.max()
						.orElse(0);

				// PC와 모바일 중 할인금액(01)이 선택된 값 중 높은 값, 없으면 0
				 w_max = scbMileages.stream()
						.filter(p -> p.combo.getSelectionValue().equals("01"))
						.mapToInt(p -> YDMAStringUtil.convertToInt(p.txtMileage.getText()))
						.max()
						.orElse(0);

			}

			// PC상품할인만 체크하는 경우
			else if (btnCheckButton_4.getSelection()) {
				// When the combo is set to neither "01" nor "02", both values stay 0.
				if (scb_pcdiscount.getSelectionValue().equals("01")) {
					// An empty field counts as 0, but any other text that is not a plain integer
					// makes parseInt throw NumberFormatException.
					w_max = text_8.getText().equals("") ? 0 : Integer.parseInt(text_8.getText());
					p_max = 0.0f;
				} else if (scb_pcdiscount.getSelectionValue().equals("02")) {
					p_max = text_8.getText().equals("") ? 0.0f : Float.valueOf(text_8.getText());
					w_max = 0;
				}
			}
			// 모바일상품할인만 체크하는 경우
			else if (btnCheckButton_5.getSelection()) {
				if (scb_mobilediscount.getSelectionValue().equals("01")) {
					w_max = text_11.getText().equals("") ? 0 : Integer.parseInt(text_11.getText());
					p_max = 0.0f;
				} else if (scb_mobilediscount.getSelectionValue().equals("02")) {
					p_max = text_11.getText().equals("") ? 0.0f : Float.valueOf(text_11.getText());
					w_max = 0;
				}
			}
		} else {
			p_max = 0.0f;
			w_max = 0;
		}

		// 복수구매 할인혜택
		if (btnRadioButton_49.getSelection()) {
			if (scb_pluralbuyvalue2.getSelectionValue().equals("01")) {
				c = text_15.getText().equals("") ? 0 : Integer.parseInt(text_15.getText());
				c1 = 0.0f;
			} else if (scb_pluralbuyvalue2.getSelectionValue().equals("02")) {
				c1 = text_15.getText().equals("") ? 0.0f : Float.valueOf(text_15.getText());
				c = 0;
			}
		} else {
			c = 0;
			c1 = 0.0f;
		}

		// 포인트상품 할인혜택
		if (btnRadioButton_51.getSelection()) {
			if (scb_pointprod.getSelectionValue().equals("01")) {
				d = text_18.getText().equals("") ? 0 : Integer.parseInt(text_18.getText());
				d1 = 0.0f;
			} else if (scb_pointprod.getSelectionValue().equals("02")) {
				d1 = text_18.getText().equals("") ? 0.0f : Float.valueOf(text_18.getText());
				d = 0;
			}
		} else {
			d = 0;
			d1 = 0.0f;
		}

		// 박스선물 입력시
		if (btnRadioButton_53.getSelection()) {
			// These fields are read only while this radio is selected; otherwise every box gift
			// amount stays 0.
			bxgift_3 = text_21.getText().equals("") ? 0 : Integer.parseInt(text_21.getText());
			bxgift_5 = text_22.getText().equals("") ? 0 : Integer.parseInt(text_22.getText());
			bxgift_7 = text_23.getText().equals("") ? 0 : Integer.parseInt(text_23.getText());
			bxgift_10 = text_24.getText().equals("") ? 0 : Integer.parseInt(text_24.getText());
			bxgift_15 = text_25.getText().equals("") ? 0 : Integer.parseInt(text_25.getText());
		}

		// 결과 표시
		this.text.setText(String.valueOf(p_max));
		// The two rates are added, but p_max is not; it is shown alone in text. For example, c1 5
		// and d1 3 show "8.0".
		this.text_1.setText(String.valueOf(c1 + d1));
		// Only amounts are summed here. For example, box gifts 1000 and 500, w_max 2000, c 300 and
		// d 0 show "3800".
		this.text_46.setText(String.valueOf(bxgift_3 + bxgift_5 + bxgift_7 + bxgift_10 + bxgift_15 + w_max + c + d));

	}

	/**
	 * The unchecked cast lets any Throwable, checked or not, leave without a throws clause. The
	 * return type only lets callers write "throw rethrow$(e)".
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
