package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.awt.Desktop;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class Product11stManager extends Composite {

	public static String TITLE_MST = "상품관리";

	final boolean[] isOn = new boolean[] { true };

	private boolean flag = true;
	private List<ShopProductDto> parents_original = null;

	private org.eclipse.swt.widgets.Tree tree;
	private TreeViewer gridTableViewer;
	private GridTableViewer gridTableViewer_bottom;
	private GridTableViewer gridTableViewer_top;

	private Combo cb_purch;
	private Combo cb_listall_top;
	private ShopCombo scb_searchstats;
	private Text txt_search;
	private int allcount = 0;

	private int checkcount = 0;
	String cmdID = "A";
	private Combo cb_listall_bottom;
	private ShopCombo scb_domemall;
	
	final Shell shell = getShell();
	private TabFolder tabFolder_top;
	private Text txt_datafrom;
	private Text txt_datato;
	private TabFolder tabFolder_bottom;
	private Tree tree_1;
	private Tree tree_2;
	
	/**
	 * 
	 * 엑셀 저장 
	 */
	protected void saveAsExcel() {
		List<ShopProductDto> list = new ArrayList<ShopProductDto>();

		String dome = scb_domemall.getSelectionValue();
		String searchgubun = scb_searchstats.getSelectionValue();
		String searchtxt = txt_search.getText();
		String prodFrom = "";
		String prodTo = "";
		if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
			prodFrom = txt_datafrom.getText() + " 00:00:00";
			prodTo = txt_datato.getText() + " 23:59:59";
		}

		String folder = "";
		String categ = "";

		boolean isProductCountVisible = !isOn[0];
		if (isProductCountVisible) {
			folder = "None";
			categ = "None";
		} else {
			folder = getSelectedTreeValue(tree_1);
			categ = getSelectedTreeValue(tree_2);
			categ = normalizeCategory(categ);
		}

		int status_top = TabManagerList.get().getStatus_top(tabFolder_top);

		String shopCd = tree.getSelection()[0].getText(2);
		String shopSeq = tree.getSelection()[0].getText(3);
		String format = "검색 조건에 해당하는 총 %d건의 데이터를 저장하시겠습니까?\n(엑셀 저장 시 50,000건씩 파일로 분할 저장되며, CSV 저장 시에는 한 번에 저장됩니다.)";

		if (cmdID.equals("U")) {
			if (checkcount == 1) {
				GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();

				if (cb_listall_top.getSelectionIndex() == 2) {
					try {
						int allcount = ShopProductDao.get().getShopProductListForShoppingMallCount(dome, folder, categ,
								searchgubun, searchtxt, prodFrom, prodTo, status_top, shopCd, Integer.parseInt(shopSeq));
						if (allcount == 0) {
							MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
							return;
						}

						boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
								String.format(format, allcount));
						if (!flag)
							return;

						for (int i = 1; i <= (allcount / 5000) + 1; i++) {
							list.addAll(
									ShopProductDao.get().getShopProductListForShoppingMallExcel(dome, folder, categ,
											searchgubun, searchtxt, prodFrom, prodTo, 5000, i, status_top, shopCd,
											Integer.parseInt(shopSeq)));
						}

					} catch (Exception e2) {

					}
				} else if (cb_listall_top.getSelectionIndex() == 1) {
					list = (List<ShopProductDto>) gridTableViewer_top.getInput();
				} else {

					if (gridItem_top.length > 0) {
						int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
					}
				}
			} else if (checkcount == 2) {
				GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
				if (cb_listall_bottom.getSelectionIndex() == 2) {
					try {
						int allcount = 0;
						int status_bottom = TabManagerList.get().getStatus_bottom(tabFolder_bottom);
						Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabCount(dome, folder, categ,
								searchgubun, searchtxt, prodFrom, prodTo, shopCd, shopSeq);

						allcount = YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(Integer.toString(status_bottom))));

						if (allcount == 0) {
							MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
							return;
						}
						
						boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
								String.format(format, allcount));
						if (!flag)
							return;
						for (int i = 1; i <= (allcount / 5000) + 1; i++) {
							list.addAll(
									ShopProductDao.get().getShopProductInfoListForAllExcel(dome, folder, categ,
											searchgubun, searchtxt, prodFrom, prodTo, 5000, i, shopCd, shopSeq,
											status_bottom));
						}
						
					} catch (Exception e2) {

					}

				} else if (cb_listall_bottom.getSelectionIndex() == 1) {
					list = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
				} else {

					if (gridItem_bottom.length > 0) {
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
					}
				}
			}
		} else {

			// 해당 탭의 상태를 가져오고, 총 개수를 로직화
			if (cb_listall_top.getSelectionIndex() == 2) {
				try {
					int allcount = 0;
					Map<String, String> tabCounts = ShopProductDao.get().getShopProductTabAllCount(dome, folder, categ,
							searchgubun, searchtxt, prodFrom, prodTo);

					allcount = YDMAStringUtil.convertToInt(String.valueOf(tabCounts.get(Integer.toString(status_top))));
					if (allcount == 0) {
						MessageDialog.openInformation(shell, TITLE_MST, "검색 조건에 해당되는 상품이 없습니다.");
						return;
					}
					boolean flag = MessageDialog.openQuestion(shell, "엑셀저장",
							String.format(format, allcount));
					if (!flag)
						return;
					for (int i = 1; i <= (allcount / 5000) + 1; i++) {
						list.addAll(ShopProductDao.get().getShopProductListForAllExcel(dome, folder, categ, searchgubun,
								searchtxt, prodFrom, prodTo, 5000, i, status_top));
					}

				} catch (Exception e2) {

				}
			} else if (cb_listall_top.getSelectionIndex() == 1) {
				ShopProductDto treeDto = (ShopProductDto) gridTableViewer.getInput();
				list = treeDto.getChild();
			} else {
				TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
				if (gridItem.length == 0) {
					MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택해 주시기 바랍니다.");
					return;
				}
				list = Arrays.stream(gridItem).map(d -> (ShopProductDto) d.getData()).collect(Collectors.toList());
			}

		}
		if (list.size() == 0) {
			MessageDialog.openInformation(shell, TITLE_MST, "상품을 선택해 주시기 바랍니다.");
			return;
		}

		// Create a file save dialog
		FileDialog fileSelectionDialog = new FileDialog(YDMAPluginUtils.getShell(), SWT.SAVE);
		String[] filters = new String[] { "*.xlsx", "*.csv" };
		fileSelectionDialog.setFilterExtensions(filters);
		// Show the file save dialog
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		try {
			boolean result = Product11stManagerService.get().printExpPickupList(fileSavePath, list);
			if (result) {
				boolean retVal = MessageDialog.openQuestion(shell, TITLE_MST,
						"상품을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
				if (retVal) {
					if (fileSavePath.endsWith(".csv"))
						Desktop.getDesktop().open(new File(fileSavePath));
					else
						Desktop.getDesktop().edit(new File(fileSavePath));
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			MessageDialog.openError(shell, TITLE_MST, e2.getMessage());
			return;
		}
	}

	/**
	 * 선택한 리스트 가져옴
	 * @return
	 * @throws Exception
	 */
	private List<ShopProductDto> getSelectionList() throws Exception {
		List<ShopProductDto> list = new ArrayList<>();
		List<ShopProductDto> items = new ArrayList<>();

		if (!cmdID.equals("U")) {
			TreeItem[] gridItem = gridTableViewer.getTree().getSelection();
			items = Arrays.stream(gridItem).map(d -> (ShopProductDto) d.getData()).collect(Collectors.toList());
			for (ShopProductDto d : items) {
				if (d.child.size() > 0) {
					list.addAll(d.child);
				} else {
					list.add(d);
				}
			}
			return list;
		} else {

			GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
			if (gridItem_top.length > 0 && checkcount == 1) {

				TabManagerList.get().getStatus_top(tabFolder_top);
				int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
				List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();
				for (int i = 0; i < topsize.length; i++) {
					items.add(toplist.get(topsize[i]));
				}
			} else if (gridItem_bottom.length > 0 && checkcount == 2) {

				int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
				List<ShopProductDto> topbottom = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
				TabManagerList.get().getStatus_bottom(tabFolder_bottom);

				for (int i = 0; i < topsize.length; i++) {
					items.add(topbottom.get(topsize[i]));
				}
			}

			// 선택한 리스트중 카테고리가 정확한지 체크
			items = MLinkCommon.get().getCategorysShopCidSetting(parents_original, items);

			list.addAll(items);
		}

		return list;

	}

	/**
	 * 쇼핑몰 추가정보 등록 다이얼로그 오픈
	 * 
	 * @param flag
	 */
	protected void openSendShopAdditionalInfo(boolean flag) {

		try {

			List<ShopProductDto> listAdd = getSelectionList();
			if (listAdd.size() == 0) {
				MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 전송할 상품을 선택하세요.");
				return;
			}

			if (cmdID.equals("U")) {
				long idx = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(8000))).count();
				if (idx > 0) {
					MessageDialog.openInformation(shell, TITLE_MST, "판매중인 상품은 전송할 수 없습니다.");
					return;
				}

				long idx2 = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(7000))
						|| d.getSendstats().equals(String.valueOf(6000))
						|| d.getSendstats().equals(String.valueOf(5000))).count();

				if (idx2 > 0) {

					String query = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(7000))
							|| d.getSendstats().equals(String.valueOf(6000))
							|| d.getSendstats().equals(String.valueOf(5000)))
							.map(p -> String.format(
									"SELECT '%s' AS PRODSEQ,'%s' AS SEQ,'%s' AS SHOPPRODNO,'%s' AS SENDSEQ \r\n",
									p.getProdseq(), p.getSeq(), p.getShopprodno(), p.getSendseq()))
							.distinct().collect(Collectors.joining(" UNION ALL ", "WITH CTE_PRODLIST AS( ", ")"));
					String shopcd = listAdd.stream().findFirst().map(p -> p.getShopcd()).orElse("");
					String shopSeq = listAdd.stream().findFirst().map(p -> p.getShopseq()).orElse("");
					String sendstatus = listAdd.stream().findFirst().map(p -> p.getSendstats()).orElse("");
					listAdd = ShopProductDao.get().getShopProductListForModify(query, shopcd, shopSeq, sendstatus);
					listAdd = MLinkCommon.get().getCategorysShopCidSetting(null, listAdd);

				}
			} else {

				long idx = listAdd.stream().filter(d -> d.getSendstats().equals(String.valueOf(8000))).count();
				if (idx > 0) {
					MessageDialog.openInformation(shell, TITLE_MST,
							"판매중인 상품 " + idx + "건이 포함되어 있습니다. \n해당 상품은 전송되지 않으며 나머지 상품은 쇼핑몰에 전송됩니다.");
				}
			}

			listAdd = listAdd.stream()
					.filter(d -> d.getSendstats().equals(String.valueOf(9000))
							|| d.getSendstats().equals(String.valueOf(6100))
							|| d.getSendstats().equals(String.valueOf(9100))
							|| d.getSendstats().equals(String.valueOf(7000))
							|| d.getSendstats().equals(String.valueOf(6000))
							|| d.getSendstats().equals(String.valueOf(5000)))
					.collect(Collectors.toList());

			ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, this, listAdd);

			d.open();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	int sendFailCnt = 0;

	int propertynum = 0;;

	
	public void getProdcutListByOption() {

	}

	public List<ShopOptionDto> getProductOptions(ShopProductDto dto) {

		List<ShopOptionDto> options = new ArrayList<ShopOptionDto>();

		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();
		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());
			for (ShopProductOptionDto optdto : list) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(optdto.getSkuseq()));
				opt.setName(optdto.getOptprodnm());
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock());
				opt.setAmt(String.valueOf(optdto.getOptaddamt()));
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
			return options;
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return options;
	}
	
	/**
	 * 리스트의 세 번째 항목을 콤보에 설정
	 * @param list
	 */
	public void setCustmerNMItems(List<String> list) {
			cb_purch.setItems(new String[] { list.get(2) });
			cb_purch.select(0);
	}
	
	/**
	 * 선택한 기간에 맞춰 시작일/종료일을 셋
	 * @param val
	 */
	public void setDefaultDate(String val) {
		
		switch (val) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			txt_datafrom.setText(mTime); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "어제":
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String aa = new SimpleDateFormat("yyyy-MM-dd").format(date);
			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(aa); // 종료일
			break;
		case "week1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -7);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);
			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "month1":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -1);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);

			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "month3":
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, -3);
			date = calendar.getTime();
			aa = new SimpleDateFormat("yyyy-MM-dd").format(date);

			txt_datafrom.setText(aa); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		case "currentmonth":
			// 이번달
			SimpleDateFormat SimpleDateFormat1 = new SimpleDateFormat("yyyy-MM", Locale.KOREA);

			Date current = new Date();
			String Time = SimpleDateFormat1.format(current);
			txt_datafrom.setText(Time + "-01"); // 시작일
			txt_datato.setText(YDMATimeUtil.getCurrentDateScheduler()); // 종료일
			break;
		}
		
	}
	
	List<List<String>> cate = new ArrayList<>();

}
