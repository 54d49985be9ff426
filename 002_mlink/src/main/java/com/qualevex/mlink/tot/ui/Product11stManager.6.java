package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class Product11stManager extends Composite {
	
	public static String TITLE_MST = "상품관리";
	
	final Shell shell = getShell();
	
	private Text txt_datafrom; 
	private Text txt_datato;
	List<String> filter_productList = new ArrayList<>();
	
	private List<ShopProductDto> parents_original = null;
	private List<ShopProductDto> childs_original = null;
		
	private List<ShopProductDto> parents_copy = null;	
	private List<ShopProductDto> parents_mod = null;	
	private List<ShopProductDto> childs_copy = null;		

	
    private int totalProdcnt = 0;
    private Map<String, String> tabCountsTop = null;
	
	String cellText="";
		
	private SashForm sashForm;
	private SashForm sashForm_2;
	private SashForm sashForm_3;
	private Tree tree;
	/**
	 * Each entry holds the header text and a width as a string. The two "0" entries give
	 * zero-width columns.
	 */
	private String [][] column_name_mst = new String[][]  {
		 {"No.","60"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","350"},
		 {"상품명" ,"450"},  {"상품코드","100"} , {"쇼핑몰코드","80"},  {"구매","0"} , {"통화","0"},
		{"단가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};
	
	/**
	 * Same layout as column_name_mst, with narrower columns and 판매가 at index 10.
	 */
	private String [][] column_name_mst1 = new String[][]  {
		 {"No.","40"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","200"},
		 {"상품명" ,"400"},  {"상품코드","100"} , {"쇼핑몰코드","80"},  {"구매","0"} , {"통화","0"},
		{"판매가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};
	
	/**
	 * Same as column_name_mst1, except index 7 reads 배송비 and index 10 reads 원가.
	 */
	private String [][] column_name_mst2 = new String[][]  {
		 {"No.","40"}, {"상태","70"},  {"ID","100"} ,  {"쇼핑몰","75"}, 		{"카테고리","200"},
		 {"상품명" ,"400"},  {"상품코드","100"} , {"배송비","80"},  {"구매","0"} , {"통화","0"},
		{"원가","70"}, 		  {"판매량","50"}    ,  {"옵션","70"},  {"상태변경일","100"}, {"종료일","100"} , {"부가정보명" ,"150"},
		{"배송타입" ,"120"}, {"배송비" ,"80"}, {"수정","40"} , {"매칭","40"} , {"보기","40"} , {"퀵수정","55"} , {"부가정보","80"} , {"변경내용","200"}
	};

	private TreeViewer gridTableViewer;
	private GridTableViewer gridTableViewer_bottom;
	private Tree grid;
	private Grid grid_bottom;
	private GridTableViewer gridTableViewer_top;
	private Grid grid_top;
	private Combo cb_purch;

	private Combo cb_listall_top;

	private ShopCombo scb_choicepage;
	private ShopCombo scb_dtlSearch;

	private ShopCombo scb_paing;
	private Label lblNewLabel_3;
	private Combo cb_searchstats;
	private ShopCombo scb_searchstats;

	private Text txt_search;

	private Composite composite_bottom;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;

	private int allcount = 0; 
	private int checkcount =0;
	
	private Map<Integer, List<ShopProductDto>> totalList = null;
	private Map<Integer, List<ShopProductDto>> totalList_bottom = null;
	
	private int totalpage;
	private int totalpage_bottom;
	String cmdID="A";
	private Button btn_sendshopok1;
	private Button btn_excel_bottom;
	private Button btn_help;
	private Button btn_save_search_option;
	private ComboViewer comboViewer_151;
	private Label lblNewLabel_101;
	private Label lbl_toggle;
	private Canvas toggleSwitch;
	private Label lblNewLabel_111;
	private Combo cb_choicepage_bottom;
	private ShopCombo scb_choicepage_bottom;
	private Button btn_back1;
	private ComboViewer comboViewer1;
	private Combo cb_paing_bottom;
	private ShopCombo scb_paing_bottom;
	private Label lblNewLabel_121;
	private Button btn_next1;

	private Combo cb_listall_bottom;
	private ShopCombo scb_domemall;
	private int enddate;
	private Button btn_editer;

	/**
	 * Shows a tooltip for the top grid cell under the mouse. Nothing happens when the pointer is
	 * not over a row.
	 */
	private void getTooltip(ToolTip tooltip, MouseEvent e) {
		Point p = new Point(e.x, e.y);
		GridItem item = grid_top.getItem(p);
		if(item==null) return;

		int columnIndex = -1; 
		int columnCount = grid_top.getColumnCount();

		if(columnCount>0) {
			// the last column whose bounds contain the mouse position wins
			for(int i = 0; i < columnCount; i++) {

				if(item.getBounds(i).contains(e.x,e.y)) {
					columnIndex = i;
				}
			}

			// Every row of the top grid must carry a ShopProductDto as its data, or the cast
			// fails.
			ShopProductDto dto = (ShopProductDto) item.getData();
			
			String value = ""; 
			
			// Tooltip cases follow their own index order, not the positions in column_name_mst.
			// Indices with no case, including -1 when no column matched, leave the text empty, but
			// the tooltip is still shown.
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND")
        		.stream()
        		.filter(p1->p1.getCode().equals(dto.getSendstats()))
        		.map(p1->p1.getName())
        		.findAny()
        		.orElse("");    
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos()
				.stream().filter(p2-> p2.getShopcd().equals(dto.getShopcd()))
				.map(p2-> p2.getShopnm())
				.findAny()
				.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getMarket_price();
				break;
			case 11:
				value = String.format("%s\n%s",dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 12:
				// A non-empty modify date must have at least 10 characters, or substring throws.
				// Only its first 10 characters are shown.
				value = dto.getModifydt().equals("")?"":dto.getModifydt().substring(0, 10);
				break;
			case 13:
				value = dto.getSaleenddt();
				break;
			case 14:
				// Send statuses 6000, 7000 and 8000 form one group here and in cases 17 to 19. The
				// empty string and "-1" form the other group.
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					try {
						// addinforname is called a second time when its result is non-empty. If it
						// fails, the trace is printed and the tooltip stays empty.
						value = ShopProductDao.get().addinforname( dto).equals("")?"":ShopProductDao.get().addinforname( dto);
					} catch (Exception  e1) {
						e1.printStackTrace();
					}
				}
				break;
			case 15:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "수정";
				break;
			case 16:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "매칭";
				break;
			case 17:
				if(dto.getSendstats().equals("")||dto.getSendstats().equals("-1")) 
					value = "보기";
				// A status can match only one group, so "보기" is set at most once.
				if(dto.getSendstats().equals(String.valueOf(8000))||
				dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {
					value = "보기";
				}
				break;
			case 18:
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					value = "퀵수정";
				}
				break;
			case 19:
				if(dto.getSendstats().equals(String.valueOf(8000))||
						dto.getSendstats().equals(String.valueOf(6000))||dto.getSendstats().equals(String.valueOf(7000))) {  
					value = "부가정보";
				}
				break;
			case 20:
				value = dto.getShopmodifycontent();
				break;
			}

			tooltip.setText(value);
			tooltip.setVisible(true);
		}
	}
	/**
	 * Reloads the bottom grid from its first page with the current date range and tree selection.
	 */
	protected void PageRefresh_bottom() {
		cb_paing_bottom.select(0);
		String prodFrom = "" ;
		String prodTo = "" ;
		// Dates are applied only when both fields are filled. The range then spans both whole
		// days, from 00:00:00 to 23:59:59. One empty field searches with no date limit.
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText()+" 00:00:00";
			prodTo = txt_datato.getText()+" 23:59:59";
		} 
		// Shop code is read from tree column 2 and shop sequence from column 3. Both stay empty
		// when nothing is selected.
		TreeItem[] item = tree.getSelection();
		String shopCd="", shopSeq="";
		if(item.length>0) { 
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}
		// Only this refresh passes true; the paging methods pass false.
		searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, true);
	}
	
	protected void gridListNext_bottom() {  
		// A combo showing "first" blocks forward paging.
		if(cb_paing_bottom.getText().equals("first")) return;
		// The selection value must parse as an integer, or NumberFormatException is thrown.
		Integer page = Integer.parseInt(scb_paing_bottom.getSelectionValue());
		// Advances only while the current page is below totalpage_bottom and is not -1.
		if(totalpage_bottom > Integer.parseInt(scb_paing_bottom.getSelectionValue())&&page!=-1) {
			int index = cb_paing_bottom.getSelectionIndex();
			// The combo is moved before rebinding, so setbindComboPageSector runs on the new page.
			cb_paing_bottom.select(index+1);
			setbindComboPageSector(scb_paing_bottom,cb_paing_bottom,totalpage_bottom,""); 
			String prodFrom = "" ;
			String prodTo = "" ;
			if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
				prodFrom = txt_datafrom.getText()+" 00:00:00";
				prodTo = txt_datato.getText()+" 23:59:59";
			} 
			TreeItem[] item = tree.getSelection();
			String shopCd="", shopSeq="";
			if(item.length>0) { 
				shopCd = item[0].getText(2);
				shopSeq = item[0].getText(3);
			}
			searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false);
		}else {
			MessageDialog.openInformation(shell, TITLE_MST
					, "마지막 페이지 입니다. 다음으로 가실수 없습니다." );
		}
	}
	protected void gridListBack_bottom() {
		// A combo showing "last" blocks backward paging.
		if(cb_paing_bottom.getText().equals("last")) return;
		Integer page = Integer.parseInt(scb_paing_bottom.getSelectionValue());
		if(page==1) {
			MessageDialog.openInformation(shell, TITLE_MST
					, "처음 페이지 입니다. 이전으로 가실수 없습니다." );
			return;
		}else if(page>1) {  /// 2페이지 이상만 이전 보기 가능한 조건.
			int index = cb_paing_bottom.getSelectionIndex();
			cb_paing_bottom.select(index-1); 
			setbindComboPageSector(scb_paing_bottom,cb_paing_bottom,totalpage_bottom,""); 
		}
		String prodFrom = "" ;
		String prodTo = "" ;
		if(txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText()+" 00:00:00";
			prodTo = txt_datato.getText()+" 23:59:59";
		} 
		TreeItem[] item = tree.getSelection();
		String shopCd="", shopSeq=""; 
		if(item.length>0) { 
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}
		searchBottomUserID(prodFrom, prodTo, shopCd, shopSeq, false);
	}
	
	/**
	 * Shows one cached bottom page, keyed by page number. A missing key gives null input, which
	 * shows an empty grid.
	 */
	protected void searchChild(int start) {
		// Clearing the input first makes the viewer drop its old rows, even when the same list
		// object is set again.
		gridTableViewer_bottom.setInput(null);
		gridTableViewer_bottom.setInput(totalList_bottom.get(start));
		gridTableViewer_bottom.refresh();
	}

	protected void searchTopsetting(int start) {
		// Acts only when cmdID is "U". With the default "A" this method does nothing.
		if(cmdID.equals("U")) { 
			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(totalList.get(start));
			gridTableViewer_top.refresh();
		}
	}

	protected void getProductDomeMallEdit() {
		// Stops with a message when no wholesale mall is selected.
		if(scb_domemall.getSelectionValue().equals("")) {
			MessageDialog.openInformation(shell, TITLE_MST, "도매몰을 선택해 주세요.");
			return;
		}
		
		switch (scb_domemall.getSelectionValue()) {
		case "shop5001":
			// Each branch opens a dialog only if none exists or the existing one is hidden. This
			// keeps a second copy from opening while one is showing.
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		case "shop0316":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break; 
		case "shop0319":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;  
		case "shop0120":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
							,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break; 
		case "shop0286":
		case "shop0203":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		case "shop0283":
			// shop0283 and shop7777 use their own dialogs without the mall code or table name. The
			// other listed codes share ProductDomeMallAllModifyDialog.
			if(ProductDomesinModifyDialog.get()==null) 
				ProductDomesinModifyDialog.show(shell,IDataBind);
			 else {
				if(!ProductDomesinModifyDialog.get().isShowing()) {
					ProductDomesinModifyDialog.show(shell,IDataBind);
				}
			}
			break;
		case "shop7777":
			if(ProductSellmallModifyDialog.get()==null)
				ProductSellmallModifyDialog.show(shell, IDataBind);
			else {
				if(!ProductSellmallModifyDialog.get().isShowing()) {
					ProductSellmallModifyDialog.show(shell, IDataBind);
				}
			}
			break;
		case "shop9992":
		case "shop9994":
		case "shop9995":
			if(ProductDomeMallAllModifyDialog.get()==null) 
				ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
			else {
				if(!ProductDomeMallAllModifyDialog.get().isShowing()) {
					ProductDomeMallAllModifyDialog.show(shell, IDataBind
						,scb_domemall.getSelectionValue(),MLinkCommon.get().getTableNm(scb_domemall.getSelectionValue()).toLowerCase());
				}
			}
			break;
		// Mall codes not listed are ignored.
		default:
			break;
		}
	}
	
	/**
	 * Opens the detail dialog for the selected parent rows and their children.
	 */
	protected void openDetail() { 
		TreeItem gridItem[] = gridTableViewer.getTree().getSelection();
		List<ShopProductDto> list = Arrays.stream(gridItem)
		.map(d1-> (ShopProductDto)d1.getData())
		.collect(Collectors.toList());
		
		// Stops with a message when no row is selected.
		if(list.size()==0) {
			 MessageDialog.openInformation(
					 shell, TITLE_MST,"상품을 선택후에 진행하여 주시기 바랍니다.");
			 return;
		}
		List<ShopProductDto> childList = new ArrayList<>();
		
		// Children come from childs_original, which must be loaded before this runs. A child
		// matches on company goods code and must have a non-empty send sequence. Two selected
		// parents with the same code add the same children twice.
		for(ShopProductDto dto : list) {
			childList.addAll(
			childs_original
			.stream()
			.filter(d1-> d1.getCompayny_goods_cd().equals(dto.getCompayny_goods_cd())
					&& !d1.getSendseq().equals("")
					)
			.collect(Collectors.toList())
			);
		}
		
		ProductManagementDetail2 d = new ProductManagementDetail2(shell, this, list, childList);
		d.open();

	}
	
	protected void openSetManager() {
		ProductSetDialog d = new ProductSetDialog(shell, this);
		d.open();

	}
	private void openProductSchedulerDialog() {
		ProductSchedulerDialog dialog = new ProductSchedulerDialog(shell, this, "", "");
		dialog.open();
	}

}
