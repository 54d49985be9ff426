package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopOrderContext;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderStatusDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;

public class OrderListUpload11stManager extends Composite {
	public static String TITLE = "주문연동";
	public List<ShopOrderMstDto> datasource = null;
	private Text lblDelvMsg;
	private Text lblSelfOptionValue;
	private Text lblReceiveCel;
	private Text lblAddr;
	private Text lblUserCel;
	private Text lblRegDate;
	private Text lblProductNM;
	private Text lblSaleCost;
	private Tree tree;
	private Label lblNewLabel_14;
	private Text lblOrderID;
	private Text lblReceiveName;
	private Text lblSaleCnt;
	Text textCsList;
	private Text txtLog;
	private GridTableViewer gridTableViewer;
	private List<ShopDeliveryDto> list;
	private Text lblProductNM111;

	private Map<Integer, List<ShopOrderMstDto>> totalList = null;
	private int totalpage;
	private Combo cb_paing;
	private Combo cb_choicepage;
	private Text lblNewLabel_24;

	final Shell shell = getShell();
	
	private void commandOrder(String code, GridItem[] item) {
		try {
			GridItem[] gridItem = null;
			if (item == null)
				gridItem = gridTableViewer.getGrid().getSelection();
			else
				gridItem = item;

			List<ShopOrderMstDto> items = Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList());
		
			for (ShopOrderMstDto dto  : items
				 ) {
				// If any selected row belongs to either of these shops and the code is 303, the
				// whole batch is refused before validation, including rows from other shops.
				if(	(dto.getShopid().equals("shop00031") || dto.getShopid().equals("shop0076"))
						&&	code.equals("303") )
				{
					MessageDialog.openInformation(shell, TITLE, "11번가 티몬은 송장수정 준비중입니다.");
					return;
				}
			}
			
			// Runs for every code before dispatch. Any exception it throws ends the command in the
			// outer catch and is shown as a dialog.
			commandOrderValidate(gridItem, code);
			if (	code.equals("201")
				|| 	code.equals("403")
				||	code.equals("C00")
				||	code.equals("C02")
				||	code.equals("R02")
				||	code.equals("E02")
				||	code.equals("303")
				) {
				int count = 0;
				int tot_okCnt =0;
				int  maxcount = gridItem.length;
				YDMAProgressBar.get().start("데이터 처리" ,maxcount,100,true);

				// Groups by shop id, then by shop user id. groupingBy never creates an empty inner
				// list, so every list here starts with at least one row.
				Map<String, Map<String, List<ShopOrderMstDto>>> mapList 
					= Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList())
						.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getShopid, Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));
				
				for (String shopid : mapList.keySet()) {
					Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
					int newordcnt = 0;
					int okCnt = 0;
					int fail =0;
				
					for (String shopUserID : map.keySet()) {
						List<ShopOrderMstDto> listdto = map.get(shopUserID);
						// Rows with CopyYN "Y" are never sent. They still count in maxcount, so
						// the overall total can exceed the rows actually processed.
						listdto= listdto.stream().filter(row ->  !row.getCopyYN().equals("Y")).collect(Collectors.toList());
						String shopinfo = String.format("[%s - %s(%s)]", ShopCommon.getShoppingMallName( listdto.get(0).getShopid()), listdto.get(0).getShop_userid(), listdto.get(0).getNickname() );
				
						YDMAProgressBar.get().setValue(shopinfo  + " 발송 처리를 시작합니다.",count);

						listdto = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(shopid, code)).excute(listdto);
						// For 403, only rows the shop accepted (result code "1") are saved and
						// logged. If none were accepted, the batch falls into the failure branch
						// below.
						if( code.equals("403")) 
							listdto = listdto.stream().filter(row->row.getResult_code() !=null && row.getResult_code().equals("1") ).collect(Collectors.toList());
						if (listdto.size() >0) {
							// Rows are saved before their log lines are written, so every logged
							// row has already been persisted.
							ShopOrderDao.get().SaveOrUpdate(listdto);
							for (int i = 0; i < listdto.size(); i++) {
								// count advances once per saved row, or once per failed account.
								// It is the progress value against maxcount.
								count++;
								String headerText = " → 처리되었습니다.\n     ";
								String comment1 = String.format("%s | %s | %s개 | %s원", listdto.get(i).getReceive_name(), listdto.get(i).getP_product_name(),  listdto.get(i).getSale_cnt(), listdto.get(i).getTotal_cost());
								String comment2 = String.format("%s | %s | %s개 | %s원", JobLogHelper.maskName( listdto.get(i).getReceive_name()), listdto.get(i).getP_product_name(),  listdto.get(i).getSale_cnt(), listdto.get(i).getTotal_cost());
								
								setValue(headerText +comment1,count,listdto.get(i),"ORD_SND", "성공", comment2,false);
								// The log line says 성공 for every saved row. Only okCnt tells
								// result code "1" apart from the others.
								if (listdto.get(i).getResult_code().equals("1"))
									okCnt++;
							}
						} else {
							count++;
							setValue(String.format(" [결과] %s 발송 처리 실패. 쇼핑몰 상태값을 확인해주세요.",shopinfo ),count);
						}
						
						// Counts rows after the copy filter and the 403 filter, not rows selected
						// for this shop.
						newordcnt += listdto.size();
					}

					count += fail;
					setValue(String.format(" [결과] %s건 중 %s건 정상 처리되었습니다.",newordcnt, okCnt),count);
					tot_okCnt +=okCnt;
				}
				
				setValue("---------------------------------------------------------------------------------------" ,count);
				// maxcount is the raw selection size, including copied rows that were skipped.
				setValue(String.format("[전체결과] %s건 중 %s건 정상 처리되었습니다.",maxcount, tot_okCnt),count);
			}  
			
			else if  (
				code.equals("202")
				||code.equals("203")
				) {
				 
				Map<String, Map<String, List<ShopOrderMstDto>>> mapList 
				= Arrays.stream(gridItem).map(row -> (ShopOrderMstDto)row.getData()).collect(Collectors.toList())
					.stream().collect(Collectors.groupingBy(ShopOrderMstDto::getShopid, Collectors.groupingBy(ShopOrderMstDto::getShop_userid)));
			
			for (String shopid : mapList.keySet()) {
				Map<String, List<ShopOrderMstDto>> map = mapList.get(shopid);
				
				for (String shopUserID : map.keySet()) {
					List<ShopOrderMstDto> listdto = map.get(shopUserID);
				
					for (ShopOrderMstDto dto1 : listdto) {
						if( code.equals("202"))
						{	
							// keep the previous status so that "203" can restore it
							dto1.setOrder_etc_1(dto1.getOrder_status());
							dto1.setOrder_status(code);
						}else if (code.equals("203")) {
							// Relies on an earlier 202 having stored the previous status in
							// order_etc_1. That value is then cleared.
							dto1.setOrder_status(dto1.getOrder_etc_1());
							dto1.setOrder_etc_1("");
						}
						else
							dto1.setOrder_status(code);
						
						// Both 202 and 203 are recorded as successful for every row. Nothing is
						// sent to the shop here.
						dto1.setResult_code("1");
					}
					
					ShopOrderDao.get().SaveOrUpdate(listdto);
				}
			}
				String msg = String.format("%s건 정상 처리되었습니다." , gridItem.length);
				MessageDialog.openInformation(shell,TITLE, msg );
			}
			else if(code.equals("402"))
			{
				if (gridItem.length == 0 )
					return;

				try {
					// The parcel dialog is validated with code 401, not 402.
					commandOrderValidate(gridItem, "401");
					// reduce keeps the last element, so this is the order id of the last selected
					// row. Example: selected ids A, B, A give "A", and the dialog receives the two
					// A rows only.
					String orderNo = (String) Arrays.asList(gridItem).stream()
							.map(p -> ((ShopOrderMstDto) p.getData()).getOrder_id())
							.reduce((first, second) -> second)
							.orElse("");

					List<ShopOrderMstDto> dtoItem = Arrays.asList(gridItem).stream()
							.map(p -> ((ShopOrderMstDto) p.getData())).filter(p->
									p.getOrder_id().equals(orderNo)
									).collect(Collectors.toList());

					ShopParcelServiceDialog d = new ShopParcelServiceDialog(shell, dtoItem, this);
					d.open();
				}catch(Exception e)
				{
				}
			}

			// The grid is reloaded only when something was selected, so an empty selection leaves
			// the view untouched.
			if(gridItem.length>0)
				bindData();


		} catch (Exception e) {
			MessageDialog.openInformation(shell, TITLE, e.getMessage());
		}
	}

	private void fiterStatusGridDome( ) {
		// With no data, the grid keeps whatever it showed before. fiterStatusGrid clears it
		// instead.
		if (datasource== null || datasource.size() ==0)
			return;

		List<ShopOrderMstDto> list = datasource;
		String cmdID = "A";

		// With no tree selection, all shops are included ("A"). Tree columns used: 1 holds the
		// node type, 2 the shop id, 5 the shop user id.
		TreeItem item[] = tree.getSelection();
		if(item.length != 0)
			cmdID = item[0].getText(1);

		List<ShopOrderMstDto> order_list  = null;
		switch (cmdID) {
			case "A":
				// Matches any status text containing cancel, return or exchange (취소/반품/교환), rather
				// than an exact status code.
				order_list= list.stream().filter(p -> p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환")).collect(Collectors.toList());
				break;
			case "U":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2)) && p.getShop_userid().equals(item[0].getText(5)) &&  (p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환"))).collect(Collectors.toList());
				break;
			case "C":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2))  && (p.getDs_order_status().contains("취소") || p.getDs_order_status().contains("반품") || p.getDs_order_status().contains("교환"))).collect(Collectors.toList());
				break;
			default:
				break;
		}

		// Pages are read with key 1 for the first page, so groups are keyed from 1. Combo index i
		// shows label i+1.
		totalList = ShopCommon.getBlockGroup( parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list );
		totalpage = totalList.size();

		cb_paing.removeAll();
		for (int i = 0; i <totalpage ; i++) {
			cb_paing.add(String.valueOf(  i+ 1)  , i);
		}

		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		countReset();
	}

	private void fiterStatusGrid( String status) {
		// Unlike fiterStatusGridDome, an empty datasource clears the grid.
		if (datasource== null || datasource.size() ==0)
		{
			gridTableViewer.setInput(null);
			gridTableViewer.refresh();
			return;
		}
		List<ShopOrderMstDto> list = datasource;
		String cmdID = "A";

		TreeItem item[] = tree.getSelection();
		if(item.length != 0)
			cmdID = item[0].getText(1);

		List<ShopOrderMstDto> order_list  = null;
		switch (cmdID) {
			case "A":
				order_list= list.stream().filter(p -> p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			case "U":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2)) && p.getShop_userid().equals(item[0].getText(5)) && p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			case "C":
				order_list= datasource.stream().filter(p -> p.getShopid().equals(item[0].getText(2))  && p.getOrder_status().equals(status) ).collect(Collectors.toList());
				break;
			default:
				break;
		}

		totalList = ShopCommon.getBlockGroup( parseIntSafe(cb_choicepage.getText()), order_list.size(), order_list );


		String message ="\t이 페이지의 합계 : %s건 업체원가: %s원  정산예정가: %s원    판매가: %s원     배송비 : %s원";
		Integer won_cost=0;
		Integer mallWon_cost =0;
		Integer mallsale_cost =0;
		Integer delvery_cost = 0;
		// Totals cover every filtered row across all pages, not only the page shown. Rows marked
		// 중복 주문 의심 are left out of the sums but still counted in the row total.
		for (ShopOrderMstDto dto : order_list) {
			if(dto.getDs_order_status().equals("중복 주문 의심"))
				continue;
			won_cost += YDMAStringUtil.convertToInt(dto.getWon_cost());
			mallWon_cost += YDMAStringUtil.convertToInt(dto.getMall_won_cost());
			mallsale_cost += YDMAStringUtil.convertToInt(dto.getTotal_cost());
			delvery_cost += YDMAStringUtil.convertToInt(dto.getDelv_cost());
		}
		
		message = String.format(message, order_list.size(), won_cost, mallWon_cost, mallsale_cost, delvery_cost);
		MainView.statusBar.getStatusLineManager().setMessage(message);
		
		totalpage = totalList.size();

		cb_paing.removeAll();
		for (int i = 0; i <totalpage ; i++) {
			cb_paing.add(String.valueOf(  i+ 1)  , i);
		}
		cb_paing.select(0);
		gridTableViewer.setInput(totalList.get(1));
		countReset();
	}

	private void bindDetailSelection() {
		GridItem item[] = gridTableViewer.getGrid().getSelection();
		if (item.length ==0) {
			return;
		}
		ShopOrderMstDto dtoItem =  (ShopOrderMstDto) item[0].getData();
		ShopOrderMstDto dto= datasource.stream().filter(p->p.getOrdseq() == dtoItem.getOrdseq()).findAny().get();

		if(dto!=null)
		{
			lblProductNM.setText( dto.getP_product_name());
			lblProductNM111.setText(dto.getMall_product_id());

			// For suspected duplicates, only product name and mall product id are updated. The
			// other fields keep the previously selected order's values.
			if(!dto.getDs_order_status().equals("중복 주문 의심"))
			{
				lblSelfOptionValue.setText( dto.getCompayny_goods_cd() );

				// These statuses always show the default logo, whatever the shop.
				if( 	 dto.getOrder_status().equals("500")
						|| 	dto.getOrder_status().equals("501")
						|| 	dto.getOrder_status().equals("503")
						|| 	dto.getOrder_status().equals("504")
						||	dto.getOrder_status().equals("505")){
					lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png.jpg"));

				}else
				{
					switch (dto.getShopid()) {
						case "shop0004":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/인터파크.png"));
							break;
						case "shop00031":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/11번가.png"));
							break;
						case "shop0075":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/쿠팡.png"));
							break;
						case "shop00671":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/옥션.png"));
							break;
						case "shop00681":
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/지마켓.png"));
							break;
						default:
							lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png"));
							break;
					}
				}

				lblSaleCost.setText( dto.getTotal_cost());
				lblOrderID.setText( dto.getOrder_id().trim() );
				lblRegDate.setText( dto.getReg_date());
				lblSaleCnt.setText( dto.getSale_cnt() );
				lblReceiveName.setText( dto.getUser_name() + "/" +dto.getReceive_name() );
				lblNewLabel_24.setText(dto.getP_sku_value());
				lblUserCel.setText( dto.getUser_cel()+"/" +dto.getUser_tel() );

				lblReceiveCel.setText( dto.getReceive_cel() + "/" +dto.getReceive_tel() );
				lblDelvMsg.setText( dto.getDelv_msg().concat(dto.getDelv_msg1()) );

				String addr = "";
				// The zip code is prefixed only when the address does not already contain it.
				// Example: zip "06236" with "서울 ..." gives "(06236)서울 ...".
				if( dto.getReceive_addr().contains( dto.getReceive_zipcode()))
					addr = String.format("%s",dto.getReceive_addr());
				else
					addr =  String.format( "(%s)%s",dto.getReceive_zipcode(),dto.getReceive_addr());

				lblAddr.setText( addr);

				try {
					List<List<String>>	contents = ShopOrderCSDao.get().getShopordcsListByOrdseq(parseIntSafe(dto.getOrdseq() ));
					String csMemo = contents.stream().map(p-> {
						return String.format("%s %s 님의말 :\r\n %s"  ,
								p.get(3) , p.get(4)	, p.get(1));
					}).collect(Collectors.joining("\r\n"));
					// An empty CS list joins to "", which is replaced by a placeholder message.
					csMemo =  csMemo.equals("") ? "기록된 내용이 없습니다." : csMemo;

					textCsList.setText(csMemo);
					// Scrolls to the last line so the newest entry is visible.
					textCsList.setTopIndex(textCsList.getLineCount() - 1);
					List<ShopOrderStatusDto> listLog = ShopOrderDao.get().getOrderLog(dto.getShopid(), dto.getOrder_id());
					String log = listLog.stream()
							.map(p->{
								return String.format("처리일시 :%s  처리자 : %s  상태변경 : %s \r\n 처리결과:%s"  ,p.getSenddt() , p.getShopuserid(), p.getOrder_status(), p.getResultMessage() );
							}).collect(Collectors.joining("\r\n"));
					txtLog.setText(log);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
