/*
 * Shows a fixed notice about message sending inside a vertically scrolling area. createDialogArea
 * places a title label and one label holding the noti text at absolute positions in a content
 * composite, then hands that composite to a ScrolledComposite. A resize listener re-sizes the
 * content whenever the scrolled area changes size. The button bar holds a single OK button
 * labelled as a close button, and getInitialSize fixes the size the window opens at.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

public class NoticeDialog extends CommandDialog {

	/**
	 * Window title applied in configureShell.
	 */
	public static final String TITLE = "카카오톡 · 문자 전송 공지사항";
	/**
	 * Notice body held as one string: each \r\n ends a line, and runs of blank lines separate the
	 * four sections that start with ■.
	 */
	public static final String noti = "■ 승인된 발신번호로만 문자 전송이 가능합니다.\r\n" + "   문자 서비스 이용 시 회사 기본정보 → 사용자 권한 관리 메뉴에서 발신번호 사전등록 절차를 진행합니다.\r\n" + "\r\n"
			+ "\r\n" + "■ 단문(SMS)과 장문(LMS)\r\n" + "   - 카카오 알림톡 : 전송 시 13원이 차감됩니다.\r\n" + "   - 카카오 친구톡 : 전송 시 26원이 차감됩니다.\r\n"
			+ "   - 카카오 이미지 : 전송 시 41원이 차감됩니다.\r\n" + "   - 카카오 와이드 : 전송 시 46원이 차감됩니다.\r\n" + "   - 단문(SMS) : 80Bytes 이하의 문자이며 전송 시 20원이 차감됩니다.\r\n"
			+ "   - 장문(LMS) : 80Bytes를 초과하는 문자이며 전송 시 53원이 차감됩니다.\r\n" + "   - 멀티(MMS) : 이미지를 포함하는 문자이며 전송 시 140원이 차감됩니다.\r\n" + "\r\n"
			+ " * 안심번호는 장문메세지(LMS) 전송이 불가하므로 '안심번호 분할 발송'을 선택하여 전송합니다.\r\n"
			+ " * 구 방식 문자전송 잔여건이 남아있는 경우 80byte 이하 문자는 구 방식 잔여 건수에서 먼저 차감됩니다.\r\n" + "\r\n" + "\r\n" + "■ 스팸 차단 여부와 기준\r\n"
			+ "   - 통신사에 따라 스팸 차단 서비스를 운영되는 경우 문자(SMS) 발/수신 기능이 차단될 수 있습니다.\r\n" + "   - 스팸 차단 여부와 기준은 통신사별로 다르므로 자세한 내용은 통신사로 문의합니다. \r\n"
			+ "     예시) 특정 번호 : 700, 060, 080, 0505\r\n" + "          특정 문구 : \u3278, 카드, 대★출, 대출 등 \r\n" + "\r\n" + "\r\n"
			+ "■ 광고성 문자\r\n" + "   - 광고성 문자 표기 의무의 준수 여부를 자체적으로 확인할 수 없습니다.\r\n" + "     (광고성 문자 표기 의무를 준수하지 않은 광고성 문자도 전송될 수 있으니 주의합니다.)\r\n"
			+ "   - 광고성 문자 전송 시 '정보통신망 이용 촉진 및 정보보호 등에 관한 법률(2014.11.29 시행)'에 따른\r\n" + "     표기의무를 준수합니다.\r\n" + "     (광고메시지 표기 의무 및 주요 유의사항 안내)\r\n"
			+ "   - 지속적인 광고성 문자 표기 의무 위반 시 서비스에 대한 이용 제한 또는 과태료가 부과될 수 있습니다.\r\n"
			+ "     (광고성 문자를 전송한 후 발생하는 모든 민·형사상의 책임은 고객사에서 부담합니다.)\r\n";

	Button btnOk;
	Shell parentShell;

	int width = 900;
	int heigh = 500;

	public NoticeDialog(Shell parentShell) {
		super(parentShell);
		this.parentShell = parentShell;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The parent needs a GridLayout so that the FILL_BOTH layout data on the scrolled
		// composite takes effect.
		parent.setLayout(new GridLayout());

		
		/********************************
		 * 메인 컴포지트
		 ********************************/
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setLayout(new GridLayout(1, false));
		scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		scrolledComposite.setExpandHorizontal(true);
		// The scrollbars stay visible even when the content fits in the view.
		scrolledComposite.setAlwaysShowScrollBars(true);
		
		
		/********************************
		 * 메인콘텐츠
		 ********************************/
		Composite scrolledContent = new Composite(scrolledComposite, SWT.NONE);
		// A null layout means the children keep the bounds set on them, and the content's overall
		// size comes only from the resize listener.
		scrolledContent.setLayout(null);

		/********************************
		 * 메인 타이틀
		 ********************************/
		Label lbl_title = new Label(scrolledContent, SWT.NONE);
		lbl_title.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.BOLD));
		lbl_title.setBounds(23, 26, 425, 41);
		lbl_title.setText("[문자 전송 시 유의사항]");

		
		/********************************
		 * 메인 내용
		 ********************************/
		Label lbl_noti = new Label(scrolledContent, SWT.NONE);
		// The bounds are fixed at 626 by 479 pixels from y 83, so the label does not resize to
		// match the length of the text.
		lbl_noti.setBounds(23, 83, 626, 479);
		lbl_noti.setText(noti);

		
		/********************************
		 * 스크롤컴포지트 세팅
		 ********************************/
		scrolledComposite.setContent(scrolledContent);
		// 크기 변경 시 스크롤 영역과 콘텐츠 크기를 다시 맞춤
		scrolledComposite.addListener(SWT.Resize, event -> {
			// Example: a client area of 690 by 400 gives content of 690 by 400 * 2 + 220 = 1020
			// pixels, taller than the view, so there is room to scroll.
			int width = scrolledComposite.getClientArea().width;
			int height = scrolledComposite.getClientArea().height * 2     +  220;
			// The minimum size is the parent's preferred size computed at the current width, with
			// the height left free (-1).
			scrolledComposite.setMinSize(parent.computeSize(width, -1));

			scrolledContent.setSize(width, height);
		});

		// Returns the parent itself rather than a new composite, so the scrolled composite fills
		// the dialog area directly.
		return parent;
	}

	@Override
	protected void okPressed() {

		// Delegates unchanged to the base OK handling, which here serves as closing the notice.
		super.okPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/*************************
	 * 버튼 생성
	 *************************/
	protected void createButtonsForButtonBar(final Composite parent) {
		/**
		 * 닫기(OK) 버튼
		 */
		btnOk = createButton(parent, IDialogConstants.OK_ID, "닫기", false);
	}

	@Override
	protected Point getInitialSize() {
		// The window opens at 714 by 500 pixels whatever the content needs; the scrolled area
		// takes up the difference.
		return new Point(714, 500);
	}

}
