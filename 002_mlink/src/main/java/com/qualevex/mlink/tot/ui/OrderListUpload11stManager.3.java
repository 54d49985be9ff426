package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;

public class OrderListUpload11stManager extends Composite {
	public static String TITLE="주문연동";
	public List<ShopOrderMstDto> datasource = null;

	private DateTime dateTime_from, dateTime_to;
	Text txtCs;
	private Button btnCS_Save;
	private Button btnCsComplete;
	private SashForm logsash;
	private GridTableViewer gridTableViewer;
	private TabFolder tabFolder_2;
	private List<ShopDeliveryDto> list;
	private List<List<String>> shopcheck = new ArrayList<List<String>>();
	private Map<Integer, List<ShopOrderMstDto>> totalList = null;
	private int totalpage;
	private Combo cb_paing;
	private Combo cb_choicepage;
	private Label lblNewLabel_12;

	final Shell shell = getShell();

	/**
	 * 택배 송장 조회 엑션
	 */
	protected void expressCheck() {
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		// Invoice lookup works on exactly one selected row; empty and multiple selections get the
		// same message.
		if (gridItem == null || gridItem.length ==0) {
			MessageDialog.openInformation(shell, TITLE, "송장번호조회는 1건만 가능합니다.");
			return;
		}
		if (gridItem.length > 1) {
			MessageDialog.openInformation(shell, TITLE, "송장번호조회는 1건만 가능합니다.");
			return;
		}

		List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());

		if (list.get(0).getDelivery_id().equals("") || list.get(0).getInvoice_no().equals("")) {
			MessageDialog.openInformation(shell, TITLE, "택배업체나 송장번호를 확인후에 다시 조회하여 주시기 바랍니다.");
			return;
		}

		try {
			String shopid = list.get(0).getShopid();
			List<ShopDeliveryDto> delv = ShopCommonDao.get().getExpress(shopid);
			String delvid = list.get(0).getDelivery_id();
			// The courier must match both the delivery id and the shop. If none matches, get()
			// throws and the exception is only printed.
			ShopDeliveryDto delvfirst = delv.stream()
				           				.filter(d ->  d.getDlvID().equals(delvid) && d.getShopCd().equals(shopid) )
				           				.findAny().get();
			
			list.get(0).setDelvcode(delvfirst.getUrlcode());
			list = DomesinShopDao.get().getNaverDeliveryCode(list);
			if (list.get(0).getDelvurl() == null || list.get(0).getDelvurl().equals("")) {
				MessageDialog.openInformation(shell, TITLE, "조회할수 없는 택배업체입니다.");
				return;
			}
			// The tracking URL is the courier's base URL with the invoice number appended.
			String delvUrl = list.get(0).getDelvurl().concat(list.get(0).getInvoice_no());
			// 브라우져 오픈 하기

			YDMAHttpUtil.browser(delvUrl);
		}
		catch ( Exception e ){
			e.printStackTrace();
		}
		
	}

	/**
	 * 화면페이징 엑션
	 */
	protected void PageRefresh() {
	  
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		if(totalList == null) return;

		for (int key : totalList.keySet()) {
			list.addAll(totalList.get(key));
		}
		int startpage = 0;
		// Every page is flattened back into one list and regrouped by the page size chosen in
		// cb_choicepage, so rows are never lost when the size changes. The view then always
		// returns to page 1.
		totalList = ShopCommon.getBlockGroup(parseIntSafe(cb_choicepage.getText()),list.size(), list);
		totalpage = totalList.size();
		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) {
			cb_paing.add(String.valueOf(i + 1), i);
		}
		cb_paing.select(startpage);
        
		// totalList keys start at 1, matching the page numbers shown in cb_paing, while combo
		// indices start at 0.
		gridTableViewer.setInput(totalList.get(1));
		gridTableViewer.refresh();
		countReset();
	}

	//다음페이지 이동
	protected void gridListNext() {
		int idx = cb_paing.getItemCount();
		
		// Combo items are "1".."n", so the text equals the item count only on the last page.
		if (cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(shell, TITLE, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		// The combo text doubles as the totalList key for the page just selected.
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}
	//이전페이지 이동
	protected void gridListBack() {
		// Page text "1" marks the first page, because keys and labels start at 1.
		if (cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(shell, TITLE, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}
		cb_paing.select(cb_paing.getSelectionIndex() - 1);
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	private void BindData() {
		gridTableViewer.setInput(totalList.get(parseIntSafe(cb_paing.getText())));
		gridTableViewer.refresh();
		countReset();
	}

	private void countReset() {
		lblNewLabel_12.setText("/ " + totalpage);
	}

 

	private void openUserExcelForm() {
		UserExcelFormManager d = new UserExcelFormManager(shell, this);
		d.open();
	}

	protected void saveExcel() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		// Only selected rows are exported, not the whole page.
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
			return;
		}
		List<ShopOrderMstDto> list = Arrays.stream(item).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());
		try {
			OrderExcelSelectDialog d = new OrderExcelSelectDialog(shell, list);
			d.open();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(shell, TITLE, e.getMessage());
		}
	}

	//전체선택 버튼 엑션
	protected void allCheck() {
	
		// Only rows of the current page are in the grid, so only those are selected.
		GridItem[] item = gridTableViewer.getGrid().getItems();
		if (item.length == 0) {
			MessageDialog.openInformation(shell, TITLE, "선택할 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}
		gridTableViewer.getGrid().setSelection(item);
	}

	//오류페이지 이동버튼 엑션
	private void moveProductErrorPage() {
		GridItem[] item = gridTableViewer.getGrid().getSelection();
		if (item.length == 0) {
			return;
		}
		ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
		String compayny_goods_cd = dtoItem.getCompayny_goods_cd();
		String compno =YDMASessonUtil.getCompnoInfo().getCompno();
		// The full order record is taken from datasource by ordseq rather than from the grid row
		// itself.
		ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
		
		try {
			ShopProductDto dto1 = ShopProductDao.get().getShopProductInfo1(compayny_goods_cd, compno);
			if (dto1.getCompno().equals("")) {
				MessageDialog.openInformation(shell, TITLE, "상품정보가 없습니다.");
				return;
			}
			else {
				ShopProductDto dto2 = cloneChilds(dto1,dto);
				modifyProduct(dto2);
			}

		}catch(Exception e) {
		}
	}
	//상품관리 선택상품 하위테이블 연동
	private ShopProductDto cloneChilds(ShopProductDto parent,ShopOrderMstDto dto) {
		ShopProductDto root =new ShopProductDto(0, null);
		
		root = parent;
		
		ShopProductDto child = null;
		
		root.child.add(child);
		
		return root;
	}

	 // 날짜값 지정하는 로직
		public String[] setDefaultDate() {
			String[] days = null;
			
			  try {
				  ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
				  days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
				  
				  int yearCurrnet = Integer.valueOf(days[0].substring(0,4));
				  int monCurrnet = Integer.valueOf(days[0].substring(4,6));
				  int dayCurrnet = Integer.valueOf(days[0].substring(6,8));
				  
				  dateTime_to.setYear(yearCurrnet);
				  // SWT DateTime months run 0 to 11, so the month parsed from the yyyyMMdd string
				  // is reduced by one.
				  dateTime_to.setMonth( monCurrnet-1 );
				  dateTime_to.setDay(dayCurrnet);
				  
				  
				  Calendar calender_dateTime_from = Calendar.getInstance();
				  // The start date moves back only when a configuration row exists; otherwise it
				  // stays at today.
				  if(dto.getCompno() != null) {
			    	  // The period counts today, so an ordperiod of 7 moves back 6 days and gives
			    	  // a 7-day inclusive range.
			    	  calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(parseIntSafe(dto.getOrdperiod())-1));
				  }
			      Date date_from = calender_dateTime_from.getTime();
			      String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
		      
			      dateTime_from.setYear(parseIntSafe(str_date_from.substring(0,4)));
			      // The month is shifted to SWT's 0-based range here too.
			      dateTime_from.setMonth( parseIntSafe(str_date_from.substring(4,6))-1 );
			      dateTime_from.setDay(parseIntSafe(str_date_from.substring(6,8)));
			    
			  }catch(Exception e1) {}
			  return days;
		}

		private void getShopnm() {
			ShoppingMallDao dao = new ShoppingMallDao();
			
	    	try {
				shopcheck = dao.getAllDealTradeList();
			} catch (Exception e) {
			}
		}
	
		//하단로그확장 버튼 엑션
		protected void logSetVisible() {
			// With the log tab selected, the CS controls are hidden and the log pane takes the
			// whole sash. Otherwise the split is 70/30.
			if(tabFolder_2.getSelection()[0].getText().equals("로그")) {
				txtCs.setVisible(false);
				btnCS_Save.setVisible(false);
				btnCsComplete.setVisible(false);
				logsash.setWeights(new int[] {100, 0});
			}
			else {
				txtCs.setVisible(true);
				btnCS_Save.setVisible(true);
				btnCsComplete.setVisible(true);
				logsash.setWeights(new int[] {70, 30});
			}
		}

		//상단 예약스케줄 버튼 엑션
		protected void openScheduler() {
			ShoppingMallScheduler d = new ShoppingMallScheduler(shell, this, 2, "Order", "Ordergroup1");
			d.open();
		}
		/**
		 * 카카오톡 발송 버튼 엑션
		 * @param tel
		 */
		protected void sendKakaoopen(String tel){
			

			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, TITLE, "선택된 정보가 없습니다. 주문을 선택한 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			// The phone field may hold several numbers separated by "/". A non-empty part is used,
			// or "" if all parts are empty.
			tel = Arrays.asList(tel.split("/"))
 					.stream() 
 					.filter(d -> !d.isEmpty())
 					.findAny()
 					.orElse("");
			
			// Only the first selected order is sent, whatever the size of the selection.
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			
			ShopSendKakaoDialog d = new ShopSendKakaoDialog(shell,this,tel,dto);
			
			d.open();
	  }
        //송장입력 버튼 엑션
		protected void openPopupExpress() {
			  GridItem[] item = gridTableViewer.getGrid().getSelection();
			  if (item.length == 0) {
			   return;
			  }

			  try {
			   // This check runs first. Besides validating status against "401", it stamps the
			   // on-screen date range onto every selected row.
			   commandOrderValidate(item, "401");

			   // reduce keeps the last selected row's order id, so the dialog receives only rows
			   // of that single order.
			   String orderNo = Arrays.asList(item).stream()
			     .map(p -> ((ShopOrderMstDto) p.getData()).getOrder_id())
			     .reduce((a, b) -> b)
			     .orElse("");
			   
			   List<ShopOrderMstDto> dtoItem = Arrays.asList(item).stream()
			     .map(p -> (ShopOrderMstDto) p.getData())
			     .filter(p -> p.getOrder_id().equals(orderNo))
			     .collect(Collectors.toList());
			   
			   // 오픈전에 정산기준 항목을 먼저 가져와서 설정함.
			   ShopOrderMstDto tempItem = ShopCommonDao.get().ShoppingMallDetailOneChoice(dtoItem.get(0));
			   String suppstditem = tempItem.getSuppstditem();
			   String suppstdrati = tempItem.getSuppstdrati();
			   
			   dtoItem.forEach(d -> {
			    d.setSuppstditem(suppstditem);
			    d.setSuppstdrati(suppstdrati);
			   });
			 
			   ShopInvoiceDialog d = new ShopInvoiceDialog(shell, dtoItem, this);
			   d.open();
			   
			  } catch (Exception e) {
			   MessageDialog.openInformation(shell, TITLE, e.getMessage());
			  }
			 }

		/**
		 *  주문상세내역 팝업 실행
		 */
		protected void openOrderDetail() {
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, TITLE, "그리드를 선택해주세요");
				return;
			}
			if (item.length > 1) {
				MessageDialog.openInformation(shell, TITLE, "1개의 그리드를 선택해주세요");
				return;
			}
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			// In each shopcheck row, index 1 holds the shop id and index 2 the name shown. A later
			// matching row overwrites an earlier one.
			for (List<String> list : shopcheck) {
				if(dto.getShopid().equals(list.get(1))){
					dto.setShopnm(list.get(2));
				}
			}
			
			try {
				OrderDetail d = new OrderDetail(shell, this,dto);
				d.open();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 *  상품매핑 팝업
		 */
		protected void openProductMapping() {
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				return;
			}
			ShopOrderMstDto dtoItem = (ShopOrderMstDto) item[0].getData();
			ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq()==dtoItem.getOrdseq()).findAny().get();
			
			try {
				OrderListForProductMapping d = new OrderListForProductMapping(shell, this,dto,"order");
				d.open();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//송장 및 주문내역조회 버튼엑션
		protected void openOrderListShoppingMall() {
			String dateFrom="";
			String dateTo="";
			try {

				ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();

				Calendar calender_dateTime_from = Calendar.getInstance();
				// An ordimptper of 7 moves back 6 days, so the range covers 7 days including
				// today.
				calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(parseIntSafe(dto.getOrdimptper())-1));
				Date date_from = calender_dateTime_from.getTime();
				dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);
				
				dateTo = YDMATimeUtil.getCurrentDateHanjin();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If reading the configuration fails, the dialog still opens, with empty date strings.
			OrderListSendDetail d = new OrderListSendDetail(shell, this,dateFrom,dateTo);
			d.open();
		}
		
		/**
		 * 선택한 주문의 상태가 명령 코드에 맞는지 검사하고 조회기간을 설정함.
		 * @param griditems
		 * @param code
		 * @throws Exception
		 */
		private void commandOrderValidate(GridItem[] griditems, String code) throws Exception {
			List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d -> (ShopOrderMstDto) d.getData())
					.collect(Collectors.toList());
			if (items.size() == 0) {
				throw new Exception("그리드를 선택해  주세요 ");
			}
			for (int i = 0; i < items.size(); i++) {

				// "0" means the status allows the command. Any other value becomes the error text,
				// and the first failing row stops the loop.
				String retValitate = OrderStatus.validate(items.get(i).getOrder_status(), code);
				if (!retValitate.equals("0")) {
					throw new Exception("선택한 그리드 값" + retValitate);
				}
			}
			// Dates are stamped only after every row passes validation.
			items.forEach(d -> {
				d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
				d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
			});
		}
		
}
