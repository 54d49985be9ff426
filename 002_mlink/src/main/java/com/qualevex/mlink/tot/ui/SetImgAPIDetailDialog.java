/*
 * Dialog that adds or edits one image API account: cloud name, key, secret, usage-limit
 * percentage, a Y/N use flag, and an optional ID and password. The flag given to the constructor
 * sets the mode. createDialogArea builds the fixed-position form and then calls init, which fills
 * the fields from the given item only in MODIFY mode. okPressed checks the required fields, builds
 * a new DTO tagged with the session's company number, and inserts or updates it through the shared
 * DAO; the dialog closes only when the DAO returns a nonzero result. A separate button runs
 * checkImgAPI, which queries usage for the entered credentials without saving anything.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.ImageUpload.CloudinaryUsageService;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.text.DecimalFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SetImgAPIDetailDialog extends CommandDialog {
	/**
	 * Used both as the shell title and as the caption of every message box; each constructor
	 * replaces this default with the caller's title.
	 */
	public String _title = "이미지 API 추가";

	private SetImgAPIDialog _opener;
	
	/**
	 * Record being edited, set only by the five-argument constructor. init reads it in MODIFY mode
	 * and okPressed reads it for any flag other than ADD, so those modes need that constructor.
	 */
	private CloudinaryApiInfoDto _item;
	private CodeItem _selectItem;
	/**
	 * Mode string: init compares it with "MODIFY" and okPressed with "ADD". Any other value opens
	 * with empty fields but saves as an update.
	 */
	private String _flag;

	private Text txt_apiSecret;
	
	private Button btn_wait;
	private Button btn_selfChange;
	private Button btn_search ;
	
	private ShopCombo scb_site ;
	private ShopCombo scb_id ;
	private ShopCombo scb_excludDay ;//제외기간
	private ShopCombo scb_addition;//추가제외아이디
	private ShopCombo scb_useYN;//사용유무

	private Combo cmb_useYN;//사용유무
	
	int search_option_seq = 0 ;
	private Text txt_cloudName;
	private Text txt_apiKey;
	private Text txt_useLimit;
	private Text txt_id;
	private Text txt_pw;
	
	public SetImgAPIDetailDialog(Shell shell, SetImgAPIDialog opener, String title , CloudinaryApiInfoDto item, String flag) {
		super(shell);
		_opener = opener;
		_title = title ;
		_item = item ;
		_flag = flag;
	}
	
	/**
	 * Constructor for the add case; it leaves _item null.
	 */
	public SetImgAPIDetailDialog(Shell shell, SetImgAPIDialog opener, String title, String flag) {
		super(shell);
		_opener = opener;
		_title = title ;
		_flag = flag;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null layout makes every child keep the absolute bounds set below, so moving a control
		// means editing its setBounds coordinates.
		container.setLayout(null);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(21, 22, 445, 225);
		
		Label label_1 = new Label(composite_1, SWT.NONE);
		label_1.setBounds(0, 181, 56, 15);
		label_1.setText("  비밀번호");
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		txt_pw = new Text(composite_1, SWT.BORDER);
		txt_pw.setBounds(105, 178, 305, 21);
		
		txt_id = new Text(composite_1, SWT.BORDER);
		txt_id.setBounds(105, 152, 305, 21);
		
		cmb_useYN = new Combo(composite_1, SWT.NONE);
		cmb_useYN.setBounds(105, 124, 103, 23);
		// ShopCombo pairs each shown label with a stored value. init selects by that value and
		// okPressed saves it (Y or N), not the label.
		scb_useYN = new ShopCombo(cmb_useYN);
		scb_useYN.add("사용함", "Y", 0);
		scb_useYN.add("사용안함", "N", 1);
		scb_useYN.select(0);
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setBounds(105, 104, 305, 15);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblNewLabel.setText(" - 권장 제한 사용율 : 80 이하로 입력해주세요.");

		txt_useLimit = new Text(composite_1, SWT.BORDER);
		txt_useLimit.setBounds(105, 78, 305, 21);
		
		txt_apiSecret = new Text(composite_1, SWT.BORDER);
		txt_apiSecret.setBounds(105, 52, 305, 21);
		
		txt_apiKey = new Text(composite_1, SWT.BORDER);
		txt_apiKey.setBounds(105, 26, 305, 21);
		
		txt_cloudName = new Text(composite_1, SWT.BORDER);
		txt_cloudName.setBounds(105, 0, 305, 21);
		// Sets the tab order top to bottom, since the controls were created in a different order.
		composite_1.setTabList(new Control[]{txt_cloudName, txt_apiKey, txt_apiSecret, txt_useLimit, cmb_useYN, txt_id, txt_pw});
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 3, 86, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb2.setText("  CLOUD NAME");
		
		Label lb3 = new Label(composite_1, SWT.NONE);
		lb3.setBounds(0, 29, 50, 15);
		lb3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb3.setText("  API KEY");
		
		Label lb4 = new Label(composite_1, SWT.NONE);
		lb4.setBounds(0, 55, 70, 15);
		lb4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb4.setText("  API SECRET");
		
		Label lb5 = new Label(composite_1, SWT.NONE);
		lb5.setBounds(0, 81, 90, 15);
		lb5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb5.setText("  제한 사용율(%)");
		
		Label lb7 = new Label(composite_1, SWT.NONE);
		lb7.setBounds(0, 128, 56, 15);
		lb7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb7.setText("  사용유무");
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setBounds(0, 155, 44, 15);
		label.setText("  아이디");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		// Called last because it writes into the fields created above.
		init();

		return container;
	}
		
	public void init(){		
		try{
			// SWT's setText rejects null, so a missing value on the item throws here. The catch
			// only prints it, and the dialog still opens with the fields filled up to that point.
			if(_flag.equals("MODIFY")){				
				txt_cloudName.setText(_item.getCloudname());
				txt_cloudName.setFocus();
				txt_apiKey.setText(_item.getApikey());
				txt_apiSecret.setText(_item.getApisecret());
				txt_useLimit.setText(String.valueOf(_item.getUse_limit()));
				scb_useYN.selectValue(_item.getUse_yn());
				txt_id.setText(_item.getId());
				txt_pw.setText(_item.getPw());
			}else{
				txt_cloudName.setFocus();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	protected void okPressed() {
		//필수값 검증
		if(txt_cloudName.getText() == null || txt_cloudName.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "CLOUD NAME을 입력해주세요.");			
			txt_cloudName.setFocus();
			return;
		}
		if(txt_apiKey.getText() == null || txt_apiKey.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "API KEY를 입력해주세요.");			
			txt_apiKey.setFocus();
			return;
		}
		if(txt_apiSecret.getText() == null || txt_apiSecret.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "API SECRET을 입력해주세요.");			
			txt_apiSecret.setFocus();
			return;
		}
		if(txt_useLimit.getText() == null || txt_useLimit.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "제한 사용율을 입력해주세요.");			
			txt_useLimit.setFocus();
			return;
		}
		// The combo defaults to the Y entry in createDialogArea, so this check fails only if
		// nothing is selected.
		if(scb_useYN.getSelectionValue().equals("")){
			MessageDialog.openInformation(getShell(), _title, "사용유무를 선택해주세요.");			
			cmb_useYN.setFocus();
			return;
		}
		
		// A fresh DTO is built in both modes; on update the record key is passed to the DAO
		// separately rather than stored in the DTO.
		CloudinaryApiInfoDto dto = new CloudinaryApiInfoDto();
		dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
		dto.setCloudname(txt_cloudName.getText());
		dto.setApikey(txt_apiKey.getText());
		dto.setApisecret(txt_apiSecret.getText());
		// Parsing happens only after the empty check. Input such as "80%" shows a message and
		// returns without saving. Any integer passes, including values above 100 or below zero, so
		// the 80 guideline on the form is not enforced here.
		try {
			dto.setUse_limit(Integer.parseInt(txt_useLimit.getText()));
		} catch (NumberFormatException e) {
			MessageDialog.openInformation(getShell(), _title, "제한 사용율을 숫자로 입력해주세요.");
			txt_useLimit.setFocus();
			return;
		}
		dto.setUse_yn(scb_useYN.getSelectionValue());
		// ID and password are optional; when the box is empty the DTO gets an empty string.
		if(txt_id.getText() != null && txt_id.getText() != ""){
			dto.setId(txt_id.getText());
		}else{
			dto.setId("");
		}
		if(txt_pw.getText() != null && txt_pw.getText() != ""){
			dto.setPw(txt_pw.getText());
		}else{
			dto.setPw("");
		}
		
		
		try {
			// A nonzero DAO result counts as success, and only then does super.okPressed close the
			// dialog. On zero the dialog stays open with its input so the user can retry.
			if(_flag.equals("ADD")){
				int result =  ShopCommonDao.get().insertCloudinaryApiInfo(dto);
				if(result != 0)
				{
					MessageDialog.openInformation(getShell(), _title, "이미지 API를 저장하였습니다.");
					super.okPressed();
				}else{
					MessageDialog.openInformation(getShell(), _title, "이미지 API를 저장에 실패하였습니다.");
				}
			}else{
				// The row is targeted by the item's seq, parsed from a string. A non-numeric seq
				// throws NumberFormatException, which the catch below shows in an error box.
				int result =  ShopCommonDao.get().updateCloudinaryApiInfo(Integer.parseInt(_item.getSeq()) ,dto);
				if(result != 0)
				{
					MessageDialog.openInformation(getShell(), _title, "이미지 API를 수정하였습니다.");
					super.okPressed();
				}else{
					MessageDialog.openInformation(getShell(), _title, "이미지 API를 수정에 실패하였습니다.");
				}									
			}			
		} catch (Exception e) {
			// Any DAO exception leaves the dialog open and shows the exception's message.
			e.printStackTrace();
			MessageDialog.openError(getShell(), _title, e.getMessage());					
		}
	}

	/**
	 * Checks only the three credential fields, then asks CloudinaryUsageService for the usage
	 * percentage of those credentials. Nothing is saved, and the limit, flag, ID and password are
	 * ignored.
	 */
	private void checkImgAPI() {
		if(txt_cloudName.getText() == null || txt_cloudName.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "CLOUD NAME을 입력해주세요.");			
			txt_cloudName.setFocus();
			return;
		}
		if(txt_apiKey.getText() == null || txt_apiKey.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "API KEY를 입력해주세요.");			
			txt_apiKey.setFocus();
			return;
		}
		if(txt_apiSecret.getText() == null || txt_apiSecret.getText().equals("")){
			MessageDialog.openInformation(getShell(), _title, "API SECRET을 입력해주세요.");			
			txt_apiSecret.setFocus();
			return;
		}
		
		double percent = 0;
		
		CloudinaryUsageService changeUse = new CloudinaryUsageService(txt_cloudName.getText(), txt_apiKey.getText(), txt_apiSecret.getText());
		
		// An empty Optional becomes 0.0 and is reported as usable at 0%. Only an exact -1 is
		// reported as unusable.
		percent = changeUse.getUsagePercentage().orElse(0.0);
		
		if(percent == -1){
			MessageDialog.openInformation(getShell(), "API 설정 검증", "사용 불가능한 API 입니다.");
		}else{
			// Shows at most two decimals and drops trailing zeros: 42.567 becomes "42.57" and 80.0
			// becomes "80".
			DecimalFormat df = new DecimalFormat("###.##");
			String value  = df.format(percent);
			MessageDialog.openInformation(getShell(), "API 설정 검증", "사용 가능한 API 입니다. \n사용율 : "+value+"%");						
		}
		
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {		
		// ABORT_ID keeps the check button's ID apart from OK and Cancel. The listener added below
		// runs checkImgAPI when the button is clicked.
		Button btnCheckImgAPI = createButton(parent, IDialogConstants.ABORT_ID, "API 설정 검증", false);
		GridData gridData = new GridData(); 
		gridData.widthHint = 120; 
		btnCheckImgAPI.setLayoutData(gridData);
		btnCheckImgAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btnCheckImgAPI.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				checkImgAPI();
			}
		});
		
		
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title from _title, which the constructor has already assigned.
		newShell.setText(_title);
		super.configureShell(newShell);
	}
}
