package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {
	List<String> list;

	Combo cb_idcheck;

	private Button btn_jejuNisland1;
	private Button btn_jejuNisland2;

	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Text txt_jejuNisland1;
	private Text txt_jejuNisland2;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;

	ShopCombo scb_idcheck;

	private ShopProductNaverStoreAdditionDto dto;

	/**
	 * Selecting the first button disables both input groups, selecting the second enables only the
	 * first group, and with neither selected both groups are enabled.
	 */
	protected void setJejuNisland(){
		if(btn_jejuNisland1.getSelection()){
			lblNewLabel_58.setEnabled(false);
			lblNewLabel_59.setEnabled(false);
			lblNewLabel_61.setEnabled(false);
			txt_jejuNisland1.setEnabled(false);
			lblNewLabel_63.setEnabled(false);

			lblNewLabel_60.setEnabled(false);
			lblNewLabel_62.setEnabled(false);
			txt_jejuNisland2.setEnabled(false);
			lblNewLabel_64.setEnabled(false);

		}else if(btn_jejuNisland2.getSelection()){
			lblNewLabel_58.setEnabled(true);
			lblNewLabel_59.setEnabled(true);
			lblNewLabel_61.setEnabled(true);
			txt_jejuNisland1.setEnabled(true);
			lblNewLabel_63.setEnabled(true);

			lblNewLabel_60.setEnabled(false);
			lblNewLabel_62.setEnabled(false);
			txt_jejuNisland2.setEnabled(false);
			lblNewLabel_64.setEnabled(false);
		}else{
			lblNewLabel_58.setEnabled(true);
			lblNewLabel_59.setEnabled(true);
			lblNewLabel_61.setEnabled(true);
			txt_jejuNisland1.setEnabled(true);
			lblNewLabel_63.setEnabled(true);

			lblNewLabel_60.setEnabled(true);
			lblNewLabel_62.setEnabled(true);
			txt_jejuNisland2.setEnabled(true);
			lblNewLabel_64.setEnabled(true);
		}
	}



	/**
	 * Selects the first combo item equal to info; if nothing matches, including when info is null,
	 * the current selection is kept.
	 */
	void setidsetting(String info){
		String idcheckinfo = info;
		for(int i = 0; i<cb_idcheck.getItems().length; i++){
			String type = cb_idcheck.getItems()[i];
			if(type.equals(idcheckinfo)){
				cb_idcheck.setText(type);
				cb_idcheck.select(i);
				break;
			}
		}
	}


	/**
	 * 아이디별 쇼핑몰 정보
	 *
	 */
	private void setIdcheck(){
		final List<CodeItem> urlItem = new ArrayList<>();
		ShoppingMallDao shopDao = new ShoppingMallDao();
		try {
			List<List<String>> shoplist = new ArrayList<>();
			// Without a dto the first entry of list gives the shop code, so list must then be
			// non-empty.
			if(dto == null){
				shoplist = shopDao.getShopidListCheck(list.get(0));
			}else{
				shoplist = shopDao.getShopidListCheck(dto.getShopcd());
			}
			for (List<String> idche : shoplist) {
				// Each row needs at least six columns; row [a,b,c,d,e,f] yields value "f,b,e,a"
				// shown as "b".
				urlItem.add(new CodeItem(idche.get(5)+","+idche.get(1)+","+idche.get(4)+","+idche.get(0), idche.get(1)));
			}
			scb_idcheck.setDataSource(urlItem);

		} catch (Exception e) {
			e.getStackTrace();
		}
	}



	/**
	 * JSON null becomes an empty string; a Java null argument throws NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val){
		if(val.isJsonNull()) return "";
		else return val.getAsString();
	}
}
