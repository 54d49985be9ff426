/*
 * Compares the remote thumb1 and thumb2 image folders under the session's image folder with two
 * local product-image directories, using FtpUtil.compareFtptoLocalFile. It adds the two counts
 * that call returns and reports the sum in an information dialog on the window's shell.
 */
package com.qualevex.mlink.Yd;

import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;

import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class UpdateThumbAction extends Action {
    private final IWorkbenchWindow window;

    UpdateThumbAction(String text, IWorkbenchWindow window) {
        super(text);
        this.window = window;
        // The id is used to refer to the action in a menu or toolbar
        setId(ICommandIds.CMD_OPEN_MESSAGE);
        // Associate the action with a pre-defined command, to allow key bindings.
        setActionDefinitionId(ICommandIds.CMD_OPEN_MESSAGE);
    	setImageDescriptor(Activator.getImageDescriptor("/icons/thumb-down-16.png")); //$NON-NLS-1$
    }
    
	public void run() {
		// Both counts start at 0 so the dialog can still report if a comparison throws. If the
		// first throws, the second is skipped and both stay 0. If only the second throws, cnt1 is
		// kept.
		int cnt1 = 0;
		int cnt2 = 0;
        try {
        	// Remote paths are joined with forward slashes, while local paths are joined with
        	// backslashes as app path + productImage setting + "\" + folder + "\".
        	String remoteDir =  YDMAProperties.getInstance().getAppProperty("ftp.imagepath")  //$NON-NLS-1$
        			+ YDMASessonUtil.getImageFolderName() + "/thumb1/"; //$NON-NLS-1$
        	String localDir =  YDMASessonUtil.getAppPath()
        			+ YDMAProperties.getInstance().getAppProperty("Product.image.productImage") + "\\" + YDMASessonUtil.getImageFolderName() + "\\"; //$NON-NLS-1$ //$NON-NLS-2$
        	cnt1 = FtpUtil.compareFtptoLocalFile(remoteDir, localDir);
        	
        	// The second pass reuses both variables, switching to thumb2 remotely and to the
        	// productImage2 setting locally.
        	remoteDir =  YDMAProperties.getInstance().getAppProperty("ftp.imagepath")  //$NON-NLS-1$
        			+ YDMASessonUtil.getImageFolderName() + "/thumb2/"; //$NON-NLS-1$
        	localDir =  YDMASessonUtil.getAppPath()
        			+ YDMAProperties.getInstance().getAppProperty("Product.image.productImage2") + "\\" + YDMASessonUtil.getImageFolderName() + "\\"; //$NON-NLS-1$ //$NON-NLS-2$
        	cnt2 = FtpUtil.compareFtptoLocalFile(remoteDir, localDir);
        	
		} catch (Exception e1) {
			e1.printStackTrace();
		}
        		
		// The dialog is shown whether or not an exception occurred. For example, counts of 3 and 5
		// display "Total Update: ( 8 )".
		MessageDialog.openInformation(
				window.getShell(),
				"Update Thumbnail", //$NON-NLS-1$
				" Total Update: ( " + Integer.toString(cnt1+cnt2) + " ) " + "Complete Dialog!");	 //$NON-NLS-1$ //$NON-NLS-2$
		
	}
	
    protected ProvisioningUI getProvisioningUI() {
        return ProvisioningUI.getDefaultUI();
    }

}
