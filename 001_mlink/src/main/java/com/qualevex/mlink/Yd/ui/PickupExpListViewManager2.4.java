package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMACommonCode;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("unused")
public class PickupExpListViewManager2 extends Composite {
	
	/**
	 * This is used as the title of every message dialog in this view.
	 */
	public static String TITLE = "할당관리";	
	
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
	
	// 각각의 테이블 뷰어 설정
	GridTableViewer tableViewer_HapCheonil;	//천일
	GridTableViewer tableViewer_Lot;    //롯데
	GridTableViewer tableViewer_Gong;	//공용
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_HapLotte;	//롯데(3500원미만)
	GridTableViewer tableViewer_HapDeasin;	//대신택배(합)
	GridTableViewer tableViewer_hanjin;		//한진
	GridTableViewer tableViewer_kyungdong;	//경동
	GridTableViewer tableViewer_cj;			//대한통운
	GridTableViewer tableViewer_post;		//우체국택배
	GridTableViewer tableViewer_logen;		//로젠택배	
			
	String tabMenu = "";
	BrandCombo bcb_brands;
	
	private Combo cb_mallid;
	private Combo cb_expprice;
	private Text txt_prodcd;	
	private Label lblNewLabel_2;
	
	@SuppressWarnings("unchecked")
	protected void setListSize() {
		List<PickupDto> contents_target = new ArrayList<>();
		
		// The empty tab name and "합동택배" have no count of their own, so the user is asked to pick
		// another tab.
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			// The case labels must equal the tab text exactly. A tab not listed here keeps the
			// empty list and shows 0건.
			switch (tabMenu) {
			case "택배비초과":				
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();				
				break;
			case "공용":
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();				
				break;				
			case "로젠택배":
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				break;
			case "우체국택배":
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				break;			
			case "롯데택배":
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				break;				
			case "롯데(3500원미만)":
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				break;
			case "대신택배":
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();				
				break;
			case "경동택배":
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();				
				break;
			case "천일택배":
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();				
				break;		
			case "대한통운":
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();				
				break;
			case "한진택배":
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();				
				break;				
			}//end switch					
			
			// A viewer that has no input yet counts as 0 rows.
			if(contents_target == null) {
				lblNewLabel_2.setText("현 페이지 갯수 : 0건");
			} else {
				lblNewLabel_2.setText("현 페이지 갯수 : " + contents_target.size()+"건");
			}		
			
		} else {		
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}//end if
	}
	
	protected void setDaesinHapPojang() {		
		List<String> list = addDaesinhap();		
		List<PickupDto> contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
		
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// This needs a selected sequence. With none, getSelectionIndex returns -1 and getItem
		// throws outside the try block.
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		PickupDao pickdao = new PickupDao();
		try {
			// A true result means this brand, date and sequence already has confirmed shipments.
			// Bundling is refused until that sequence is reset.
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n"
						+ "대신묶기를 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
			
			if(contents_deasin == null || contents_deasin.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
				return;
			} else {
				// Nothing here skips rows that already end in " (합)". Each call halves, doubles
				// and appends again, and saves again.
				for(int i=0; i < list.size(); i++) {
					for(PickupDto content : contents_deasin) {
						String prodcd = "";
						
						// Everything from the last hyphen onward is dropped before matching. For
						// example, "YW502-11-3" becomes "YW502-11", and "YW502-11" becomes
						// "YW502". So a listed code that contains a hyphen only matches a prodcdm
						// that has one more suffix.
						if(content.getProdcdm().contains("-")) {
							prodcd = content.getProdcdm().substring(0, content.getProdcdm().lastIndexOf("-")).trim();
						} else {
							prodcd = content.getProdcdm().trim();
						}
						if(list.get(i).equals(prodcd)) {
							// Integer division halves the quantity, so a qty of 3 becomes 1 and 5
							// becomes 2. A non-numeric qty or shpfee throws here, and the outer
							// catch then ends the whole run.
							content.setQty(String.valueOf(Integer.parseInt(content.getQty())/2));
							// The shipping fee doubles while the qty halves. For example, qty 4
							// and fee 2500 become qty 2 and fee 5000.
							content.setShpfee(String.valueOf(Integer.parseInt(content.getShpfee())*2));
							content.setExpprodnm(content.getExpprodnm() + " (합)");
							
							// A failed save for one row is only printed, and the loop goes on with
							// the next row. The changed values stay on the row in memory.
							try {
								dao.setDaesinHapPojang2(content, brandcd);
							} catch (Exception e) {
								e.printStackTrace();
							}							
						}						
					}
				}//end 대신합 중복찾기
				
				tableViewer_HapDeasin.setInput(contents_deasin);				
			}			
		} catch (Exception e1) {	
			e1.printStackTrace();			
		}			
	}
	
	/**
	 * These are the product codes eligible for Daesin bundling. They are compared against the
	 * trimmed prodcdm prefix, and the list has no repeats, so each row matches at most once per
	 * call.
	 */
	private List<String> addDaesinhap(){
		List<String> list = new ArrayList<String>();
		
		list.add("YW502-11"); list.add("YW502-12"); list.add("YW502-4"); list.add("YW502-7");
		list.add("YW502-8"); list.add("YWD5012"); list.add("YWD5011"); list.add("YWD5010");
		list.add("YWD5009"); list.add("YWD5008"); list.add("YWD5007");
		list.add("YWD5004"); list.add("YWD3010"); list.add("YWD3011"); list.add("YWD3012");
		list.add("YW303-6"); list.add("YWD3021"); list.add("YWD3030"); list.add("YWD3024");
		list.add("YWD3022"); list.add("YWD3031"); list.add("YWD5013");
		
		return list;
		
	}
	
	protected void expressSetPrice() {
		
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}		
	
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		PickupDao pickdao = new PickupDao();
		try {
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n"
						+ "택배비변경을 하실수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			
			String mallid = cb_mallid.getText();			
			String prodcd = txt_prodcd.getText();
			String expprice = cb_expprice.getText();			
			
			// Only an empty product code stops here.
			if(prodcd.equals("") && prodcd.trim().length()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
				return;
			} else {
				List<PickupDto> contents_deasin = new ArrayList<>();;	//대신택배(합)
				List<PickupDto> contents_amt = new ArrayList<>();	//택배비초과
				List<PickupDto> contents_lotte3500 = new ArrayList<>();	//롯데3500원미만
				List<PickupDto> contents_cheonil = new ArrayList<>();	//천일
				List<PickupDto> contents_lotte = new ArrayList<>();		//롯데
				List<PickupDto> contents_gongyong = new ArrayList<>();	//공용
				List<PickupDto> contents_hanjin = new ArrayList<>();	//한진
				List<PickupDto> contents_kyungdong = new ArrayList<>();	//경동
				List<PickupDto> contents_cj = new ArrayList<>();		//대한통운
				List<PickupDto> contents_post = new ArrayList<>();		//우체국
				List<PickupDto> contents_logen = new ArrayList<>();		//로젠택배
				List<PickupDto> changeprice = new ArrayList<>();
								
				// These casts replace the empty lists created above, so any of them may be null
				// when a tab has no data.
				contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
				contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
				contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
				contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
				contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
				contents_kyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
				contents_cj = (List<PickupDto>) tableViewer_cj.getInput();
				contents_post = (List<PickupDto>) tableViewer_post.getInput();
				contents_logen = (List<PickupDto>) tableViewer_logen.getInput();
				
				if(contents_deasin != null && contents_deasin.size() != 0) {
					for(PickupDto list : contents_deasin) {
						// A row matches only on an exact, untrimmed shop id and product code. A
						// row that matches gets the typed price as its credit and is queued for
						// one batch save.
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_amt != null && contents_amt.size() != 0) {
					for(PickupDto list : contents_amt) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				
				if(contents_lotte3500 != null && contents_lotte3500.size() != 0) {
					for(PickupDto list : contents_lotte3500) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_cheonil != null && contents_cheonil.size() != 0) {
					for(PickupDto list : contents_cheonil) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}				
								
				
				if(contents_lotte != null && contents_lotte.size() != 0) {
					for(PickupDto list : contents_lotte) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_gongyong != null && contents_gongyong.size() != 0) {
					for(PickupDto list : contents_gongyong) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_hanjin != null && contents_hanjin.size() != 0) {
					for(PickupDto list : contents_hanjin) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_kyungdong != null && contents_kyungdong.size() != 0) {
					for(PickupDto list : contents_kyungdong) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				if(contents_cj != null && contents_cj.size() != 0) {
					for(PickupDto list : contents_cj) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}												
				
				if(contents_post != null && contents_post.size() != 0) {
					for(PickupDto list : contents_post) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				
				if(contents_logen != null && contents_logen.size() != 0) {
					for(PickupDto list : contents_logen) {
						if(mallid.equals(list.getShopid())) {
							if(prodcd.equals(list.getProdcd())) {
								list.setCredit(expprice);
								changeprice.add(list);
							}
						}
					}
				}
				
				PickupExpressAPIDao dao = new PickupExpressAPIDao();		
				
				// If the batch save throws, it is only printed. The credits already set above stay
				// in memory and are shown after the refresh below.
				if(changeprice.size() > 0) {
					try {
						dao.setExpressPrice2(changeprice, brandcd);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// The rows were changed in place, so passing the same lists back makes each table
				// refresh. A null input stays null.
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
			}				
		} catch (Exception e1) {			
			e1.printStackTrace();
		}			
	}	
	
	/**
	 * This fills the product code that expressSetPrice reads.
	 */
	public void setProdcdInfo(String prodcd) {
		txt_prodcd.setText(prodcd);
	}
	
	//주문처 콤보리스트 세팅.
	void initAllMallnmCombo() {			
		String[] mallnms = YDMACommonCode.getMallnm();
		// The array is sorted in place, so the first item in alphabetical order becomes the
		// default selection.
		Arrays.sort(mallnms);
		cb_mallid.setItems(mallnms);
		// SWT ignores an out-of-range index, so an empty mall list leaves nothing selected.
		cb_mallid.select(0);
	}	
	
	//상품 목록 다이얼로그 열기
	void openProdcutListDialog() {		
		ProductListForPickupDialog2 hd = new ProductListForPickupDialog2(getShell(), this, null);
		hd.open();
		
	}

}
