package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class Product11stManager extends Composite {

	// 검색 or 카테고리선택 버튼 토글
	final boolean[] isOn = { true };

	private boolean flag = true;

	private ShopCombo scb_searchstats;
	private Text txt_search;

	private ShopCombo scb_domemall;

	final Shell shell = getShell();

	protected boolean isLogin = false;

	private Text txt_datafrom;
	private Text txt_datato;

	private Tree tree_1;
	private Tree tree_2;

	/**
	 * Always returns null, so the login dialog built in openLoginDialog is given a null parent
	 * shell.
	 */
	private Shell getShell(ExecutionEvent event) {
		return null;
	}

	private void deleteConditionProduct() throws Exception {

		boolean flag = MessageDialog.openQuestion(shell, "검색조건삭제", //$NON-NLS-1$//$NON-NLS-2$
				"<주의>\n상단의 검색조건에 해당하는 상품들이 대상입니다.\n엠링크와 옐림에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n\n수신받은 상품과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?"); //$NON-NLS-1$
		if (!flag) {
			return;
		}

		// 검색조건 입력 여부 체크
		String chk_searchtxt = txt_search.getText();
		// Only an exactly empty string is rejected; text of spaces passes. This check runs before
		// the login dialog.
		if (chk_searchtxt.equals("")) { //$NON-NLS-1$
			MessageDialog.openInformation(shell, "검색조건삭제", "<주의>\n상단의 검색 조건 중 검색 항목이 공백이면 안 됩니다."); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}

		// Reset before the dialog so a true value left from an earlier login cannot let this run
		// proceed without a new login.
		isLogin = false;
		ExecutionEvent event = null;
		openLoginDialog(event);

		if (!isLogin) {
			MessageDialog.openInformation(shell, "로그인", "로그인 취소 또는 오류가 발생하였습니다.\n\n엠링크 상품 전체 삭제 하는 작업이 취소되었습니다."); //$NON-NLS-2$
			return;
		}

		YDMAProgressBar console = new YDMAProgressBar();

		try {
			// 날짜 조건
			String prodFrom = ""; //$NON-NLS-1$
			String prodTo = ""; //$NON-NLS-1$
			// Dates apply only when both fields are filled; one alone is ignored. The times widen
			// the range to whole days, so "D1" to "D2" becomes "D1 00:00:00" to "D2 23:59:59",
			// which includes all of the last day.
			if ((txt_datafrom.getText().trim().length() > 0) && (txt_datato.getText().trim().length() > 0)) {
				prodFrom = txt_datafrom.getText() + " 00:00:00"; //$NON-NLS-1$
				prodTo = txt_datato.getText() + " 23:59:59"; //$NON-NLS-1$
			}

			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			String dome = ""; //$NON-NLS-1$
			// The domemall selection is used only for login type 2; otherwise dome stays empty.
			if (YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}

			String folder = ""; //$NON-NLS-1$
			String categ = ""; //$NON-NLS-1$

			// 카테고리조건 체크
			boolean isConditionCategory = !isOn[0];
			// When isOn[0] is false, the tree selections are ignored and both folder and category
			// are sent as "None".
			if (isConditionCategory) {
				// 카테고리선택 여부
				folder = "None"; //$NON-NLS-1$
				categ = "None"; //$NON-NLS-1$

			} else {
				// 상품폴더, 상품카테고리선택 여부
				folder = this.getSelectedTreeValue(tree_1);
				categ = this.normalizeCategory(this.getSelectedTreeValue(tree_2));
			}

			int result = 0; // 판매중 삭제건수
			int result2 = 0; // 상품정보 삭제건수

			// 1. 상품 목록 조회
			List<ShopProductDto> items = ShopProductDao.get().setProductInConditionDelete(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);

			// 2. 상품마스터 조회
			List<ShopProductDto> infoItems = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);
			// 사용자 확인 메시지
			boolean confirm = MessageDialog.openQuestion(shell, "삭제 확인", String.format("<주의>\n검색 조건에 해당하는 상품 마스터 정보 %d개와\n추가적으로 쇼핑몰(판매종료, 품절, 삭제폴더)의 %d개의 상품을 \n엠링크에서만 삭제하려고 합니다.\n\n정말 진행하시겠습니까?", infoItems.size(), items.size()));
			if (!confirm) {
				return;
			}

			console.start("[상품관리] 검색조건삭제", 100, 100, true);
			console.setValue("검색조건 삭제 작업을 진행합니다.", 0);

			// 기존 상품 목록 삭제
			if (items.size() > 0) {
				result = ShopProductDao.get().setProductInDelete(console, items);
			}

			// 3. 상품정보 있는 데이터만 삭제
			items = ShopProductDao.get().setProductInfoConditionDelete(dome, searchgubun, searchtxt, prodFrom, prodTo);
			if (items.size() > 0) {
				result2 = ShopProductDao.get().setProductInfoDelete(console, items);
			}

			// 4. 전체삭제결과 표시
			if (result2 > 0) {
				console.setValue("--------------------------------------------------------------------------------------", 100);
				console.setValue(String.format("판매중 %s건, 상품정보 %s건의 상품 내역이 검색조건 삭제되었습니다.", result, result2), 100);
				// Keeps the final message visible briefly before the finally block hides the
				// console.
				Thread.sleep(400);
			} else {
				// 삭제할 상품이 없는 경우
				console.setValue("삭제할 상품이 없습니다.", 0);
			}

		} catch (CloneNotSupportedException e) {
			MessageDialog.openInformation(shell, "검색조건 삭제", e.getMessage());
		} finally {
			// Runs on every exit from the try, including a declined confirmation, before the
			// console was started.
			if (console != null) {
				console.hideAndRelease();
			}
		}

		// Reached only when no other exception escapes and the user did not cancel; a
		// CloneNotSupportedException still ends in a refresh.
		PageRefresh();
	}

	private void moveConditionProduct() throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "수정대기로 이동",//
					"<주의>\n상단의 검색조건에 해당하는 상품들 중 \n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경합니다.\n(상품 수가 많을 경우, 처리에 다소 시간이 소요될 수 있습니다.)\n\n현재 옐림 자동이 실행 중이라면 모두 삭제 대상이 됩니다.\n진행하시겠습니까?"); //$NON-NLS-1$
			if (!flag) {
				return;
			}

			// 검색조건 입력 여부 체크
			String chk_searchtxt = txt_search.getText();
			if (chk_searchtxt.equals("")) { //$NON-NLS-1$
				MessageDialog.openInformation(shell, "수정대기로 이동", "<주의>\n상단의 검색 조건 중 검색 항목이 공백이면 안 됩니다."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			isLogin = false;
			ExecutionEvent event = null;
			openLoginDialog(event);

			if (!isLogin) {
				MessageDialog.openInformation(shell, "로그인", "로그인 취소 또는 오류가 발생하였습니다.\n\n수정대기 상태로 변경하는 작업은 취소되었습니다."); //$NON-NLS-2$
				return;
			}

			try (IShopProgress loding = new ShopLoadingBar(shell)) {
				// 날짜 조건
				String prodFrom = ""; //$NON-NLS-1$
				String prodTo = ""; //$NON-NLS-1$
				if ((txt_datafrom.getText().trim().length() > 0) && (txt_datato.getText().trim().length() > 0)) {
					prodFrom = txt_datafrom.getText() + " 00:00:00"; //$NON-NLS-1$
					prodTo = txt_datato.getText() + " 23:59:59"; //$NON-NLS-1$
				}

				String searchgubun = scb_searchstats.getSelectionValue();
				String searchtxt = txt_search.getText();
				String dome = ""; //$NON-NLS-1$
				if (YDMASessonUtil.getLoginType() == 2) {
					dome = scb_domemall.getSelectionValue();
				}

				String folder = ""; //$NON-NLS-1$
				String categ = ""; //$NON-NLS-1$

				// 카테고리조건 체크
				boolean isConditionCategory = !isOn[0];
				if (isConditionCategory) {
					// 카테고리선택 여부
					folder = "None"; //$NON-NLS-1$
					categ = "None"; //$NON-NLS-1$

				} else {
					// 상품폴더, 상품카테고리선택 여부
					folder = this.getSelectedTreeValue(tree_1);
					categ = this.normalizeCategory(this.getSelectedTreeValue(tree_2));
				}

				int result = ShopProductDao.get().setProductInConditionMove(dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
				if (result > 0) {
					MessageDialog.openInformation(shell, "수정대기로 이동", String.format("판매중인 %s건의 상품내역이 수정대기로 이동되었습니다.", result));
				} else {
					MessageDialog.openInformation(shell, "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
				}

			} catch (CloneNotSupportedException e) {
				MessageDialog.openInformation(shell, "오류", "수정대기로 이동 시 오류 발생");
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Takes no condition from the screen; the DAO call decides which products are moved.
	 */
	private void moveThumbnailErrorConditionProduct() throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(shell, "썸네일 오류상품 수정대기로 이동", //$NON-NLS-1$
					"주의 요망!!\n2025-05-26 ~ 2025-06-05 ver1.0.113330 으로 등록한 상품들 중 \n부가정보에 썸네일 이미지 5가지 수정 중 하나라도 선택한 경우 (\n\n1. 스마트폰 화면용 이미지 변환 : 4:3 비율로 변환\r\n2. 썸네일 이미지 자동 리사이징 : 1000 X 1000 사이즈로 리사이징\r\n3. 이미지 좌우반전\r\n4. 회전 및 확대\r\n5. 이미지 크기 조정 위한 자르기\r\n6. 텍스트 지우기 )\n\n쇼핑몰에 등록된 상품의 판매상태를 수정대기로 변경 합니다.\n\n현재 Yellim 백잡(자동)이 실행 중이라면 모두 삭제 대상이 됩니다.\n확인 바랍니다."); //$NON-NLS-1$
			if (!flag) {
				return;
			}

			isLogin = false;
			ExecutionEvent event = null;
			openLoginDialog(event);

			if (!isLogin) {
				MessageDialog.openInformation(shell, "로그인", "로그인 취소 or 오류..\n\n수정상태로 변경 하는 작업은 취소되었습니다."); //$NON-NLS-2$
				return;
			}

			try (IShopProgress loding = new ShopLoadingBar(shell)) {
				int result = ShopProductDao.get().setThumbnailErrorConditionMove();
				// Closed here so the bar is gone before the result dialog; the try-with-resources
				// closes it again on exit.
				loding.close();
				if (result > 0) {
					MessageDialog.openInformation(shell, "수정대기로 이동", String.format("판매중인  %s건의 상품내역이 수정대기로 이동 되었습니다.", result));
				} else {
					MessageDialog.openInformation(shell, "수정대기로 이동", "수정대기로 이동할 상품이 없습니다.");
				}

			} catch (CloneNotSupportedException e) {
				MessageDialog.openInformation(shell, "오류", "수정대기로 이동시 오류 발생.");
				e.printStackTrace();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * 로그인 메소드
	 */
	private void openLoginDialog(ExecutionEvent event) throws Exception {
		try {
			// Any exception from building or opening the dialog is swallowed, so isLogin stays
			// false and the caller reports a cancelled or failed login.
			Product11stManagerLogin d = new Product11stManagerLogin(getShell(event), this);
			d.open();
		} catch (Exception e) {
		}
	}

}
