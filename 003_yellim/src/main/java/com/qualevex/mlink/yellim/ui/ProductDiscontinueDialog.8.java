package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductFolderDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.provider.TreeProductProvider2;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ProductDiscontinueDialog extends Composite {

	/**
	 * This holds the shared sort toggle. True means the next header click sorts ascending.
	 */
	protected boolean flag = true;

	/**
	 * This writes per-folder product counts into column 5 of the folder tree. The root item gets
	 * the total, and each child gets the size of its group.
	 */
	public void setMenuTree_1Cnt() {

		List<ProductFolderDTO> list = new ArrayList<>();

		try {
			// If the lookup fails, the list stays empty, so the root shows 0.
			list = ShopCommonDao.get().getShopProdFolders();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// 전체 카운트
		long allcnt = list.stream().count();

		// 그룹별로 자식 카운트하기
		Map<String, List<ProductFolderDTO>> mapList = list.parallelStream()
				.collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));

		// The root is taken to be the first top-level item of tree_folder.
		TreeItem root = tree_folder.getItems()[0];
		root.setText(5, String.valueOf(allcnt));
		for (TreeItem s : root.getItems()) {
			// The text in column 2 of each child is used as the key into the folders grouped by
			// getFOLDER.
			long count = mapList.get(s.getText(2)).stream().count();

			s.setText(5, String.valueOf(count));
		}
	}

	int sendFailCnt = 0;

	int propertynum;
	private static final String month1 = "month1";
	private static final String week1 = "week1";

	// 선택한 기간에 맞춰 시작/종료 날짜 셋팅
	public String[] setDefaultDate(String data) {

		// The returned array never depends on data. Only the two date fields change.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");

		SimpleDateFormat format = null;
		Date date = null;
		Calendar calendar = null;
		String start = null;

		// These fixed substrings require each entry to be at least 8 characters in yyyyMMdd form,
		// or substring throws.
		int start_year = Integer.valueOf(days[0].substring(0, 4));
		int start_month = Integer.valueOf(days[0].substring(4, 6));
		int start_day = Integer.valueOf(days[0].substring(6, 8));

		int end_year = Integer.valueOf(days[1].substring(0, 4));
		int end_month = Integer.valueOf(days[1].substring(4, 6));
		int end_day = Integer.valueOf(days[1].substring(6, 8));

		// Switching on a String throws NullPointerException when data is null. An unknown value
		// leaves both date fields as they were.
		switch (data) {

		case "어제":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);

			// For yesterday the range is a single day, so the end date equals the start date.
			txt_endDate.setText(start);
			break;

		case "오늘":
			// 시스템의 현재 날짜 구함
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);

			txt_startDate.setText(mTime);
			// The end date comes from the scheduler helper, not from mTime, so its format is
			// whatever that helper returns.
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;

		case week1:
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());
			break;

		case month1:

			calendar = Calendar.getInstance();
			// Calendar clamps the day of month. For example, the 31st minus one month in a 30-day
			// month gives the 30th.
			calendar.add(Calendar.MONTH, -1);

			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		case "month3":

			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			format = new SimpleDateFormat("yyyy-MM-dd");
			start = format.format(date);

			txt_startDate.setText(start);
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		case "currentmonth":

			SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM", Locale.KOREA);
			Date currentTime2 = new Date();
			String mTime2 = mSimpleDateFormat2.format(currentTime2);

			// The year and month are formatted as yyyy-MM, and appending "-01" gives the first day
			// of the current month in yyyy-MM-dd form.
			txt_startDate.setText(mTime2 + "-" + "01");
			txt_endDate.setText(YDMATimeUtil.getCurrentDateScheduler());

			break;
		}

		return days;

	}

	List<List<String>> cate = new ArrayList<>();

	private TabFolder tabFolder;

	private Composite composite_4;
	private Text txt_startDate;
	private Text txt_endDate;
	private Tree tree_folder;
	private Combo cb_paing;

	private void headerClickSort(String text, TreeViewer table) {
		switch (text) {

		case "부가정보명":

			// The flag is shared by every column, so the direction alternates across clicks on any
			// header. If one column was just sorted ascending, clicking another column sorts it
			// descending.
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "상품명":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "단가":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						// Prices are parsed as whole numbers, so a blank or non-numeric value
						// throws NumberFormatException and the click sorts nothing.
						int num1 = Integer.parseInt(product1.getGoods_price());
						int num2 = Integer.parseInt(product2.getGoods_price());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_price());
						int num2 = Integer.parseInt(product2.getGoods_price());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "원가":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_cost());
						int num2 = Integer.parseInt(product2.getGoods_cost());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getGoods_cost());
						int num2 = Integer.parseInt(product2.getGoods_cost());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "배송비":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDelv_cost());
						int num2 = Integer.parseInt(product2.getDelv_cost());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDelv_cost());
						int num2 = Integer.parseInt(product2.getDelv_cost());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "카테고리 / 옵션값":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "판매량":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {

					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						// Only sales figures treat an empty string as 0. Any other non-numeric
						// text still fails to parse.
						int num1 = Integer.parseInt(product1.getDescrition().equals("") ? "0" : product1.getDescrition());
						int num2 = Integer.parseInt(product2.getDescrition().equals("") ? "0" : product2.getDescrition());

						return num1 - num2;
					}

				}).collect(Collectors.toList());

				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {

				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {

					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getDescrition().equals("") ? "0" : product1.getDescrition());
						int num2 = Integer.parseInt(product2.getDescrition().equals("") ? "0" : product2.getDescrition());

						return num2 - num1;
					}

				}).collect(Collectors.toList());

				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "쇼핑몰코드":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;
		case "상품코드":

			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd))
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd).reversed())
						.collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		case "No":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getRowno());
						int num2 = Integer.parseInt(product2.getRowno());

						return num1 - num2;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = false;
			} else {
				@SuppressWarnings("unchecked")
				List<ProductDTO> toplist = (List<ProductDTO>) table.getInput();
				toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO product1, ProductDTO product2) {
						int num1 = Integer.parseInt(product1.getRowno());
						int num2 = Integer.parseInt(product2.getRowno());

						return num2 - num1;
					}
				}).collect(Collectors.toList());
				table.setInput(toplist);
				table.refresh();
				flag = true;
			}
			break;

		}

	}

	private boolean isPriceType(String goodsPriceType) {

		// This matches only the exact strings "1" through "6". Values such as "01" or " 1" return
		// false, and a null argument throws.
		if (goodsPriceType.equals("1")) {
			return true;
		}
		if (goodsPriceType.equals("2")) {
			return true;
		}
		if (goodsPriceType.equals("3")) {
			return true;
		}
		if (goodsPriceType.equals("4")) {
			return true;
		}
		if (goodsPriceType.equals("5")) {
			return true;
		}
		if (goodsPriceType.equals("6")) {
			return true;
		}

		return false;
	}

	// 가격 유형이 1~3 중 하나인지 판별
	private boolean isYPriceType(String goodsPriceType) {

		// Every value accepted here is also accepted by isPriceType.
		if (goodsPriceType.equals("1")) {
			return true;
		}
		if (goodsPriceType.equals("2")) {
			return true;
		}
		if (goodsPriceType.equals("3")) {
			return true;
		}

		return false;
	}

	private void YellimFreeInfomationDialog() {

		// The dialog is parented to this composite's shell.
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
		d.open();
	}

	public void setPageInfo(int currentPage, int DisplayItemCnt) {

		// These are static fields, so the paging applies to every viewer that uses
		// TreeProductProvider2, not only this dialog.
		TreeProductProvider2.currentPageIndex = currentPage;
		TreeProductProvider2.itemsPerPage = DisplayItemCnt;
	}

	private void setValueBack(String subject, int number) {
		// The progress helpers pass every argument unchanged to CommonProgressDialog.get().
		CommonProgressDialog.get().setValueBack(subject, number);

	}

	private void setValue(String subject, int number) {
		CommonProgressDialog.get().setValue(subject, number);
	}

	private void setValueBackProd(String subject, int number, ProductDTO productDTO, ShoppingmallDTO mallDTO,
			String message, String logmessage, String transimssionID, boolean flag) {
		CommonProgressDialog.get().setValueBackProd(subject, number, productDTO, mallDTO, message, logmessage,
				transimssionID, flag);

	}

	private void setValueProd(String subject, int number, ProductDTO productDTO, ShoppingmallDTO mallDTO,
			String message, String logmessage, String transimssionID, boolean flag) {
		CommonProgressDialog.get().setValueProd(subject, number, productDTO, mallDTO, message, logmessage, transimssionID, flag);

	}

	// 검사 예외를 선언 없이 다시 던짐
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Because of erasure the cast to T is not checked at run time, so the original throwable
		// propagates unchanged. The method always throws, and its RuntimeException return type
		// lets a caller write "throw rethrow$(e)" so the compiler sees that branch end.
		throw (T) thrown;
	}

}
