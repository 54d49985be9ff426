/*
 * Toolbar action tied to one workbench command id. The constructor sets the label, a fixed action
 * id and an icon picked by exact label match, with a fallback icon for any other label. run
 * branches on the current label text: "도움말" opens a help URL in a browser. Any other label looks
 * up menuID through the window's ICommandService and executes it with checks, using an execution
 * event built by IHandlerService.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

//툴바 항목을 누르면 menuID 명령을 실행하는 액션 (도움말은 브라우저로 연결)
public class OpenViewAction extends Action {
	
	private final IWorkbenchWindow window;
	private int instanceNum = 0;
	private final String menuID;
	public static IActionBars statusBar;
	private ToolBarManager tbMgr;

	public OpenViewAction(IWorkbenchWindow window, String label, String menuID) {
		
		this.window = window;
		this.menuID = menuID;
		setText(label);
		// Every instance gets this same id and definition id, whatever its label or menuID.
		setId("com.qualevex.mlink.tot.open");
		setActionDefinitionId("com.qualevex.mlink.tot.open");
		
		// Labels are compared with case-sensitive equals, so label must be non-null. Any label not
		// listed below gets the expget icon.
		if(label.equals("상품수신")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N상품수신.png"));
		} else if(label.equals("상품관리")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N상품관리.png"));
		} else if(label.equals("상품수정")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N상품수정.png"));
		} else if(label.equals("작업관리")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N작업관리.png"));
		} else if(label.equals("주문연동")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N주문연동.png"));
		} else if(label.equals("문의연동")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N문의연동.png"));
		} else if(label.equals("CS메모관리")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/NCS메모관리.png"));
		} else if(label.equals("키워드검색")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N키워드검색.png"));
		} else if(label.equals("통계정보")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N통계정보.png"));
		} else if(label.equals("환경설정")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N환경설정.png"));
		} else if(label.equals("도움말")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/help_20.png"));
		} else if(label.equals("home")){
			setImageDescriptor(Activator.getImageDescriptor("/icons/N홈.png"));
		} else {
			setImageDescriptor(Activator.getImageDescriptor("/icons/expget.png"));
		}

	}
	
	public void setToolBarMgr(ToolBarManager tbmgr){
		this.tbMgr = tbmgr;
	}

	 public void run() {
		 
		// Branches on getText() at run time, so calling setText after construction changes which
		// path runs.
		if (getText().equals("도움말")) {

			String url = MLinkHelpArticleManager.getUrl(
			    "OpenViewAction",
			    "Home"
			);

			// When no help URL is found, nothing happens.
			if (url != null) YDMAHttpUtil.browser(url);

		} else {

			// The window field is only checked for null. Both services are taken from that
			// window.
			if (window != null)
			{
				IHandlerService handlerService =
				
				window
				.getService(IHandlerService.class);
				
				ICommandService commandService = 
				
				window
				.getService(ICommandService.class);
				
				// For an id that is not defined, getCommand returns an undefined Command instead
				// of null, and executeWithChecks then throws.
				org.eclipse.core.commands.Command
				command = commandService.getCommand( this.menuID ); 
				
				ExecutionEvent executionEvent = handlerService.createExecutionEvent(command, new Event());
				
				try {
					
					// executeWithChecks throws if the command is undefined, disabled or unhandled.
					// The catch below only prints the stack trace, so such a failure leaves no
					// other visible effect.
					command.executeWithChecks(executionEvent);
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}

		}

    }

}
