/*
 * Copies the product currently shown in the opening ShopProductDialog under a new code, built from
 * the original code plus "_" plus a suffix of up to three bytes. Each edit to the suffix field
 * rebuilds a read-only preview, and that preview is the code used for the duplicate check and the
 * inserts. On save, the dialog rejects duplicates, then inserts a clone of the opener's product
 * data with the new code. When the opener's option checkbox is selected, it also copies the option
 * rows. If the option count does not match, it deletes the new product again. The opener's code
 * field, dto and option checkbox are read directly, so they must still exist while this dialog is
 * open.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class CopyProductCdDialog extends CommandDialog {
	public static String TITLE = "상품코드 설정";
	/**
	 * Supplies the original product code, the product data to clone and the option checkbox state;
	 * it is read during dialog-area creation and again on save.
	 */
	ShopProductDialog opener;
	
	private Label label_prodCd;
	private Text text;
	private Text text_1;
	
	private Button btnOk;
	private Button btnCancel;
	
	public CopyProductCdDialog(Shell parentShell, ShopProductDialog opener) {
		super(parentShell);
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		
		Composite composite_prodCd = new Composite(container, SWT.NONE);
		composite_prodCd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		GridData gd_composit_prodCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gd_composit_prodCd.heightHint = 36;
		gd_composit_prodCd.widthHint = 434;
		composite_prodCd.setLayoutData(gd_composit_prodCd);
				
		// Holds the original code as it was when the dialog opened; later edits in the opener are
		// not reflected here.
		label_prodCd = new Label(composite_prodCd, SWT.NONE);
		label_prodCd.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.BOLD));
		label_prodCd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		label_prodCd.setBounds(26, 17, 383, 21);
		label_prodCd.setText(opener.txt_sellerProductCd.getText());
		
		Composite composite_text = new Composite(container, SWT.NONE);
		composite_text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		GridData gd_composite_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_text.widthHint = 432;
		gd_composite_text.heightHint = 30;
		composite_text.setLayoutData(gd_composite_text);
		
		text = new Text(composite_text, SWT.BORDER);
		text.setBounds(20, 6, 249, 21);
		// The listener also fires on the setText("") inside setProdCdText. That second pass sees
		// an empty suffix and sets the preview to "<code>_".
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				setProdCdText();
			}
		});
		
		text_1 = new Text(composite_text, SWT.BORDER);
		text_1.setBounds(284, 6, 138, 21);
		// Disabled so the composed code can only change through the suffix field; okPressed reads
		// this value, not the suffix.
		text_1.setEnabled(false);
		
		Composite composite_noti = new Composite(container, SWT.NONE);
		composite_noti.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		GridData gd_composite_noti = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_noti.heightHint = 82;
		gd_composite_noti.widthHint = 434;
		composite_noti.setLayoutData(gd_composite_noti);
		
		Label label_noti1 = new Label(composite_noti, SWT.NONE);
		label_noti1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		label_noti1.setBounds(24, 22, 374, 15);
		label_noti1.setText("기존상품코드 뒷 3자리까지 설정 가능합니다.");
		
		Label label_noti2 = new Label(composite_noti, SWT.NONE);
		label_noti2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		label_noti2.setBounds(24, 43, 282, 15);
		label_noti2.setText("ex) '003' 입력 시 -> DMM1234567_003");
		return container;
	}
	
	private void setProdCdText(){
		// Counts bytes in the platform default charset, not characters. "003" (3 bytes) passes and
		// "0034" is rejected, and a non-ASCII character takes more than one byte, so fewer such
		// characters fit.
		if(text.getText().getBytes().length > 3){
			MessageDialog.openInformation(getShell(), TITLE, "상품코드는 기존상품코드 뒷 3자리까지 입력할 수 있습니다.");
			text.setText("");
			return;
		}
		// For example, an original code "ABC" and suffix "003" give the preview "ABC_003".
		text_1.setText(label_prodCd.getText()+"_"+text.getText());
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void okPressed() {
		try {
			// The empty check is on the suffix field; with an empty suffix nothing is written and
			// the dialog stays open.
			if(!text.getText().equals("")){
				Object cnt = ShopProductDao.get().getProdInfoExistYn(text_1.getText());
				// A count above zero means a product with the composed code already exists, so
				// nothing is inserted. A non-Long result would throw ClassCastException, which the
				// catch below reports.
				if(((Long)cnt) > 0){
					MessageDialog.openInformation(getShell(), TITLE, "입력하신 상품코드가 중복됩니다. 상품코드를 다시 입력해주세요.");
					return;
				}
				
				ShopProductDto copyProdDto = opener.dto.clone();
				copyProdDto.setCompayny_goods_cd(text_1.getText());
				int result = ShopProductDao.get().insertProductInfo(copyProdDto);
				if(result != 1){
					MessageDialog.openInformation(getShell(), TITLE,"상품 데이터를 복사하는 도중 오류가 발생했습니다.");
					// Throwing skips the option copy and the close; the catch then shows its own
					// failure message as well.
					throw new Exception();
				}
								
				if(opener.btn_useOption.getSelection()){
					// The new product's sequence is looked up by the new code, so this must follow
					// the successful insert. String.valueOf followed by parseInt accepts either a
					// Long or an Integer result.
					Object prodSeq = ShopProductDao.get().getInfoProdSeq(text_1.getText());
					// Option rows are read from the original code and then inserted under the new
					// code and sequence.
					List<ShopOptProdInfoDto> optInfoDto = ShopProductDao.get().getOptProdInfo(opener.txt_sellerProductCd.getText());
					int optResult = ShopProductDao.get().insertOptProdInfo(optInfoDto , text_1.getText() , Integer.parseInt(String.valueOf(prodSeq)));
					// The insert count must equal the number of option rows read. Otherwise the
					// new product row is deleted by its code and the dialog stays open for another
					// try.
					if(optResult != optInfoDto.size()){
						ShopProductDao.get().setProductDelete(text_1.getText());
						MessageDialog.openInformation(getShell(), TITLE,"옵션 데이터를 복사하는 도중 오류가 발생했습니다.");
					}else{
						MessageDialog.openInformation(getShell(), TITLE,"상품이 정상적으로 복사되었습니다.");
						super.close();
					}
				}else{
					MessageDialog.openInformation(getShell(), TITLE,"상품이 정상적으로 복사되었습니다.");
					super.close();
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE,"코드를 입력해주세요.");
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,"데이터 입력에 실패했습니다. "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
}
