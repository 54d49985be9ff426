package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopProductDialog extends CommandDialog implements IShopListener{
	public String TITLE="상품상세";
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
	public Grid grid_option;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	
	private static class OptionValue {
		private String first;
		private String second;
		private String third;
		public OptionValue(String first, String second, String third) {
			this.first=first;
			this.second=second;
			this.third=third;
		}
		@Override
		public String toString() {
			return first.concat(":").concat(second).concat(":").concat(third);
		}
	}
	private Group grpLk;
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Label lblNewLabel_22;
	private Label lblNewLabel_23;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Composite composite_9;
	private Composite composite_10;
	private Text txt_shopid;
	private Text txt_shopnm;
	private Text txt_status;
	private Text txt_prodcd;
	private Text txt_salecost;
	private Text txt_salecnt;
	private Text txt_express;
	private Text txt_expcost;
	private Text txt_insertdt;
	private Text txt_finishdt;
	private ScrolledComposite scrolledComposite_1;
	private Composite composite_11;
	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<Integer, ShopProductSave>();
	List<ShopProductDto> ordList;
	/**
	 * 온라인몰 정보 들어가는 영역
	 */
	public void getShoppingMallList(Composite composite_korMarket) {
		grpLk = new Group(composite_korMarket, SWT.NONE);
		grpLk.setLayout(new GridLayout(1, false));
		GridData gd_grpLk = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_grpLk.heightHint = 250;
		grpLk.setLayoutData(gd_grpLk);
		grpLk.setText("슬레이브 가격 정보");
		
		composite_9 = new Composite(grpLk, SWT.NONE);
		// Ten columns, one for each header label below. This must stay equal to the ten fields per
		// row in composite_10, or headers and cells will no longer line up.
		GridLayout gl_composite_9 = new GridLayout(10, false);
		gl_composite_9.marginHeight = 0;
		composite_9.setLayout(gl_composite_9);
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_18 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_18 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_18.widthHint = 165;
		lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
		lblNewLabel_18.setAlignment(SWT.CENTER);
		lblNewLabel_18.setText("쇼핑몰/아이디");
		lblNewLabel_18.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_18.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_19 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_19.widthHint = 305;
		lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
		lblNewLabel_19.setAlignment(SWT.CENTER);
		lblNewLabel_19.setText("상품명");
		lblNewLabel_19.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_19.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_20 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_20.widthHint = 80;
		lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
		lblNewLabel_20.setAlignment(SWT.CENTER);
		lblNewLabel_20.setText("상태");
		lblNewLabel_20.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_20.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_21 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_21.widthHint = 105;
		lblNewLabel_21.setLayoutData(gd_lblNewLabel_21);
		lblNewLabel_21.setAlignment(SWT.CENTER);
		lblNewLabel_21.setText("상품코드");
		lblNewLabel_21.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_21.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_22 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_22.widthHint = 67;
		lblNewLabel_22.setLayoutData(gd_lblNewLabel_22);
		lblNewLabel_22.setAlignment(SWT.CENTER);
		lblNewLabel_22.setText("단가");
		lblNewLabel_22.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_22.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_23 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_23.widthHint = 67;
		lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
		lblNewLabel_23.setAlignment(SWT.CENTER);
		lblNewLabel_23.setText("판매수량");
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_23.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_24 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_24.widthHint = 100;
		lblNewLabel_24.setLayoutData(gd_lblNewLabel_24);
		lblNewLabel_24.setAlignment(SWT.CENTER);
		lblNewLabel_24.setText("배송방법");
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_24.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_25 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_25.widthHint = 45;
		lblNewLabel_25.setLayoutData(gd_lblNewLabel_25);
		lblNewLabel_25.setAlignment(SWT.CENTER);
		lblNewLabel_25.setText("배송비");
		lblNewLabel_25.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_25.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_26 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_26.widthHint = 85;
		lblNewLabel_26.setLayoutData(gd_lblNewLabel_26);
		lblNewLabel_26.setAlignment(SWT.CENTER);
		lblNewLabel_26.setText("등록일");
		lblNewLabel_26.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_26.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_27 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_27.widthHint = 85;
		lblNewLabel_27.setLayoutData(gd_lblNewLabel_27);
		lblNewLabel_27.setAlignment(SWT.CENTER);
		lblNewLabel_27.setText("수정일");
		lblNewLabel_27.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_27.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		scrolledComposite_1 = new ScrolledComposite(grpLk, SWT.BORDER | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_11 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_11.setBackground(SWTResourceManager.getColor(25));
		composite_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gl_composite_11 = new GridLayout(1, false);
		gl_composite_11.marginHeight = 0;
		composite_11.setLayout(gl_composite_11);
		
		composite_10 = new Composite(composite_11, SWT.NONE);
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_10.setBackground(SWTResourceManager.getColor(25));
		composite_10.setTouchEnabled(true);
		composite_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Ten columns to match the header row. Each loop pass adds exactly ten Texts, so each pass
		// fills one line.
		GridLayout gl_composite_10 = new GridLayout(10, false);
		gl_composite_10.marginHeight = 0;
		composite_10.setLayout(gl_composite_10);
		
		int seq = 0;
		// ordList must be set before this method runs; a null list throws here.
		for (ShopProductDto d : ordList) {
			String shopnm = null;
			// A new DAO and one lookup are made for every row.
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				shopnm = dao.getShopnm(d.getShopcd());
			} catch(Exception e1) {
				e1.printStackTrace();
			}
			txt_shopid = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_shopid.widthHint = 150;
			txt_shopid.setLayoutData(gd_txt_shopid);
			// If the lookup throws, shopnm stays null and the cell reads "null/" followed by the
			// user id.
			txt_shopid.setText(shopnm+"/"+d.getShopuserid());
			txt_shopid.setEnabled(false);
			
			txt_shopnm = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_shopnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_shopnm.widthHint = 300;
			txt_shopnm.setLayoutData(gd_txt_shopnm);
			txt_shopnm.setText(d.getGoods_nm());
			txt_shopnm.setEnabled(false);
			
			txt_status = new Text(composite_10, SWT.CENTER);
			GridData gd_txt_status = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_status.widthHint = 70;
			txt_status.setLayoutData(gd_txt_status);
			String value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(d.getSendstats())).map(p -> p.getName()).findAny().orElse("");
			txt_status.setText(value);
			txt_status.setBackground(OrderStatus.getInstance().findProductColor(d.getSendstats()));
			
			txt_prodcd = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodcd.widthHint = 100;
			txt_prodcd.setLayoutData(gd_txt_prodcd);
			txt_prodcd.setText(d.getSendseq());
			txt_prodcd.setEnabled(false);
			
			txt_salecost = new Text(composite_10, SWT.RIGHT | SWT.BORDER);
			GridData gd_txt_salecost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_salecost.widthHint = 60;
			txt_salecost.setLayoutData(gd_txt_salecost);
			txt_salecost.setText(d.getGoods_price());
			txt_salecost.setEnabled(false);
			
			txt_salecnt = new Text(composite_10, SWT.RIGHT | SWT.BORDER);
			GridData gd_txt_salecnt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_salecnt.widthHint = 60;
			txt_salecnt.setLayoutData(gd_txt_salecnt);
			txt_salecnt.setText(d.getDescrition());
			txt_salecnt.setEnabled(false);
			
			txt_express = new Text(composite_10, SWT.CENTER | SWT.BORDER);
			GridData gd_txt_express = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_express.widthHint = 90;
			txt_express.setLayoutData(gd_txt_express);
			txt_express.setEnabled(false);
			// A null delivery type throws in this switch. Codes other than "0" to "4" leave the
			// cell empty.
			switch(d.getDelv_type()) {
				case "0":
					txt_express.setText("유료");
					break;
				case "1":
					txt_express.setText("무료");
					break;
				case "2":
					txt_express.setText("착불");
					break;
				case "3":
					txt_express.setText("선결제");
					break;
				case "4":
					txt_express.setText("착불/선결제");
					break;
			}
			
			txt_expcost = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_expcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_expcost.widthHint = 40;
			txt_expcost.setLayoutData(gd_txt_expcost);
			txt_expcost.setText(d.getDelv_cost());
			txt_expcost.setEnabled(false);
			
			txt_insertdt = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_insertdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_insertdt.widthHint = 80;
			txt_insertdt.setLayoutData(gd_txt_insertdt);
			txt_insertdt.setText(d.getInsertdt());
			txt_insertdt.setEnabled(false);
			
			txt_finishdt = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_finishdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_finishdt.widthHint = 80;
			txt_finishdt.setLayoutData(gd_txt_finishdt);
			txt_finishdt.setText(d.getSaleenddt());
			txt_finishdt.setEnabled(false);
			
			// An empty send sequence is stored as "-1". A null one throws here, because isEmpty is
			// called on it directly.
			String sendseq = d.getSendseq().isEmpty()?"-1":d.getSendseq();
			// Keys run 0, 1, 2… in ordList order, so a key is the row's position on screen.
			this.list_shopProductSave.put( seq, new ShopProductSave(txt_shopid, txt_shopnm, txt_status, txt_prodcd, txt_salecost, txt_salecnt, txt_express, txt_expcost, txt_insertdt, txt_finishdt, sendseq, d.getShopcd()));
			seq++;
		}
		
		// Content is set after all rows exist, so the minimum size below covers every row. Without
		// setMinSize the scrollbar cannot reach rows past the visible height.
		scrolledComposite_1.setContent(composite_11);
		scrolledComposite_1.setMinSize(composite_11.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	protected GridItem gridItem;
	private void extractOption() {
		// With no rows there is nothing to read back, so the fields are left unchanged.
		if(grid_option.getItems().length==0) {
			MessageDialog.openInformation(getShell(), TITLE, "그리드에 등록된 옵션이 없습니다.");
			return;
		}
		
		txt_optType1.setText(gridColumn_type1.getText());
		txt_optType2.setText(gridColumn_type2.getText());
		txt_optType3.setText(gridColumn_type3.getText());
		txt_optName1.setText(getStringOptType(1, grid_option.getItems()));
		txt_optName2.setText(getStringOptType(2, grid_option.getItems()));
		txt_optName3.setText(getStringOptType(3, grid_option.getItems()));
	}
	private String getStringOptType(int index, GridItem[] options) {
		// Only rows with a non-empty column 1 count, and distinct keeps first-seen order. For rows
		// (Red,S), (Red,M), (Blue,S), index 1 gives "Red,Blue" and index 2 gives "S,M".
		return Arrays.asList(options).stream().filter(p -> !p.getText(1).equals("")).map(p -> p.getText(index)).distinct().collect(Collectors.joining(","));
	}
	
	//옵션 조합
	private void regCombinationOption(boolean isNotInit, List<ShopOptionDto> shopOptionDtos) {
		if(isNotInit) {
			// The first option needs both a type and at least one name; the later checks assume
			// this.
			if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "첫번째 옵션은 반드시 1개 이상 입력해주세요.");
				return;
			}
			// A third option is rejected only when type 2 and name 2 are both empty. A type 2 with
			// no name 2 passes this check.
			if(txt_optType2.getText().equals("") && txt_optName2.getText().equals("")) {
				if(!txt_optType3.getText().equals("") || !txt_optName3.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
					return;
				}
			}

		}
		// Blank types are dropped, so headings close up. With only type 1 "Color" and type 3
		// "Size" filled, column 2 is headed "Size" and column 3 falls back to "타입3".
		List<String> optTypes = getOptionTypeList(Arrays.asList(txt_optType1, txt_optType2, txt_optType3));
		gridColumn_type1.setText(optTypes.size()>0?optTypes.get(0):"타입1");
		gridColumn_type2.setText(optTypes.size()>1?optTypes.get(1):"타입2");
		gridColumn_type3.setText(optTypes.size()>2?optTypes.get(2):"타입3");
		if(isNotInit) {
			// When isNotInit is false this branch is skipped and shopOptionDtos is used instead.
			// An empty name field still splits to one empty string, not to no values.
			List<OptionValue> optVals = getOptionValList(Arrays.asList(txt_optName1.getText().split(","))
					, Arrays.asList(txt_optName2.getText().split(","))
					, Arrays.asList(txt_optName3.getText().split(",")));
			for(int i=0; i<optVals.size(); i++) {
				// This local gridItem shadows the field, so the field is never set here. Rows are
				// only appended, so each call adds to whatever the grid already holds.
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				String[] vals = optVals.get(i).toString().split(":");
				for(int j=0; j<vals.length; j++) {
					// Option values start at column 1; columns 4 to 9 are filled separately below.
					gridItem.setText(j+1, vals[j]);	
				}
				// New combinations start with amount 0 and count 999, with columns 8 and 9 blank
				// and 7 unticked.
				gridItem.setText(4, "0");
				gridItem.setText(5, "999");
				gridItem.setText(6, "0");
				
				gridItem.setText(8, "");
				gridItem.setChecked(7, false);
				gridItem.setText(9, "");
			}
		}else {
			for(int i=0; i<shopOptionDtos.size(); i++) {
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// The stored spec uses the same ":"-joined layout as OptionValue.toString, so each
				// part lands in grid columns 1 to 3.
				String[] vals = shopOptionDtos.get(i).getOptspecdes().split(":");
				for(int j=0; j<vals.length; j++) {
					gridItem.setText(j+1, vals[j]);
				}
				gridItem.setText(4, shopOptionDtos.get(i).getAmt());
				gridItem.setText(5, shopOptionDtos.get(i).getCnt());
				gridItem.setText(6, "0");
				
				// A stored count of exactly "0" ticks column 7; any other text, "00" included,
				// leaves it unticked.
				gridItem.setChecked(7, shopOptionDtos.get(i).getCnt().equals("0"));
				gridItem.setText(8, shopOptionDtos.get(i).getOptcompanycd());
				gridItem.setText(9, "");
			}
		}
		
	}
	
	//옵션타입(1차,2차,3차)
	private List<String> getOptionTypeList(List<Text> list){
		List<String> result = new ArrayList<>();
		for(Text text : list) {
			// Types are trimmed before use, so a type made only of spaces counts as empty.
			if(!text.getText().trim().equals("")) {
				result.add(text.getText().trim());
			}
		}
		return result;
	}
}
