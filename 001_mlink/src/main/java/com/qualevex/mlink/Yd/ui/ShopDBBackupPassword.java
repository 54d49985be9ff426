/*
 * Asks for a backup password twice in a title-area dialog and lets the opener read both entries
 * after it closes. A key listener on the confirm field shows whether the two entries match. OK
 * copies both texts into fields before the widgets are disposed, and it closes the dialog only
 * when the first entry is non-empty and both are equal. Otherwise the dialog stays open, and the
 * opener checks the values again itself.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopDBBackupPassword extends TitleAreaDialog {

  private Text passwordText;
  private Text cpasswordText;
  
  Label alertMessage;

  private String password;
  private String cpassword;

  public ShopDBBackupPassword(Shell parentShell) {
    super(parentShell);
  }

  @Override
  public void create() {
    super.create();
    setTitle("M-Link 백업 비밀번호 설정");
    setMessage("비밀번호를 잃어버리면 복구할 수 없습니다.", IMessageProvider.INFORMATION);
    
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Composite area = (Composite) super.createDialogArea(parent);
    Composite container = new Composite(area, SWT.NONE);
    container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    GridLayout layout = new GridLayout(2, false);
    container.setLayout(layout);

    inputPassword(container);
    confirmPassword(container);
    
    new Label(container, SWT.NONE);
    alertMessage = new Label(container, SWT.NONE);
    // The tab-filled text sets the label's width at layout; the match messages replace it later.
    alertMessage.setText("\t\t\t\t\t\t\t");

    return area;
  }

  private void inputPassword(Composite container) {
    Label lbtFirstName = new Label(container, SWT.NONE);
    lbtFirstName.setText("비밀번호입력");

    GridData dataFirstName = new GridData();
    dataFirstName.grabExcessHorizontalSpace = true;
    dataFirstName.horizontalAlignment = GridData.FILL;
    passwordText = new Text(container, SWT.PASSWORD | SWT.BORDER);
    passwordText.setLayoutData(dataFirstName);
  }

  private void confirmPassword(Composite container) {
    Label lbtLastName = new Label(container, SWT.NONE);
    lbtLastName.setText("비밀번호확인");

    GridData dataLastName = new GridData();
    dataLastName.grabExcessHorizontalSpace = true;
    dataLastName.horizontalAlignment = GridData.FILL;
    cpasswordText = new Text(container, SWT.PASSWORD | SWT.BORDER);
    
    cpasswordText.addKeyListener(new KeyListener() {
		
		@Override
		public void keyReleased(KeyEvent e) {
			// Runs on key release in the confirm field only, so edits to the first field do not
			// refresh the message.
			if(passwordText.getText().equals(cpasswordText.getText())){
				alertMessage.setText("비밀번호가 일치합니다.");
				alertMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			} else {		
				alertMessage.setText("비밀번호가 일치하지 않습니다.");
				alertMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			
			
		}
		
		@Override
		public void keyPressed(KeyEvent e) {
			
		}
	});
    
    cpasswordText.setLayoutData(dataLastName);
  }
  @Override
  protected boolean isResizable() {
    return true;
  }

  // save content of the Text fields because they get disposed
  // as soon as the Dialog closes
  private void saveInput() {
    password = passwordText.getText();
    cpassword = cpasswordText.getText();

  }

  @Override
  protected void okPressed() {
	  
    saveInput();
    // When this check fails the dialog stays open, and password and cpassword keep this attempt's
    // values. A later cancel still leaves them readable, and the caller's own equality check
    // rejects a mismatch.
    if(!password.isEmpty() && !(password==null) && password.equals(cpassword)){
    	super.okPressed();
    }
    
  }

  /**
   * Null until OK has been pressed at least once.
   */
  public String getPassword() {
    return password;
  }

  public String getCpassword() {
    return cpassword;
  }

}
