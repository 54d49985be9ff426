package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Dialog that walks a four-level category tree, one grid per level, and fills the delivery and
 * address combos. Each grid row is a List<String> holding a code at index 0 and a name at index 1.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "11번가  부가정보 관리";
	private Button btnOk;
	private Button btnCancel;
	private List<ShopDeliveryDto> datasource = null;
	private GridTableViewer gtv_large;
	private GridTableViewer gtv_midium;
	private GridTableViewer gtv_small;
	private GridTableViewer gtv_detail;
	private Label txt_large;
	private Label txt_midium;
	private Label txt_small;
	private Label txt_detail;
	private ShopOrderMstDto dto;
	private Label txt_allcate;
	private String lrgnm;
	private String smanm;
	private String midnm;
	private ShopCombo scb_express;
	private ShopCombo scb_addrout;

	private ShopCombo scb_addrreturn;

	private ShopCombo scb_delischedule;
	List<List<String>> contents = new ArrayList();
	private String shopcd = "";
	private String shopId;
	private String shopPw;

	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void helpPressed() {
		// dto must be set before Help is pressed. When no help URL is found for the shop id,
		// nothing opens.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:

			helpPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Create the buttons for this dialog's button bar.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		Button btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);

		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {

		// Fixed initial size in pixels, width 1220 and height 1251.
		return new Point(1220, 1251);
	}

	/**
	 * Arrays are returned as is and collections are copied to an array. Anything else, including
	 * null, yields no rows, which is how setInput(null) empties a grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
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

	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			// Every element must be a List<String>. A column index past the row size throws.
			List<String> rowContent = (List<String>) element;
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

	// 분류 코드별 하위 분류 캐시
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable();

	/**
	 * Selecting a large category clears every lower label and the small and detail grids. The
	 * middle grid is not cleared but replaced at 236.
	 */
	protected void setCateglarge() {
		txt_midium.setText("");
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");

		gtv_small.setInput(null);

		gtv_detail.setInput(null);

		List<List<String>> contents_target = contents;

		// The selection index is used directly on contents, so gtv_large must show contents in the
		// same order. With no selection the index is -1 and get throws.
		List<String> large = contents_target.get(gtv_large.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);

		List<List<String>> midium = new ArrayList<>();
		// 캐시에 있으면 다시 조회하지 않는다.
		if (L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				// The cache is written only inside the try. After an exception the key stays
				// uncached, so the next selection queries again. When no context is returned, an
				// empty list is cached.
				L2_contents.put(key, midium);

			} catch (Exception e) {
				// A failed query only shows its message. The dialog stays open and the grid gets
				// whatever rows were gathered.
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		gtv_midium.setInput(midium);

		txt_large.setText(key);
		// 대분류 이름을 상세정보에 표시
		lrgnm = contents.get(gtv_large.getGrid().getSelectionIndex()).get(1);
		txt_allcate.setText(lrgnm);
	}

	protected void setCategmidium() {
		// 중분류 선택시에,,,
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");

		// 세분류 테이블 클리어하기
		gtv_detail.setInput(null);

		List<List<String>> contents_target = (List<List<String>>) gtv_midium.getInput();
		List<String> large = contents_target.get(gtv_midium.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		// Lower levels read parent codes from the labels. The parent handler must have set them
		// first (txt_large at 238, txt_midium at 296).
		dto.setCatlrgcd(txt_large.getText()); // 대분류 코드 입력
		dto.setCatmidcd(key); // 중분류 코드 입력
		dto.setShopcd(shopcd);

		List<List<String>> small = new ArrayList<>();
		// 캐시에 있으면 다시 조회하지 않는다.
		if (L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}

		}

		gtv_small.setInput(small);

		txt_midium.setText(key);
		// 중분류 이름 상세카테고리 창에 입력
		midnm = large.get(1);
		// The breadcrumb grows one level per handler, for example "A > B" here and "A > B > C" in
		// setCategsmall.
		txt_allcate.setText(lrgnm + " > " + midnm);
	}

	protected void setCategsmall() {
		txt_detail.setText("");
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_small.getInput();
		List<String> large = contents_target.get(gtv_small.getGrid().getSelectionIndex());
		String key = large.get(0);
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(txt_large.getText()); // 대분류 코드 입력
		dto.setCatmidcd(txt_midium.getText()); // 중분류 코드 입력
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);

		List<List<String>> detail = new ArrayList<>();

		// 캐시에 있으면 다시 조회하지 않는다.
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// Here the result is cached only when a context was returned. A missing
					// context leaves the key uncached.
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		gtv_detail.setInput(detail);

		txt_small.setText(key);
		smanm = large.get(1);
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm);
	}

	protected void setCategdetail() {
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_detail.getInput();
		List<String> large = contents_target.get(gtv_detail.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatdtlcd(key); // 세분류 코드 입력
		dto.setShopcd(shopcd);

		List<List<String>> detail = new ArrayList<>();

		// 캐시에 있으면 다시 조회하지 않는다.
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "5");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
			// This put sits outside the try, so a key is cached even after an exception or a
			// missing context. Later selections of that key reuse whatever was collected.
			L4_contents.put(key, detail);
		}

		txt_detail.setText(large.get(0));
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm + " > " + large.get(1));
	}

	public void setExpress() {
		// datasource must be assigned before this runs. Each delivery row becomes a CodeItem of
		// its id and name.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
		scb_express.setDataSource(datas);

	}

	/**
	 * A true flag fills the outgoing-address combo and a false flag fills the return-address
	 * combo. The same flag is passed to the DAO query. Each row needs at least five columns: the
	 * combo code is column 2 and column 4 joined by a comma, and the label is column 0. For
	 * example, a row whose column 2 is "A1" and column 4 is "B2" gets the code "A1,B2".
	 */
	protected void getFactoryAddress(boolean flag) {
		ShoppingMallDao dao = new ShoppingMallDao();
		String apikey = dto.getApikey();
		List<List<String>> contents = dao.getFactoryAddress(flag, apikey);
		List<CodeItem> datas = contents.stream()
				.map(p -> new CodeItem(p.get(2) + "," + p.get(4) ,  p.get(0)))
				.collect(Collectors.toList());

		if (flag) {

			scb_addrout.setDataSource(datas);
		}

		else {

			scb_addrreturn.setDataSource(datas);
		}

	}

	protected void getFactoryAddress1(boolean flag, String apikey) {
		ShoppingMallDao dao = new ShoppingMallDao();
		List<List<String>> contents = dao.getFactoryAddress1(flag, apikey);
		// The code is column 4 and the label is column 3. With a false flag the query still runs,
		// but no combo is filled.
		List<CodeItem> datas = contents.stream().map(p -> new CodeItem(p.get(4), p.get(3)))
				.collect(Collectors.toList());

		if (flag) {

			scb_delischedule.setDataSource(datas);
		}

	}
}
