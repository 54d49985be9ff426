package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;

/**
 * Composite that holds the order list and its related widgets. The grid column layout comes from
 * setGridColumns, and it depends on the session login type.
 */
public class OrderListUpload11stManager extends Composite {

	
	public static String ID = "com.qualevex.mlink.tot.command.OrderListUpload11stManager.ID";
	public static String TITLE = "주문연동";

	public List<ShopOrderMstDto> datasource = null;
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	private Grid grid;
	
	private Composite composite_table;

	private Composite composite_2;
	private Label lblOrderOkCount;
	private Label lblInvoiceInputCount;
	private Label lblSendCompleteOkCount;
	private Label lblReturnRequesCount;
	private Label lblReturnCompleteCount;
	private Label lblCancelCompleteCount;
	private Label lblCancelCount;
	private Label lblSendingCount;
	private Label lblCompleteOrderCount;
	private Label lblWaitCount;
	private Label lblReleaseCount;
	private Label lblCalculateCompleteCount;
	private Label lblExchangeRequestCount;
	private Label lblExchangeCompleteCount;
	
	private DateTime dateTime_from;
	private DateTime dateTime_to;

	private Label label_31;
	private Label lblNewLabel;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_10;
	private Text lblDelvMsg;
	private Text lblSelfOptionValue;
	private Text lblReceiveCel;
	private Text lblAddr;
	private Text lblUserCel;
	private Text lblRegDate;
	private Text lblProductNM;
	private Text lblSaleCost;

	private Tree tree;
	private Text txtSearch;

	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Combo cmbSearch3;

	private Label lblNewLabel_14;

	private Button btnNewButton_3;
	private Button btnProdPreView;
	private Button btnNewButton_5;
	private Button btnNewButton_6;
	private Composite composite_5;
	private Text lblOrderID;
	private Label label_24;
	private Text lblReceiveName;
	private Label label_28;
	private Text lblSaleCnt;
	Text txtCs;
	private Button btnCS_Save;
	private Button btnCsComplete;
	private TabItem tabItem;
	Text textCsList;
	private TabItem tabItem_1;
	private Text txtLog;

	private SashForm logsash;
	private GridTableViewer gridTableViewer;
	private SashForm sashForm;
	private ScrolledComposite scrolledComposite;
	private CTabFolder tabFolder_1;
	private ToolBar toolBarOrder;
	private ToolBar toolBarDelv;
	private Label lblTotalCnt;

	private CTabItem tabItem_2;
	private Composite composite_14;
	private Button btn_matching;
	private Composite composite_16;
	private Button btnsms1;
	private Button btnsms2;
	private TabItem tabItem_3;
	private TabFolder tabFolder_2;
	private int select;
	private List<ShopDeliveryDto> list;
	private Text lblProductNM111;

	private Composite composite_9;
	/**
	 * This starts as an empty list rather than null, so code can add to it or loop over it before
	 * anything is loaded.
	 */
	private List<List<String>> shopcheck =  new ArrayList<List<String>>();

	private Map<Integer, List<ShopOrderMstDto>> totalList = null;
	private int totalpage;

	private Label lblNewLabel_9;
	private Combo cb_paing;
	private ComboViewer comboViewer;
	private Button btn_next;
	private Button btn_back;
	private Combo cb_choicepage;
	private Label lblNewLabel_12;

	private ShopCombo scb_choicepage;

	private ToolBar toolBarMlinkSend;
	private ToolItem itemMlinkSend;

	private ToolBar MtoolBar1;
	private ToolItem itemExpress;

	private ShopCombo scb_sendDome;
	private ShopCombo scb_getDome;

	private int propertynum;
	private Text lblNewLabel_24;

	private Label lblDomeclaim;
	private Label lblDomeNew;
	private Label lblDomePre;

	protected String orderStatus;
	protected String shopseq;

	/**
	 * Registers grid columns 0 to 31 in order. Each index is a fixed position, so other code that
	 * reads a column by number depends on this exact order. Inserting or removing an entry shifts
	 * every later column.
	 */
	public void setGridColumns() {
		// A width of 0 keeps ORDSEQ in the column list as the row key without giving it any
		// visible width. USER_CEL and RECEIVE_ADDR use the same width of 0.
		this.col_list.add(0, "ORDSEQ", "KEY", 0);
		this.col_list.add(1, "REG_DATE", "수집일", 100);
		this.col_list.add(2, "ORDER_DATE", "주문일시", 100);
		this.col_list.add(3, "ORDER_STATUS", "상태", 61);
		// Both branches add a column at index 4, so the later positions stay the same for every
		// login type. Only the header text and the width change. For login type 2 the width is 70,
		// and for any other type it is 0.
		if(YDMASessonUtil.getLoginType() ==  2){
			this.col_list.add(4, "DS_ORDER_STATUS", "도매몰상태", 70);
		}else{
			this.col_list.add(4, "DS_ORDER_STATUS", "엠링크상태", 0);
		}
		this.col_list.add(5, "SHOPID", "사이트", 55);
		this.col_list.add(6, "SHOP_USERID", "ID", 73);
		// This follows the same rule as index 4. Position 7 is always filled, and the login type
		// only decides whether it shows with width 70 or stays at width 0.
		if(YDMASessonUtil.getLoginType() ==  2){
			this.col_list.add(7, "SHOPID", "도매몰", 70);
		}else{
			this.col_list.add(7, "SHOPID", "자체몰", 0);
		}
		this.col_list.add(8, "RECEIVE_NAME", "수령자", 50);
		this.col_list.add(9, "USER_CEL", "주문자 전화번호", 0);
		this.col_list.add(10, "RECEIVE_CEL", "수령자 전화번호", 108);
		this.col_list.add(11, "RECEIVE_ADDR", "주소", 0);
		this.col_list.add(12, "MALL_PRODUCT_ID", "상품코드", 87);
		this.col_list.add(13, "COMPAYNY_GOODS_CD", "자체상품코드", 86);
		this.col_list.add(14, "P_PRODUCT_NAME", "상품명", 300);
		this.col_list.add(15, "P_SKU_VALUE", "옵션", 205);

		this.col_list.add(16, "SALE_CNT", "수량", 40);
		this.col_list.add(17, "WON_COST", "원가", 65);
		this.col_list.add(18, "MALL_WON_COST", "정산예정가", 80);
		this.col_list.add(19, "TOTAL_COST", "주문금액", 80);
		this.col_list.add(20, "DELV_COST", "배송비", 51);
		this.col_list.add(21, "MALL_WON_COST_ADD_DELV_COST", "정산예정가(배송비포함)", 120);

		this.col_list.add(22, "DELIVERY_METHOD_STR2", "배송방법", 61);
		this.col_list.add(23, "DELV_MSG", "배송메세지", 140);

		this.col_list.add(24, "DELIVERY_ID", "배송사", 80);

		this.col_list.add(25, "INVOICE_NO", "송장번호", 120);
		this.col_list.add(26, "LABEL", "라벨출력여부", 120);		
		this.col_list.add(27, "ORDER_ID", "주문번호", 120);		
		this.col_list.add(28, "RECEIVE_ZIPCODE", "우편번호", 120);		
		this.col_list.add(29, "DOSINORDER_CODE", "도매몰 주문번호", 120);		
		this.col_list.add(30, "INSERTDT", "판매소요일", 80);		
		// At width 5 this column is almost hidden but still takes up its slot.
		this.col_list.add(31, "MALL_EXP_CD", "옵션코드", 5);	
	}

	/**
	 * Field initializers run after the Composite super constructor returns. By then the widget
	 * already has its parent, so getShell() gives the parent's shell.
	 */
	final Shell shell = getShell();
}
