package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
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

	List<PickupDto> sheetContents;

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";

			PickupDto dto = (PickupDto) element;

			switch (columnIndex) {
			case 0:
				value = dto.getOrddt();
				break;
			case 1:
				value = dto.getOrdseq();
				break;
			case 2:
				value = dto.getSeq();
				break;
			case 3:
				value = dto.getRorddt();
				break;
			case 4:
				value = dto.getRcvnam();
				break;
			case 5:
				// A blank postal code is filled from the address and stored on the row, so later
				// repaints reuse it.
				if (dto.getPstno().trim().length() == 0) {
					dto.setPstno(getPostno(dto.getAddr()));
				}
				value = dto.getPstno();
				break;
			case 6:
				value = dto.getAddr();
				break;
			case 7:
				value = dto.getClpno();
				break;
			case 8:
				value = dto.getTelno();
				break;
			case 9:
				value = dto.getQty();
				break;
			case 10:
				value = dto.getShpfee();
				break;
			case 11:
				value = dto.getCredit();
				break;
			case 12:
				value = dto.getExpprodnm();
				break;
			case 13:
				value = dto.getMessge();
				break;
			case 14:
				value = dto.getPkgclss();
				break;
			case 15:
				value = dto.getShipcls();
				break;
			case 16:
				value = dto.getSabordno();
				break;
			case 17:
				value = dto.getShopid();
				break;
			case 18:
				value = dto.getOrdnm();
				break;
			case 19:
				value = dto.getEtcmsg();
				break;
			case 20:
				value = dto.getMallcd();
				break;
			case 21:
				value = dto.getOrdamt();
				break;
			case 22:
				value = dto.getProdcd();
				break;
			case 23:
				value = dto.getOptdesc();
				break;
			case 24:
				value = dto.getExpbundnm();
				break;
			case 25:
				value = dto.getBoxcnt();
				break;
			case 26:
				value = dto.getExpfile();
				break;
			case 27:
				value = dto.getExpcd();
				break;
			case 28:
				value = dto.getFlagset();
				break;
			case 29:
				value = dto.getProdcdm();
				break;
			case 30:
				value = dto.getExpinvqty();
				break;
			case 31:
				value = dto.getProdnm();
				break;
			case 32:
				value = dto.getSpecdes();
				break;
			case 33:
				value = dto.getQty2();
				break;
			case 34:
				value = dto.getRacknm();
				break;
			case 35:
				value = dto.getOptprodcd();
				break;
			case 36:
				value = dto.getExpinner();
				break;
			case 37:
				value = dto.getExpcostnm();
				break;
			case 38:
				value = dto.getExpnm();
				break;
			case 39:
				value = dto.getInvno();
				break;
			case 40:
				value = dto.getEtc();
				break;
			case 41:
				value = dto.getExpsenddt();
				break;
			case 42:
				value = dto.getExprecvdt();
				break;
			case 43:
				value = dto.getNeccd1();
				break;
			case 44:
				value = dto.getNeccd2();
				break;
			case 45:
				value = dto.getNeccd3();
				break;
			case 46:
				// Column 46 shows the same product name as column 31.
				value = dto.getProdnm();
				break;
			case 47:
				value = dto.getFlag();
				break;
			case 48:
				value = dto.getSuppdt();
				break;
			case 49:
				value = dto.getPicqty();
				break;
			}
			
			// An unmapped column index yields an empty string.
			return value;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {

			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;

			PickupDto list = (PickupDto) element;

			// Column 0 is asked once per row, so the progress count and the summed-amount check
			// run once per row rather than once per cell.
			if (columnIndex == 0) {
				// Progress display while the rows are being rendered
				count++;
				// The frame stays visible while rows remain to be painted and is hidden once the
				// counter reaches the row count, so it closes when the last rows render.
				if (sheetContents.size() > count) {
					bar1.setMaximum(sheetContents.size());
					bar1.setValue(count);
					bar1.setStringPainted(true);
					frame1.setVisible(true);
				} else {
					frame1.setVisible(false);
				}

				String orddt = YDMATimeUtil.getOrddtDate(dt_orddt);
				// A sequence must be selected here; getItem is passed the raw selection index.
				String ordseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
				
				// Rows whose quantity or shipping fee is exactly "0" skip the lookup and keep
				// their current etc value.
				if (!list.getQty().equals("0") && !list.getShpfee().equals("0")) {
					try {
						int result;
						PickupDao csDao = new PickupDao();
						
						// Capital-area addresses are flagged at a lower summed amount than other regions
						if (list.getAddr().contains("서울") || list.getAddr().contains("인천") || list.getAddr().contains("경기")) {
							// The receiver's total for the selected order date and sequence is
							// compared with 50000 here and 100000 elsewhere; above the limit, etc
							// becomes "1" or "2".
							result = csDao.getSumExpress(orddt, ordseq, list.getRcvnam());
							if (result > 50000) {
								list.setEtc("1");
							}
						} else {
							result = csDao.getSumExpress(orddt, ordseq, list.getRcvnam());
							if (result > 100000) {
								list.setEtc("2");
							}
						}
					} catch (Exception ex) {
						// A failed lookup leaves etc unchanged and the row keeps its default
						// colour.
						ex.printStackTrace();
					}
				}
			}
			
			bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
			
			if (list.getAddr().contains("제주") || list.getAddr().contains("완도") 
					|| list.getAddr().contains("울릉") || list.getAddr().contains("신안군")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_MAGENTA);
			}
			
			// Checked after the region test, so a flagged etc turns even a magenta row green.
			if (list.getEtc() != null && list.getEtc().equals("1")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			if (list.getEtc() != null && list.getEtc().equals("2")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
			}

			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}
	}
}
