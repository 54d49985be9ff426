package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCallServiceDao;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class OrderListUpload11stManager extends Composite {
	public static String TITLE = "주문연동";
	public List<ShopOrderMstDto> datasource = null;
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private GridTableViewer gridTableViewer;
	private Label lblTotalCnt;

	private List<ShopDeliveryDto> list;
	private List<List<String>> shopcheck = new ArrayList<List<String>>();

	private Map<Integer, List<ShopOrderMstDto>> totalList = null;
	private int totalpage;
	private Combo cb_paing;
	private Combo cb_choicepage;

	final Shell shell = getShell();
	private boolean flag = true;
	
	protected void openOrderListUploadDetail() {
		String dateFrom = "";
		String dateTo = "";
		String dateFrom2 = "";
		String dateTo2 = "";
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			Calendar calender_dateTime_from = Calendar.getInstance();
			// Ordimptper counts today as one of the days. A value of 7 moves the start back 6
			// days, so the range covers 7 calendar days ending today.
			calender_dateTime_from.add(Calendar.DATE, -(parseIntSafe(dto.getOrdimptper()) - 1));
			Date date_from = calender_dateTime_from.getTime();
			dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTo = YDMATimeUtil.getCurrentDateHanjin();
			dateFrom2 = YDMATimeUtil.getOrddtDate(dateTime_from);
			dateTo2 = YDMATimeUtil.getOrddtDate(dateTime_to);
		} catch (Exception e) {
		}
		OrderListUpload11stDetail d = new OrderListUpload11stDetail(shell, this, dateFrom, dateTo, dateFrom2, dateTo2);
		d.open();
	}

	protected void openOrderCS() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "선택된 주문이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
			return;
		}

		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
		// Only the first selected row is used, and it is looked up again in datasource by ordseq.
		// get() throws outside the try block if that order is not in datasource.
		ShopOrderMstDto dto = datasource.stream().filter(p -> p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();
		try {
			List<List<String>> contents = ShopCallServiceDao.get().getCSList(dto.getOrdseq());
			ShopOrderCSList d = new ShopOrderCSList(shell, this, contents, dto.getOrdseq());
			d.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void processCommand(TreeItem item) {
		String cmdID = item.getText(1);

		if (datasource == null || datasource.size() == 0) {
			return;
		}

		List<ShopOrderMstDto> order_list = null;
		switch (cmdID) {
		case "A":
			order_list = datasource;
			break;
		case "C":
			order_list = datasource.stream().filter(f -> f.getShopid().equals(item.getText(2)))
					.collect(Collectors.toList());
			break;
		case "U":
			order_list = datasource.stream()
					.filter(f -> f.getShopid().equals(item.getText(2)) && f.getShopseq().equals(item.getText(4)))
					.collect(Collectors.toList());
			break;
		}

		lblTotalCnt.setText(String.format("(%s)", order_list.size()));

		totalList = ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list);
		totalpage = totalList.size();
		cb_paing.removeAll();

		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i + 1), i);
		}

		cb_paing.select(0);
		// Pages are read from totalList starting at key 1, while combo index 0 is labelled "1", so
		// combo index i shows page i + 1.
		gridTableViewer.setInput(totalList.get(1));
		countReset();
		setLabelBind(order_list);

	};

	// 컨텍스트 메뉴 //
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied every time it is shown, so fillContextMenu rebuilds every action on
		// each right click.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		// 그리드 오른쪽 클릭 메뉴 생성 //
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	protected void fillContextMenu(IMenuManager contextMenu) {
		// The "additions" group marker gives other contributions a place to attach to this menu.
		contextMenu.add(new GroupMarker("additions"));
		MenuManager subMenu = new MenuManager("상태변경", null);
		subMenu.add(new Action("신규주문") {
			public void run() {
				changeShopOrderMstStatus("100");
			}
		});

		subMenu.add(new Action("주문확인") {
			public void run() {
				changeShopOrderMstStatus("201");
			}
		});

		subMenu.add(new Action("도매신규") {
			public void run() {
				changeShopOrderMstStatus("500");
			}
		});

		subMenu.add(new Action("도매준비") {
			public void run() {
				changeShopOrderMstStatus("501");
			}
		});

		subMenu.add(new Action("보류") {
			public void run() {
				changeShopOrderMstStatus("202");
			}
		});

		subMenu.add(new Action("송장출력") {
			public void run() {
				changeShopOrderMstStatus("301");
			}
		});

		subMenu.add(new Action("송장입력") {
			public void run() {
				changeShopOrderMstStatus("401");
			}
		});

		subMenu.add(new Action("출고") {
			public void run() {
				changeShopOrderMstStatus("402");
			}
		});

		subMenu.add(new Action("배송중") {
			public void run() {
				changeShopOrderMstStatus("403");
			}
		});

		subMenu.add(new Action("수취확인") {
			public void run() {
				changeShopOrderMstStatus("410");
			}
		});

		subMenu.add(new Action("정산완료") {
			public void run() {
				changeShopOrderMstStatus("900");
			}
		});

		subMenu.add(new Action("취소요청") {
			public void run() {
				changeShopOrderMstStatus("C01");
			}
		});

		subMenu.add(new Action("취소마감") {
			public void run() {
				changeShopOrderMstStatus("C02");
			}
		});

		subMenu.add(new Action("반품요청") {
			public void run() {
				changeShopOrderMstStatus("R01");
			}
		});

		subMenu.add(new Action("반품마감") {
			public void run() {
				changeShopOrderMstStatus("R02");
			}
		});

		subMenu.add(new Action("교환요청") {
			public void run() {
				changeShopOrderMstStatus("E01");
			}
		});

		subMenu.add(new Action("교환마감") {
			public void run() {
				changeShopOrderMstStatus("E02");
			}
		});

		subMenu.add(new Action("수취확인") {
			public void run() {
				changeShopOrderMstStatus("410");
			}
		});

		contextMenu.add(subMenu);
		contextMenu.add(new Action("마켓보기") {
			public void run() {
				shoppingmallView();
			}
		});

		contextMenu.add(new Action("선택 주문 삭제") {
			public void run() {
				GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
				if (gridItem.length == 0) {
					return;
				}
				List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
						.collect(Collectors.toList());

				try {
					deleteShopOrderMst(list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		contextMenu.add(new Action("선택 주문 복사") {
			public void run() {
				try {
					GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
					if (gridItem.length == 0) {
						return;
					}
					
					List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
							.collect(Collectors.toList());
					
					// The selected row objects are edited in place, so the grid shows the prefixed
					// name until bindData reloads the rows.
					for(ShopOrderMstDto shopOrderMstDto : list) {
						//Product_name 앞에 [복사본] 붙이고 value값 변경					
						shopOrderMstDto.setP_product_name("[복사본]" + shopOrderMstDto.getP_product_name());
						shopOrderMstDto.setResult_code("1");
						//선택 수수료률 삽입
						ShopOrderMstDto tempItem = ShopCommonDao.get().ShoppingMallDetailOneChoice(shopOrderMstDto);						
						shopOrderMstDto.setSuppstditem(tempItem.getSuppstditem());
						shopOrderMstDto.setSuppstdrati(tempItem.getSuppstdrati());
					}
	
					ShopOrderDao.get().SaveOrderCreate(list,true);
					MessageDialog.openInformation(shell, "주문내역 복사", "주문내역이 복사되었습니다.");
					bindData();
				} catch (Exception e) {
					e.printStackTrace();
					MessageDialog.openInformation(shell, "복사", "예기치 못한 오류가 생겼습니다.관리자에게 문의 바랍니다.");
				}
			}
		});
		
	}

	private void deleteShopOrderMst(List<ShopOrderMstDto> list) throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "삭제", "선택한 주문을 삭제하시겠습니까?");
			if (!flag) {
				return;
			}

			// The list is only reloaded when at least one row was deleted. Cancelling the prompt
			// or a result of 0 leaves the grid as it is.
			int result = ShopOrderDao.get().setShopOrderMstDelete(list);

			if (result > 0) {
				MessageDialog.openInformation(shell, "삭제", "주문내역이 삭제되었습니다.");
				bindData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void changeShopOrderMstStatus(String ordStatus) {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		if (gridItem.length == 0) {
			return;
		}
		List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());

		try {
			boolean flag = MessageDialog.openQuestion(shell, "상태", "선택한 주문을 상태변경 하시겠습니까?");
			if (!flag) {
				return;
			}

			// The confirmation comes before any database call. As with delete, the grid is only
			// rebound when at least one row changed.
			int result = ShopOrderDao.get().setShopOrderMstChange(list, ordStatus);
			if (result > 0) {
				MessageDialog.openInformation(shell, "상태", "주문상태를 변경되었습니다.");
				bindData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays are returned as they are and collections are copied to an array. Any other
			// input, including null, shows an empty grid.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}

	}

	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			String value = "";

			switch (columnIndex) {
			case 1:
				
					// When the order was registered today, this column shows the value from
					// getClaimOrddtMinutes1. On any other day it shows order_date instead of
					// reg_date. Only the first 10 characters are compared.
					if(!dto.getReg_date().equals("")){
					
						String sysdate = YDMATimeUtil.getCurrentTimeByYDFormat().substring(0, 10);
						String reddate = dto.getReg_date().substring(0, 10);
						
						int reg = sysdate.compareTo(reddate);
						
						if(reg != 0) {
							// Characters 2 to 9 and 11 to 15 drop the century and the seconds, so
							// order_date must be at least 16 characters long.
							value = dto.getOrder_date().substring(2, 10) + " " + dto.getOrder_date().substring(11, 16);
						}else {
							value = YDMATimeUtil.getClaimOrddtMinutes1(dto.getReg_date());
						}
						
					}
				break;
			case 2:
				if (!dto.getOrder_date().equals("")) {
					value = dto.getOrder_date().substring(2, 10) + " " + dto.getOrder_date().substring(11, 16);
				}
				break;
			case 3:
				value = OrderStatus.getInstance().findCode(dto.getOrder_status());
				break;
			case 5:
				String shopnm = "";
				// Each shopcheck entry holds the shop id at index 1 and its name at index 2. If
				// several entries match, the last one wins.
				for (List<String> list : shopcheck) {
					if (dto.getShopid().equals(list.get(1))) {
						shopnm = list.get(2);
					}
				}
				value = shopnm;
				break;
			case 6:
				if (!dto.getNickname().equals("")) {
					value = dto.getNickname() + "-" + dto.getShop_userid();
				} else {
					value = dto.getShop_userid();
				}
				break;
			case 7:
				// The mall column only has text for login type 2 and is blank otherwise.
				if (YDMASessonUtil.getLoginType() == 2) {
					value = dto.getDomemall();
				}
				break;
			case 21:
				// The total is the mall price plus the delivery cost, so "12000" and "3000" show
				// as "15000".
				value = String.valueOf(parseIntSafe(dto.getMall_won_cost()) + parseIntSafe(dto.getDelv_cost()));
				break;
			case 24:
				String dlvnm = "";
				// A delivery name is matched on both shop and delivery id. The last match wins,
				// and the cell is empty when nothing matches.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getShopCd().equals(dto.getShopid())
							&& list.get(i).getDlvID().equals(dto.getDelivery_id())) {
						dlvnm = list.get(i).getDivNM();
					}
				}
				value = dlvnm;
				break;
			case 29:
				value =  !dto.getDosinOrder_code().equals("") ? dto.getDosinOrder_code() : "";
				break;
			case 30:
				String insertDt ="";
				try {
					// This runs a database query every time the cell is drawn. On an error or an
					// empty result the cell stays blank.
					insertDt = ShopOrderDao.get().findByInsertdtInWorkmgrlog(dto.getCompayny_goods_cd(), dto.getShopid() , dto.getShop_userid() , dto.getOrder_date());
				} catch (Exception e) {
					e.printStackTrace();
				}
				value =  !insertDt.equals("") ? insertDt + "일" : "";
				break;
			case 31:
				value = dto.getMall_exp_cd();
				break;				
			default:
				// All other columns take their value from the field that col_list maps to the
				// column index.
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}

			return value;
		}

		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			int intcsColse;
			
			intcsColse = YDMAStringUtil.convertToInt(dto.getCsClose());

			if (intcsColse > 0)
			{
				// For these five statuses the status column always returns colour 1, whatever
				// csClose is. It returns before the duplicate check below, so that check never
				// colours this cell.
				if (columnIndex == 3
						&& (dto.getOrder_status().equals("403")
								|| dto.getOrder_status().equals("C01")
								|| dto.getOrder_status().equals("410")
								|| dto.getOrder_status().equals("R01")
								|| dto.getOrder_status().equals("E01")
								))
					return SWTResourceManager.getColor(1);

				// When csClose is positive, every other column is drawn in red.
				bgColor = SWTResourceManager.getColor(255, 0, 0);
			} else {
				if (columnIndex == 3
						&& (dto.getOrder_status().equals("403") 
								|| dto.getOrder_status().equals("C01")
								|| dto.getOrder_status().equals("410")
								|| dto.getOrder_status().equals("R01")
								|| dto.getOrder_status().equals("E01")
								))
					return SWTResourceManager.getColor(1);
			}
			
			// An order marked as a suspected duplicate is drawn in red in every column except the
			// early returns above.
			if(dto.getDs_order_status().equals("중복 주문 의심")) {
				return SWTResourceManager.getColor(SWT.COLOR_RED);
			}

			return bgColor;
		}

		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopOrderMstDto dto = (ShopOrderMstDto) element;

			if (columnIndex == 3) {
				bgColor = OrderStatus.getInstance().findColor(dto.getOrder_status());
			} else {
				// 번호가 짝수인 행에 배경색 지정 //
				int n = YDMAStringUtil.convertToInt(dto.getNo());
				// Striping follows the No field, not the row's position. Rows with a non-numeric
				// No get whatever convertToInt returns for it.
				if (n % 2 == 0) {
					bgColor = SWTResourceManager.getColor(245, 245, 245);
				}
			}
			return bgColor;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

}
