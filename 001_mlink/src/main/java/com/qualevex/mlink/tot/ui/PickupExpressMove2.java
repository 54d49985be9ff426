/*
 * Moves a list of pickup DTOs to another courier. The dialog offers eleven radio buttons and
 * disables the one that matches the current tab. On OK it passes the DTOs, the chosen label and
 * the opener's brand code to PickupExpressAPIDao.setMoveList2. It then sets each DTO's expfile
 * group and expcd courier and returns the same list to the opener through clickMoved before
 * closing. Cancel closes without touching the DAO or the DTOs.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;

import java.awt.FileDialog;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 오더를 다른 택배사로 돌린다..
 *
 */
public class PickupExpressMove2 extends CommandDialog {
	String TITLE = "택배사이동";
	/**
	 * Supplies the brand code read on OK and receives the updated DTOs through clickMoved.
	 */
	PickupExpListViewManager2 opener;
	ProductMstDto dto;
	static String host;

	Button btnOk;
	Button btnCancel;

	Button btn_Copy;

	private Button ck_deasin;
	private Button ck_amt;
	private Button ck_lotte3500;

	JFrame frame;
	FileDialog fd;

	Composite composite_opt;
	Label lbImage1;
	JLabel lb;

	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;

	/**
	 * DTOs shared with the opener; okPressed changes each one through its setters, so the caller's
	 * objects carry the new courier.
	 */
	List<PickupDto> contents;
	/**
	 * Label of the current tab; it must not be null, since setTabMenu calls equals on it.
	 */
	String tabMenu;
	private Button ck_cheonil;
	private Button ck_lotte;
	private Button ck_gongyong;

	private Label lb_lotte3500;
	private Label lb_cheonil;
	private Label lb_lotte;
	private Label lb_gongyong;
	Button ck_hanjin;
	private Button ck_kyungdong;
	private Button ck_cj;
	private Button ck_post;
	private Button ck_logen;

	public ProductMstDto getDto() {
		return dto;
	}

	public PickupExpressMove2(Shell parentShell, PickupExpListViewManager2 opener, List<PickupDto> contents, String tabMenu) {
		super(parentShell);
		this.opener = opener;
		this.contents = contents;
		this.tabMenu = tabMenu;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		// Eight columns: the eleven radios fill the first row and three cells of the second.
		composite.setLayout(new GridLayout(8, false));
		composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));

		// All radios share one parent, so SWT groups them and at most one stays selected.
		ck_deasin = new Button(composite, SWT.RADIO);
		ck_deasin.setText("대신택배");

		ck_amt = new Button(composite, SWT.RADIO);
		ck_amt.setText("택배비초과");
		
		ck_lotte3500 = new Button(composite, SWT.RADIO);
		ck_lotte3500.setText("롯데(3500원미만)");
		
		ck_cheonil = new Button(composite, SWT.RADIO);
		ck_cheonil.setText("천일택배");
		
		ck_lotte = new Button(composite, SWT.RADIO);
		ck_lotte.setText("롯데택배");
		
		ck_gongyong = new Button(composite, SWT.RADIO);
		ck_gongyong.setText("공용");
		
		
		ck_hanjin = new Button(composite, SWT.RADIO);
		ck_hanjin.setText("한진택배");
		
		ck_kyungdong = new Button(composite, SWT.RADIO);
		ck_kyungdong.setText("경동택배");
		
		ck_cj = new Button(composite, SWT.RADIO);
		ck_cj.setText("대한통운");
		
		ck_post = new Button(composite, SWT.RADIO);
		ck_post.setText("우체국택배");
		
		ck_logen = new Button(composite, SWT.RADIO);
		ck_logen.setText("로젠택배");

		// Called only after every button exists, because it disables buttons through their fields.
		setTabMenu();
		return container;
	}

	/**
	 * Disables the button whose label equals tabMenu; any other value leaves all eleven buttons
	 * enabled.
	 */
	private void setTabMenu() {
		if (tabMenu.equals("대신택배")) {
			ck_deasin.setEnabled(false);
		} else if (tabMenu.equals("택배비초과")) {
			ck_amt.setEnabled(false);
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			ck_lotte3500.setEnabled(false);
		} else if (tabMenu.equals("천일택배")) {
			ck_cheonil.setEnabled(false);
		} else if (tabMenu.equals("롯데택배")) {
			ck_lotte.setEnabled(false);
		} else if (tabMenu.equals("공용")) {
			ck_gongyong.setEnabled(false);
		} else if (tabMenu.equals("한진택배")) {
			ck_hanjin.setEnabled(false);
		} else if (tabMenu.equals("경동택배")) {
			ck_kyungdong.setEnabled(false);
		} else if (tabMenu.equals("대한통운")) {
			ck_cj.setEnabled(false);
		} else if (tabMenu.equals("우체국택배")) {
			ck_post.setEnabled(false);
		} else if (tabMenu.equals("로젠택배")) {
			ck_logen.setEnabled(false);
		}
	}

	@Override
	protected void okPressed() {
		// Nothing is sent to the DAO while no courier is selected; the dialog stays open.
		if ((ck_deasin.getSelection() == false) && (ck_amt.getSelection() == false) && (ck_lotte3500.getSelection() == false)
				&& (ck_cheonil.getSelection() == false) && (ck_lotte.getSelection() == false) && (ck_gongyong.getSelection() == false)
				&& (ck_hanjin.getSelection() == false) && (ck_kyungdong.getSelection() == false) && (ck_cj.getSelection() == false)
				&& (ck_post.getSelection() == false) && (ck_logen.getSelection() == false)
				) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 택배사가 없습니다. 선택후에 진행하여 주시기 바랍니다.");
			return;
		}

		// Read when OK is pressed, so it follows the opener's current brand selection.
		int brandcd = opener.bcb_brands.getSelectionValue();
		
		String menu = "";
		if (ck_deasin.getSelection()) {
			menu = ck_deasin.getText();
		}		
		if (ck_amt.getSelection()) {
			menu = ck_amt.getText();
		}
		if (ck_lotte3500.getSelection()) {
			menu = ck_lotte3500.getText();
		}
		if (ck_cheonil.getSelection()) {
			menu = ck_cheonil.getText();
		}
		if (ck_lotte.getSelection()) {
			menu = ck_lotte.getText();
		}
		if (ck_gongyong.getSelection()) {
			menu = ck_gongyong.getText();
		}
		if (ck_hanjin.getSelection()) {
			menu = ck_hanjin.getText();
		}
		if (ck_kyungdong.getSelection()) {
			menu = ck_kyungdong.getText();
		}
		if (ck_cj.getSelection()) {
			menu = ck_cj.getText();
		}
		if (ck_post.getSelection()) {
			menu = ck_post.getText();
		}
		if (ck_logen.getSelection()) {
			menu = ck_logen.getText();
		}
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {

			// The DAO runs before any DTO is changed, so a failure here leaves every DTO as it
			// was.
			dao.setMoveList2(contents, menu, brandcd);
			
			// 주문내역에 택배사를 수정한다.
			for (PickupDto content : contents) {
				// 대신 택배, 택배비 초과, 롯데 3500원 미만, 천일택배는 합동택배로 처리한다.
				if (menu.equals("대신택배") || menu.equals("택배비초과") || menu.equals("롯데(3500원미만)") || menu.equals("천일택배")) {
					// These four labels share the expfile group 합동택배, while expcd below still
					// records which of them was chosen.
					content.setExpfile("합동택배");
				} else {
					//롯데, 한진, 경동, 대한통운, 우체국 ,로젠 택배를 분리한다
					if(menu.equals("롯데택배")) {
						content.setExpfile("롯데택배");
					} else if(menu.equals("한진택배")) {
						content.setExpfile("한진택배");
					} else if(menu.equals("경동택배")) {
						content.setExpfile("경동택배");
					} else if(menu.equals("대한통운")) {
						content.setExpfile("대한통운");
					} else if(menu.equals("우체국택배")) {
						content.setExpfile("우체국택배");
					} else if(menu.equals("로젠택배")) {
						content.setExpfile("로젠택배");
					} else {
						// Of the button labels, only 공용 ends up here.
						content.setExpfile("공용");
					}
				}
				
				// expcd gets the label as is, except that 롯데(3500원미만) is stored as 롯데택배; for
				// example, 대신택배 gives expfile 합동택배 and expcd 대신택배.
				if (menu.equals("롯데(3500원미만)")) {
					content.setExpcd("롯데택배");
				} else {
					content.setExpcd(menu);
				}
				
			}
			
			// 주문 관리 화면에 표시한다. 
			opener.clickMoved(contents, menu);
			// The dialog closes only after the update and the edits both succeed. Errors are
			// printed and shown to the user.
			close();

		} catch (Exception e) {
			// The message shows no exception detail, so the stack trace printed here is the only
			// record of the cause; the dialog stays open.
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, "택배사 이동에 실패하였습니다. 다시 시도하여 주시기 바랍니다.");
		}
	}

	@Override
	protected void cancelPressed() {
		// Only delegates; the DTOs and the DAO are left alone.
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// 저장 uses the OK id and 닫기 the cancel id, and neither is the default button.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);

		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed start size in pixels.
		return new Point(800, 200);
	}
}
