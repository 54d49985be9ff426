package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryJsonDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopProductAddDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";

	List<ShopProductOptionDto> list;
	private Text txt_keyword1;
	private Text txt_keyword2;
	private Text txt_keyword3;
	private Text txt_keyword4;
	private Text txt_keyword5;
	private Text txt_salePrice;
	List<List<String>> categoryInfoList = new ArrayList<List<String>>();
	public Grid grid_option;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	
	/**
	 * Joins the five keyword fields with commas and skips empty fields before the last. For
	 * example, "a", "", "b", "", "c" gives "a,b,c".
	 */
	private String setKeyword(){
		StringBuilder sb = new StringBuilder();
		sb.append(txt_keyword1.getText().equals("")?"":txt_keyword1.getText()+",");
		sb.append(txt_keyword2.getText().equals("")?"":txt_keyword2.getText()+",");
		sb.append(txt_keyword3.getText().equals("")?"":txt_keyword3.getText()+",");
		sb.append(txt_keyword4.getText().equals("")?"":txt_keyword4.getText()+",");
		sb.append(txt_keyword5.getText());
		return sb.toString();
					
	}
	/**
	 * Builds one category JSON entry per shop. An empty categoryInfoList serializes to "[]".
	 */
	private String getCategoryJson() throws JsonProcessingException{
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		
		for (int i = 0; i < categoryInfoList.size(); i++) {
			// Only the first row for each shop code (index 7) adds an entry, and later rows for
			// that shop are skipped. Each row needs at least eight entries.
			if (checkShop.contains(categoryInfoList.get(i).get(7))) {
				
			}else {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(categoryInfoList.get(i).get(3));
				categoryDto.setShopcd(categoryInfoList.get(i).get(7));
				// Both ESM fields take the value at index 5.
				categoryDto.setEsm_auction(categoryInfoList.get(i).get(5));
				categoryDto.setEsm_gmarket(categoryInfoList.get(i).get(5));
				checkShop += categoryInfoList.get(i).get(7)+" ";
				categoryDtoList.add(categoryDto);
			}
		}
		return mapper.writeValueAsString(categoryDtoList);
		
	}
	
	private String getStringOption() {
		StringBuilder sb = new StringBuilder();
		try {
			// A header still showing the placeholder "타입3" or "타입2" counts as unused. Type 3 is
			// checked first, then type 2, so the header gives three, two or one option levels.
			if (!gridColumn_type3.getText().equals("타입3")) {
				sb.append("["+gridColumn_type1.getText()+"="
						+ gridColumn_type2.getText() + "="+gridColumn_type3.getText()+"]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(2));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(3));
					sb.append("="+txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			} else if (!gridColumn_type2.getText().equals("타입2")) {
				sb.append("["+gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(2));
					sb.append("="+txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			} else {
				sb.append("["+gridColumn_type1.getText() + "]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					// With one level the second slot stays empty, so Red at 1000 gives
					// "Red==1000=0=0=0".
					sb.append("==");
					sb.append(txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			}
			


		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void backPressed() {
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void nextPressed() {

		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	protected void copyPressed() {
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void deletePressed() {
		
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void helpPressed() {
		String url = "https://help.example/article/129";
		YDMAHttpUtil.browser(url);
	}

	@Override
	protected void buttonPressed(int buttonId) {

		// Ids 0 and 1 are the OK (save) and Cancel buttons. Id 17 is the help button created
		// below, and unknown ids are ignored.
		switch (buttonId) {

		case 15:
			nextPressed();
			break;
		case 14:
			backPressed();
			break;
		case 13:
			deletePressed();
			break;
		case 11:
			copyPressed();
			break;
		case 0:
			okPressed();
			break;
		case 1:
			cancelPressed();
			break;	
		case 17:
			helpPressed();
			break;	
		default:

			break;

		}
		
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		String buttonName = "저장";// 저장
		Button button_cancel = createButton(parent, IDialogConstants.OK_ID, buttonName, false);

		buttonName = "닫기";// 닫기
		Button button_cancel_1 = createButton(parent, IDialogConstants.CANCEL_ID, buttonName, false);
		
		buttonName = "도움말";// 도움말
		Button button_cancel_1h = createButton(parent, 17, buttonName, false);
		

		button_cancel_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N\ucde8\uc18c.png"));
		button_cancel_1h.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/help_20.png"));
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N\uc800\uc7a5.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);

	}

	@Override
	protected Point getInitialSize() {
		return new Point(1253, 1251);
	}

	/*
	 * 테이블 뷰어 컨텐츠 프로바이더
	 * 
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Arrays are returned as they are and collections are copied to an array. Anything else,
		 * including null, gives an empty array.
		 */
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}

		}
	}

	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}

	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;

			// Each element must be a List<String> with an entry for every column index, or the
			// cast or get throws.
			value = rowContent.get(columnIndex);

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {

			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

	}

	
	
	public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {		
		
		// Each item shows the category name and carries its dto.
		List<SCodeItem> items = list.stream().map(p -> new SCodeItem(p.getName(), p)).collect(Collectors.toList());
		return items;
	}
	/**
	 * Pads the array to four entries with empty strings, and longer arrays are kept whole. For
	 * example, {"A","B"} gives ["A","B","",""].
	 */
	private List<String> changeArr(String[] arr) {
		
		List<String> categoryNmList = new ArrayList<String>();
		for (int i = 0; i < arr.length; i++) {
			categoryNmList.add(arr[i]); 
		}
		if(categoryNmList.size()!=4) {
			int addIndex = 4 - categoryNmList.size();
			for (int i = 0; i < addIndex; i++) {
				categoryNmList.add("");
			}
			return categoryNmList;
		}else {
			return categoryNmList;
		}
	}

}
