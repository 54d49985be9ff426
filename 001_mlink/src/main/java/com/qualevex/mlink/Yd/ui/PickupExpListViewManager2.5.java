package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Composite holding one pickup table per carrier plus the common table (tableViewer_Gong); TITLE
 * is the title of every dialog it opens.
 */
public class PickupExpListViewManager2 extends Composite{
	public static String TITLE="할당관리";
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	GridTableViewer tableViewer_HapCheonil ;        
	GridTableViewer tableViewer_Lot  ;        
	GridTableViewer tableViewer_Gong  ;        
	GridTableViewer tableViewer_HapAmt  ;        
	GridTableViewer tableViewer_HapLotte  ;        
	GridTableViewer tableViewer_HapDeasin ;
	GridTableViewer tableViewer_hanjin  ;        
	GridTableViewer tableViewer_kyungdong  ;
	GridTableViewer tableViewer_cj  ;        
	GridTableViewer tableViewer_post ;        
	GridTableViewer tableViewer_logen  ;        
	BrandCombo bcb_brands;

	/*상품권에대한 처리부분*/
	protected void setGiftCertificate() {
		// -1 means no shipper is selected; nothing else is read until one is.
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(this.getShell(),TITLE,"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		final int brandcd = bcb_brands.getSelectionValue();
		
		final String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);

		// An order round must be selected, because SWT's getItem throws on the index -1 that
		// getSelectionIndex returns when nothing is.
		final String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		PickupDao pickdao = new PickupDao();
		try {
			// True here means this round is already confirmed for shipment, so no delivery method
			// may change. If the check itself throws, the trace is printed and processing goes on.
			if (pickdao.isCanExpPickUpListReset(brandcd ,dateAsign ,aseq)) {
				MessageDialog.openInformation(
					getShell(),
					TITLE,
					"이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다."
				);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<PickupDto> contents= new ArrayList<PickupDto>();
		List<PickupDto> contents_target=new ArrayList<PickupDto>();                
		
		// This is the common table's own row list, so the removeAll calls further down change what
		// that table holds.
		contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		
		List<PickupDto> allContents = new ArrayList<PickupDto>();
		List<PickupDto> search = new ArrayList<PickupDto>();
		List<PickupDto> total = new ArrayList<PickupDto>();
		if (contents_target == null || contents_target.size()==0){
			MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
		}else{
			for (PickupDto list : contents_target){
				
				PickupDto option = new PickupDto();
	        	// Only gift certificate rows are converted; every other row goes to search and
	        	// stays in the common table.
	        	if ( list.getProdnm().contains("배송상품권")){
	        		option.setOrddt(list.getOrddt());
	        		option.setOrdseq(list.getOrdseq());
	        		option.setSeq(list.getSeq());
	        		option.setRorddt(list.getRorddt());
	            	option.setRcvnam(list.getRcvnam());
	            	option.setPstno(list.getPstno());
	            	option.setAddr(list.getAddr());
	            	// Keeps the text between the first "(" and the next ")". A name without a
	            	// bracketed amount makes split throw, and nothing here catches that.
	            	option.setProdnm(list.getProdnm().split("[(]")[1].split("[)]")[0]);
	            	
	            	// turn the amount written in the product name into a plain number
	            	if (option.getProdnm().contains("만")) option.setProdnm(option.getProdnm().replace("만원", "0000"));
	            	else if (option.getProdnm().contains("천")) option.setProdnm(option.getProdnm().replace("천원", "000"));
	            	else option.setProdnm(option.getProdnm().replace("원", ""));
	            	
	            	// The unit amount times qty2, e.g. "3만원" becomes 30000, and with qty2 2 the
	            	// order amount is 60000. A non-numeric amount throws NumberFormatException.
	            	option.setOrdamt(String.valueOf(Integer.parseInt(option.getProdnm())*Integer.parseInt(list.getQty2())));
	            	
	            	contents.add(option);
	            	total.add(list);
	        	}else search.add(list);
        	}
			
			List<PickupDto> total2 = new ArrayList<PickupDto>();
			total2.addAll(total);
			
			// Merges certificates with the same receiver and address into the first one by summing
			// their amounts. total2 is removed at the same index because it was filled in step
			// with contents. k is stepped back so the row that shifts into slot k is also
			// compared.
			for (int i=0; i<contents.size(); i++){
    			for (int k=i+1; k<contents.size(); k++){	    				
    				if (contents.get(i).getRcvnam().equals(contents.get(k).getRcvnam()) && contents.get(i).getAddr().equals(contents.get(k).getAddr())){
    					contents.get(i).setOrdamt(String.valueOf(Integer.parseInt(contents.get(i).getOrdamt())+Integer.parseInt(contents.get(k).getOrdamt())));
    					total2.remove(k);
    					contents.remove(k);
    					k=k-1;
    				}
	    		}	    			        
		        }
			
			List<PickupDto> daesin = new ArrayList<PickupDto>();
			List<PickupDto> amt = new ArrayList<PickupDto>();
			List<PickupDto> lot3500 = new ArrayList<PickupDto>();
			List<PickupDto> cheonil = new ArrayList<PickupDto>();
			List<PickupDto> lotte = new ArrayList<PickupDto>();
			List<PickupDto> gong = new ArrayList<PickupDto>();
			List<PickupDto> hanjin = new ArrayList<PickupDto>();
			List<PickupDto> kyungdong = new ArrayList<PickupDto>();
			List<PickupDto> cj = new ArrayList<PickupDto>();
			List<PickupDto> post = new ArrayList<PickupDto>();
			List<PickupDto> logen = new ArrayList<PickupDto>();
			List<PickupDto> alllist = new ArrayList<PickupDto>();
			
			if (tableViewer_HapDeasin.getInput() != null)  daesin =  (List<PickupDto>) tableViewer_HapDeasin.getInput();
	 		if (tableViewer_HapAmt.getInput() != null)  amt =  (List<PickupDto>) tableViewer_HapAmt.getInput();
	 		if (tableViewer_HapLotte.getInput() != null)	lot3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
	 		if (tableViewer_HapCheonil.getInput() != null)  cheonil =  (List<PickupDto>)tableViewer_HapCheonil.getInput();
	 		if (tableViewer_Lot.getInput() != null)   lotte =   (List<PickupDto>)tableViewer_Lot.getInput();
	 		if (tableViewer_hanjin.getInput() != null)   hanjin =   (List<PickupDto>)tableViewer_hanjin.getInput();
	 		if (tableViewer_kyungdong.getInput() != null)   kyungdong =   (List<PickupDto>)tableViewer_kyungdong.getInput();
	 		if (tableViewer_cj.getInput() != null)  cj =   (List<PickupDto>)tableViewer_cj.getInput();
	 		if (tableViewer_post.getInput() != null)  post =   (List<PickupDto>)tableViewer_post.getInput();
	 		if (tableViewer_logen.getInput() != null)  logen =   (List<PickupDto>)tableViewer_logen.getInput();
	 		// The common table holds only its non-certificate rows here, so certificates are never
	 		// matched against themselves.
	 		if (tableViewer_Gong.getInput() != null) gong.addAll(search);
			
	 		alllist.addAll(daesin);
	 		alllist.addAll(amt);
	 		alllist.addAll(lot3500);
	 		alllist.addAll(cheonil);
	 		alllist.addAll(lotte);
	 		alllist.addAll(hanjin);
	 		alllist.addAll(kyungdong);
	 		alllist.addAll(cj);
	 		alllist.addAll(post);
	 		alllist.addAll(logen);
	 		alllist.addAll(gong);
			

			List<PickupDto> moveseq = new ArrayList<PickupDto>();
			
    		// Changes the credit of matching rows in the carrier lists in place and collects the
    		// matched certificates and the moved rows.
    		getGiftSetting1(contents, allContents, alllist, moveseq);
    		
    		// Whatever is left in total2 is a merged certificate that found no matching
    		// cash-on-delivery rows.
    		for (int k=0; k<allContents.size(); k++){
	    		for (int i=0; i<total2.size(); i++){
	    			if (total2.get(i).getOrddt().equals(allContents.get(k).getOrddt())&&
	    				total2.get(i).getSeq().equals(allContents.get(k).getSeq())&&
	    				total2.get(i).getRorddt().equals(allContents.get(k).getRorddt())&&
	    				total2.get(i).getRcvnam().equals(allContents.get(k).getRcvnam())&&
	    				total2.get(i).getAddr().equals(allContents.get(k).getAddr())&&
	    				total2.get(i).getPstno().equals(allContents.get(k).getPstno())){
	    				
	    				total2.remove(total2.get(i));
	    				i=i-1;
	    			}
	    		}
    		}
    		
    		// Brings back every original certificate row behind an unmatched merged one, matching
    		// on ordseq rather than seq, so all of them stay in the common table.
    		List<PickupDto> check = new ArrayList<PickupDto>();    		
    		for (PickupDto t2: total2){
    			for (PickupDto t1: total){
    				if (t1.getOrddt().equals(t2.getOrddt())&&
    						t1.getOrdseq().equals(t2.getOrdseq())&&
    						t1.getRorddt().equals(t2.getRorddt())&&
    						t1.getRcvnam().equals(t2.getRcvnam())&&
    						t1.getPstno().equals(t2.getPstno())&&
    						t1.getAddr().equals(t2.getAddr())){
    						check.add(t1);
    					}
    				}
    			}
			// After both removals contents_target holds only matched certificate rows. Each one
			// takes the seq of the moved row with the same receiver and address.
			try {
				contents_target.removeAll(search);
				contents_target.removeAll(check);
				
				for (PickupDto move : moveseq){
					for (PickupDto con : contents_target){
						if (move.getRcvnam().equals(con.getRcvnam())&&
								move.getAddr().equals(con.getAddr()))
						con.setSeq(move.getSeq());
					}
				}
				
				dao.setOrderMoveseq2(contents_target, brandcd);
				dao.setDeliveryMethod2(moveseq, brandcd);
				
				// The common table's rows are deleted and then written again together with the
				// unmatched certificates. A failure here is only printed, and the tables below are
				// still refreshed.
				dao.removeGongyongFile2(search, brandcd);
				
				search.addAll(check);
				dao.InsertGongyongFile2(search, brandcd);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			tableViewer_HapDeasin.setInput(daesin);
			tableViewer_HapLotte.setInput(lot3500);
			tableViewer_HapAmt.setInput(amt);
			tableViewer_HapCheonil.setInput(cheonil);
			tableViewer_Lot.setInput(lotte);
			// Matched certificates leave the common table, which keeps plain rows and unmatched
			// certificates.
			tableViewer_Gong.setInput(search);
			tableViewer_hanjin.setInput(hanjin);
			tableViewer_kyungdong.setInput(kyungdong);
			tableViewer_cj.setInput(cj);
			tableViewer_post.setInput(post);
			tableViewer_logen.setInput(logen);
		}		
	}
	
	/**
	 * Pairs each certificate with "착불" rows of the same receiver and address. A single row matches
	 * when qty × shpfee equals the order amount, e.g. 2 × 3000 = 6000. Each matched row becomes
	 * "현불" and is added to moveseq.
	 */
	private void getGiftSetting1(List<PickupDto> contents, List<PickupDto> allContents, List<PickupDto> daesin, List<PickupDto> moveseq) {
		for (PickupDto list : contents){
			List<PickupDto> asdf = new ArrayList<PickupDto>();
			for (PickupDto allcheck : daesin){
				if (allcheck.getCredit().equals("착불")&&list.getRcvnam().equals(allcheck.getRcvnam())&&list.getAddr().equals(allcheck.getAddr())){
					
					if (list.getOrdamt().equals(String.valueOf(Integer.parseInt(allcheck.getQty())*Integer.parseInt(allcheck.getShpfee())))) {
						allcheck.setCredit("현불");
						allContents.add(list);
						moveseq.add(allcheck);
					}else{
						// Otherwise rows are collected and their running qty × shpfee total is
						// checked against the amount in prodnm. On a hit, every collected row
						// becomes "현불" and collecting starts over.
						asdf.add(allcheck);
						int price = 0;
						for (PickupDto aa : asdf){
							price = price + (Integer.parseInt(aa.getQty())*Integer.parseInt(aa.getShpfee()));
							if (list.getProdnm().equals(String.valueOf(price))) {
								allContents.add(list);
								for (PickupDto a1 : asdf){
									a1.setCredit("현불");
									price = 0;
									moveseq.add(a1);
								}
								asdf = new ArrayList<PickupDto>();
							}
						}
					}
				}
			}
		}
	}
	

	

	/*전체저장*/

	
	protected void allListExcelSave() {
		try{
			YDMATimeUtil.getOrddtDate(dt_orddt);
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			if (seq.equals("1")) seq="오전";else if (seq.equals("2")) seq="오후";
			// A shipper must be chosen before anything is exported.
			if(bcb_brands.getSelectionValue() == -1){
				 MessageDialog.openInformation(
		    				this.getShell(),TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				    return;
			}
			
			List<PickupDto> contents_target =new ArrayList <PickupDto>();		
			
			if (tableViewer_HapDeasin.getInput()  != null) contents_target.addAll((List<PickupDto>) tableViewer_HapDeasin.getInput() );
			if (tableViewer_HapAmt.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapAmt.getInput()) ;
		
			if (tableViewer_HapLotte.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapLotte.getInput()) ;
			if (tableViewer_HapCheonil.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_HapCheonil.getInput()) ;
			if (tableViewer_Lot.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_Lot.getInput()) ;
			if (tableViewer_Gong.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_Gong.getInput()) ;
			if (tableViewer_hanjin.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_hanjin.getInput()) ;
			if (tableViewer_kyungdong.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_kyungdong.getInput()) ;
			if (tableViewer_cj.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_cj.getInput()) ;
			if (tableViewer_post.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_post.getInput()) ;
			if (tableViewer_logen.getInput()  != null)	contents_target.addAll((List<PickupDto>) tableViewer_logen.getInput()) ;
			
			
			// Rows from every table are gathered; an empty result stops before the file dialog
			// opens.
			if(contents_target.size() == 0){
				 MessageDialog.openInformation(
		    				this.getShell(),TITLE, "엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				    return;
			}
			
			//file diaglog
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	        String fileSavePath = fileSelectionDialog.open();
	        // null means the dialog was cancelled.
	        if(fileSavePath ==null){
	            return ;
	        }
	        
	        // Which rows count as duplicates depends on PickupDto's equals and hashCode. The set
	        // also loses the order, so the rows are sorted by expprodnm afterwards, and a null
	        // expprodnm would throw.
	        List<PickupDto> unique = new ArrayList<PickupDto>(new HashSet<PickupDto>(contents_target));
	        
			ProductMstDao proddao =new ProductMstDao();
			List<PickupDto> contents_List  = proddao.getCategoryLargeList2(unique);
			contents_List = contents_List.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm)).collect(Collectors.toList());
			CategoryDao catdao = new CategoryDao();
			List<List<String>> contents_largcate = catdao.getLargeCategory();        			
			
	        this.printExpPickupAllListExcel(contents_largcate, contents_List, fileSavePath);

	        // The tables are reloaded from the database after the file is written.
	        this.getDBExpressAllList();
	        
	        MessageDialog.openInformation(
                    this.getShell(),
                    TITLE,"택배사별 픽업리스트을 출력하였습니다.");

		}catch(Exception  e){
			 // Any failure, including the DAO calls, is shown to the user with the exception
			 // message.
			 e.printStackTrace();
			 MessageDialog.openError(
	                    this.getShell(),
	                    TITLE,
	                    e.getMessage());
			
		}
	}

    
	
}
