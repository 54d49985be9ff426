/*
 * Menu action that pulls thumbnail images from an FTP server into local product image folders,
 * then reports how many were updated. It makes two passes, thumb1 then thumb2. Each pass builds a
 * remote directory from the "ftp.imagepath" property and a local directory from the app path, a
 * product image property and the session's image folder name. It hands both directories to
 * FtpUtil.compareFtptoLocalFile and sums the counts it returns.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class UpdateThumbAction extends Action {
	
	private final IWorkbenchWindow window;

    // 액션 아이디를 선언한다.
	UpdateThumbAction(String text, IWorkbenchWindow window) {
		super(text);
		this.window = window;
		setId("com.qualevex.mlink.tot.openMessage");
		setActionDefinitionId("com.qualevex.mlink.tot.openMessage");
		setImageDescriptor(Activator.getImageDescriptor("/icons/thumb-down-16.png"));
	}

	public void run() {
		String remoteDir;
		String localDir;
		
		// Both counts start at zero, so if a pass throws, that pass adds nothing to the reported
		// total.
		int cnt1 = 0; 
		int cnt2 = 0;
		try
		{
			// Remote paths use "/" separators for FTP, while local paths below are joined with
			// "\\".
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.imagepath") + YDMASessonUtil.getImageFolderName() + "/thumb1/";
			localDir  = YDMASessonUtil.getAppPath() + YDMAProperties.getInstance().getAppProperty("Product.image.productImage") + "\\" + YDMASessonUtil.getImageFolderName() + "\\";
			cnt1 = FtpUtil.compareFtptoLocalFile(remoteDir, localDir);
			
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.imagepath") + YDMASessonUtil.getImageFolderName() + "/thumb2/";
			// The second pass differs only in the thumb2 remote folder and the
			// "Product.image.productImage2" local property.
			localDir  = YDMASessonUtil.getAppPath() + YDMAProperties.getInstance().getAppProperty("Product.image.productImage2") + "\\" + YDMASessonUtil.getImageFolderName() + "\\";
			cnt2 = FtpUtil.compareFtptoLocalFile(remoteDir, localDir);
			
		}catch(Exception e){ e.printStackTrace();}
		
		// Example: cnt1 = 3 and cnt2 = 2 give " Total Update: ( 5 ) Complete Dialog!".
		MessageDialog.openInformation(window.getShell(), "Update Thumbnail", " Total Update: ( " + Integer.toString(cnt1 + cnt2) + " ) Complete Dialog!");
	}

    protected ProvisioningUI getProvisioningUI() {
        return ProvisioningUI.getDefaultUI();
    }
}
