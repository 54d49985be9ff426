/*
 * Shows a fixed multi-line notice text inside a vertically scrolling area, with a single OK
 * button. createDialogArea puts one label holding the noti string into a content composite owned
 * by a ScrolledComposite. A resize listener then recomputes the content size from the scroller's
 * visible client area each time the scroller changes size. The dialog opens at the width and
 * height held in its fields rather than at a computed size.
 */
package com.qualevex.mlink.Yd.ui;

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
import org.eclipse.wb.swt.ResourceManager;

public class NoticeDialog extends CommandDialog{

	/**
	 * 카카오톡메세지공지사항
	 */
	
	public static final String TITLE = "카카오톡,메세지 전송 공지사항";
	public static final String noti = "※ 문자 전송 시 유의사항\r\n"
			+ "\r\n"
			+ "■ 승인된 발신번호로만 문자 전송이 가능 합니다.\r\n"
			+ "   - 문자 서비스 이용 시 회사 기본정보 -> 사용자 권한관리 메뉴에서 발신번호 사전등록 절차를 진행합니다.\r\n"
			+ "\r\n"
			+ "\r\n"
			+ "■ 단문(SMS)과 장문(LMS)\r\n"
			+ "   - 카카오알림톡 : 전송 시 13원이 차감됩니다.\r\n"
			+ "   - 카카오친구톡 : 전송 시 26원이 차감됩니다.\r\n"
			+ "   - 카카오이미지 : 전송 시 41원이 차감됩니다.\r\n"
			+ "   - 카카오와이드 : 전송 시 46원이 차감됩니다.\r\n"
			+ "   - 단문(SMS) : 80Bytes 이하의 문자이며 전송 시 20원이 차감됩니다.\r\n"
			+ "   - 장문(LMS) : 80Bytes를 초과하는 문자이며 전송 시 53원이 차감됩니다.\r\n"
			+ "   - 멀티(MMS) : 이미지를 포함하는 문자이며 전송 시 140원이 차감됩니다.\r\n"
			+ "    ※ 안심번호는 장문메세지(LMS) 전송이 불가하므로 '□ 안심번호 분할 발송'을 선택하여 전송합니다.\r\n"
			+ "    ※ 구 방식 문자전송 잔여건이 남아있는 경우 80byte 이하 문자는 구 방식 잔여 건수에서 먼저 차감됩니다.\r\n"
			+ "\r\n"
			+ "■ 스팸 차단 여부와 기준\r\n"
			+ "   - 통신사에 따라 스팸 차단 서비스를 운영되는 경우 문자(SMS) 발/수신 기능이 차단될 수 있습니다.\r\n"
			+ "   - 스팸 차단 여부와 기준은 통신사별로 다르므로 자세한 내용은 통신사로 문의합니다. \r\n"
			+ "     ex. 특정 번호 : 700, 060, 080, 0505\r\n"
			+ "         특정 문구 : ㉸, 카드, 대★출, 대출 등 \r\n"
			+ "\r\n"
			+ "■ 광고성 문자\r\n"
			+ "   - 광고성 문자 표기 의무의 준수 여부를 자체적으로 확인할 수 없습니다.\r\n"
			+ "     광고성 문자 표기 의무를 준수하지 않은 광고성 문자도 전송될 수 있으니 주의합니다.\r\n"
			+ "   - 광고성 문자 전송 시 '정보통신망 이용 촉진 및 정보보호 등에 관한 법률(2014.11.29 시행)'에 따른 표기의무를 준수합니다.\r\n"
			+ "     광고메시지 표기 의무 및 주요 유의사항 안내\r\n"
			+ "   - 지속적인 광고성 문자 표기 의무 위반 시 서비스에 대한 이용 제한 또는 과태료가 부과될 수 있습니다.\r\n"
			+ "     광고성 문자를 전송한 후 발생하는 모든 민·형사상의 책임은 고객사에서 부담합니다.\r\n";
	
	
	Button btnOk;
	
	Shell parentShell;
	
	//다이얼로그 사이즈
	int width = 900;
	int heigh = 500;
	
	public NoticeDialog(Shell parent) {
		super(parent);
		parentShell = parent;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		// The layout is set on the parent passed in, and that same parent is returned as the
		// dialog area instead of a new child container.
		parent.setLayout(new GridLayout());
		// scrolled 컴포넌트
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL );
		
		scrolledComposite.setLayout(new GridLayout(1, false));
		scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		scrolledComposite.setExpandHorizontal(true);
		// The scroll bars stay visible even when the content fits; only horizontal expansion is
		// on, so the content's height comes from the explicit setSize in the resize listener.
		scrolledComposite.setAlwaysShowScrollBars(true);
		
		// scrolled 컴포넌트 콘텐츠
		Composite scrolledContent = new Composite(scrolledComposite, SWT.NONE);
		scrolledContent.setLayout(new GridLayout(1, false));
		Label label = new Label(scrolledContent, SWT.NONE);
		label.setText(noti);
		
		scrolledComposite.setContent(scrolledContent);
		scrolledComposite.addListener(SWT.Resize, event -> {
				int width1 = scrolledComposite.getClientArea().width;
				// The height is not measured from the label text: it is twice the visible height
				// plus 220 px, so an 880 by 420 client area gives content 880 wide and 1060 tall.
				int height1 = scrolledComposite.getClientArea().height *2 + 220;
				// The minimum size is the parent's preferred size at the current width; with only
				// horizontal expansion enabled, it bounds the content's width.
				scrolledComposite.setMinSize(parent.computeSize(width1, SWT.DEFAULT));
				scrolledContent.setSize(width1, height1);
		});
		
		return parent;
	}
	
	@Override
	protected void okPressed() {
		super.okPressed();
	}

	
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The single OK button is not made the default button.
		btnOk=createButton(parent, IDialogConstants.OK_ID, "확인", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
	}
	
	@Override
	protected Point getInitialSize() {
		// Returns the fixed 900 by 500 from the fields, ignoring the contents' preferred size; the
		// fields are package-visible and not final, so they can be changed before the shell is
		// created.
		return new Point(width, heigh);
	}
}
