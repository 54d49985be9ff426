/*
 * Lets the user mark options sold out by typing option codes, one per line, and pushes the change
 * to each mall before recording it locally. okPressed gathers the matching option rows, groups
 * them by their SENDSEQ product, and then handles one product at a time. For each product it loads
 * the shop account, logs in, and hands the product (carrying only the chosen options) to the
 * mall's modify process. It writes state "1" locally only when the mall returns result code 0, and
 * every outcome is reported through the shared CommonProgressDialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.factory.ProductProcessFactory;
import com.qualevex.mlink.tot.helper.LoginHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 옵션 품단종: marks options sold out by their option codes. For every account product that has one of the
 * options, the mall is told (the mall service's option update, with the sold-out options of the product)
 * and, when the mall accepts it, the options are marked sold out (state 1) here.
 */
public class ProductOptionDiscontinueSelectDialog extends CommandDialog {
	public static String TITLE_MST = "옵션 품단종 처리";
	private Text txt_codes;

	public ProductOptionDiscontinueSelectDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE | SWT.CLOSE | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout(1, false));

		Label label = new Label(container, SWT.NONE);
		label.setText("품단종 처리할 옵션코드를 한 줄에 하나씩 입력해 주세요.");
		txt_codes = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		txt_codes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return container;
	}

	@Override
	protected void okPressed() {
		// Input is split on LF or CRLF, trimmed, stripped of blank lines and de-duplicated. For
		// example, "A\r\n A \n\nB" becomes [A, B], so each code is looked up only once.
		List<String> codes = Arrays.stream(txt_codes.getText().split("\\r?\\n")).map(String::trim).filter(s -> !s.isEmpty())
				.distinct().collect(Collectors.toList());
		if (codes.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "옵션코드를 입력해 주세요.");
			return;
		}

		// sold-out options grouped by the account product (SENDSEQ) they belong to
		Map<Integer, List<ProductOptionDTO>> bySendseq = new LinkedHashMap<>();
		// The LinkedHashMap keeps products in the order their first option was found, so progress
		// follows the order of the typed codes.
		for (String code : codes) {
			for (ProductOptionDTO option : ProductDAO.get().selectOptProductInByOptProdCd(code)) {
				bySendseq.computeIfAbsent(option.getSENDSEQ(), k -> new ArrayList<>()).add(option);
			}
		}
		if (bySendseq.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "입력한 옵션코드로 등록된 쇼핑몰 상품이 없습니다.");
			return;
		}

		CommonProgressDialog.get().start("[품단종상품관리] 옵션 품단종 처리", 100, 100, true);
		try {
			int done = 0;
			for (Map.Entry<Integer, List<ProductOptionDTO>> entry : bySendseq.entrySet()) {
				done++;
				// Progress is the share of groups reached so far. With 3 groups it reads 33, 66
				// and 100, and integer division rounds it down.
				int progress = done * 100 / bySendseq.size();
				ProductDTO product = ProductDAO.get().selectProductInBySendSeq(String.valueOf(entry.getKey()));
				// A product row that no longer exists is skipped silently, without a progress
				// message.
				if (product == null) {
					continue;
				}
				ShoppingmallDTO shop = ShoppingmallDAO.get().selectShoppingmallInfo(product.getShopcd(), product.getShopseq());
				String shopLog = shop == null ? product.getShopcd()
						: String.format("[%s - %s(%s)]", shop.getSHOPNM(), shop.getSHOPPINGID(), shop.getNICKNM1());
				IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(product.getShopcd());
				// A missing shop account or a mall with no modify process gets only a "not
				// supported" line, and the loop moves on.
				if (shop == null || process == null) {
					CommonProgressDialog.get().setValue(String.format(" %s [%s] 옵션 품단종을 지원하지 않는 쇼핑몰입니다.", shopLog,
							product.getCompayny_goods_cd()), progress);
					continue;
				}
				// The product's option list is replaced by just the selected options of this
				// SENDSEQ, so the mall call sends only those options.
				product.setOPTIONS(entry.getValue());
				ProductModifyProcessDTO dto = new ProductModifyProcessDTO();
				dto.setPRODUCT(product);
				dto.setSHOPINFO(shop);
				// A failed login does not stop the call; it goes ahead with an empty cookie map.
				try {
					dto.setCOOKIES(LoginHelper.loginCookie(shop));
				} catch (Exception e) {
					dto.setCOOKIES(new LinkedHashMap<>());
				}
				try {
					ResultProcessDTO result = process.optionModifyProcess(dto);
					// Only a non-null result with code 0 marks the options sold out locally.
					// Otherwise the local state is left unchanged.
					if (result != null && result.getRESULT_CODE() == 0) {
						for (ProductOptionDTO option : entry.getValue()) {
							ProductDAO.get().updateOptProductInStatus(option.getSENDSEQ(), option.getSKUSEQ(), "1");
						}
						CommonProgressDialog.get().setValueProd(String.format(" %s [%s] 옵션 %d건을 품단종 처리했습니다.", shopLog,
								product.getCompayny_goods_cd(), entry.getValue().size()), progress, product, shop, "YEL_DEL_MNL", "성공",
								"[품단종상품관리 - 옵션품단종] 옵션이 품단종 처리되었습니다.", true);
					} else {
						CommonProgressDialog.get().setValueProd(String.format(" %s [%s] 옵션 품단종에 실패했습니다. %s", shopLog,
								product.getCompayny_goods_cd(), result == null ? "" : result.getMESSAGE()), progress, product, shop,
								"YEL_DEL_MNL", "실패", "[품단종상품관리 - 옵션품단종] 옵션 품단종에 실패했습니다.", true);
					}
				} catch (Exception e) {
					// An exception is reported per product and does not end the loop over the
					// other products.
					e.printStackTrace();
					CommonProgressDialog.get().setValue(String.format(" %s [%s] 옵션 품단종 중 오류가 발생했습니다. %s", shopLog,
							product.getCompayny_goods_cd(), e.getMessage()), progress);
				}
			}
			CommonProgressDialog.get().setValue("옵션 품단종 처리 작업이 완료되었습니다.", 100);
		} finally {
			// end() sits in finally so the progress dialog is closed even if the loop throws.
			CommonProgressDialog.get().end();
		}
		// The dialog closes after a run whether or not any product succeeded. The empty-input and
		// no-match returns above keep it open.
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "확인", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(TITLE_MST);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(420, 400);
	}
}
