package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.SchSearchOptionDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class Product11stManager extends Composite {

	final Shell shell = getShell();

	private TabFolder tabFolder_bottom;
	private Tree tree;
	private TreeViewer gridTableViewer;
	private Tree tree_1;
	private Tree tree_2;
	private Text txt_datafrom;
	private Text txt_datato;
	private ShopCombo scb_searchstats;
	private Text txt_search;
	private ShopCombo scb_domemall;

	private boolean flag = true;

	class ProdMstContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays and collections are accepted. Any other input shows no rows.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	class ProdMstLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;

			String value = "";

			switch (columnIndex) {

			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
						.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
						.orElse("");
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getShopprodno();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getMarket_price();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				// An empty modify date falls back to the insert date.
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				try {
					// Any exception leaves the cell "" rather than failing the whole row render.
					value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 16: {
				// "A=B" shows "A" here and "B" in column 17. An empty string splits to [""], so
				// both columns show "". "A=" splits to ["A"], so column 17 shows "".
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 0) {
					value = delv.get(0);
				} else {
					value = "";
				}
				break;
			}
			case 17: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 1) {
					value = delv.get(1);
				} else {
					value = "";
				}
				break;
			}
			case 18:
				// Action labels appear only for send status "" or "-1". Other rows leave these
				// cells "".
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				value = "보기";
				break;
			case 21:
				value = "퀵수정";
				break;
			case 22:
				value = "부가정보";
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";

			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				// Only column 1 is coloured, and the colour follows the send status.
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			// Status "1", "2" or "3" turns the text of the whole row red, not just one cell.
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	};

	// 목록리스트 라벨프로바이더/이미지클래스
	class ProdMstLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;

			String value = "";

			switch (columnIndex) {

			case 0:
				value = dto.getRowno();
				break;
			case 1:
				value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
						.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
						.orElse("");
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getDelv_cost();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getGoods_cost();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				// This provider fills columns 15 and 20–22 only for send status 8000.
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					try {
						value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 16:
				value = setDelv_type(dto.getDelv_type());
				break;
			case 17: {
				String notice = "";
				// ", " is inserted after each "원" except one at the very end, so "…3000원…5000원"
				// becomes "…3000원, …5000원". A notice without "원" shows "".
				if (dto.getNotice().contains("원")) {
					notice = dto.getNotice().replaceAll("(원)(?!$)", "$1, ");
				}
				value = notice;
				break;
			}
			case 18:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "보기";
				}
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "보기";
				}
				break;
			case 21:

				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "퀵수정";
				}
				break;
			case 22:

				if (dto.getSendstats().equals(String.valueOf(8000))) {
					value = "부가정보";
				}
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";

			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	};

	// 그리드 라벨프로바이더
	class ProdMstLableProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopProductDto dto = (ShopProductDto) element;
			String value = "";
			switch (columnIndex) {
			case 0:
				value = dto.getRowno();
				break;
			case 1:
				// For status "" or "-1" the row's own status name is shown instead of a send-code
				// lookup.
				if (dto.getSendstats().equals("-1") || dto.getSendstats().equals("")) {
					value = dto.getStatus_nm();
				} else {
					value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream()
							.filter(p -> p.getCode().equals(dto.getSendstats())).map(p -> p.getName()).findAny()
							.orElse("");
				}
				;
				break;
			case 2:
				value = dto.getShopuserid();
				break;
			case 3:
				value = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p -> p.getShopcd().equals(dto.getShopcd())).map(p -> p.getShopnm()).findAny()
						.orElse("");
				break;
			case 4:
				value = dto.getClass_nm1();
				break;
			case 5:
				value = dto.getGoods_nm();
				break;
			case 6:
				value = dto.getCompayny_goods_cd();
				break;
			case 7:
				value = dto.getShopprodno();
				break;
			case 9:
				value = "KRW";
				break;
			case 10:
				value = dto.getGoods_price();
				break;
			case 11:

				value = dto.getDescrition();
				break;
			case 12:

				value = String.format("%s\n%s", dto.getChar_1_nm(), dto.getChar_2_nm());
				break;
			case 13:
				value = dto.getModifydt().equals("") ? dto.getInsertdt() : dto.getModifydt();
				break;
			case 14:
				value = dto.getSaleenddt();
				break;
			case 15:
				if (dto.getSendstats().equals(String.valueOf(8000))) {
					try {
						value = ShopProductDao.get().addinforname(dto).equals("") ? "" : ShopProductDao.get().addinforname(dto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 16: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 0) {
					value = delv.get(0);
				} else {
					value = "";
				}
				break;
			}
			case 17: {
				List<String> delv = Arrays.asList(dto.getPack_code_str().split("="));
				if (delv.size() > 1) {
					value = delv.get(1);
				} else {
					value = "";
				}
				break;
			}
			case 18:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "수정";
				}
				break;
			case 19:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "매칭";
				}
				break;
			case 20:
				if (dto.getSendstats().equals("") || dto.getSendstats().equals("-1")) {
					value = "보기";
				}
				// Besides 8000, this provider also shows the view, quick-edit and extra-info
				// actions for 6000 and 7000.
				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "보기";
				}

				break;
			case 21:

				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "퀵수정";
				}
				break;
			case 22:

				if (dto.getSendstats().equals(String.valueOf(8000))
						|| dto.getSendstats().equals(String.valueOf(6000))
						|| dto.getSendstats().equals(String.valueOf(7000))) {
					value = "부가정보";
				}
				break;
			case 23:
				value = dto.getShopmodifycontent();
				break;
			default:
				value = "";
			}

			return value;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (columnIndex == 1) {
				bgColor = OrderStatus.getInstance().findProductColor(dto.getSendstats());
			}
			return bgColor;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			ShopProductDto dto = (ShopProductDto) element;
			if (dto.getStatus().equals("1") || dto.getStatus().equals("2") || dto.getStatus().equals("3")) {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
			}
			return bgColor;
		}
	}

	// 그리드 컨텐츠프로바이더
	private class ProdMstContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// A List input gives the top-level rows, and a ShopProductDto gives its children. This
			// lets getChildren reuse this method.
			if (inputElement instanceof List<?>) {
				return ((List<?>) inputElement).toArray();
			} else if (inputElement instanceof ShopProductDto) {
				return ((ShopProductDto) inputElement).getChild().toArray();
			}
			return new Object[0];
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			return getElements(parentElement);
		}

		@Override
		public Object getParent(Object element) {
			if (element == null)
				return null;
			return ((ShopProductDto) element).getParent();
		}

		@Override
		public boolean hasChildren(Object element) {
			// getChild must be non-null for every element shown.
			if (((ShopProductDto) element).getChild().size() > 0) {
				return true;
			} else {
				return false;
			}
		}
	};

	private void headerClickSort(String headerName, GridTableViewer x) {
		List<ShopProductDto> toplist = (List<ShopProductDto>) x.getInput();
		// The service returns the direction for the next click, and it is kept in flag.
		flag = Product11stManagerService.get().headerClickSort(headerName, flag, toplist);
		x.setInput(toplist);
		x.refresh();
	}

	private Map<Integer, Boolean> sortOrderMap = new HashMap<>();

	// 컬럼 클릭 정렬
	private void sortTreeByColumn(int columnIndex) {
		// A column starts with false, so the first click sorts it descending. Each column then
		// toggles its own direction independently.
		boolean asc = sortOrderMap.getOrDefault(columnIndex, false);
		IStructuredContentProvider provider = (IStructuredContentProvider) gridTableViewer.getContentProvider();
		// Only top-level elements are taken, so child rows keep their order under their parent.
		Object[] elements = provider.getElements(gridTableViewer.getInput());
		List<ShopProductDto> list = Arrays.stream(elements).map(e -> (ShopProductDto) e).collect(Collectors.toList());

		// 기본 정렬: 숫자형 컬럼은 숫자 비교
		list.sort((a, b) -> {
			int cmp = compareByColumn(a, b, columnIndex);
			return asc ? cmp : -cmp;
		});

		// The viewer input is replaced by the new sorted list.
		gridTableViewer.setInput(list);
		gridTableViewer.refresh();
		sortOrderMap.put(columnIndex, !asc);
	}

	// column별 정렬
	private int compareByColumn(ShopProductDto a, ShopProductDto b, int col) {
		// Only column 11 has a comparison. Every other column compares as 0, and because List.sort
		// is stable, their row order stays unchanged.
		switch (col) {

		case 11:
			return Integer.compare(parseInt(a.getDescrition()), parseInt(b.getDescrition()));
		default:
			return 0;
		}
	}

	/**
	 * Null, empty and non-numeric text all count as 0, so they sort together with real zeros.
	 */
	private int parseInt(String v) {
		if (v == null || v.isEmpty())
			return 0;
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
			return 0;
		}
	}

	private void btn_searchOption_selectionEvent() {

		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		
		if (searchgubun.equals("COMPAYNY_GOODS_CD") || searchgubun.equals("SHOPPRODNO")) {
			// Only CRLF line breaks are split, so "A\r\nB" becomes "A,B", while lines separated by
			// a bare "\n" stay unsplit. The joined form is written back into the field so the user
			// sees what is searched.
			searchtxt = String.join(",", searchtxt.split("\\r\\n"));
			txt_search.setText(searchtxt);
		}
		// 등록일자 시작일자 종료일자 시간 붙이기
		String prodFrom = "";
		String prodTo = "";
		// The range is sent only when both dates are filled in. If only one is given, both stay
		// "". Times are appended so the range covers the whole last day.
		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		// 트리에서 몰정보 보내기
		TreeItem[] item = tree.getSelection();
		String shopCd = "";
		String shopSeq = "";
		String shopid = "";

		// Columns 2 and 3 of the selected mall row hold the shop code and sequence. With no
		// selection, shopSeq stays "".
		if (item.length > 0) {
			shopCd = item[0].getText(2);
			shopSeq = item[0].getText(3);
		}

		// 탭에서 상태 보내기
		int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

		String dome = "";

		// The combo is read only for login type 2. For any other type dome stays "".
		if (YDMASessonUtil.getLoginType() == 2) {
			dome = scb_domemall.getSelectionValue();
		}

		String folder = "";
		try {
			// With no selection, index 0 throws. The exception is caught and folder stays "".
			final TreeItem[] item_1 = tree_1.getSelection();
			folder = item_1[0].getText(2);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String categ = "";
		try {
			final TreeItem[] item_2 = tree_2.getSelection();
			categ = item_2[0].getText(2);
			// Trailing zeros are stripped, then one "0" is added back if the length is odd, so the
			// code always has an even length. For example, "01020000" becomes "0102", and "1000"
			// becomes "1" and then "10".
			categ = categ.replaceAll("0+$", "");
			// An empty selection makes the code "", which has even length and is sent as is.
			if (categ.length() % 2 != 0) {
				categ = categ.concat("0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			// An empty or non-numeric shopSeq throws here, which shows the error and returns.
			// Because of this, the second parseInt below only runs on a value that already parsed.
			shopid = ShopCommonDao.getShopId(shopCd, Integer.parseInt(shopSeq));

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(shell, "검색조건 저장", "");
			return;

		}

		SchSearchOptionDTO schSearchOptionDTO = new SchSearchOptionDTO();
		schSearchOptionDTO.setShopcd(shopCd);
		schSearchOptionDTO.setShopseq(Integer.parseInt(shopSeq));
		schSearchOptionDTO.setShopsendstatus(shopsendstatus);
		schSearchOptionDTO.setCategory(categ);
		schSearchOptionDTO.setDomemall(dome);
		schSearchOptionDTO.setFolder(folder);
		schSearchOptionDTO.setDate_from(prodFrom);
		schSearchOptionDTO.setDate_to(prodTo);
		schSearchOptionDTO.setSearch_gubun(searchgubun);
		schSearchOptionDTO.setSearch_text(searchtxt);
		schSearchOptionDTO.setShopid(shopid);

		// The dialog gets this composite and the collected options. Nothing is searched here.
		ProductSchedulerShopSearchOptionDialog dialog = new ProductSchedulerShopSearchOptionDialog(shell, this, schSearchOptionDTO);
		dialog.open();

	}
}
