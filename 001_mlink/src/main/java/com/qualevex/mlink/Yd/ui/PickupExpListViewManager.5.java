package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMACommonCode;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;

/**
 * Screen for managing allocations by brand, order date and round. Each carrier or packing type has
 * its own grid, and each grid's input is a list of rows held as string lists.
 */
public class PickupExpListViewManager extends Composite 
{
	public static String TITLE = "할당관리";
	public DateTime dt_orddt;
	public Combo cb_ordseq;
		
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
	GridTableViewer tableViewer_cargo;
	GridTableViewer tableViewer_addShpfee;
	BrandCombo bcb_brands; //화주사관리 Combo	
	
	private Combo cb_mallid;
	private Combo cb_expprice;
	private Text txt_prodcd;
	
	/**
	 * Marks the listed products as combined packing in the Daesin table. For each match it halves
	 * the quantity, doubles the count, appends " (합)" to the name and saves the row.
	 */
	protected void setDaesinHapPojang() 
	{
    	/*
		 * 1. 현재 대신택배 합포장 상품 번호 list
		 * 2. 대신택배 시트에서 해당 번호를 비교하여 1/2 나누기하고, 개수는 2개씩 * 한다.
		 * 3. 다시 load 한다.
		 * */
		List<String> list = addDaesinhap(); // 현재 대신택배 합포장 상품 list
		// The rows are edited in place and written back to the same viewer. A null or empty input
		// shows a message and does nothing else.
		List<List<String>> contents_deasin = (List<List<String>>) tableViewer_HapDeasin.getInput();
				        	   	    	
	    // -1 means no brand is selected in the combo.
	    if(this.bcb_brands.getSelectionValue() == -1)
	    {
	    	MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
	    	return;
	    }
	    
	    int brandcd = bcb_brands.getSelectionValue();
	    String dateAsign =  YDMATimeUtil.getOrddtDate(this.dt_orddt);
	    // A round must be selected. With no selection the index is -1, and SWT's getItem throws
	    // before the try block is reached.
	    String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
	    
	    PickupDao pickdao = new PickupDao();
	    try {
		    	// When this check returns true, changes are blocked for the selected brand, date
		    	// and round, because allocations for them are already confirmed as shipped.
		    	if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq))
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n대신묶기를 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
		    		return;
		    	}
		    	PickupExpressAPIDao dao = new PickupExpressAPIDao();
		    	if(contents_deasin != null && contents_deasin.size() != 0)
		    	{
		    		for(int i = 0; i<list.size(); i++) {
		    			for(int k = 0; k< contents_deasin.size(); k++) {
		    				String prodcd ="";
		    				// Column 29 is cut at its last "-", so "A-B-C" is compared as "A-B"
		    				// and "A-B" as "A"; a value with no "-" is only trimmed. The result
		    				// must equal a list entry exactly.
		    				if(contents_deasin.get(k).get(29).contains("-")) {
		    					prodcd = contents_deasin.get(k).get(29).substring(0, contents_deasin.get(k).get(29).lastIndexOf("-")).trim();
		    				}
		    				else {
		    					prodcd = contents_deasin.get(k).get(29).trim();
		    				}
		    				if(list.get(i).equals(prodcd)) {
		    					// Integer division: 5 becomes 2 and 4 becomes 2. Column 10 is
		    					// doubled in the next step, so 4 x 3 becomes 2 x 6 and still
		    					// multiplies to 12, but 5 x 3 becomes 2 x 6, which multiplies to
		    					// 12 instead of 15. A non-numeric value throws here; the outer
		    					// catch ends the loop, and the viewer is not reset.
		    					contents_deasin.get(k).set(9, String.valueOf(Integer.parseInt(contents_deasin.get(k).get(9))/2));//수량 /2
		    		    		contents_deasin.get(k).set(10, String.valueOf(Integer.parseInt(contents_deasin.get(k).get(10))*2));// 개수 *2
		    		    		//상품명 변경
		    		    		contents_deasin.get(k).set(12, contents_deasin.get(k).get(12)+" (합)");
		    		    		// A failed save is caught per row, so the remaining rows are still
		    		    		// processed. The row in the table has already been changed at that
		    		    		// point.
		    		    		try {
		    		    			dao.setDaesinHapPojang(contents_deasin.get(k), brandcd);
		    		    		}catch(Exception e){
			        			     e.printStackTrace();
			        		  	}
		    				}
		    				
		    			}
		    		   			
		    		}
		    		// Rows that did not match stay as they were.
		    		tableViewer_HapDeasin.setInput(contents_deasin);
		    	}
		    	else{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
		    		return;
		    	}
			  	
		  	}catch(Exception e){
			     e.printStackTrace();
		  	}
	}
	
 	// 대신합포장 품번 list
	private List<String> addDaesinhap() {
		// A fresh list is built on every call. Entries are compared by exact string equality
		// against the trimmed column 29.
		List<String> list = new ArrayList<String>();
		list.add("YW502-11");
		list.add("YW502-12");
		list.add("YW502-4");
		list.add("YW502-7");
		list.add("YW502-8");
		list.add("YWD5012");
		list.add("YWD5011");
		list.add("YWD5010");
		list.add("YWD5009");
		list.add("YWD5008");
		list.add("YWD5007");
		list.add("YWD5004");
		list.add("YWD3010");
		list.add("YWD3011");
		list.add("YWD3012");
	
		list.add("YW303-6");

		list.add("YWD3021");
		list.add("YWD3030");
		list.add("YWD3024");
		list.add("YWD3022");
		list.add("YWD3031");
		list.add("YWD5013");
		return list;
	}
	 	
	/**
	 * Sets the delivery fee of every row, in every carrier table, that matches the chosen mall and
	 * the entered product code. Checks run first in this order: brand selected, allocation not yet
	 * confirmed, product code present.
	 */
	protected void expressSetPrice() 
	{
	   if(this.bcb_brands.getSelectionValue() == -1)
	    {
	    	MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
	    	return;
	    }
	    
	    int brandcd = bcb_brands.getSelectionValue();
	    String dateAsign =  YDMATimeUtil.getOrddtDate(this.dt_orddt);
	    String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
	    
	    PickupDao pickdao = new PickupDao();
	    try {
		    	if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq))
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n택배비변경을 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
		    		return;
		    	}
		    	// 쇼핑몰 종류 
		    	String mallid = this.cb_mallid.getText();
		    	String prodcd = this.txt_prodcd.getText(); // 꼭 필요
		    	String expprice = this.cb_expprice.getText(); // 변경하고자 하는 택배비
		    	// Only an exactly empty text stops here. Text made only of spaces goes on to the
		    	// matching step.
		    	if(prodcd.equals("") && prodcd.trim().length() == 0)
		    	{
		    		MessageDialog.openInformation(this.getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
		    		return;
		    	}
		   
		    	//전체리스트
		    	List<List<String>> contents_deasin = new ArrayList();
		    	List<List<String>> contents_amt = new ArrayList();
		    	List<List<String>> contents_lotte3500 = new ArrayList();
		    	List<List<String>> contents_cheonil = new ArrayList();
		    	List<List<String>> contents_lotte = new ArrayList();
		    	List<List<String>> contents_gongyong = new ArrayList();
		    	List<List<String>> contents_hanjin = new ArrayList();
		    	List<List<String>> contents_kyungdong = new ArrayList();
		    	List<List<String>> contents_cj = new ArrayList();
		    	List<List<String>> contents_post = new ArrayList();
		    	List<List<String>> contents_logen = new ArrayList();
		    	List<List<String>> contents_cargo = new ArrayList();
		    	List<List<String>> contents_addShpfee = new ArrayList();
		    	//변경된 리스트를 DB에서 업데이트 하기위하여 모음
		    	List<List<String>> changeprice = new ArrayList();
		    	
		    	contents_deasin =  (List<List<String>>) tableViewer_HapDeasin.getInput();
		    	contents_amt =  (List<List<String>>) tableViewer_HapAmt.getInput();
		    	contents_lotte3500 =  (List<List<String>>) tableViewer_HapLotte.getInput();
		    	contents_cheonil =  (List<List<String>>) tableViewer_HapCheonil.getInput();
		    	contents_lotte =  (List<List<String>>) tableViewer_Lot.getInput();
		    	contents_gongyong =  (List<List<String>>) tableViewer_Gong.getInput();
		    	contents_hanjin =  (List<List<String>>) tableViewer_hanjin.getInput();
		    	contents_kyungdong =  (List<List<String>>) tableViewer_kyungdong.getInput();
		    	contents_cj =  (List<List<String>>) tableViewer_cj.getInput();
		    	contents_post =  (List<List<String>>) tableViewer_post.getInput();
		    	contents_logen =  (List<List<String>>) tableViewer_logen.getInput();
		    	contents_cargo =  (List<List<String>>) tableViewer_cargo.getInput();
		    	contents_addShpfee =  (List<List<String>>) tableViewer_addShpfee.getInput();
		    	
		    	//DAESIN
		    	if(contents_deasin != null && contents_deasin.size() != 0)
		    	{
		    		for(List<String> list : contents_deasin) 
		    		{
		    			// A row matches only when both the mall (column 17) and the product code
		    			// (column 22) are equal. Column 11 is overwritten in the same row object
		    			// that the viewer holds, and that row is also queued for the database
		    			// update.
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//TODAY_HAP
		    	if(contents_amt != null && contents_amt.size() != 0)
		    	{
		    		for(List<String> list : contents_amt) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	// LOTTE3500
		    	if(contents_lotte3500 != null && contents_lotte3500.size() != 0)
		    	{
		    		for(List<String> list : contents_lotte3500) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//C-HAP
		    	if(contents_cheonil != null && contents_cheonil.size() != 0)
		    	{
		    		for(List<String> list : contents_cheonil) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//LOTTE
		    	if(contents_lotte != null && contents_lotte.size() != 0)
		    	{
		    		for(List<String> list : contents_lotte) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		  		//GONG
		    	if(contents_gongyong != null && contents_gongyong.size() != 0)
		    	{
		    		for(List<String> list : contents_gongyong) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
			    			//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//HANJIN
		    	if(contents_hanjin != null && contents_hanjin.size() != 0)
		    	{
		    		for(List<String> list : contents_hanjin) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
			    			//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//KYUNGDONG
		    	if(contents_kyungdong != null && contents_kyungdong.size() != 0)
		    	{
		    		for(List<String> list : contents_kyungdong) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//CJ
		    	if(contents_cj != null && contents_cj.size() != 0)
		    	{
		    		for(List<String> list : contents_cj) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//POST
		    	if(contents_post != null && contents_post.size() != 0)
		    	{
		    		for(List<String> list : contents_post) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//LOGEN
		    	if(contents_logen != null && contents_logen.size() != 0)
		    	{
		    		for(List<String> list : contents_logen) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//CARGO
		    	if(contents_cargo != null && contents_cargo.size() != 0)
		    	{
		    		for(List<String> list : contents_cargo) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	//ADDSHPFEE
		    	if(contents_addShpfee != null && contents_addShpfee.size() != 0)
		    	{
		    		for(List<String> list : contents_addShpfee) 
		    		{
		    			if(mallid.equals(list.get(17))  && prodcd.equals(list.get(22)))
		    			{
		    				//변경될 택배비
		    				list.set(11, expprice);
		    				changeprice.add(list);
		    			}
		    		}
		    	}
		    	
		    	PickupExpressAPIDao dao = new PickupExpressAPIDao();
		    	// Every changed row from all tables goes out in one call. If the call fails, the
		    	// new prices remain in the tables but are not saved.
		    	if(changeprice.size() > 0)
		    	{
		    		try {
		    			dao.setExpressPrice(changeprice, brandcd);
		    		}catch(Exception e){
			        	     e.printStackTrace();
			        	}
		    	}
		    	// The edited lists are the viewers' own inputs, so setting them again redraws the
		    	// new prices.
		    	tableViewer_HapDeasin.setInput(contents_deasin);
		    	tableViewer_HapAmt.setInput(contents_amt);
		    	tableViewer_HapLotte.setInput(contents_lotte3500);
		    	tableViewer_HapCheonil.setInput(contents_cheonil);
		    	tableViewer_Lot.setInput(contents_lotte);
		    	tableViewer_Gong.setInput(contents_gongyong);
		    	tableViewer_hanjin.setInput(contents_hanjin);
		    	tableViewer_kyungdong.setInput(contents_kyungdong);
		    	tableViewer_cj.setInput(contents_cj);
		    	tableViewer_post.setInput(contents_post);
		    	tableViewer_logen.setInput(contents_logen);
		    	tableViewer_cargo.setInput(contents_cargo);
		    	tableViewer_addShpfee.setInput(contents_addShpfee);
		  	}catch(Exception e){
			     e.printStackTrace();
		  	}
	}
 
	
	/**
	 * Fills the product code that expressSetPrice matches against column 22.
	 */
	public void setProdcdInfo(String prodcd)
	{
		this.txt_prodcd.setText(prodcd);
	}
	
	void initAllMallnmCombo() 
	{
		String[] mallnms = YDMACommonCode.getMallnm();
		// The names are sorted before they are shown.
		Arrays.sort(mallnms);
		this.cb_mallid.setItems(mallnms);
		// With no mall names, select(0) leaves the combo unselected.
		this.cb_mallid.select(0);
	}
	void openProdcutListDialog() 
	{
		
		ProductListForPickupDialog hd = new ProductListForPickupDialog(this.getShell(), this, null);
	    hd.open();
	}

    /**
     * Holds one row's fields. delFlag starts as false in both constructors.
     */
    private static final class Users {
        private String name;
        private String juso;
        private boolean delFlag;

        private String uploadDate;
        private String seq;
        private String no;
        private String orderdate;
        private String zipcode;
        private String deliveryTiket;

        private String deliverMethod;
        
        private int deliverySum;
        
        public Users(String name, String juso) {
            this.name = name;
            this.juso = juso;
            this.delFlag = false;
        }
        public Users() {
        	this.delFlag = false;
        }
       
    }
    
    /**
     * Builds one Users object per row, in row order. Duplicate rows are kept.
     */
    private List<Users> allUserList(List<List<String>> alllist)
    {
    	List<Users> distinceAllList = alllist
    			.stream()
    			.map(p -> {
    				Users u = new Users();
    				u.name = p.get(4);
    				u.juso = p.get(6);
    				u.uploadDate = p.get(0);
    				u.seq = p.get(1);
    				u.no = p.get(2);
    				u.orderdate = p.get(3);
    				u.zipcode = p.get(5);
    				u.deliverMethod = p.get(11);
    				// Quantity (column 9) times count (column 10), for example 2 x 3 = 6.
    				u.deliverySum = YDMAStringUtil.convertToInt(p.get(9)) * YDMAStringUtil.convertToInt(p.get(10)) ;
    				return u;
    			})
    		   .collect(Collectors.toList());
    	return distinceAllList;
    }
}
