package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.Product11stManagerService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Product management view. With cmdID "A" it works on one tree; with "U" it works on a top and a
 * bottom grid, and checkcount 1 pairs with the top grid while 2 pairs with the bottom grid.
 */
public class Product11stManager extends Composite {
	public static String TITLE_MST = "상품관리";

	private String openFlag;

	private boolean flag = true;
	private List<ShopProductDto> parents_original = null;
	private List<ShopProductDto> childs_original = null;
	private List<ShopProductDto> parents_mod = null;

	private TreeViewer gridTableViewer;

	private GridTableViewer gridTableViewer_bottom;
	private GridTableViewer gridTableViewer_top;

	private int checkcount = 0;

	String cmdID = "A";

	final Shell shell = getShell();
	final Product11stManager parent = this;

	private TabFolder tabFolder_bottom;

	/**
	 * Which items appear depends on the selection and checkcount when this runs, and the dto-based
	 * choices follow only the first selected row. With nothing selected, the method returns before
	 * "상태변경" is added, after the other items are already in the menu.
	 */
	protected void fillContextMenu(final IMenuManager contextMenu) throws Exception {
		contextMenu.add(new GroupMarker("additions"));

		contextMenu.add(new Action("추가") {
			public void run() {
				try {
					ShopProductAddDialog addDialog = new ShopProductAddDialog(shell, parent);
					addDialog.open();

					// In "U" mode both grids are refreshed after the dialog closes; otherwise only
					// PageRefresh runs.
					if (cmdID.equals("U")) {
						PageRefresh();
						PageRefresh_bottom();
					} else {
						PageRefresh();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		contextMenu.add(new Action("수정") {
			public void run() {

				ShopProductDto selectDto = new ShopProductDto();

				// If neither grid qualifies, selectDto stays the empty DTO created above and
				// openFlag keeps the value from the previous call.
				if (cmdID.equals("U")) {

					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();

					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					if ((gridItem_top.length > 0) && (checkcount == 1)) {

						openFlag = "판매중";
						try {
							ShopProductDto dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);

							String prodcd = dto.getCompayny_goods_cd();
							// Top rows are re-read from the DAO filtered by COMPAYNY_GOODS_CD, and
							// that result list becomes parents_mod. If no row matches the code,
							// selectDto is null when it reaches cloneChilds.
							List<ShopProductDto> parents_original2 = ShopProductDao.get().getShopProductList_OutOfProdinfo("", "", "", "COMPAYNY_GOODS_CD", prodcd, "", "", 25, 1, 0);
							selectDto = parents_original2.stream()
									.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
									.findAny()
									.orElse(null);
							// Both grid paths pass the row through cloneChilds; the tree path
							// below does not.
							selectDto = cloneChilds(selectDto);
							parents_mod = parents_original2;
						} catch (Exception e) {
							YDMAStringUtil.Print(e.getMessage());
						}

					} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
						openFlag = "판매대기";
						try {

							ShopProductDto dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
							String prodcd = dto.getCompayny_goods_cd();
							// Bottom rows are matched against the cached childs_original, not a
							// fresh query.
							selectDto = childs_original.stream()
									.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
									.findAny()
									.orElse(null);
							selectDto = cloneChilds(selectDto);
							parents_mod = childs_original;
						} catch (Exception e) {
							YDMAStringUtil.Print(e.getMessage());
						}
					}
				} else {
					// With duplicate goods codes in parents_original, findAny may return any of
					// them.
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					ShopProductDto dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					String prodcd = dto.getCompayny_goods_cd();
					selectDto = parents_original.stream()
							.filter(p -> p.getCompayny_goods_cd().equals(prodcd))
							.findAny()
							.orElse(null);
					parents_mod = parents_original;
				}

				try {
					ShopProductDialog dialog = new ShopProductDialog(shell, parent, selectDto, "shopprodinfo", false, cmdID, openFlag, parents_mod);
					dialog.open();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// "마켓수정" and "강제삭제" are left out while a bottom row is selected with checkcount 2.
		GridItem[] gridItem_bottom1 = gridTableViewer_bottom.getGrid().getSelection();
		if ((gridItem_bottom1.length <= 0) || (checkcount != 2)) {
			contextMenu.add(new Action("마켓수정") {
				public void run() {
					ShopProductDto dto = null;
					if (cmdID.equals("U")) {
						GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
						if (gridItem_top.length == 0)
							return;

						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					} else {
						TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

						if (gridItem.length == 0) {
							return;
						}
						dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					}
					try {
						// Shop code "0" with an empty shop user id is treated here as not
						// registered to a shop; those products, and ones without shopprodno, get a
						// message instead of quick edit.
						if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
							MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 퀵수정이 가능합니다.");
							return;
						}

						if (!dto.getShopprodno().isEmpty()) {
							openProductQuickEdit(dto);
						} else {
							MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 퀵수정이 가능합니다.");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		if (cmdID.equals("A")) {
			contextMenu.add(new Action("삭제") {
				public void run() {
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					if (gridItem.length == 0) {
						return;
					}
					List<ShopProductDto> list = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).collect(Collectors.toList());

					try {
						deleteProductInfo(list);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} else if (cmdID.equals("U")) {

			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

			// The status of the selected bottom tab decides which delete is offered; any status
			// other than 3000, 4000, 2000 or 9100 adds no "삭제" in "U" mode.
			int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

			// ended, sold-out and deleted items are removed from the input list; items being sent are deleted outright
			if ((gridItem_bottom.length > 0) && (checkcount == 2) && ((shopsendstatus == 3000) || (shopsendstatus == 4000) || (shopsendstatus == 2000))) {
				contextMenu.add(new Action("삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						// Selection indices go straight into the viewer's input list, so they hold
						// only while grid rows stay in input order.
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();

						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}

						try {
							deleteProductIn(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else if ((gridItem_bottom.length > 0) && (checkcount == 2) && (shopsendstatus == 9100)) {
				// Status 9100 uses deleteProductInfo, the same call as the tree-mode delete.
				contextMenu.add(new Action("삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						int[] topsize = gridTableViewer_bottom.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_bottom.getInput();
						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
						try {
							deleteProductInfo(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

		contextMenu.add(new Action("보기") {
			public void run() {

				ShopProductDto dto = null;

				if (cmdID.equals("U")) {
					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					if ((gridItem_top.length > 0) && (checkcount == 1)) {
						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);

					} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
						dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					}

				} else {
					TreeItem[] gridItem = gridTableViewer.getTree().getSelection();

					if (gridItem.length == 0) {
						return;
					}
					dto = Arrays.stream(gridItem).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
				}
				try {
					IShopProgress loading = new ShopLoadingBar(shell);

					// The loading bar is closed on every branch, including the message-only and
					// exception paths.
					try {
						// Unregistered products and send statuses 9000, 6100 and 9100 get the
						// local preview; only the remaining cases need shopprodno.
						if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
							openProductDetailPreview(dto, loading);
						} else if (dto.getSendstats().equals(Integer.toString(9000)) || dto.getSendstats().equals(Integer.toString(6100)) || dto.getSendstats().equals(Integer.toString(9100))) {
							openProductDetailPreview(dto, loading);
						} else if (dto.getShopprodno().isEmpty()) {
							MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰에 먼저 상품을 등록해주세요");
						} else {
							// This local flag shadows the field of the same name.
							boolean flag = Product11stManagerService.get().showShopProducts(dto);

							if (!flag) {
								MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
							}
						}
					} finally {
						if (loading != null) {
							loading.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		contextMenu.add(new Action("부가정보") {
			public void run() {
				ShopProductDto dto = null;

				if (cmdID.equals("U")) {
					GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
					GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

					// Bottom rows are refused while the bottom tab status is 9000; accepted rows
					// are passed through cloneChilds.
					int shopsendstatus = TabManagerList.get().getStatus_bottom(tabFolder_bottom);

					if ((gridItem_top.length > 0) && (checkcount == 1)) {
						dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
					} else if ((gridItem_bottom.length > 0) && (checkcount == 2) && (shopsendstatus != 9000)) {
						dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
						dto = cloneChilds(dto);
					} else {
						MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 부가정보 보기가 가능합니다.");

						return;
					}
				} else {
					TreeItem[] item = gridTableViewer.getTree().getSelection();
					if (item.length == 0) {
						MessageDialog.openInformation(shell, "부가정보", "선택된 항목이 없습니다.");
						return;
					}
					dto = Arrays.stream(item).map(i -> (ShopProductDto) i.getData()).findFirst().orElse(null);
				}

				try {
					if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
						MessageDialog.openInformation(shell, TITLE_MST, "쇼핑몰에 등록된 상품만 부가정보 보기가 가능합니다.");
						return;
					}
					if (!dto.getShopprodno().isEmpty()) {
						openShopAdditionalDialog(dto.getShopcd(), dto.getSeq(), "modify");
					} else {
						MessageDialog.openInformation(shell, "쇼핑몰 보기", "쇼핑몰에 먼저 상품을 등록해주세요");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		if (cmdID.equals("U")) {
			GridItem[] gridItem_bottom2 = gridTableViewer_bottom.getGrid().getSelection();

			if ((gridItem_bottom2.length <= 0) || (checkcount != 2)) {
				contextMenu.add(new Action("강제삭제") {
					public void run() {
						List<ShopProductDto> list = new ArrayList<>();
						int[] topsize = gridTableViewer_top.getGrid().getSelectionIndices();
						List<ShopProductDto> toplist = (List<ShopProductDto>) gridTableViewer_top.getInput();

						for (int i = 0; i < topsize.length; i++) {
							list.add(toplist.get(topsize[i]));
						}
						try {
							directDeleteProductIn(list);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

		MenuManager subMenu = new MenuManager("상태변경", null);

		ShopProductDto dto = null;

		if (cmdID.equals("U")) {
			GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
			GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();

			if ((gridItem_top.length > 0) && (checkcount == 1)) {
				dto = Arrays.stream(gridItem_top).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
			} else if ((gridItem_bottom.length > 0) && (checkcount == 2)) {
				dto = Arrays.stream(gridItem_bottom).map(item -> (ShopProductDto) item.getData()).findFirst().orElse(null);
			} else {
				MessageDialog.openInformation(shell, "", "선택된 항목이 없습니다.");
				return;
			}

		} else {
			TreeItem[] item = gridTableViewer.getTree().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(shell, "", "선택된 항목이 없습니다.");
				return;
			}

			dto = Arrays.stream(item).map(i -> (ShopProductDto) i.getData()).findFirst().orElse(null);
		}

		// Unregistered products get the full status list, including 9000 and 8000.
		if ((dto.getShopcd().equals("0")) && (dto.getShopuserid().equals(""))) {
			subMenu.add(new Action("전송대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(9000);
				}
			});
			subMenu.add(new Action("수정대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(7000);
				}
			});
			subMenu.add(new Action("자체수정") {
				public void run() {
					changeShopOrderMstStatusAndLog(6000);
				}
			});
			subMenu.add(new Action("판매종료") {
				public void run() {
					changeShopOrderMstStatusAndLog(3000);
				}
			});
			subMenu.add(new Action("품절") {
				public void run() {
					changeShopOrderMstStatusAndLog(4000);
				}
			});
			subMenu.add(new Action("삭제") {
				public void run() {
					changeShopOrderMstStatusAndLog(2000);
				}
			});
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
		} else if (!dto.getShopprodno().isEmpty()) {

			// For products with a shopprodno, the choices depend on the selected item's text: a
			// "판매중단" item gets 4200 instead of 4100, and 8000 is offered only when the text
			// contains "수정대기".
			String text = getSelectedItemText();

			if (text.contains("판매중단")) {
				subMenu.add(new Action("판매종료") {
					public void run() {
						changeShopOrderMstStatusAndLog(3000);
					}
				});
				subMenu.add(new Action("품절") {
					public void run() {
						changeShopOrderMstStatusAndLog(4000);
					}
				});
				subMenu.add(new Action("삭제") {
					public void run() {
						changeShopOrderMstStatusAndLog(2000);
					}
				});
				subMenu.add(new Action("판매재개") {
					public void run() {
						changeShopOrderMstStatusAndLog(4200);
					}
				});
			} else {
				subMenu.add(new Action("수정대기") {
					public void run() {
						changeShopOrderMstStatusAndLog(7000);
					}
				});
				subMenu.add(new Action("자체수정") {
					public void run() {
						changeShopOrderMstStatusAndLog(6000);
					}
				});
				subMenu.add(new Action("판매종료") {
					public void run() {
						changeShopOrderMstStatusAndLog(3000);
					}
				});
				subMenu.add(new Action("품절") {
					public void run() {
						changeShopOrderMstStatusAndLog(4000);
					}
				});
				subMenu.add(new Action("삭제") {
					public void run() {
						changeShopOrderMstStatusAndLog(2000);
					}
				});
				subMenu.add(new Action("판매중단") {
					public void run() {
						changeShopOrderMstStatusAndLog(4100);
					}
				});

				if (text.contains("수정대기")) {
					subMenu.add(new Action("판매중") {
						public void run() {
							changeShopOrderMstStatusAndLog(8000);
						}
					});
				}
			}
		} else if ((dto.getSendstats().equals(String.valueOf(9000))) || (dto.getSendstats().equals(String.valueOf(6100)))) {
			// Reached only with an empty shopprodno. Send status 9000 or 6100 offers just 8000,
			// and 9100 below also offers 9000 and 6100; any other status leaves the submenu empty.
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
		} else if (dto.getSendstats().equals(String.valueOf(9100))) {
			subMenu.add(new Action("판매중") {
				public void run() {
					changeShopOrderMstStatusAndLog(8000);
				}
			});
			subMenu.add(new Action("전송대기") {
				public void run() {
					changeShopOrderMstStatusAndLog(9000);
				}
			});
			subMenu.add(new Action("자체변경") {
				public void run() {
					changeShopOrderMstStatusAndLog(6100);
				}
			});
		}

		contextMenu.add(subMenu);
	}
}
