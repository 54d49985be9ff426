package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

/**
 * Composite that shows pickup allocation rows in one grid per courier tab. tabMenu names the open
 * tab and picks which viewer each action reads and writes. Every row is a List<String> whose
 * columns are read by fixed index.
 */
public class PickupExpListViewManager extends Composite  {
	public static String TITLE =  "할당관리"; //$NON-NLS-1$
	GridTableViewer tableViewer_HapCheonil;
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapDeasin;
	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	/**
	 * Holds the open tab's label. Empty means no tab is chosen. Actions refuse both the empty
	 * value and "합동택배", so a sub-tab must be open.
	 */
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	Combo cb_searchcombo;
	BrandCombo bcb_brands;
	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	/**
	 * Removes rows with equal contents from the open tab's list and sorts the rest by the key
	 * chosen in cb_searchcombo. The result is a new list set back on the same viewer. Rows must
	 * have at least 18 columns for the default key, and a null in the key column makes the sort
	 * throw.
	 */
	protected void getSortPickupList() {
		List<List<String>> contents_target = new ArrayList<List<String>>();
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")) {
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")) {
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")) {
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		} else if(tabMenu.equals("대한통운")) {
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		} else if(tabMenu.equals("우체국택배")) {
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		} else if(tabMenu.equals("로젠택배")) {
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		}
		// 중복 데이터 제거  
		List<List<String>> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		// 정렬
		if(cb_searchcombo.getSelectionIndex()==0) {
			// Combo index 0 sorts by column 12, 2 by column 4, 3 by column 6, and any other index
			// by column 17. These keys compare as text.
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(12)));
		}else if(cb_searchcombo.getSelectionIndex()==1) {
			// Column 10 is compared as a number, so "9" sorts before "10", where text order would
			// put "10" first. A blank or non-numeric value throws NumberFormatException.
			Collections.sort(uniqueItems, Comparator.comparing(e -> Integer.valueOf(e.get(10))));
		}else if(cb_searchcombo.getSelectionIndex()==2) {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(4)));
		}else if(cb_searchcombo.getSelectionIndex()==3) {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(6)));
		}else {
			Collections.sort(uniqueItems, Comparator.comparing(e -> e.get(17)));
		}
		// The viewer written here must be the one read above, or one tab's rows would appear under
		// another.
		if(tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if(tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if(tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(uniqueItems);
		} else if(tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(uniqueItems);
		} else if(tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(uniqueItems);
		} else if(tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(uniqueItems);
		}else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		}else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		}else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}
	}

	/**
	 * Deletes the selected rows of the open tab, except rows whose shipment is already complete. A
	 * shipper must be chosen first (-1 means none). Any exception from the DAO is only printed,
	 * and the grid keeps its old rows.
	 */
	protected void deletePickupList() {
		int[] selectedRowNoMst=null;
		List<List<String>> contents_target = new ArrayList<List<String>>();				
		List<List<String>> contents = new ArrayList<List<String>>();
		if(bcb_brands.getSelectionValue()==-1) {
			MessageDialog.openInformation(getShell(), TITLE,"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = (int[]) gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();

		} else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = (int[]) gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();

		} else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = (int[]) gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = (int[]) gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = (int[]) gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			selectedRowNoMst = (int[]) gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = (int[]) gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = (int[]) gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		}else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = (int[]) gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		}else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = (int[]) gd_post.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		}else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = (int[]) gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		}
		if(selectedRowNoMst.length==0) {
			MessageDialog.openInformation(getShell(), TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}
		for(int i=0;i<selectedRowNoMst.length;i++) {
			// Grid selection indices index the viewer's input list by position, so the grid order
			// must match the list order. Sorting keeps them matched by replacing the input.
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {
			List<List<String>> delContents = new ArrayList<List<String>>();
			for(int i=0;i<contents.size();i++) {
				boolean ischk = dao.isSuppdtNotnull(contents.get(i),brandcd);
				// The check runs per row against the DAO, so rows already shipped stay in the grid
				// and in storage.
				if(!ischk) {//출고가 완료되지 않았으면 삭제데이터에 담는다.
					delContents.add(contents.get(i));
				}
			}
			if(delContents.size()>0) {
				// Example: 5 rows selected, 2 already shipped, gives "총 5건 [ 출고완료 : 2건 / 삭제예정 :
				// 3건]". Declining deletes nothing.
				if(MessageDialog.openQuestion(getShell(), TITLE,"총 "+contents.size()+"건 [ 출고완료 : "+(contents.size()-delContents.size())+"건 / 삭제예정 : "+delContents.size()+"건] 출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?")) {
					// The allocation rows are deleted first, and then the shipment data of the
					// same rows is cleared.
					dao.deletePickupList(delContents,brandcd);//할당데이터를 삭제한다
					dao.setSuppdtUpdate(delContents,brandcd);//출고데이터의 정보를 삭제한다.

					for(int i=0;i<delContents.size();i++) {
						// remove(Object) drops only the first row equal to each entry, so a row
						// appearing twice loses one copy per deleted entry. This edits the
						// viewer's own input list in place.
						contents_target.remove(delContents.get(i));
					}

					// Setting the same, now shortened, list again makes the viewer redraw without
					// the removed rows.
					if(tabMenu.equals("대신택배")) {
						tableViewer_HapDeasin.setInput(contents_target);
					} else if(tabMenu.equals("택배비초과")) {
						tableViewer_HapAmt.setInput(contents_target);
					} else if(tabMenu.equals("롯데(3500원미만)")) {
						tableViewer_HapLotte.setInput(contents_target);
					} else if(tabMenu.equals("천일택배")) {
						tableViewer_HapCheonil.setInput(contents_target);
					} else if(tabMenu.equals("롯데택배")) {
						tableViewer_Lot.setInput(contents_target);
					} else if(tabMenu.equals("공용")) {
						tableViewer_Gong.setInput(contents_target);
					} else if(tabMenu.equals("한진택배")) {
						tableViewer_hanjin.setInput(contents_target);
					} else if(tabMenu.equals("경동택배")) {
						tableViewer_kyungdong.setInput(contents_target);
					}else if(tabMenu.equals("대한통운")) {
						tableViewer_cj.setInput(contents_target);
					}else if(tabMenu.equals("우체국택배")) {
						tableViewer_post.setInput(contents_target);
					}else if(tabMenu.equals("로젠택배")) {
						tableViewer_logen.setInput(contents_target);
					}
				}
			}else {
				MessageDialog.openInformation(getShell(), TITLE,"총 "+contents.size()+"건 [ 출고완료 : "+(contents.size()-delContents.size())+"건 / 삭제예정 : "+delContents.size()+"건] 삭제할 내용이 없습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

public DateTime dt_orddt;
	/**
	 * Sets dt_orddt to a start date chosen by data and returns the array from YDMATimeUtil
	 * unchanged. "오늘" sets today, "week1" sets 7 days back, and "month1" and "month3" set 1 and 3
	 * months back. Any other value keeps the date taken from systemTime[1]. data must not be null,
	 * because a switch on a null String throws.
	 */
	public String[] setDefaultDate(String data) {
		String[] systemTime = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		// systemTime[1] is read as yyyyMMdd: four digits for the year, then two for the month and
		// two for the day.
		int year = Integer.valueOf(systemTime[1].substring(0,4));
        int month = Integer.valueOf(systemTime[1].substring(4,6));
        int day = Integer.valueOf(systemTime[1].substring(6,8));
        dt_orddt.setYear(year);
        dt_orddt.setMonth(month);
        dt_orddt.setDay(day);
    
        switch (data) {
		case "오늘": 
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dt_orddt.setYear(Integer.parseInt(mTime.substring(0,4)));
			// SWT DateTime months start at 0 for January, so the parsed month is reduced by one.
			dt_orddt.setMonth(Integer.parseInt(mTime.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(mTime.substring(6,8))); 		
			break;
		case "week1" :
			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DATE, -7);
			Date date1 = calendar1.getTime();
			String formattedDate = new SimpleDateFormat("yyyyMMdd").format(date1);					
			dt_orddt.setYear(Integer.parseInt(formattedDate.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate.substring(6,8))); 		
			break;
		case "month1" :
			Calendar calendar2 = Calendar.getInstance();
			// Calendar keeps the day inside the target month, so one month back from the 31st of
			// March gives the last day of February.
			calendar2.add(Calendar.MONTH, -1);
			Date date2 = calendar2.getTime();
			String formattedDate2 = new SimpleDateFormat("yyyyMMdd").format(date2);
			dt_orddt.setYear(Integer.parseInt(formattedDate2.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate2.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate2.substring(6,8))); 
			break;
		case "month3" :				
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH, -3);
			Date date3 = calendar3.getTime();
			String formattedDate3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dt_orddt.setYear(Integer.parseInt(formattedDate3.substring(0,4)));
			dt_orddt.setMonth(Integer.parseInt(formattedDate3.substring(4,6))-1);
			dt_orddt.setDay(Integer.parseInt(formattedDate3.substring(6,8))); 
			break;
		default:
			break;
		}
		return systemTime;
	}
}
