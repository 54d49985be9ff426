/*
 * Dialog that adds or edits one category API client ID and secret for the session's company. The
 * flag given to the constructor sets the mode. createDialogArea builds two fixed-position text
 * boxes and calls init, which fills them from the given item only in MODIFY mode. okPressed
 * requires both values, builds a new DTO with the company number, and either inserts it or updates
 * the existing row. The dialog closes only when the DAO returns nonzero.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.NaverCateApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SetNaverCategoryAPIDetailDialog extends CommandDialog {
	/**
	 * Replaced by the caller's title in both constructors; used for the shell and for every
	 * message box.
	 */
	public String _title = "이미지 API 추가";

	private SetNaverCategoryAPIDialog _opener;
	
	/**
	 * Set only by the five-argument constructor. It is read in MODIFY mode by init and on any
	 * non-ADD save, so those modes need that constructor.
	 */
	private NaverCateApiInfoDto _item;
	private String _flag;

	int search_option_seq = 0 ;
	private Text txt_clientId;
	private Text txt_clientSecret;
	
	public SetNaverCategoryAPIDetailDialog(Shell shell, SetNaverCategoryAPIDialog opener, String title , NaverCateApiInfoDto item, String flag) {
		super(shell);
		_opener = opener;
		_title = title ;
		_item = item ;
		_flag = flag;
	}
	
	public SetNaverCategoryAPIDetailDialog(Shell shell, SetNaverCategoryAPIDialog opener, String title, String flag) {
		super(shell);
		_opener = opener;
		_title = title ;
		_flag = flag;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null layout keeps the absolute bounds given to each child.
		container.setLayout(null);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(21, 22, 431, 69);
		
		txt_clientSecret = new Text(composite_1, SWT.BORDER);
		txt_clientSecret.setBounds(105, 26, 305, 21);
		
		txt_clientId = new Text(composite_1, SWT.BORDER);
		txt_clientId.setBounds(105, 0, 305, 21);
		// Tab order puts the ID first, even though the secret box was created first.
		composite_1.setTabList(new Control[]{txt_clientId, txt_clientSecret});
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 3, 86, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb2.setText("CLIENT ID");
		
		Label lb3 = new Label(composite_1, SWT.NONE);
		lb3.setBounds(0, 29, 99, 15);
		lb3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb3.setText("CLIENT SECRET");
		
		init();

		return container;
	}
		
	public void init(){		
		try{
			// A null value from the item makes SWT's setText throw; the exception is only printed
			// and the dialog still opens.
			if(_flag.equals("MODIFY")){				
				txt_clientId.setText(_item.getClientID());
				txt_clientSecret.setText(_item.getClientSecret());
			}else{
				txt_clientId.setFocus();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	protected void okPressed() {
		//필수값 검증
		if(txt_clientId.getText() == null || txt_clientId.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "CLIENT ID를 입력해주세요.");			
			txt_clientId.setFocus();
			return;
		}
		if(txt_clientSecret.getText() == null || txt_clientSecret.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "CLIENT SECRET을 입력해주세요.");			
			txt_clientSecret.setFocus();
			return;
		}

		NaverCateApiInfoDto dto = new NaverCateApiInfoDto();
		// The company number comes from the session, not from the item, so it is set the same way
		// in both modes.
		dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
		dto.setClientID(txt_clientId.getText());
		dto.setClientSecret(txt_clientSecret.getText());
						
		try {
			// Any flag other than "ADD" is saved as an update.
			if(_flag.equals("ADD")){
				int result =  ShopCommonDao.get().insertNaverCateApiInfo(dto);
				// A nonzero result is success and closes the dialog; zero keeps it open with the
				// input intact.
				if(result != 0)
				{
					MessageDialog.openInformation(getShell(), _title, "네이버 카테고리 API를 저장하였습니다.");
					super.okPressed();
				}else{
					MessageDialog.openInformation(getShell(), _title, "네이버 카테고리 API를 저장에 실패하였습니다.");
				}
			}else{
				// Passes the item's client ID from before editing as the key, and the form's new
				// values in the DTO. The row is therefore found by its old ID even when the user
				// changed the ID field.
				int result =  ShopCommonDao.get().updateNaverCateApiInfo(_item.getClientID(),dto);
				if(result != 0)
				{
					MessageDialog.openInformation(getShell(), _title, "네이버 카테고리 API를 수정하였습니다.");
					super.okPressed();
				}else{
					MessageDialog.openInformation(getShell(), _title, "네이버 카테고리 API를 수정에 실패하였습니다.");
				}									
			}			
		} catch (Exception e) {
			// DAO exceptions keep the dialog open and show their message in an error box.
			e.printStackTrace();
			MessageDialog.openError(getShell(), _title, e.getMessage());					
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {		
				
		GridData gridData = new GridData(); 
		gridData.widthHint = 120; 
		// Only Save and Close are added; this dialog has no credential check button.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// Uses the title already set by the constructor.
		newShell.setText(_title);
		super.configureShell(newShell);
	}
}
