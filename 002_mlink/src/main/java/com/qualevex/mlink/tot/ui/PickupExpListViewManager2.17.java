package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.wb.swt.SWTResourceManager;

public class PickupExpListViewManager2 extends Composite {
    public DateTime dt_orddt;
    public Combo cb_ordseq;

	int count = 1;
	JFrame frame1;
	JProgressBar bar1;

	/**
	 * Maps each PickupDto field to one of 50 table columns; rendering a row's background also
	 * drives the progress frame and may set the row's etc flag.
	 */
	class MyLableProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			PickupDto list = (PickupDto) element;
			switch (columnIndex) {
			case 0:
				value = list.getOrddt();
				break;
			case 1:
				value = list.getOrdseq();
				break;
			case 2:
				value = list.getSeq();
				break;
			case 3:
				value = list.getRorddt();
				break;
			case 4:
				value = list.getRcvnam();
				break;
			case 5:
				// A blank postal code is filled from the address and stored back in the row, so
				// later repaints skip the lookup.
				if (list.getPstno().trim().length() == 0)
					list.setPstno(getPostno(list.getAddr()));
				value = list.getPstno();
				break;
			case 6:
				value = list.getAddr();
				break;
			case 7:
				value = list.getClpno();
				break;
			case 8:
				value = list.getTelno();
				break;
			case 9:
				value = list.getQty();
				break;
			case 10:
				value = list.getShpfee();
				break;
			case 11:
				value = list.getCredit();
				break;
			case 12:
				value = list.getExpprodnm();
				break;
			case 13:
				value = list.getMessge();
				break;
			case 14:
				value = list.getPkgclss();
				break;
			case 15:
				value = list.getShipcls();
				break;
			case 16:
				value = list.getSabordno();
				break;
			case 17:
				value = list.getShopid();
				break;
			case 18:
				value = list.getOrdnm();
				break;
			case 19:
				value = list.getEtcmsg();
				break;
			case 20:
				value = list.getMallcd();
				break;
			case 21:
				value = list.getOrdamt();
				break;
			case 22:
				value = list.getProdcd();
				break;
			case 23:
				value = list.getOptdesc();
				break;
			case 24:
				value = list.getExpbundnm();
				break;
			case 25:
				value = list.getBoxcnt();
				break;
			case 26:
				value = list.getExpfile();
				break;
			case 27:
				value = list.getExpcd();
				break;
			case 28:
				value = list.getFlagset();
				break;
			case 29:
				value = list.getProdcdm();
				break;
			case 30:
				value = list.getExpinvqty();
				break;
			case 31:
				value = list.getProdnm();
				break;
			case 32:
				value = list.getSpecdes();
				break;
			case 33:
				value = list.getQty2();
				break;
			case 34:
				value = list.getRacknm();
				break;
			case 35:
				value = list.getOptprodcd();
				break;
			case 36:
				value = list.getExpinner();
				break;
			case 37:
				value = list.getExpcostnm();
				break;
			case 38:
				value = list.getExpnm();
				break;
			case 39:
				value = list.getInvno();
				break;
			case 40:
				value = list.getEtc();
				break;
			case 41:
				value = list.getExpsenddt();
				break;
			case 42:
				value = list.getExprecvdt();
				break;
			case 43:
				value = list.getNeccd1();
				break;
			case 44:
				value = list.getNeccd2();
				break;
			case 45:
				value = list.getNeccd3();
				break;
			case 46:
				value = list.getProdnm();
				break;
			case 47:
				value = list.getFlag();
				break;
			case 48:
				value = list.getSuppdt();
				break;
			case 49:
				value = list.getPicqty();
				break;
			default:
				break;
			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			PickupDto list = (PickupDto) element;

			// Column 0 is asked once per row, so count advances once per painted row and the
			// database lookup runs once per row, not per cell.
			if (columnIndex == 0) {
				count++;
				// The progress frame stays visible only while fewer rows have been counted than
				// sheetContents holds; sheetContents, bar1 and frame1 must be set before the table
				// paints.
				if (sheetContents.size() > count) {
					bar1.setMaximum(sheetContents.size());
					bar1.setValue(count);
					bar1.setStringPainted(true);
					frame1.setVisible(true);
				} else {
					frame1.setVisible(false);
				}

				// 수령인별 합계 금액에 따라 표시 구분 설정
				String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
				// An order sequence must be selected in cb_ordseq, or the index is -1 and getItem
				// throws.
				String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				// Rows whose quantity or shipping fee is the string "0" skip the lookup and keep
				// their current etc flag.
				if (!list.getQty().equals("0") && !list.getShpfee().equals("0")) {

					try {
						PickupDao dao = new PickupDao();
						if (list.getAddr().contains("서울")
								|| list.getAddr().contains("인천")
								|| list.getAddr().contains("경기")) {
							// The limit depends on the address: a recipient total of 60000 sets
							// "1" for the listed regions but sets nothing elsewhere, where the
							// total must exceed 100000.
							int result = dao.getSumExpress(dateStr, seq, list.getRcvnam());

							if (result > 50000) {
								list.setEtc("1");
							}
						} else {
							int result = dao.getSumExpress(dateStr, seq, list.getRcvnam()); // 서울 외 지역

							if (result > 100000) {
								list.setEtc("2");
							}
						}

					} catch (Exception e) {
						// On failure the error is only printed and the row keeps its previous
						// colour flag.
						e.printStackTrace();
					}
				}

			}

			// 기본색상
			bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);

			// 제주
			if (list.getAddr().contains("제주")
					|| list.getAddr().contains("완도")
					|| list.getAddr().contains("울릉")
					|| list.getAddr().contains("신안군")) {
				// 제주색상
				bgColor = SWTResourceManager.getColor(SWT.COLOR_MAGENTA);
			}

			// 금액별 행색상
			// 1:50000이 넘는 사람
			if (list.getEtc() != null && list.getEtc().equals("1")) {
				// Checked after the island test, so an amount flag replaces magenta with green.
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			// 서울 외 지역에서 10만원이 넘는 사람
			if (list.getEtc() != null && list.getEtc().equals("2")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	List<PickupDto> sheetContents;
}
