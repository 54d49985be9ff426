package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.TabFolder;

public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";
	public DateTime dt_orddt;
	public Combo cb_ordseq;
        JFrame frame;
        JProgressBar bar;
        Container container;
        Toolkit tk;
        Dimension screen;
	GridTableViewer tableViewer_HapCheonil, tableViewer_Lot,tableViewer_Gong,tableViewer_HapAmt,tableViewer_HapLotte,tableViewer_HapDeasin,
	                tableViewer_hanjin,tableViewer_kyungdong,tableViewer_cj,tableViewer_post,tableViewer_logen;
	 String tabMenu = "";
	 TabFolder tabFolder_1,tabFolder;
	 
	BrandCombo bcb_brands;
	
	 int failcount = 0;
	    String error = "";
	    /**
	     * Sends the rows through the Logen API and writes the outcome back per row. failcount and
	     * error are fields, so they are reset here and only hold the result of the latest call.
	     */
	    private void sendPickup_api(List<PickupDto> cloneContents,String tabMenu2) {
	       failcount = 0;
	            error = "";
                String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
                PickupExpressAPIDao dao = new PickupExpressAPIDao();
                List<List<String>> sendResult = new ArrayList<>();
                List<List<String>> errorResult = new ArrayList<>();
                CompInfoDao compdao = new CompInfoDao();
				OrderDao ordao = new OrderDao();
                
                try {
                	
                	// Each result row copies the first two entries of this list, so it must hold
                	// at least two.
                	List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
                	List<String> comlist = compdao.getCompNoImage();
                	// Each returned row's orddt carries "invoice|status". Only status "OK" counts
                	// as sent, and the part before the bar is the invoice number.
                	List<PickupDto> contents =  dao.sendPickupLogenExpress(cloneContents,orddt,comlist);
                	// An empty reply means nothing was sent. Neither update runs; only the failure
                	// dialog is shown.
                	if(contents.size() != 0){
                		
                	 YDMAProgressBar.get().start("데이타 수집",contents.size(),100,true);
                	 YDMAProgressBar.get().setValue(String.format("로젠택배 -> 송장번호 가져오기중....",""),0);
                	for(PickupDto list : contents) {
                		// A value with no "|" leaves express with one element. express[1] then
                		// throws, and the catch below shows the message.
                		String[] express = list.getOrddt().split("\\|");
                		List<String> imsi = new ArrayList<>();
                		if(express[1].equals("OK")){
                			// Row layout for the invoice update: orddt, ordseq, seq, both expcd
                			// entries, invoice number.
                			imsi.add(list.getOrddt());
                			imsi.add(list.getOrdseq());
    						imsi.add(list.getSeq());
    						imsi.add(expcd.get(0));
    						imsi.add(expcd.get(1));
    						imsi.add(express[0]);
    						sendResult.add(imsi);
                		}else{
                			// Same layout as a sent row but without an invoice, for the error
                			// update.
                			List<String> err = new ArrayList<>();
                			err.add(list.getOrddt());
                			err.add(list.getOrdseq());
    						err.add(list.getSeq());
    						err.add(expcd.get(0));
    						err.add(expcd.get(1));
    						errorResult.add(err);
                			
                			error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n",list.getRcvnam(),list.getOrddt(),list.getOrdseq(),list.getSeq(),list.getStatus_msg());
    						failcount++;
                		}
                	}
                	// Sent and failed rows go in separate calls, and each runs only when it has
                	// rows, so a mixed batch updates both sets.
                	if(sendResult.size() != 0){
    					dao.setExpressSendDTAndInvoiceUpdate(sendResult,bcb_brands.getSelectionValue());
    				}
    				
    				if(errorResult.size() != 0){
    					dao.setExpressErrorUpdate(errorResult,bcb_brands.getSelectionValue());
    				}
                	
                	String msg = "";
    				if(failcount > 0){
    					msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
    				}else{
    					msg = "택배사 전송이 완료 되었습니다.";
    				}                	
                	// The summary message replaces the progress text at 100.
                	YDMAProgressBar.get().setValue(String.format("%s", msg),100);
                	
                	 // Reloads every tab so the new invoice and error states show.
                	 getDBExpressAllList();
                }else{
                	MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				}
              }catch (Exception e) {
                MessageDialog.openError(getShell(), TITLE, e.getMessage());
                e.printStackTrace();
            }
	    }
	    
	    
	    
	   
        public void sendPickupExpress(List<PickupDto> contents,String tabMenu2) {
            
            YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
            
            // An empty list does nothing and shows no message.
            if(contents.size() > 0) {
                // 리스트 출력
                for (PickupDto list : contents) {
                	YDMAStringUtil.Print(list.getRcvnam());
				}
                
                PickupExpressAPIDao dao = new PickupExpressAPIDao();
        		String exp = "";
        		List<List<String>> sendResult = new ArrayList<>();
                try {
                	
                	
                	// Maps the tab label to the carrier name the DAO expects. Both Lotte tabs send
                	// as "롯데택배". Any other tab leaves exp empty, and the send still runs.
                	if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")){
                		exp = "롯데택배";
            		}else if(tabMenu2.equals("대신택배")){
            			exp = "대신화물택배";
            		}else if(tabMenu2.equals("대한통운")){
            			exp = "대한통운";
                	}else if(tabMenu2.equals("우체국택배")){
            			exp = "우체국택배";
                	}
                	
		                YDMAStringUtil.Print();
		                YDMAProgressBar.get().start("택배 전송중입니다.",contents.size(),100,true);
		                
		                // Addresses are looked up before sending, and the send uses the list that
		                // comes back.
		                contents = dao.getNaverAddress2(contents, getShell(),exp);
		                sendResult = dao.sendPickupExpressCrawl2(contents, getShell(),exp);
		                
				
		                if(sendResult.size() > 0){
		                YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
		                dao.setExpressSendDT(sendResult);
		                
                        getDBExpressAllList();
	             }else{
					MessageDialog.openInformation(getShell(), TITLE, "택배사 접수가 실패하였습니다.");
				}
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
	 }

 /**
  * Clears the online allocation for one company, date and round. It refuses when any of it is
  * already confirmed as shipped.
  */
 protected void setDBAsignDelete() {
        
        int brandcd = bcb_brands.getSelectionValue();
        String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
        // SWT's getItem throws when no round is selected (index -1). This happens before the try,
        // so it is not caught here.
        String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
        
        // -1 is the all-companies choice, which is limited to searching.
        if(brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }
        
        PickupDao dao = new PickupDao();
        
        // try-with-resources closes the loading bar on every path, including both early returns.
        try(IShopProgress loading = new ShopLoadingBar(getShell())) {
            
            // A true result means confirmed shipments exist, so the reset is refused.
            if(dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
                MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
                return;
            }
            
            // The order detail allocation is cleared before the pickup list is reset.
            dao.clearAsignOrddtl(brandcd,dateAsign, aseq);
            dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
            MessageDialog.openInformation(getShell(), TITLE, "온라인 할당초기화 완료!.");
            
            getDBExpressAllList();
            
        }catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Opens the creation dialog only for a single company; this view is passed as its owner.
     */
    protected void getDBProduce() {
        
        int brandcd = bcb_brands.getSelectionValue();
        if(brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }
        
        PickupExpListCreationDialog2 d = new PickupExpListCreationDialog2(getShell(),this);
        d.open();
    }
	int count = 1;
        JFrame frame1;
        JProgressBar bar1;
        Container container1;
        Toolkit tk1;
        Dimension screen1;
        List<PickupDto> sheetContents;
	  
	  /**
	   * Reloads the allocation rows and splits them across the carrier tabs by expfile. 합동택배 rows
	   * are split again by expcd.
	   */
	  protected void getDBExpressAllList() {
		    
	        int brandcd = bcb_brands.getSelectionValue();
	        String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
	        String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
	        
	        List<PickupDto> HapDongDeasin = new ArrayList<>();
	        List<PickupDto> HapDongAmt = new ArrayList<>();
	        List<PickupDto> HapDongLotte = new ArrayList<>();
	        List<PickupDto> HapDongCheonil = new ArrayList<>();
	        
	        List<PickupDto> LotteSheet = new ArrayList<>();     
	        List<PickupDto> GongyongSheet = new ArrayList<>();
	        List<PickupDto> hanjinSheet = new ArrayList<>();
	        List<PickupDto> kyungdongSheet = new ArrayList<>();
	        
	        List<PickupDto> cjSheet = new ArrayList<>();
	        List<PickupDto> postSheet = new ArrayList<>();
	        List<PickupDto> logenSheet = new ArrayList<>();
	        
	       
	        
	        try {
	            
	            PickupDao dao = new PickupDao();
	            sheetContents = dao.getExpPickupListView2(brandcd, dateStr, seq);
	            
	            CompInfoDao comdao = new CompInfoDao();
	            
	            comdao.getCompNoImage();
	            
	            if(sheetContents.size() > 0) {
	            	
	            	   // Check starts at 1 and is raised before the test, so the window shows only
	            	   // while rows remain beyond the next one. With 3 rows it shows once at value
	            	   // 2, then hides; with 1 or 2 rows it never shows.
	            	   int Check = 1;

	            	     JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
	            	     frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	            	     JProgressBar bar = new JProgressBar();
	            	     Container container = frame.getContentPane();
	            	    container.add(bar, BorderLayout.CENTER);
	            	   frame.setSize(570, 80);
	            	   
	            	   Toolkit tk = Toolkit.getDefaultToolkit();
	            	   Dimension screen = tk.getScreenSize();
	            	   
	            	   // Centres the 570x80 window. On a 1920x1080 screen it lands at (675, 500).
	            	   frame.setLocation(screen.width/2-285, screen.height/2-40);


	            	   
	            	        for(PickupDto sheet : sheetContents) {
	            	           
	            	            switch (sheet.getExpfile().trim()) {
	            	                case "합동택배" : {
	            	                    // A 합동택배 row whose expcd matches none of the four names is
	            	                    // added to no tab.
	            	                    String expcd = sheet.getExpcd().trim();
	            	                    if(expcd.equals("천일택배")) {
	            	                        HapDongCheonil.add(sheet);
	            	                    } else if(expcd.equals("대신택배")) {
	            	                        HapDongDeasin.add(sheet);
	            	                    } else if(expcd.equals("택배비초과")){
	            	                        HapDongAmt.add(sheet);
	            	                    }else  if(expcd.equals("롯데택배")){
											HapDongLotte.add(sheet);
										}
	            	                    break;
	            	                }
	            	                case "한진택배" : {
	            	                    hanjinSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "경동택배" : {
	            	                    kyungdongSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "로젠택배" : {
	            	                    logenSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "롯데택배" : {
	                                    LotteSheet.add(sheet);
	                                    break;
	                                }
	            	                case "대한통운" : {
	            	                    cjSheet.add(sheet);
	            	                    break;
	            	                }
	            	                case "우체국택배" : {
	            	                    postSheet.add(sheet);
	            	                    break;
	            	                }
	                               
	            	                // Any expfile not listed here goes to the shared sheet.
	            	                default :
	            	                    GongyongSheet.add(sheet);
	            	            }
	            	            Check++;
	            	            if(sheetContents.size()>Check)
	            	               {
		            	              bar.setMaximum(sheetContents.size());
		            	    	      bar.setValue(Check);
	            	                    bar.setStringPainted(true);
	            	                   frame.setVisible(true);
	            	               }
	            	            else{
	            	                  frame.setVisible(false);
	            	               }
	            	        }
	            	        
	            	        count = 0;
	            	        
	            	    
	           	     frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
	           	     frame1.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	           	     bar1 = new JProgressBar();
	           	     container1 = frame1.getContentPane();
	           	     container1.add(bar1, BorderLayout.CENTER);
	           	     frame1.setSize(570, 80);
	           	   
	           	    tk1 = Toolkit.getDefaultToolkit();
	           	     screen1 = tk1.getScreenSize();
	           	   
	           	     frame1.setLocation(screen1.width/2-285, screen1.height/2-40);
	            		
	            		tableViewer_HapDeasin.setInput(HapDongDeasin);
			             	tableViewer_HapAmt.setInput(HapDongAmt);
			             	tableViewer_HapLotte.setInput(HapDongLotte);
			             	tableViewer_HapCheonil.setInput(HapDongCheonil);
			             	tableViewer_Lot.setInput(LotteSheet);
			             	tableViewer_Gong.setInput(GongyongSheet);
			             	tableViewer_hanjin.setInput(hanjinSheet);
			             	tableViewer_kyungdong.setInput(kyungdongSheet);
			             	tableViewer_cj.setInput(cjSheet);
			             	tableViewer_post.setInput(postSheet);
			             	tableViewer_logen.setInput(logenSheet);
			             	
			             // Selects the first non-empty tab in this fixed order. The first four
			             // indexes are in tabFolder_1 and the rest in tabFolder, so each index
			             // must match the order the tabs were added.
			             if(HapDongDeasin.size() != 0){
			            	 tabFolder_1.setSelection(0);
			             }else if(HapDongAmt.size() != 0){
			            	 tabFolder_1.setSelection(1);
			             }else if(HapDongLotte.size() != 0){
			            	 tabFolder_1.setSelection(2);
			             }else if(HapDongCheonil.size() != 0){
			            	 tabFolder_1.setSelection(3);
			             }else if(LotteSheet.size() != 0){
			            	 tabFolder.setSelection(1);
			    		}else if(GongyongSheet.size() != 0){
			    			 tabFolder.setSelection(2);
			    		}else if(hanjinSheet.size() != 0){
			    			 tabFolder.setSelection(3);
			    		}else if(kyungdongSheet.size() != 0){
			    			 tabFolder.setSelection(4);
			    		}else if(cjSheet.size() != 0){
			    			 tabFolder.setSelection(5);
			    		}else if(postSheet.size() != 0){
			    			 tabFolder.setSelection(6);
			    		}else if(logenSheet.size() != 0){
			    			 tabFolder.setSelection(7);
			    		}else{
			    			 tabFolder_1.setSelection(0);
			    		}
			             
			             // tabMenu holds the label of the active tab. When the outer tab is 합동택배,
			             // the inner tab's label is used.
			             tabMenu = tabFolder.getSelection()[0].getText();
			      // 합동이면 합동에 클릭된것임
					if(tabMenu.equals("합동택배")){
						tabMenu = tabFolder_1.getSelection()[0].getText();
					}
	      
	         setListSize();
	            } else {
	                // With no rows, every viewer is cleared so the previous round's data does not
	                // stay on screen.
	                MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
	                
	                tableViewer_HapDeasin.setInput(null);
	                tableViewer_HapAmt.setInput(null);
	                tableViewer_HapLotte.setInput(null);
	                tableViewer_HapCheonil.setInput(null);
	                tableViewer_Lot.setInput(null);
	                tableViewer_Gong.setInput(null);
	                tableViewer_hanjin.setInput(null);
	                tableViewer_kyungdong.setInput(null);
	                tableViewer_cj.setInput(null);
	                tableViewer_post.setInput(null);
	                tableViewer_logen.setInput(null);
	            }
	            
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	            MessageDialog.openError(getShell(), TITLE, e.getMessage());
	        }
	    }
}
