/*
 * Shows a login dialog that takes a company number, user ID and password, checks them with a
 * remote login API, and prepares the local session before the dialog closes with OK. okPressed and
 * performAutoLogin both end in loginAuthentication. On success it fills the session utilities from
 * the API user or a newly inserted local user row, loads cookies, brands and common codes, starts
 * scheduler work and writes the credentials to the Equinox secure store. readAutoLogin reads those
 * same secure-store keys back into the fields, and hasAutoLoginCredentials decides from them
 * whether a silent login may run. After a successful login three image folders are cleared and the
 * authenticated flag is set, which callers read through isAuthenticated.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.common.ShopWorkService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinAPI;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkAPI;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.Activator;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDao;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.UserDao;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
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

/**
 * Widgets sit in a composite with no layout and are placed with absolute setBounds values, so
 * moving a control means editing its numbers here or in init.
 */
public class Login  extends CommandDialog {

	public static String ID = "com.qualevex.mlink.tot.command.Login.ID";

	/**
	 * Keys under the secure-preferences node named by SAVED. setAutoLogin writes all four, and
	 * readAutoLogin and hasAutoLoginCredentials read them. performAutoLogin repeats the same key
	 * strings as literals, so renaming a key here means changing those literals too.
	 */
	private static final String LAST_COMPNO  = "last-compno";
	private static final String LAST_USER    = "last-user";
	private static final String PASSWORD     = "password";
	private static final String SAVED_ID     = "saved-id";
	private static final String SAVED        = "saved-connections";
	
	/**
	 * Set true only after loginAuthentication succeeds in okPressed or performAutoLogin; a failed
	 * okPressed attempt sets it back to false.
	 */
	private boolean authenticated = false;
	/**
	 * Holds the text of the last failure, taken from the API session or from the duplicate-account
	 * checks, and shown in lb_message.
	 */
	private String errorMessage = "";
	/**
	 * Used as the title of the prompts okPressed shows for an empty ID or password.
	 */
	String TITLE = "로그인";

	/**
	 * close disposes this image only if it is non-null and not already disposed.
	 */
	private Image loginImage;
	
	private Text txt_compno;
	private Text txt_pw;
	private Text txt_id;
	static String host;
	private Button ck_autoLogin;
	private Label lb_message;
	private Label lb_brandName;
	private Label lb_logo;
	private Label lb_compno;
	private Label lb_userid;

	/** 생성자..
	 * @param parentShell 부모 쉘
	 */
	public Login(Shell parentShell) {
		super(parentShell);
	}
	
	int setupType = 2;

	/**
	 * Builds every widget first, then calls init and readAutoLogin. Both must run after creation
	 * because they set text, bounds, selection and focus on these controls.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
			
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		
		lb_brandName = new Label(composite, SWT.NONE);
		lb_brandName.setText("");
		
		lb_brandName.setBounds(4, 3, 168, 20);
		
		lb_compno = new Label(composite, SWT.NONE);
		// Placeholder text; init replaces both the text and the bounds of this label.
		lb_compno.setText("4");
		lb_compno.setBounds(188, 38, 21, 20);
		
		// Gets no bounds here; init gives it its only position and size, and without that it would
		// stay zero-sized.
		txt_compno = new Text(composite, SWT.BORDER);
		
		
		lb_userid = new Label(composite, SWT.NONE);
		lb_userid.setBounds(177, 71, 58, 20);
		// errorMessage is still empty at this point, and init sets the real caption afterwards.
		lb_userid.setText(errorMessage);
		
		txt_id = new Text(composite, SWT.BORDER);
		txt_id.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				// Releasing either key code moves focus to the password field; the password field
				// treats the same two codes as a submit.
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					txt_pw.setFocus();
				}
			}
		});
		txt_id.setBounds(241, 67, 201, 26);
		// Initial focus; readAutoLogin may move it to the checkbox when saved credentials are
		// loaded.
		txt_id.setFocus();
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBounds(177, 106, 59, 20);
		lblNewLabel_1.setText("Password : ");
		
		txt_pw = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_pw.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// Requests an alphabetic IME input mode each time the password field gains focus.
				txt_pw.getShell().setImeInputMode(SWT.ALPHA | SWT.PHONETIC);
			}
		});
		txt_pw.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					// Submits straight through okPressed, which validates the fields and runs the
					// whole login.
					okPressed();
				}
			}
		});
		
		txt_pw.setBounds(241, 102, 201, 26);
		
		ck_autoLogin = new Button(composite, SWT.CHECK);
		ck_autoLogin.setBounds(177, 175, 119, 16);
		ck_autoLogin.setText("자동 로그인");
		
		lb_message = new Label(composite, SWT.NONE);
		// loginAuthentication writes its failure messages into this red label.
		lb_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_message.setBounds(177, 134, 288, 29);
		lb_message.setText("");
		
		lb_logo = new Label(composite, SWT.NONE);
		lb_logo.setAlignment(SWT.RIGHT);
		lb_logo.setBounds(24, 38, 139, 133);
		
		init();
		
		readAutoLogin();
		
		return container;
	}

	/** 초기화
	 * 
	 */
	private void init() {
		
		
		// Replaces the placeholder texts set in createDialogArea. It also moves and resizes
		// lb_compno and gives txt_compno its only bounds.
		lb_brandName.setText("샘플회사");

		lb_logo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink-removebg.png"));
		
		lb_compno.setText("회사 ID : ");
		lb_compno.setBounds(177, 38, 58, 20);
		
		txt_compno.setBounds(241, 32, 58, 26);
		
		lb_userid.setText("User ID : ");
		
		setupType = 2;
		
	}
	
	/** 설정 파일 읽기
	 * 
	 */
	private void readAutoLogin() {
		
		// These defaults stay empty if the secure store throws, so the check below returns early
		// and the fields stay blank.
		String compno = "";
		String id = "";
		String pw = "";
		String saveid = "";
		
		//* Read the last connection from the preferences secure store */
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		
		// Opens the node named by SAVED under the default secure store, the same node setAutoLogin
		// writes to.
		ISecurePreferences conn = root.node(SAVED);
		
		try {
			compno = conn.get(LAST_COMPNO, "");
			id = conn.get(LAST_USER, "");
			pw = conn.get(PASSWORD, "");
			saveid = conn.get(SAVED_ID, "");
		} catch (StorageException e) {
			e.printStackTrace();
		}
		
		// Fields are filled only when the company number and user ID are both stored. A stored
		// empty password still fills the password box with empty text.
		if(compno.equals("") || id.equals("") || id.equals("")) {
			return;
		}
		
		txt_compno.setText(compno);
		txt_id.setText(id);
		txt_pw.setText(pw);
		
		// "Y" is what okPressed stores when the auto-login box was ticked. Any other value,
		// including empty, leaves it unticked. When it is ticked, focus moves to the checkbox
		// instead of the ID field.
		if(saveid.equals("Y")) {
			ck_autoLogin.setSelection(true);
			
			ck_autoLogin.setFocus();
		} else {
			ck_autoLogin.setSelection(false);
		}
		
	}
	/**
	 * Silent login path. It returns false at once unless hasAutoLoginCredentials confirms all four
	 * stored values, then rereads them and runs loginAuthentication behind a loading bar. Unlike
	 * okPressed, it stops only chromedriver.exe processes and matches "Windows" case-sensitively.
	 * It also does not call super.okPressed, and it turns any exception or storage failure into
	 * false.
	 */
	public boolean performAutoLogin() {
		  if (!hasAutoLoginCredentials()) return false;
		  ISecurePreferences root = SecurePreferencesFactory.getDefault();
		  ISecurePreferences node = root.node("saved-connections");
		  try {
		    String compno = node.get("last-compno", "");
		    String id     = node.get("last-user", "");
		    String pw     = node.get("password", "");
		    String saveid = node.get("saved-id", "");
		    try {
		      // try-with-resources closes the loading bar whether login returns or throws.
		      try (IShopProgress loading = new ShopLoadingBar(getShell())) {
		        String osName = System.getProperty("os.name");
		        if (osName.contains("Windows")) {
		            killEmlinkChromeDriverWindows(); // 기존 크롬드라이버 종료
		        }
		        
		        boolean ok = loginAuthentication(compno, id, pw, saveid);
		        // Folders are cleared and the flag is set only on success, the same as in
		        // okPressed.
		        if (ok) { deleteImages(); 
		        		  deleteImages2();
		        		  deleteImages3();
		        		  authenticated = true;
		        		}
		        
		        return ok;
		      }
		    } catch (Exception e) {
		      e.printStackTrace();
		      return false;
		    }
		  } catch (StorageException e) {
		    e.printStackTrace();
		    return false;
		  }
		}

		/**
		 * True only when the company number, user ID and password are non-empty and the saved flag
		 * is exactly "Y". For example, a stored "N" from an unticked checkbox gives false even
		 * with full credentials. A storage error also gives false.
		 */
		public boolean hasAutoLoginCredentials() {
		  ISecurePreferences root = SecurePreferencesFactory.getDefault();
		  ISecurePreferences node = root.node("saved-connections");
		  try {
		    String compno = node.get(LAST_COMPNO, "");
		    String id     = node.get(LAST_USER, "");
		    String pw     = node.get(PASSWORD, "");
		    String saveid = node.get(SAVED_ID, "");
		    return !compno.isEmpty() && !id.isEmpty() && !pw.isEmpty() && "Y".equals(saveid);
		  } catch (StorageException e) {
		    e.printStackTrace();
		    return false;
		  }
		}
		
	/** 설정값 쓰기
	 * @param compno 
	 * @param id 
	 * @param pw 
	 * @param saveid 
	 * 
	 */
	private void setAutoLogin(String compno, String id, String pw, String saveid) {
		
		//* Write the last connection to the preferences secure store */
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		
		try {
			ISecurePreferences conn = root.node(SAVED);
			
			// Only the password is put with the encrypt flag true; the other three values are
			// stored unencrypted.
			conn.put(LAST_COMPNO, compno, false);
			conn.put(LAST_USER, id, false);
			conn.put(PASSWORD, pw, true);
			conn.put(SAVED_ID, saveid, false);
			
		} catch (StorageException e) {
			e.printStackTrace();
		}
		
		try {
			// flush persists the node. It runs even when a put above failed, so any values already
			// written are still saved.
			root.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void okPressed() {
		// Values are trimmed, so a password with leading or trailing spaces is sent and stored
		// without them.
		String compno = txt_compno.getText().trim();
		String id = txt_id.getText().trim();
		String pw = txt_pw.getText().trim();
		// Replaced just below by the checkbox state, so it always ends as "Y" or "N".
		String saveid = "Y";
		
		
		if(ck_autoLogin.getSelection() == true){
			saveid = "Y";
		} else {
			saveid = "N";
		}
		
		
		// The company number is not checked, so an empty one goes straight to the API.
		if(id.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 입력하세요.");
			txt_id.setFocus();
			return;
		}
		
		if(pw.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하세요.");
			txt_pw.setFocus();
			return;
		}
		
		try(IShopProgress loading = new ShopLoadingBar(getShell())) 
		{
			//02. 기존 크롬드라이버 종료 (윈도우 only)
			String osName = System.getProperty("os.name").toLowerCase();
			if (osName.contains("windows")) {
			    killEmlinkChromeDriverWindows();
			    killEmlinkChromeChromeWindows();
			}
			
			// On success the image folders are cleared, the flag is set, and super.okPressed
			// closes the dialog with OK. On failure the dialog stays open with lb_message showing
			// the reason.
			if(loginAuthentication(compno, id, pw,saveid)) {
				deleteImages();
				deleteImages2();
				deleteImages3();
				this.authenticated = true;
				super.okPressed();
			} else {
				this.authenticated = false;
			}
		} catch(Exception e) {
			return;
		}
		
	}
	/** 크롬 드라이버 프로세스 모두 종료
	 * 
	 */
	private void killEmlinkChromeDriverWindows() {
	    try {
	        // WMIC filter for processes named chromedriver.exe. The output is a ProcessId header
	        // followed by one PID per line.
	        String query = "Name='chromedriver.exe'";
	        String[] cmd = new String[] {
	            "wmic", "process", "where", query, "get", "ProcessId"
	        };

	        Process proc;
	        try {
	            proc = Runtime.getRuntime().exec(cmd);
	        } catch (IOException e) {
	            // If wmic cannot be started, nothing is killed and login continues.
	            return;
	        }

	        BufferedReader reader = new BufferedReader(
	            new InputStreamReader(proc.getInputStream())
	        );

	        List<String> pidList = new ArrayList<>();
	        String line;
	        // Keeps each non-blank line that is neither the header nor a line starting with Node,
	        // and treats it as a PID. For example, the lines "ProcessId", "4120" and "" yield
	        // [4120].
	        while ((line = reader.readLine()) != null) {
	            line = line.trim();
	            if (!line.isEmpty() && !line.equalsIgnoreCase("ProcessId") && !line.startsWith("Node")) {
	                pidList.add(line);
	            }
	        }
	        reader.close();
	        // Waits for wmic only after its output has been read to the end, so the child cannot
	        // block on a full output pipe.
	        proc.waitFor();

	        for (String pid : pidList) {
	            // Each PID is force-killed and waited on in turn. A non-zero taskkill exit is
	            // ignored; only an exception from exec or waitFor ends the loop early, and it is
	            // caught silently.
	            String[] killCmd = new String[] { "taskkill", "/F", "/PID", pid };
	            Process killProc = Runtime.getRuntime().exec(killCmd);
	            killProc.waitFor();
	        }
	    } catch (Exception e) {
	        
	    }
	}
	/**
	 * Same steps as killEmlinkChromeDriverWindows, but the filter selects only chrome.exe
	 * processes whose command line contains --emlink, so other Chrome processes keep running.
	 */
	private void killEmlinkChromeChromeWindows() {
	    try {
	        String query = "Name='chrome.exe' and CommandLine like '%--emlink%'";
	        String[] cmd = new String[] {
	            "wmic", "process", "where", query, "get", "ProcessId"
	        };

	        Process proc;
	        try {
	            proc = Runtime.getRuntime().exec(cmd);
	        } catch (IOException e) {
	            return;
	        }

	        BufferedReader reader = new BufferedReader(
	            new InputStreamReader(proc.getInputStream())
	        );

	        List<String> pidList = new ArrayList<>();
	        String line;
	        while ((line = reader.readLine()) != null) {
	            line = line.trim();
	            if (!line.isEmpty() && !line.equalsIgnoreCase("ProcessId") && !line.startsWith("Node")) {
	                pidList.add(line);
	            }
	        }
	        reader.close();
	        proc.waitFor();

	        for (String pid : pidList) {
	            String[] killCmd = new String[] { "taskkill", "/F", "/PID", pid };
	            Process killProc = Runtime.getRuntime().exec(killCmd);
	            killProc.waitFor();
	        }
	    } catch (Exception e) {
	        
	    }
	}
	/** 로그인 여부
	 * @return
	 */
	public boolean isAuthenticated() {
		return authenticated;
	}
	
	/** 로그인 처리
	 * @param compno 
	 * @param id 
	 * @param pw 
	 * @param saveid 
	 * 
	 * @return
	 */
	private boolean loginAuthentication(String compno, String id, String pw, String saveid) {
		
		// Steps in order: remote API login, local user lookup or creation, session setup, cookies
		// and brands, counter and scheduler start, image folder name, login log, login type, and
		// saving the credentials. An exception not caught by an inner try returns false with a
		// generic message.
		UserDao dao = new UserDao();
		UserDto dto = null;
		UserDto dtoImsi = null;

		try {
			//02. M-Link Server Login
			 dto = getUserPermitAPI(compno
					                       , id
					                       , pw);
			 // A null user means the API login failed or threw, and the API session's
			 // ResultLoginText becomes the visible message.
			 if (dto == null) {
				  errorMessage = MLinkSessonUtil.get().ResultLoginText;
				  lb_message.setText(errorMessage);
				  return false;
				}
			 // The session connect IP is set from the API result before any local database work.
			 YDMASessonUtil.setConnectip(dto);
			 
			 // Called with the API user's own company number, ID and password rather than the
			 // typed values, plus the current time.
			 MLinkAPI.get().DosinCountCheck(dto.getCompno(), dto.getUserId(), dto.getUserpwd(), YDMATimeUtil.getCurrentTime());
			dtoImsi = dao.getUserInfoLogin(dto.getCompno()
					                              , dto.getUserId()
					                              , dto.getUserpwd()
					                              );
			// With no local row, login is refused with the same message when either the
			// ShopOrderDao or the ShopProductDao check is true. Otherwise a user row is inserted
			// with the fixed values shown and read back. An insert count of zero fails without a
			// message.
			if(dtoImsi == null) {
				if(ShopOrderDao.get().isOrderedJustOne()) {
					errorMessage = "이미 사용 중인 엠링크 ID가 있습니다.\n새로운 ID는 프로그램 재설치 후 사용 가능합니다.";
					lb_message.setText(errorMessage);
					return false;
				}
				if(ShopProductDao.get().isShopProductJustOne()) {
					errorMessage = "이미 사용 중인 엠링크 ID가 있습니다.\n새로운 ID는 프로그램 재설치 후 사용 가능합니다.";
					lb_message.setText(errorMessage);
					return false;
				}
				if(dao.insertUser("", dto.getUserId(), dto.getUserpwd(), "","",dto.getCompno(),"2",-1) > 0) {
					dto = dao.getUserInfoLogin(dto.getCompno()
			                                ,dto.getUserId()
			                                ,dto.getUserpwd()
			                                );
				}else {
					return false;
				}
			} 
				


			//SessonUtil - 사용자 설정
			YDMASessonUtil.setUserInfo(dto);
			//SessonUtil - 회사 설정
			YDMASessonUtil.setCompnoInfo(dto);
			//SessonUtil - 비밀번호 설정
			YDMASessonUtil.setUserpwd(dto);
			//SessonUtil - user공통코드 설정  
			YDMASessonUtil.setCommoncodelist(ShopCommonDao.get().getCommonCode());
			//Build User Cookie
			List<ShoppingMallDetailDto> shopDtoList = ShopCommonDao.get().getShopCookies();
			// Only entries with non-empty cookie text are parsed. If getCookies returned null,
			// this line would throw and fail the whole login through the outer catch.
			List<ShoppingMallDetailDto> shopList = shopDtoList.stream()
					                                      .filter(d -> !d.getCookies().equals(""))
					                                      .collect(Collectors.toList());
			
			ObjectMapper mapper = new ObjectMapper();
			
			try {
				for(ShoppingMallDetailDto shopDto:shopList) {
					// Each cookie string is parsed as JSON into a map and stored in the shared
					// static cokieManager under its cookie key. A parse failure stops the loop,
					// keeps earlier entries and lets login continue.
					Map<String, String> mapCookies = mapper.readValue(shopDto.getCookies(), Map.class);
					IShopCommonLogin.cokieManager.put(shopDto.getCookiekey(), mapCookies);
				}
			}catch(Exception e) {
				YDMAStringUtil.Print(e);
			}
			//BRANDS 설정
			try {
				// A failure loading brands is ignored, and login continues without them.
				YDMASessonUtil.setBrandcodelist(BrandsDao.get().getBrandsByAll());
			}catch(Exception e) {
			}
			
			// When the incremented counter returns 1, re_useCloudinary runs and all scheduler
			// tasks are registered and started; any other count starts only queue processing.
			int newCount = Activator.connectToSocketServerIncrement();
			
			if(newCount == 1) {
				ShopCommonDao.get().re_useCloudinary();
				ShopWorkService.getInstance().startSchedulerTasks(); // 모든 스케줄러 작업 등록 및 시작
			}else {
				 ShopWorkService.getInstance().startProcessQueueOnly();
			}
			try {
				CompInfoDao imgDao = new CompInfoDao();
				List<String> list = imgDao.getCompno();
				if(list.size() > 0) {
					YDMASessonUtil.setImageFolderName(list.get(1).trim());			
				}
			} catch(Exception e) {
			}
			
			// Logs the typed ID, not the ID returned by the API.
			dao.LoggingUser(id);
			
			try {
				// A failure here is only printed, and the login still succeeds.
				YDMASessonUtil.setLoginType(dto.getLtype());				
			} catch(Exception e) {
				e.printStackTrace();
			}
			// 자동 로그인 설정
			setAutoLogin(compno, id, pw, saveid);
			
		} catch(Exception e) {
			lb_message.setText("로그인 처리 중 오류가 발생했습니다.");
			return false;
		}
		
		return true;
	}
	/**
	 * Returns false when the API login returns false or throws. The exception carrying
	 * ResultLoginText is caught here and its text is discarded.
	 */
	private boolean DomesinLogin(String compno, String id, String pw) {
		boolean ret = true;
		try {
			if(!DomesinAPI.get().Login(id, pw)) {
				throw new Exception(DomesinSessonUtil.get().ResultLoginText);
			}
		}catch(Exception e) {
			ret = false;
		}
		return ret;
	}
	
	/** 사용권한 체크
	 * @param dto
	 * @return
	 */
	private boolean isCheckUsePermit(UserDto dto) {
				
		boolean ret = true;
		
		String curDate = YDMATimeUtil.getCurrentTimeByYDFormat();
		
		// Use is denied only when the current time string sorts after the end-use string by plain
		// string comparison; an equal value still permits use.
		if(curDate.compareTo(dto.getEnduse()) > 0 ) {
			ret = false;
		}
		
		return ret;
	}
	/**
	 * True unless MLinkAPI Login throws, so a returned null still counts as permitted.
	 */
	private boolean isCheckUseApiPermit(String compno,String id, String pw) {
		
		boolean ret = true;
		try {
			MLinkAPI.get().Login(compno, id, pw);
			
		}catch(Exception e) {
			ret = false;
		}
		return ret;
	}
	/**
	 * Turns any exception from the API login into null, which loginAuthentication treats as a
	 * failed login.
	 */
	private UserDto getUserPermitAPI(String compno,String id, String pw) {
		
		
		UserDto dto = null;
		try {
			dto = MLinkAPI.get().Login(compno, id, pw);
		}catch(Exception e) {
			
			dto = null;
		}
		return dto;
	}
	/**
	 * Replaces the button bar layout with a wide grid. The signup button spans 45 columns and
	 * grabs horizontal space, which pushes OK and Cancel to the right.
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		GridLayout layout = new GridLayout(50, false);
		parent.setLayout(layout);

		Button btnSignup = createButton(parent, IDialogConstants.CLIENT_ID, "회원가입", false);
		GridData gd_btnSignup = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gd_btnSignup.horizontalSpan = 45;
		gd_btnSignup.minimumWidth = 100;
		btnSignup.setLayoutData(gd_btnSignup);
		btnSignup.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
               
            	try {
            		// Opens the signup page in the system browser. If browsing is unsupported or
            		// fails, the exception is only printed.
            		Desktop.getDesktop().browse(new URI("https://vendor.example/member/agree.php"));
            	} catch(Exception ex) {
            		ex.printStackTrace();
            	}
            }
        });
		
		
		// OK is created as the default button, and pressing it runs okPressed.
		createButton(parent, IDialogConstants.OK_ID, "확인", true);

		createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("M-Link Login");
		
		
		newShell.setImages(new Image[] { ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink16_red_RGBA.png")});
	}
	
	protected Point getInitialSize() {
		// Fixed size chosen to fit the absolute widget bounds set in createDialogArea and init.
		return new Point(500, 311);
	}
	/**
	 * Empties the dome subfolder under the Product.image.shopImage path, including nested folders,
	 * then recreates it. If the folder is missing, it is created and nothing is deleted.
	 */
	private void deleteImages() {
		  try {
			  String basePath = YDMASessonUtil.getAppPath("");
			  // Backslashes in the configured path become the platform separator; for example,
			  // "img\shop" becomes "img/shop" on Linux.
			  String shopImagePath  = YDMAProperties.getInstance().getAppProperty("Product.image.shopImage").replace("\\", File.separator);
			  String fullPath = basePath + shopImagePath + File.separator+"dome";
	            File folder = new File(fullPath);
	            
	            if (!folder.exists() || !folder.isDirectory()) {
	                YDMAStringUtil.Print("폴더가 존재하지 않거나 유효하지 않습니다: " + fullPath);
	                Files.createDirectories(folder.toPath());
	                return;
	            }
	            // 폴더 내 하위 폴더 포함 삭제 (파일 먼저 삭제 → 폴더 삭제)
	            Files.walk(folder.toPath())
	                 .sorted(Comparator.reverseOrder())
	                 .forEach(path -> {
	                     try {
	                         Files.delete(path);
	                     } catch (IOException e) {
	                         e.printStackTrace();
	                     }
	                 });

	            YDMAStringUtil.Print("이미지 삭제 완료: " + fullPath);
	            Files.createDirectories(folder.toPath());
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	}
	/**
	 * Deletes only regular files directly inside the dome folder under Product.image.shopImage2.
	 * Subfolders and their contents stay, and a missing folder is not created.
	 */
	private void deleteImages2() {
		  try {
			  String basePath = YDMASessonUtil.getAppPath("");
			  String shopImagePath  = YDMAProperties.getInstance().getAppProperty("Product.image.shopImage2").replace("\\", File.separator);
			  String fullPath = basePath + shopImagePath + File.separator+"dome";
	            File folder = new File(fullPath);
	            if (!folder.exists() || !folder.isDirectory()) {
	                YDMAStringUtil.Print("폴더가 존재하지 않거나 유효하지 않습니다: " + fullPath);
	                return;
	            }
	            // 폴더 내 파일만 삭제 (하위 폴더는 유지)
	            for (File file : folder.listFiles()) {
	                if (!file.isDirectory()) {
	                    // A false result from delete is ignored, so a locked file simply remains.
	                    file.delete(); // 파일 삭제
	                }
	            }
	            YDMAStringUtil.Print("이미지 삭제 완료: " + fullPath);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	}
	/**
	 * Clears the Product.imageChangePath folder itself, with no dome suffix, skipping subfolders
	 * and files ending in .txt, .dll or .exe. Names are lower-cased first, so a.png is deleted and
	 * Tool.EXE is kept.
	 */
	private void deleteImages3() {
		  try {
			  String basePath = YDMASessonUtil.getAppPath("");
			  String shopImagePath  = YDMAProperties.getInstance().getAppProperty("Product.imageChangePath").replace("\\", File.separator);
			  String fullPath = basePath + shopImagePath;
	            File folder = new File(fullPath);
	            if (!folder.exists() || !folder.isDirectory()) {
	                YDMAStringUtil.Print("폴더가 존재하지 않거나 유효하지 않습니다: " + fullPath);
	                return;
	            }
	            // 폴더 내 파일만 삭제 (하위 폴더는 유지)
	            for (File file : folder.listFiles()) {
	                if (!file.isDirectory()) {
	                	// 확장자 .txt, .dll, .exe 외의 파일만 삭제
                        String name = file.getName().toLowerCase();
                        if (!name.endsWith(".txt") && !name.endsWith(".dll") && !name.endsWith(".exe")) {
                            file.delete();
                        }
	                }
	            }
	            YDMAStringUtil.Print("이미지 삭제 완료: " + fullPath);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
}

	/**
	 * Releases loginImage before the normal dialog close.
	 */
	@Override
	public boolean close() {
		if(loginImage != null) {
			if(!loginImage.isDisposed())
				loginImage.dispose();
		}
		return super.close();
	}
	
	
}
