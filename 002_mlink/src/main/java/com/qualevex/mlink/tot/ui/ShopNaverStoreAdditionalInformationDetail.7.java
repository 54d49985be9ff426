package com.qualevex.mlink.tot.ui;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {
	
	String TITLE = "스토어팜 부가정보 관리";
	Button btnOk;
	Button btnCancel;

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	protected Point getInitialSize() {
		// Fixed size in pixels, replacing the size JFace would otherwise compute from the dialog's
		// contents.
		return new Point(1600, 1465);
	}

	private void setDelvDeatil() {
				
	}

	/**
	 * Neither button is the default, so pressing Enter does not save; the standard IDs route
	 * clicks to okPressed and cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
	    // Construct OK/Cancel buttons.
	    btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
	    btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
	    btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
	    btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);	
	}

}
