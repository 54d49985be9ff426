package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopGmarketAdditionalInformationDetail extends CommandDialog {

	String TITLE = "지마켓 부가정보 관리";
	
	private Label lblNewLabel_6;
	Combo cb_roud;
	
	Text txt_template;
	
	List<String> list;
	
	private Button btn_templatesearch;
	private Button btn_templatedelete;
	
	ShopProductGmarketAdditionDto dto;
	private Label lblNewLabel_27;
	private Button btn_shipcostmethod1;
	private Button btn_costtyp1;
	private Button btn_costtyp2;
	private Button btn_costtyp3;
	private Button btn_costtyp4;
	private Label lblNewLabel_9;
	private Text txt_cost2_1;
	private Button btn_costsale1;
	private Button btn_costsale2;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private Label lblNewLabel_13;
	private Label lblNewLabel_14;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Text txt_cost4_1;
	private Text txt_cost4_3;
	private Text txt_cost4_5;
	private Text txt_cost4_7;
	private Text txt_cost4_9;
	private Label lblNewLabel_17;
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Text txt_cost4_2;
	private Text txt_cost4_4;
	private Text txt_cost4_6;
	private Text txt_cost4_8;
	private Text txt_cost4_10;
	private Label lblNewLabel_22;
	private Label lblNewLabel_23;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_28;
	private Text txt_cost3_1;
	private Label lblNewLabel_42;
	private Text txt_cost3_2;
	private Label lblNewLabel_43;
	private Combo cb_prepayment;
	private Combo cb_shopid;

	private ShopCombo scb_express;
	private List<ShopDeliveryDto> datasource = null;
	ShopCombo scb_idcheck;

	/**
	 * Picks the combo entry whose text equals info exactly. If nothing matches, the current
	 * selection and text stay as they were.
	 */
	void setidsetting(String info)  {
		for(int i=0;i<cb_shopid.getItems().length;i++) {
			String type = cb_shopid.getItems()[i];

			if(type.equals(info)) {
				cb_shopid.setText(type);
				cb_shopid.select(i);
				break;
			}
		}
	}

	/**
	 * Enables the template controls when the first shipping-cost method is selected
	 * and the manual cost controls otherwise.
	 */
	protected void setShipCostMethodSetting() {
		// The two branches are mirror images: every control enabled in one is disabled in the
		// other. A control added to either group must go into both branches with opposite states,
		// or it stays stuck after a toggle.
		if(btn_shipcostmethod1.getSelection()) {
			lblNewLabel_6.setEnabled(true);
			cb_roud.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			txt_template.setEnabled(true);
			btn_templatesearch.setEnabled(true);
			btn_templatedelete.setEnabled(true);
			
			btn_costtyp1.setEnabled(false);
			lblNewLabel_9.setEnabled(false);
			cb_prepayment.setEnabled(false);
			
			btn_costtyp2.setEnabled(false);
			txt_cost2_1.setEnabled(false);
			lblNewLabel_28.setEnabled(false);
			
			btn_costtyp3.setEnabled(false);
			txt_cost3_1.setEnabled(false);
			lblNewLabel_42.setEnabled(false);
			txt_cost3_2.setEnabled(false);
			lblNewLabel_43.setEnabled(false);
			
			btn_costtyp4.setEnabled(false);
			btn_costsale1.setEnabled(false);
			btn_costsale2.setEnabled(false);
			
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_11.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			
			txt_cost4_1.setEnabled(false);
			lblNewLabel_17.setEnabled(false);
			txt_cost4_2.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			
			lblNewLabel_13.setEnabled(false);
			txt_cost4_3.setEnabled(false);
			lblNewLabel_18.setEnabled(false);
			txt_cost4_4.setEnabled(false);
			lblNewLabel_23.setEnabled(false);
			
			lblNewLabel_14.setEnabled(false);
			txt_cost4_5.setEnabled(false);
			lblNewLabel_19.setEnabled(false);
			txt_cost4_6.setEnabled(false);
			lblNewLabel_24.setEnabled(false);
			
			lblNewLabel_15.setEnabled(false);
			txt_cost4_7.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			txt_cost4_8.setEnabled(false);
			lblNewLabel_25.setEnabled(false);
			
			lblNewLabel_16.setEnabled(false);
			txt_cost4_9.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			txt_cost4_10.setEnabled(false);
			lblNewLabel_26.setEnabled(false);
		}else {
			lblNewLabel_6.setEnabled(false);
			cb_roud.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			txt_template.setEnabled(false);
			btn_templatesearch.setEnabled(false);
			btn_templatedelete.setEnabled(false);
			
			btn_costtyp1.setEnabled(true);
			lblNewLabel_9.setEnabled(true);
			cb_prepayment.setEnabled(true);
			
			btn_costtyp2.setEnabled(true);
			txt_cost2_1.setEnabled(true);
			lblNewLabel_28.setEnabled(true);
			
			btn_costtyp3.setEnabled(true);
			txt_cost3_1.setEnabled(true);
			lblNewLabel_42.setEnabled(true);
			txt_cost3_2.setEnabled(true);
			lblNewLabel_43.setEnabled(true);
			
			btn_costtyp4.setEnabled(true);
			btn_costsale1.setEnabled(true);
			btn_costsale2.setEnabled(true);
			
			lblNewLabel_10.setEnabled(true);
			lblNewLabel_11.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			
			txt_cost4_1.setEnabled(true);
			lblNewLabel_17.setEnabled(true);
			txt_cost4_2.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			
			lblNewLabel_13.setEnabled(true);
			txt_cost4_3.setEnabled(true);
			lblNewLabel_18.setEnabled(true);
			txt_cost4_4.setEnabled(true);
			lblNewLabel_23.setEnabled(true);
			
			lblNewLabel_14.setEnabled(true);
			txt_cost4_5.setEnabled(true);
			lblNewLabel_19.setEnabled(true);
			txt_cost4_6.setEnabled(true);
			lblNewLabel_24.setEnabled(true);
			
			lblNewLabel_15.setEnabled(true);
			txt_cost4_7.setEnabled(true);
			lblNewLabel_20.setEnabled(true);
			txt_cost4_8.setEnabled(true);
			lblNewLabel_25.setEnabled(true);
			
			lblNewLabel_16.setEnabled(true);
			txt_cost4_9.setEnabled(true);
			lblNewLabel_21.setEnabled(true);
			txt_cost4_10.setEnabled(true);
			lblNewLabel_26.setEnabled(true);
		}
		
	}
	/**
	 * datasource must be filled before this runs, because the express-combo step sits outside the
	 * try. Each delivery row becomes a CodeItem of its DlvID and DivNM.
	 */
	private void setIdcheck() {
		List<CodeItem> datas = datasource.stream().map(p->new CodeItem(p.getDlvID(),p.getDivNM())).collect(Collectors.toList());		
		scb_express.setDataSource(datas);
		List<CodeItem> urlItem = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<List<String>> shoplist = new ArrayList<List<String>>();
			// With no dto, the shop code comes from the first entry of list, so list must then be
			// non-empty.
			if(dto==null) {
				shoplist = dao.getShopidListCheck(list.get(0));
			}else {
				shoplist = dao.getShopidListCheck(dto.getShopcd());
			}
			for(List<String> idche :shoplist) {
				// Each row needs at least six entries. The key joins fields 5, 1, 4 and 0 with
				// commas, and field 1 is the label. For example, the row [a,b,c,d,e,f] gives key
				// "f,b,e,a" and label "b".
				urlItem.add(new CodeItem(idche.get(5)+","+idche.get(1)+","+idche.get(4)+","+idche.get(0),idche.get(1)));
			}
			// If the lookup throws, this is skipped and the id combo keeps its earlier data
			// source. The express combo has already been refreshed by then.
			scb_idcheck.setDataSource(urlItem);
		}catch(Exception e) {
			e.getStackTrace();
		}
	}
	
	protected void setShippingPolicy() {
		// Index 0 counts as "no id chosen", so the first combo item must be a placeholder and not
		// a real id.
		if(cb_shopid.getSelectionIndex()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
		}else {
			// The selected id text is passed along with list and dto, so the policy dialog works
			// on the same shop context.
			ShopAuctionShippingPolicyDetail d = new ShopAuctionShippingPolicyDetail(getShell(),this,list,dto,cb_shopid.getText());
			d.open();
		}
	}
}
