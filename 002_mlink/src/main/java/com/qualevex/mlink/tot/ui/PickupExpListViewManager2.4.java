package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMACommonCode;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;

public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";
	
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
	GridTableViewer tableViewer_HapCheonil;//천일택배 할당리스트
	GridTableViewer tableViewer_Lot;//롯데택배 할당리스트
	GridTableViewer tableViewer_Gong;//공용택배 할당리스트
	
	GridTableViewer tableViewer_HapAmt;//합치는 애!
	GridTableViewer tableViewer_HapLotte;//합치는 애! 롯데 3500
	GridTableViewer tableViewer_HapDeasin;//합치는 애! 대신택배
	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;
	
	BrandCombo bcb_brands;
	
	private Combo cb_mallid;
	private Combo cb_expprice;
	private Text txt_prodcd;
	/**
	 * Merges the Daesin rows whose product code is in addDaesinhap: half the quantity, double the
	 * shipping fee, and each changed row saved.
	 */
	protected void setDaesinHapPojang() {
		List<String> list = addDaesinhap();
		List<PickupDto> contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
		
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// This needs a selected order sequence; with none, getItem throws before the try below is
		// reached.
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
		
		PickupDao pickdao = new PickupDao();
		try {
			boolean isCanReset = pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq);
			
			// A true result means confirmed rows exist for this brand, date and sequence, so
			// merging is refused.
			if(isCanReset)
			{
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n대신묶기를 하실수 없습니다.\n\n"
						+ "출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}else{
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				if(contents_deasin ==null || contents_deasin.size() ==0){
					MessageDialog.openInformation(getShell(), TITLE, "대신택배파일이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
					return;
				}
				for(int i=0;i<list.size();i++)
				{
					for(PickupDto content : contents_deasin)
					{
						// 옵션 접미사("-...")를 뗀 상품코드로 비교
						String prodcd = "";
						if(content.getProdcdm().contains("-")){
							// Only the last "-" suffix is cut, so "YW502-11-3" becomes "YW502-11"
							// and matches, while a bare "YW502-11" becomes "YW502" and does not.
							prodcd = content.getProdcdm().substring(0,content.getProdcdm().lastIndexOf("-")).trim();
						}
						else{
							prodcd = content.getProdcdm().trim();
						}
						
						// The codes in the list are distinct, so each row is changed at most once
						// per call.
						if(list.get(i).equals(prodcd)){
							// Integer division halves qty, so "5" becomes 2 and "1" becomes 0,
							// while the fee doubles, "3000" becoming 6000. A non-numeric value
							// throws to the outer catch, which leaves earlier rows changed and the
							// table not refreshed.
							content.setQty(String.valueOf(Integer.parseInt(content.getQty())/2));
							content.setShpfee(String.valueOf(Integer.parseInt(content.getShpfee())*2));
							// The rows are changed in place, so a second call on the same rows
							// halves, doubles and appends " (합)" again.
							content.setExpprodnm(content.getExpprodnm()+" (합)");
							try {
								dao.setDaesinHapPojang2(content ,brandcd);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			tableViewer_HapDeasin.setInput(contents_deasin);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}


	// 대신택배 합포장 대상 상품코드
	private List<String> addDaesinhap()
	{
		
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
	 * Sets the credit of every row in every table that matches the selected mall and the entered
	 * product code.
	 */
	protected void expressSetPrice() {
		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
		
		PickupDao pickdao = new PickupDao();
		try {
			boolean isCanReset = pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq);
			
			if(isCanReset)
			{
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n택배비변경을 하실수 없습니다.\n\n"
						+ "출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}else{
				
				String mallid = cb_mallid.getText();
				String prodcd = txt_prodcd.getText();
				String expprice = cb_expprice.getText();
				
				if(prodcd.equals("")&&prodcd.trim().length()==0){
					MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력하시기 바랍니다.");
					return;
				}
				List<PickupDto> contents_deasin = new ArrayList<PickupDto>();
				List<PickupDto> contents_amt = new ArrayList<PickupDto>();
				List<PickupDto> contents_lotte3500 = new ArrayList<PickupDto>();
				List<PickupDto> contents_cheonil = new ArrayList<PickupDto>();
				List<PickupDto> contents_lotte = new ArrayList<PickupDto>();
				List<PickupDto> contents_gongyong = new ArrayList<PickupDto>();
				List<PickupDto> contents_hanjin = new ArrayList<PickupDto>();
				List<PickupDto> contents_kyungdong = new ArrayList<PickupDto>();
				List<PickupDto> contents_cj = new ArrayList<PickupDto>();
				List<PickupDto> contents_post = new ArrayList<PickupDto>();
				List<PickupDto> contents_logen = new ArrayList<PickupDto>();
				List<PickupDto> changeprice = new ArrayList<PickupDto>();
				
				contents_deasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				contents_amt = (List<PickupDto>)tableViewer_HapAmt.getInput();
				contents_lotte3500 = (List<PickupDto>)tableViewer_HapLotte.getInput();
				contents_cheonil = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				contents_lotte = (List<PickupDto>)tableViewer_Lot.getInput();
				contents_gongyong = (List<PickupDto>)tableViewer_Gong.getInput();
				contents_hanjin = (List<PickupDto>)tableViewer_hanjin.getInput();
				contents_kyungdong = (List<PickupDto>)tableViewer_kyungdong.getInput();
				contents_cj = (List<PickupDto>)tableViewer_cj.getInput();
				contents_post = (List<PickupDto>)tableViewer_post.getInput();
				contents_logen = (List<PickupDto>)tableViewer_logen.getInput();
				
				if(contents_deasin ==null || contents_deasin.size() ==0){}
				else{
				for(PickupDto list : contents_deasin){
					// Matching uses the full getProdcd value and the combo text exactly, with no
					// suffix stripping as in the merge.
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_amt ==null || contents_amt.size() ==0){}
				else{
				for(PickupDto list : contents_amt){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_lotte3500 ==null || contents_lotte3500.size() ==0){}
				else{for(PickupDto list : contents_lotte3500){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_cheonil ==null || contents_cheonil.size() ==0){}
				else{for(PickupDto list : contents_cheonil){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_lotte ==null || contents_lotte.size() ==0){}
				else{
				for(PickupDto list : contents_lotte){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_gongyong ==null || contents_gongyong.size() ==0){}
				else{
				for(PickupDto list : contents_gongyong){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_hanjin ==null || contents_hanjin.size() ==0){}
				else{
				for(PickupDto list : contents_hanjin){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_kyungdong ==null || contents_kyungdong.size() ==0){}
				else{
				for(PickupDto list : contents_kyungdong){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_cj ==null || contents_cj.size() ==0){}
				else{
				for(PickupDto list : contents_cj){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_post ==null || contents_post.size() ==0){}
				else{
				for(PickupDto list : contents_post){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				if(contents_logen ==null || contents_logen.size() ==0){}
				else{
				for(PickupDto list : contents_logen){
					if(mallid.equals(list.getShopid())&&prodcd.equals(list.getProdcd())){
						list.setCredit(expprice);
						changeprice.add(list);
					}
				}}
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				// Matches from all eleven tables go to the store in one call; if it throws, the
				// new credit stays on the rows and is still shown.
				if(changeprice.size()>0){
					try {
						dao.setExpressPrice2(changeprice, brandcd);
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The same lists are set again to redraw the changed rows; a null input is passed
				// back as null.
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
	 * Fills the product code field that expressSetPrice reads.
	 */
	public void setProdcdInfo(String prodcd) {
		txt_prodcd.setText(prodcd);
	}
	
	void initAllMallnmCombo() {
		String[] mallnms = YDMACommonCode.getMallnm();
		Arrays.sort(mallnms);
		
		cb_mallid.setItems(mallnms);
		// On an empty array select(0) changes nothing; otherwise the first name in sorted order is
		// chosen.
		cb_mallid.select(0);
	}
	

	void openProdcutListDialog() {
		ProductListForPickupDialog2 hd = new ProductListForPickupDialog2(getShell(), this, null);
		hd.open();
	}
}
