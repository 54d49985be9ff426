package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryJsonDto;
import com.qualevex.mlink.shop.common.IShopListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopProductDialog extends CommandDialog implements IShopListener {
	private Text txt_salePrice;
	private Grid grid_category;
	
	
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;

	

	public Grid grid_option;

	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				// Any other input, null included, shows an empty table.
				return new Object[0];
			}
		}

	}

	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			String value = "";

			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			// Each row element must be a List<String> with an entry for every column index, or
			// this throws.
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

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

	}

	private String getCategoryJson() throws JsonProcessingException {
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		for (int i = 0; i < grid_category.getItems().length; i++) {
			@SuppressWarnings("unchecked")
			List<String> data = (List<String>) grid_category.getItem(i).getData();

			// only the first category row per shop code is taken
			if (!checkShop.contains(data.get(7))) {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(data.get(3));
				categoryDto.setShopcd(data.get(7));
				categoryDto.setEsm_auction(data.get(5));
				categoryDto.setEsm_gmarket(data.get(5));
				// The trailing space separates recorded codes, e.g. "A B " after shops A and B.
				checkShop += data.get(7) + " ";
				categoryDtoList.add(categoryDto);
			}
		}
		return mapper.writeValueAsString(categoryDtoList);
	}

	private String getStringOption() {
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// a column still carrying its default header text is not in use
			if (!gridColumn_type3.getText().equals("타입3")) {
				stringBuilder.append("[" + gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "="
						+ gridColumn_type3.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					// Option values are read from column 1 onward; column 0 is never written out.
					stringBuilder.append(grid_option.getItem(i).getText(1));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(3));

					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());

					stringBuilder.append("=0=0=0" + System.lineSeparator());
				}

			} else if (!gridColumn_type2.getText().equals("타입2")) {
				stringBuilder.append(
						"[" + gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					stringBuilder.append(grid_option.getItem(i).getText(1));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));

					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0" + System.lineSeparator());

				}
			} else {
				stringBuilder.append("[" + gridColumn_type1.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					// The doubled "=" leaves the second value empty, so a one-type row has the
					// same six fields as a two-type row, e.g. "Red==15000=0=0=0".
					stringBuilder.append("==");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0" + System.lineSeparator());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringBuilder.toString();
	}

	public void categoryEnable(String shopNm) {
		// Only these two exact names enable the ESM combos; any other name disables all five, and
		// a null name throws.
		if (shopNm.equals("ESM옥션 2.0") || shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		} else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static class CategorySelection extends SelectionAdapter {

		@SuppressWarnings("unused")
		public String name;

		public CategorySelection() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
		}

	}

}
