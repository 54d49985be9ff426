/*
 * Shows the account rows registered for one shopping mall in a grid and lets the user add, edit or
 * delete them, and, in one mode, download the mall's category tree from a remote HTTP service. The
 * constructor only stores the caller's mall row, mode flag and pass-through value.
 * createDialogArea builds the columns and calls setSetUpShoppingMall, which loads rows through
 * ShoppingMallDao and makes them the viewer input. Each row is a List<String> that MyLableProvider
 * shows column by position. Add, edit and double-click open ShoppingMallDetailEdit; delete removes
 * the selected row, updates the mall record and reloads the grid. The flag is passed to every DAO
 * call.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;

import java.awt.FileDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShoppingMallDetail extends CommandDialog {
	/**
	 * Each entry is a header text and a pixel width; a width of "0" hides the column. Column i
	 * shows element i of each row, so every row list must hold at least 14 elements. Reassigning
	 * this array later does not change the grid, because columns are built from it only once, in
	 * createDialogArea.
	 */
	String[][] column_name_opt = { { "NO.", "50" }, { "쇼핑몰", "140" }, { "쇼핑몰ID", "140" }, { "PASSWORD", "0" }, { "닉네임2", "0" }, { "닉네임", "140"},
		{ "인증키1", "0" }, { "인증키2", "0" }, { "API", "300"}, { "정산예정가결정기준", "0"}, { "정산예정가율", "0"}, { "수수료율", "0"}, { "editauthkey", "0"}, { "editapikey", "0"} };
	String TITLE = "쇼핑몰등록";
	ShoppingMallManager opener;
	static String host;
	
	Button btnOk ;
	Button btnCancel;
	Button btnCateg;
	JFrame frame;
	FileDialog fd;
	
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	
	Label lbImage1;
	JLabel lb;

	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;
	private Label lb4;
	private Text txt_shoppingid;
	private Text txt_nicknm;
	private Text txt_password;
	private Text txt_orderexcel1;
	private Text txt_orderexcel2;
	private Text txt_orderexcel3;
	private Text txt_nicknm2;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	private Label lb10;
	private Text txt_apikey;
	private Label lb6;
	/**
	 * The mall row handed in by the caller; element 1 serves as the shop code for every DAO
	 * lookup, for the category download and for the delete bookkeeping.
	 */
	List<String> list;
	private Combo cb_dealtrade;
	private Text txt_cert1;
	private Text txt_cert2;
	Button btn_prodin;
	private Text txt_shopseq;
	Label lb3;
	Label lb5;
	Combo cb_version;
	private Browser browser;
	private Browser browser_1;
	private Browser browser_2;
	private Browser browser_3;
	private Browser browser_4;
	private Browser browser_5;
	Combo cb_supplyprice;
	private Button edit;
	private Button delete;
	/**
	 * Selects the mode: when false the category button is shown and delete first checks for
	 * dependent data. The value is forwarded to every DAO call and to the edit dialog.
	 */
	boolean flag;
	String dome;
	/**
	 * No widgets exist yet at this point; they are created later, when the dialog framework calls
	 * createDialogArea and createButtonsForButtonBar.
	 */
	public ShoppingMallDetail(Shell parentShell,ShoppingMallManager opener,List<String> list,boolean flag,String dome){
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.flag = flag;
		this.dome = dome;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
	    // SWT.SINGLE limits the grid to one selected row, so getSelectionIndex in okPressed and
	    // delete identifies exactly one row, or returns -1 when nothing is selected.
	    gridTableViewer = new GridTableViewer(container, SWT.SINGLE|SWT.H_SCROLL|SWT.V_SCROLL);
	    grid = gridTableViewer.getGrid();
	    grid.setLinesVisible(true);
	    grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
	    grid.setHeaderVisible(true);
	    grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
	    grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    // A double-click takes the same path as the edit button and opens the editor for the
	    // clicked, now selected, row.
	    gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				okPressed();
			}
		});
	    
	    
	    // One renderer instance is shared by every column, giving all headers a dark slate
	    // background with white text.
	    MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
        myHeaderRender.setRGB(68,80, 94);
        myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
	 // column 생성
	   for (int i=0; i<column_name_opt.length; i++) {
		   String[] column = column_name_opt[i];
		   GridColumn gridColumn = new GridColumn(grid, SWT.CENTER);
		   gridColumn.setHeaderRenderer(myHeaderRender);
		   // The width string is parsed as an int, so a non-numeric width throws here and the
		   // dialog area is never built. For example, { "쇼핑몰ID", "140" } gives a 140-pixel column.
		   gridColumn.setWidth(Integer.parseInt(column[1]));
		   gridColumn.setText(column[0]);
	   }
	   
		// Both providers must be set before setSetUpShoppingMall calls setInput, because a JFace
		// structured viewer needs a content provider before it accepts input.
		gridTableViewer.setLabelProvider(new MyLableProvider());
	    gridTableViewer.setContentProvider(new MyContentProvider());
	    setSetUpShoppingMall();
		return container;
	}
	/**
	 * Copies the first row of the current input into the edit fields by fixed position: element 0
	 * goes to the sequence field, and elements 2 through 12 go to the ID, password, nickname,
	 * certificate, order-excel, API key and trade fields. It then selects row 0. An empty input,
	 * or a row with fewer than 13 elements, throws IndexOutOfBoundsException.
	 */
	private void intitailizeShopInfo() {
			List<String> list = (List<String>) ((List) gridTableViewer.getInput()).get(0);
		
			txt_shoppingid.setText(list.get(2));
			txt_password.setText(list.get(3));
			txt_nicknm2.setText(list.get(4));
			txt_nicknm.setText(list.get(5));
			txt_cert1.setText(list.get(6));
			txt_cert2.setText(list.get(7));
			txt_orderexcel1.setText(list.get(8));
			txt_orderexcel2.setText(list.get(9));
			txt_orderexcel3.setText(list.get(10));
			txt_apikey.setText(list.get(11));
			cb_dealtrade.setText(list.get(12));
			txt_shopseq.setText(list.get(0));
			
			gridTableViewer.getGrid().select(0);

	
	}
	/**
	 * Fills the six browser panes, in order, from the six help strings returned for the shop code.
	 * Any exception is printed and swallowed. If the list is shorter than six, the panes before
	 * the missing index are updated and the rest keep their old content.
	 */
	private void setShopHelpinfo(String shopcd) {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<String> list = dao.getShopHelpinfo(shopcd);
			browser.setText(list.get(0));
			browser_1.setText(list.get(1));
			browser_2.setText(list.get(2));
			browser_3.setText(list.get(3));
			browser_4.setText(list.get(4));
			browser_5.setText(list.get(5));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Picks a header set by exact shop code match and stores it in column_name_opt as well as
	 * returning it. The named codes get 12 columns whose positions 4 to 7 are relabelled per mall;
	 * for example, shop0309 gets "OPEN API" at width 300 in position 4. Any other code falls to
	 * the default set, which has 13 columns with an extra "API" column before "거래여부".
	 */
	private String[][] setColumnNameUpdate(String shopcd){
		if (shopcd.equals("shop0067") || shopcd.equals("shop0068") 	) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0"}, 
				{ "SHOP ID", "100" }, { "발송예정일", "100"},{ "버전", "100"},{ "주문2.0", "100"},{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
			
		}else if (shopcd.equals("shop0004") ||shopcd.equals("shop0058") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "계약유형", "100"},{ "공급계약번호", "100"},{ "공급계약업체명", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0309") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "OPEN API", "300" }, { "스토어팜주소", "100"},{ "수수료(주문)", "100"},{ "로그인ID", "100" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0129") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "협력사코드", "100" }, { "기타사항", "100"},{ "수수료(주문)", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0007") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "2차비밀번호", "100" }, { "출고예정일", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0026") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "사이트명", "100" }, { "도메인", "100"},{ "수수료(주문)", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0075") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "업체코드", "100" }, { "수수료(주문)", "100"},{ "Access key", "100"},{ "Secret Key", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0076") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "수수료(주문)", "100"},{ "API KEY", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0120") || shopcd.equals("shop0262") || shopcd.equals("shop0283")) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "기타사항1", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0273") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "API인증키", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0287") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "인증번호", "100"},{ "수수료(주문)", "100"},{ "API KEY", "300" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0203") ) {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "수수료(주문)", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}
		
			else {
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "닉네임명", "100" }, { "닉네임", "100"},{ "인증키1", "100"},{ "인증키2", "100" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "API", "300" },{ "거래여부", "90" } };
		}		
		return column_name_opt;
	}
	/**
	 * Uses the same shop-code branches as setColumnNameUpdate to relabel lb3 to lb6 and to
	 * reassign column_name_opt with the same table. Only shop0067 and shop0068 show the version
	 * combo, hide the first certificate field and lock the second with fixed text. The default
	 * branch leaves the visibility of lb10 and txt_apikey as it found it.
	 */
	private void setLabelNText(String shopcd) {
		if (shopcd.equals("shop0067") || shopcd.equals("shop0068") ) {
			lb3.setText("SHOP ID");
			lb4.setText("발송예정일");
			lb5.setText("버전");
			cb_version.setVisible(true);
			txt_cert1.setVisible(false);
			lb6.setText("주문2.0");
			txt_cert2.setText("사용안함");
			txt_cert2.setEditable(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			
			
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "발송예정일", "100"},{ "버전", "100"},{ "주문2.0", "100"},{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}
		else if(shopcd.equals("shop0004") ||shopcd.equals("shop0058") ) {
			lb3.setText("SHOP ID");			
			lb4.setText("계약유형");
			lb5.setText("공급계약번호");
			lb6.setText("공급계약업체명");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "계약유형", "100"},{ "공급계약번호", "100"},{ "공급계약업체명", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0309") ) {
			lb3.setText("OPEN API");			
			lb4.setText("스토어팜주소");
			lb5.setText("수수료(주문)");
			cb_version.setVisible(false);
			lb6.setText("로그인ID");
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "OPEN API", "300" }, { "스토어팜주소", "100"},{ "수수료(주문)", "100"},{ "로그인ID", "100" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0129") ) {
			lb3.setText("협력사코드");			
			lb4.setText("기타사항");
			lb5.setText("수수료(주문)");
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "협력사코드", "100" }, { "기타사항", "100"},{ "수수료(주문)", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0007") ) {
			lb3.setText("2차비밀번호");			
			lb4.setText("출고예정일");
			lb5.setText("기타사항2");
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "2차비밀번호", "100" }, { "출고예정일", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0026") ) {
			lb3.setText("사이트명");			
			lb4.setText("도메인");
			lb5.setText("수수료(주문)");
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "사이트명", "100" }, { "도메인", "100"},{ "수수료(주문)", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0075") ) {
			lb3.setText("업체코드");			
			lb4.setText("수수료(주문)");
			lb5.setText("Access key");
			lb6.setText("Secret Key");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "업체코드", "100" }, { "수수료(주문)", "100"},{ "Access key", "100"},{ "Secret Key", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0076") ) {
			lb3.setText("SHOP ID");			
			lb4.setText("수수료(주문)");
			lb5.setText("API KEY");
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "수수료(주문)", "100"},{ "API KEY", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0120") || shopcd.equals("shop0262") || shopcd.equals("shop0283")) {
			lb3.setText("SHOP ID");
			lb4.setText("기타사항1");
			lb5.setText("기타사항2");			
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "기타사항1", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0273") ) {
			lb3.setText("SHOP ID");
			lb4.setText("API인증키");
			lb5.setText("기타사항2");			
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "API인증키", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0287") ) {
			lb3.setText("SHOP ID");			
			lb4.setText("인증번호");
			lb5.setText("수수료(주문)");
			lb6.setText("API KEY");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "인증번호", "100"},{ "수수료(주문)", "100"},{ "API KEY", "300" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "거래여부", "90" } };
		}else if (shopcd.equals("shop0203") ) {
			lb3.setText("SHOP ID");			
			lb4.setText("수수료(주문)");
			lb5.setText("기타사항2");
			lb6.setText("기타사항3");
			cb_version.setVisible(false);
			lb10.setVisible(false);
			txt_apikey.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "SHOP ID", "100" }, { "수수료(주문)", "100"},{ "기타사항2", "100"},{ "기타사항3", "100" },{ "주문엑셀용", "200" },{ "주문엑셀용2", "200" },{ "주문엑셀용3", "200" },{ "거래여부", "90" } };
		}else {
			lb3.setText("닉네임명");
			lb4.setText("닉네임");
			lb5.setText("인증키1");
			lb6.setText("인증키2");
			cb_version.setVisible(false);
			column_name_opt = new String[][] { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" },{ "PASSWORD", "0" }, 
				{ "닉네임명", "100" }, { "닉네임", "100"},{ "인증키1", "100"},{ "인증키2", "100" },{ "주문엑셀용", "100" },{ "주문엑셀용2", "100" },{ "주문엑셀용3", "100" },{ "API", "300" },{ "거래여부", "90" } };
		}
	}
	//쇼핑몰 id 리스트 불러오기
		void setSetUpShoppingMall() {
			try {
				ShoppingMallDao dao = new ShoppingMallDao();
				// Loads every account row for the caller's shop code in the current mode. setInput
				// replaces the whole grid content, which is why delete calls this again to
				// refresh. If the DAO throws, the exception is only printed and the grid keeps its
				// previous rows.
				List<List<String>> contents = dao.ShoppingMallDetailList(list.get(1),flag);			
				gridTableViewer.setInput(contents);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	ShoppingMallDao dao = new ShoppingMallDao();
	
	/**
	 * Runs for the edit button and for double-clicks. It opens the editor instead of closing this
	 * dialog.
	 */
	@Override
	protected void okPressed() {
		//정보 수정버튼 
		List<String> list1 = null;
		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			// The selection index maps straight into the input list, because MyContentProvider
			// returns the list's elements in their original order and no sorter is installed.
			list1 = (List<String>) ((List) gridTableViewer.getInput()).get(selectedIdx);
			// Passes the caller's mall row, the selected account row, the mode flag and dome, with
			// this dialog as owner.
			ShoppingMallDetailEdit d = new ShoppingMallDetailEdit(getShell(),this,list,list1,flag,dome);
			d.open();
		}else {

			MessageDialog.openInformation(getShell(), TITLE, "수정할 ID를 선택해 주시기 바랍니다.");
		}
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The category download is offered only when flag is false.
		if(!flag) {
			btnCateg = createButton(parent, IDialogConstants.FINISH_ID, "카테고리세팅", false);
			btnCateg.setFont(SWTResourceManager.getFont("맑은 고딕", 7, SWT.NORMAL));
			btnCateg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N환경설정.png"));
			btnCateg.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					getCategorySetting();
				}
			});
		}
		// YES_ID is not one of the standard OK or cancel ids, so pressing this button does only
		// what its own listener does.
		btnOk = createButton(parent, IDialogConstants.YES_ID,"추가", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		btnOk.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				//빈 템플릿을 가진 상태에 디테일 창이 띄워져야됨
				addshoppingID();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		// No listener is attached here. JFace's createButton routes a press to buttonPressed with
		// OK_ID, which in the standard Dialog calls the okPressed override above.
		edit = createButton(parent, IDialogConstants.OK_ID, "수정", false);
		edit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N수정.png"));
		delete = createButton(parent, IDialogConstants.ABORT_ID, "삭제", false);
		delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		delete.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				// Deletion runs only if the user confirms the question dialog; declining does
				// nothing.
				if(MessageDialog.openQuestion(getShell(), "삭제", "쇼핑몰 ID를 삭제 하시겠습니까?")) {
				delete();
				}
			
			}
		});
		// CANCEL_ID routes to cancelPressed, which only delegates to the superclass.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	/**
	 * Fetches page 0, then, when the reported total count is positive, fetches pages 1 to
	 * total_page−1 and keys each response by its page index. It then merges every page's category
	 * list and saves them in one call. For example, total_page "3" requests pages 0, 1 and 2. The
	 * save happens only after every page has arrived, so a failure on any page stores nothing.
	 */
	protected void getCategorySetting() {
	
		String shopcd = list.get(1);
		try {
			Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
			ShopCateDto dto = getShopCategorysAPI(0 , shopcd);
			// The counts arrive as strings and are parsed here; a null or non-numeric value throws
			// NumberFormatException, which the catch below reports to the user along with the
			// exception text.
			if(Integer.parseInt(dto.getTotal_count())>0) {
			response.put(0, dto);
			if(Integer.parseInt(dto.getTotal_page()) > 1) {
				//해당 맵에 추가
				for(int i=1;i< Integer.parseInt(dto.getTotal_page());i++) {
					ShopCateDto item = getShopCategorysAPI(i , shopcd);
					response.put(i, item);
				}
			}			 
			List<ShopCateDto.MallCategoryList> list = new ArrayList<>();
			for(int key : response.keySet()) {
				ShopCateDto resDto = response.get(key);				
				list.addAll(resDto.getMallCategoryList());
			}
			
			// Passes the merged categories of all pages together with the shop code in a single
			// insert-or-update call.
			ShopCommonDao.get().setShopCategorysInsertNUpdate(list ,shopcd);
			MessageDialog.openInformation(getShell(), TITLE, "성공적으로 쇼핑몰 카테고리를 가지고 왔습니다.");
			}else {			
				MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "오류가발생하였습니다.\n" +e);
		} 
	
	}
	/**
	 * Sends a synchronous GET to the category service, with the shop code and the zero-based page
	 * index as query parameters. It reads the whole body as a string and maps it to ShopCateDto.
	 * FAIL_ON_UNKNOWN_PROPERTIES is switched off, so extra JSON fields are ignored rather than
	 * failing the parse. IO errors propagate to getCategorySetting.
	 */
	private ShopCateDto getShopCategorysAPI(int idx , String shopcd) throws IOException {		
		String url =  String.format("http://api.mallsync.example:8080/api/v1/searchMallCategory?shopcd=%s&page=%s", shopcd, idx);		

		OkHttpClient client = new OkHttpClient()
				.newBuilder()
				.build();
		Request request = new Request.Builder()
				.url(url)
				.method("GET", null)
				.addHeader("Content-Type", "application/json")
				.build();
		Response response =  client.newCall(request).execute();

		String data = response.body().string();
		final ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		
		return mapper.readValue(data,ShopCateDto.class);
	}
	/**
	 * Deletes the selected account using row element 2 (the ID column), the caller's shop code and
	 * row element 0 (the NO. column). It then recomputes the mall record's value and reloads the
	 * grid. It needs a selected row, or it only shows a prompt.
	 */
	protected void delete() {
		ShoppingMallDao dao = new ShoppingMallDao();
		//shopseq,shopcd,shopid 받아와야됨
		List<String> list1 = null;
		int selectedIdx = grid.getSelectionIndex();
		if (selectedIdx >= 0) {
			list1 = (List<String>) ((List) gridTableViewer.getInput()).get(selectedIdx);
		try {
			if(!flag) {
				// In the mode where flag is false, the DAO returns counts ordered as products,
				// inquiries, orders, which is why index 2 is read as orders and index 1 as
				// inquiries. A null result means the lookup failed and stops the delete.
				List<Integer> result  =dao.checkShoppDetailBeforeDelete(list1.get(2),list.get(1),list1.get(0));
				if(result == null) {
				MessageDialog.openInformation(getShell(), TITLE, 
						"해당 아이디에 주문,문의,상품 개수를 가져오는 도중 에러 발생.");
				return;
				}else {
					int prodCount = result.get(0);
					int orderCount = result.get(2);
					int qnaCount = result.get(1);
					
					// Any remaining product, order or inquiry blocks the delete. For counts 3, 0
					// and 1 (products, inquiries, orders), the message reports 3 products, 1 order
					// and 0 inquiries, and nothing is deleted.
					if(prodCount+qnaCount+orderCount !=0) {
						MessageDialog.openInformation(getShell(), TITLE, 
								String.format("삭제하려는 쇼핑몰에 등록된 상품 %d건, 주문 %d건, 문의 %d건이 남아있어 \n삭제를 완료할 수 없습니다. 관련 데이터를 삭제한 후 다시 시도해주세요.", prodCount,orderCount,qnaCount));
						return;
					}
				}
			}
			int result  =dao.shoppingMallDetailDelete(list1.get(2),list.get(1),list1.get(0),flag);
			// A result of exactly 1 counts as success; any other value is reported as a failed
			// delete, and the mall record is left alone.
			if(result == 1) {
				List<String> lista = dao.getShopcodeList(list.get(1),flag);			
				// The value for the mall record is looked up with element 1 of the refreshed
				// shop-code list.
				int num = dao.getShopdelSeq(lista.get(1),flag);
				// When that value is 0, the mall record is updated with "0", and in the flag-false
				// mode the common code entry is also set to "N". Any other value is written back
				// as its decimal string.
				if(num == 0) {
					result = dao.ShoppingMallManagerUpdate("0", "거래중", list.get(1), false, flag);	
					if(!flag) {
						dao.comCode(lista.get(1), lista.get(2), "N");
					}
				}else {
					result = dao.ShoppingMallManagerUpdate(String.valueOf(num), "거래중", list.get(1), false, flag);
					
				}				
				
				// The grid is reloaded only when the mall record update also returns 1. Exceptions
				// anywhere in this block are printed only, with no message to the user.
				if(result ==1) {
					MessageDialog.openInformation(getShell(), TITLE, "삭제를 성공적으로 하였습니다.");
					setSetUpShoppingMall();
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "삭제를 하지 못하였습니다.");
				}
				
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "삭제를 하지 못하였습니다.");
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "수정할 ID를 선택해 주시기 바랍니다.");
		}
	}
	
	/**
	 * Uses the editor constructor that takes no selected row, so no grid selection is needed for
	 * adding.
	 */
	protected void addshoppingID() {
		ShoppingMallDetailEdit d = new ShoppingMallDetailEdit(getShell(),this,list,flag,dome);
		d.open();
		
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; the user can still resize if the shell style allows it.
		return new Point(698, 616);
	}

	
	/*
	 * Viewer Class
	 */
	 class MyContentProvider extends ArrayContentProvider implements  IStructuredContentProvider{
	@Override
	public Object[] getElements(Object inputElement) {
		if ( inputElement instanceof Object[] )
			return (Object[]) inputElement;
		if ( inputElement instanceof Collection )
			return ((Collection<?>) inputElement).toArray();
		
		return new Object[0];
	}
}

	/**
	 * Label Class
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider,  ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
				value = rowContent.get(columnIndex);
			
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {	
			List<String> list= (List<String>) element;
			String s = list.get(list.size()-1);
			
			return  SWTResourceManager.getColor(SWT.COLOR_WHITE);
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
}
