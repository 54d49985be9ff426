/*
 * Reads a product spreadsheet the user picks and writes each row into the product master and
 * per-shop product tables through the DAOs, reporting each step to the shared
 * CommonProgressDialog. createDialogArea builds the widgets and loads the shop nickname table, the
 * file button stores filePath, and okPressed maps the sheet into ProductDTOs and walks them one by
 * one. Rows without a shop product number touch only the master table, and most shop codes take a
 * simple master-then-shop upsert. The codes shop9982 and shop9984 go through a lookup-driven
 * status path instead. A static volatile cancel flag is shared between the progress dialog's
 * cancel callback and the loop, and is reset once a cancel is handled.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.util.ProductExcelUploadUtil;
import com.qualevex.mlink.tot.util.ProductOperatingUtil;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductExcelUploadDialog extends CommandDialog {

	/**
	 * Public, static and not final; used as the shell text and as the title of every message box
	 * this dialog opens.
	 */
	public static String TITLE = "엑셀 업로드";
	ProductOperatingDialog parent;
	private ProductExcelUploadUtil _util;
	private Button btn_esellers;
	private Button btn_mlink;
	private Text txt_shopList;
	
	IShopFunnShopDataListener IDataFunnBind;

	/**
	 * Stays null until a file is chosen, and becomes null again if the file dialog is cancelled
	 * later, so okPressed refuses to run while it is null.
	 */
	private String filePath;

	/**
	 * Rows from getShopidAlllist; setNickname reads index 1 as shop code, index 3 as shopping ID
	 * and index 6 as nickname. It stays empty if loading fails.
	 */
	List<List<String>> nicknameList = new ArrayList<>();

	/**
	 * Static, so every instance shares it and other code can read it through getIsCanceled.
	 * Volatile, so a write from the cancel callback is seen by the upload loop.
	 */
	private static volatile boolean isCanceled = false;

	public static boolean getIsCanceled() {
		return isCanceled;
	}
	
	
	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ProductExcelUploadDialog(Shell parentShell, ProductOperatingDialog parent) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.RESIZE | SWT.BORDER);
		this.parent = parent;
		// One mapping helper per dialog, used by okPressed to turn sheet rows into ProductDTOs.
		_util = new ProductExcelUploadUtil();
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Three stacked composites: a header with red notices, a body with the path field and file
		// button, and a footer with the two form radios.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		

		Composite composite_header = new Composite(container, SWT.NONE);
		composite_header.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_header.setLayout(new GridLayout(1, false));

		Label lb_notice1 = new Label(composite_header, SWT.NONE);
		lb_notice1.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice1.setText("※ 이셀러스 양식 업로드 시 오너클랜은 해당 엑셀 양식 머리말 맨 끝부분에 \n    '배송비'를 추가해 주시기 바랍니다.");

		Label lb_notice2 = new Label(composite_header, SWT.NONE);
		lb_notice2.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice2.setText("※ 배송비, 반품 배송비를 입력하지 않을 시 금액은 0원으로 자동 입력됩니다.");

		Label lb_notice3 = new Label(composite_header, SWT.NONE);
		lb_notice3.setFont(SWTResourceManager.getFont("맑은고딕", 11, SWT.BOLD));
		lb_notice3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_notice3.setText("※ 이셀러스 양식 선택 시 엑셀은 .xls만 지원합니다.");

		Composite composite_body = new Composite(container, SWT.NONE);
		composite_body.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_body.setLayout(new GridLayout(2, false));

		txt_shopList = new Text(composite_body, SWT.BORDER);
		GridData gd_cb_shopList = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_shopList.widthHint = 295;
		txt_shopList.setLayoutData(gd_cb_shopList);
		// Starts disabled. Selecting the eSellers radio enables it and the mLink radio disables it
		// again, but okPressed reads filePath, not this text.
		txt_shopList.setEnabled(false);

		Button btn_search = new Button(composite_body, SWT.NONE);
		btn_search.setText("파일찾기");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더만들기.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_search_selectionEvent();
			}
		});

		Composite composite_footer = new Composite(container, SWT.NONE);
		composite_footer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_footer.setLayout(new GridLayout(2, false));

		btn_esellers = new Button(composite_footer, SWT.RADIO);
		btn_esellers.setText("이셀러스 양식");
		// Created disabled, so with mLink selected by default the user cannot switch forms.
		// okPressed does not read either radio.
		btn_esellers.setEnabled(false);
		btn_esellers.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_shopList.setEnabled(true);
			}
		});

		btn_mlink = new Button(composite_footer, SWT.RADIO);
		btn_mlink.setText("엠링크 양식");
		btn_mlink.setSelection(true);
		btn_mlink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_shopList.setEnabled(false);
			}
		});

		// Fills nicknameList while the dialog is being built, so setNickname has data by the time
		// okPressed runs.
		getNickname();

		return container;
	}


	/**
	 * 파일찾기
	 */
	private void btn_search_selectionEvent() {
		FileDialog fileDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		// open returns null on cancel; filePath is assigned first, so it is cleared even though
		// the text field keeps its old path.
		filePath = fileDialog.open();
		if (filePath == null)
			return;
		
		txt_shopList.setText(filePath);
	}

	/**
	 * Asks for a save path, exports the list through ProductOperatingUtil, and then offers to open
	 * the file. The download button passes null. A cancelled save dialog returns early, and any
	 * exception is shown in an error box.
	 */
	public void saveToExcel(List<ProductDTO> list) {
		try {
			FileDialog fileDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String savePath = fileDialog.open();
			if (savePath == null)
				return;
			ProductOperatingUtil.exportDataToExcel(savePath, list);
			
			boolean retVal = MessageDialog.openQuestion(this.getShell(), TITLE,
					"엑셀 업로드 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
			if (retVal)
				Desktop.getDesktop().edit(new File(savePath));

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}
	
	private void getNickname() {
		ShoppingmallDAO dao = new ShoppingmallDAO();
		try {
			nicknameList = dao.getShopidAlllist();
		} catch (Exception e) {
			// A failed lookup is only printed, and nicknameList keeps its previous value (empty on
			// first load). setNickname then returns empty strings.
			e.printStackTrace();
		}
	}

	@Override
	protected void okPressed() {
		// Returning without calling super keeps the dialog open so the user can choose a file.
		if (filePath == null) {
			MessageDialog.openInformation(this.getShell(), TITLE, "업로드할 엑셀 파일을 선택해주세요.");
			return;
		}

		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();
			// 3번째 칸부터 읽어서 컬럼 매핑 적용
			List<List<String>> sheetContents = readExcelManager.getSheetUploadContents(0, 2);
			List<ProductDTO> products = _util.getProductUploadMapping(sheetContents);
			// Empty mapping also returns with the dialog still open; the progress dialog has not
			// been started yet.
			if (products == null || products.isEmpty()) {
				MessageDialog.openInformation(this.getShell(), TITLE, "업로드 할 내용이 없습니다. 확인 후에 업로드하여 주시기 바랍니다.");
				return;
			}
			
			// Counts successful master-table writes only; shop-table writes never add to it. It is
			// compared with products.size() at the end. For example, 10 rows with 8 master
			// successes reports 8 done and 2 failed.
			int result = 0;

			// Registered before the progress dialog starts, so a cancel pressed in it sets
			// isCanceled, which the loop checks before each row.
			CommonProgressDialog.get().setOperationCanceledListener(new CommonProgressDialog.OperationCanceledListener() {
	            @Override
	            public void onOperationCanceled() {
	            	isCanceled = true;
	            }
	        });
			CommonProgressDialog.get().startTest("[운영상품관리] 엑셀 업로드",100,100,true);

			setValue(String.format("총 %s건의 엑셀 업로드 작업을 진행합니다.", String.valueOf(products.size())), 100);
			for (ProductDTO product : products) {
				// The loop polls this class's own flag. A break here leads to the cancel message,
				// which also clears the flag, and the finally block still ends the progress dialog.
				if (isCanceled) {
					break;
				}

				// An empty shop product number means a master-only row: ProductInfoSetting inserts
				// or updates it, and no shop row is written.
				if (product.getShopprodno().isEmpty()) {
					//자사몰 정보 등록
					result = ProductInfoSetting(product, result);
					continue;
				}
				
				// Built once per row and reused in the shop-level messages of both paths below.
				String shopInfoLog = String.format("[%s - %s]", ShopCommon.getShoppingMallName(product.getShopcd()),  product.getSHOP_USERID());
				// General path: master upsert via ProductInfoSetting, then insert the shop row or
				// update its status and keyword. Only shop9982 and shop9984 fall through to the
				// lookup-driven path after this block.
				if (!product.getShopcd().equals("shop9982") && !product.getShopcd().equals("shop9984")) {
					result = ProductInfoSetting(product, result);
					// Re-read after ProductInfoSetting so PRODSEQ is available even for a master
					// row inserted just now.
					ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
					ShoppingmallDTO shopInfo = new ShoppingmallDTO();
					// The shop sequence and nickname found from shop code and shopping ID form the
					// key selectProductIn uses to find an existing shop row.
					int shopSeq = ShoppingmallDAO.get().FindShopSeqByShopCDandShoppingID(product.getShopcd(),product.getSHOP_USERID());
					shopInfo.setSHOPCD(product.getShopcd());
					shopInfo.setSHOPSEQ(shopSeq);
					shopInfo.setSHOPPINGID(product.getSHOP_USERID());
					shopInfo.setNICKNM1(setNickname(product));
					ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
					if (copyProductIn == null) {
						product.setPRODSEQ(copyProduct.getPRODSEQ());
						product.setShopseq(String.valueOf(shopSeq));
						// New shop rows are stored with send status 8000; the same value is set
						// wherever insertProductIn is called in this method.
						product.setSendstats(String.valueOf(8000));
						int k = ProductDAO.get().insertProductIn(product);
						if(k > 0) {
							String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							//결과에 +1 하지 않음.
						}
					} else {
						copyProductIn.setStatus(product.getStatus());
						copyProductIn.setGoods_keyword(product.getGoods_keyword());
						int k = ProductDAO.get().updateProductInByExcelUpload(copyProductIn);
						if (k > 0) {
							String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
						}
					}
					continue;
				}
				// Two master lookups, one by company goods code and one by shop product number.
				// Which of them exist decides the status used below.
				ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
				ProductDTO copyProductByAlwayzAndToss = ProductDAO.get().selectProductInfo(product.getShopprodno());

				// 1. 판매상태
				// 1) ProductInfo
				String status = "I";
				if (copyProduct == null) {
					if (copyProductByAlwayzAndToss == null) {
						int ret = ProductDAO.get().insertProductInfo(product);
						if (ret == 1) {
							result += ret;
							String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
						}
					} else {
						status = "U";
						int ret = ProductDAO.get().updateProductInfoByAlwayzAndToss(product);
						if (ret == 1) {
							result += ret;
							String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
						}
						ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(copyProductByAlwayzAndToss.getPRODSEQ()));
					}
				} else {
					if (copyProductByAlwayzAndToss != null) {
						status = "D";
						// Both lookups point at the same goods code, so it counts as a success
						// with no master write. Status stays D, so the shop row is still updated
						// in phase 2.
						if (product.getCompayny_goods_cd().equals(copyProductByAlwayzAndToss.getCompayny_goods_cd())) {
							result += 1;
						} else {
							int ret = ProductDAO.get().deleteProductInfoByAlwayzAndToss(product);
							if (ret == 1) {
								result += ret;
								String comment = String.format(" [%s] 마스터 상품 삭제 완료", product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품삭제] 마스터 상품이 삭제되었습니다.", false);
							}
							ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(copyProductByAlwayzAndToss.getPRODSEQ()));
						}
					} else {
						// 샵프로덕트 업데이트
						if (ProductDAO.get().checkTossErrorSyncShopprodno(product.getSHOP_USERID(), product.getCompayny_goods_cd())) {
							int ret = ProductDAO.get().updateProductTossErrorSyncShoppodno(product.getSHOP_USERID(), product.getCompayny_goods_cd(),
									product.getShopprodno());
							status = "BASIC";
							if (ret == 1) {
								result += ret;
							}
						} else {
							status = "BASIC";
							result += 1;
						}
					}
				}
				// Re-read because phase 1 may have inserted, updated or deleted master rows. If no
				// row exists under this code, for example after a failed insert, the shop stage is
				// skipped.
				copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());

				if (copyProduct == null) {
					continue;
				}

				// 2. 코드 중복 체크
				// 1) ProductIn & Option
				ShoppingmallDTO shopInfo = new ShoppingmallDTO();
				int shopSeq = ShoppingmallDAO.get().FindShopSeqByShopCDandShoppingID(product.getShopcd(), product.getSHOP_USERID());
				shopInfo.setSHOPCD(product.getShopcd());
				shopInfo.setSHOPSEQ(shopSeq);
				shopInfo.setSHOPPINGID(product.getSHOP_USERID());
				shopInfo.setNICKNM1(setNickname(product));
				// shopseq and PRODSEQ are set on the product before the switch, so every case's
				// insert or update carries them.
				product.setShopseq(String.valueOf(shopSeq));
				product.setPRODSEQ(copyProduct.getPRODSEQ());

				try {
					ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
					switch (status) {
					case "BASIC": // NO 수정/삭제
						if (copyProductIn == null) {
							product.setPRODSEQ(copyProduct.getPRODSEQ());
							product.setShopseq(String.valueOf(shopSeq));
							product.setSendstats(String.valueOf(8000));
							int k = ProductDAO.get().insertProductIn(product);
							if (k > 0) {
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						} else {
							copyProductIn.setStatus(product.getStatus());
							copyProductIn.setGoods_keyword(product.getGoods_keyword());
							int k = ProductDAO.get().updateProductInByExcelUpload(copyProductIn);
							if (k > 0) {
								String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
							}
						}
						break;
					case "I":
						if (copyProductIn == null) {
							product.setSendstats(String.valueOf(8000));
							int i = ProductDAO.get().insertProductIn(product);
							if (i > 0) {
								String comment = String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
							}
						}
						break;
					case "U":
						if (copyProductIn != null) {
							int i = ProductDAO.get().updateProductInByAlwayzAndToss(product, shopSeq);
							if (i > 0) {
								String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
								setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
							}
						}
						break;
					case "D":
						int i = ProductDAO.get().updateProductInByAlwayzAndToss(product, copyProductByAlwayzAndToss.getPRODSEQ(), shopSeq);
						if (i > 0) {
							String comment = String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd());
							setValueProd(comment, 50, product, shopInfo, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
						}
						break;
					}
				} catch (Exception e) {
					YDMAStringUtil.Print("에러발생");
					YDMAStringUtil.Print(copyProduct.getPRODSEQ()+shopInfo.getSHOPPINGID()+shopInfo.getSHOPSEQ()+"에러");
					throw e;
				}

			}
			
			// end is called here and again in finally. Resetting the flag lets the next upload
			// start without reading a stale cancel.
			if (isCanceled) {
				CommonProgressDialog.get().end();	//진행상황체크 Dialog DeActivate.
				MessageDialog.openInformation(this.getShell(),"취소", "엑셀 업로드 중 취소 처리되어 종료합니다.");
				isCanceled = false;
				return;
			}

			// Both branches close the dialog first and then write the summary to the progress
			// dialog, which stays open until finally calls end. The 400 ms pause delays that end.
			if (result == products.size()) {
				super.okPressed();
				setValue("--------------------------------------------------------------------------------------", 100);
				setValue(String.format("총 %s건 중 %s건의 상품 업로드가 완료되었습니다.", String.valueOf(products.size()), String.valueOf(result)),100);
				Thread.sleep(400);
			} else {
				super.okPressed();
				setValue("--------------------------------------------------------------------------------------", 100);
				setValue(String.format("총 %s건 중 %s건의 상품 업로드가 완료되고 %s건의 상품 업로드가 실패했습니다.", String.valueOf(products.size()),
						String.valueOf(result), String.valueOf(products.size() - result)),100);
				Thread.sleep(400);
			}
		} catch (Exception e) {
			// Any exception closes this dialog and reports the message in the progress dialog;
			// finally still ends the progress dialog.
			close();
			setValue(String.format("오류가 발생하였습니다.(%s)", e.getMessage()), 100);
			e.printStackTrace();
		} finally {
			CommonProgressDialog.get().end();
		}
	}

	/**
	 * Linear scan over nicknameList in which a later matching row overwrites an earlier one. With
	 * no match, or an empty list, the result is the empty string.
	 */
	private String setNickname(ProductDTO dto) {
		String nickname = "";
		for (List<String> list : nicknameList) {
			if (dto.getShopcd().equals(list.get(1)) && dto.getSHOP_USERID().equals(list.get(3))) {
				nickname = list.get(6);
			}
		}
		return nickname;
	}
	
	/**
	 * Returns result plus one when the insert or update affects exactly one row, otherwise result
	 * unchanged. An update copies only the keyword, and takes the status from the row's itype
	 * rather than its status.
	 */
	private int ProductInfoSetting(ProductDTO product, int result) {
		ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
		if (copyProduct == null) {
			int ret = ProductDAO.get().insertProductInfo(product);
			if (ret == 1) {
				result += ret;
				String comment = String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd());
				setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
			}
		} else {
			//일단은 키워드랑 상태 정보만 변경 가능하게 함.
			copyProduct.setGoods_keyword(product.getGoods_keyword());
			copyProduct.setStatus(product.getItype());
			int ret = ProductDAO.get().updateProductInfoByExcelUpload(copyProduct);
			if (ret == 1) {
				result += ret;
				String comment = String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd());
				setValueProd(comment, 50, product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
			}
		}
		return result;
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// JFace's default buttonPressed acts only on the OK and Cancel IDs, so this ABORT_ID
		// button does only what its listener does: export the template through saveToExcel(null).
		Button btnDownload = createButton(parent, IDialogConstants.ABORT_ID, "양식 다운", false);
		btnDownload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btnDownload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveToExcel(null);
			}
		});
		
		// Bound to OK_ID, so pressing it runs the overridden okPressed.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "업로드", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	/**
	 * Thin forwarders to the shared CommonProgressDialog, which both methods reach through get().
	 */
	private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value);
    }

	private void setValueProd(String message, int value, ProductDTO product, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		CommonProgressDialog.get().setValueProd(message, value, product, shopInfo, jobType, jobResult, logMsg, isProdIn);
    }
	
}
