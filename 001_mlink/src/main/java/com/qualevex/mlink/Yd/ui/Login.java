/*
 * Shows a login dialog for company number, user ID and password, and on confirm authenticates
 * against the local user table and, depending on setupType, remote login services before loading
 * session state. createDialogArea builds absolutely positioned widgets, then init sets labels and
 * resets setupType, then readAutoLogin pre-fills fields from the Equinox secure preferences node.
 * okPressed validates input, runs Login under a loading bar and closes the dialog only when Login
 * returns true. Login fills YDMASessonUtil, the cookie map, scheduler and background worker, then
 * setAutoLogin writes the remembered values back. Cancelling ends the whole process.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.BrandsDao;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.UserDao;
import com.qualevex.mlink.Yd.data.dao.UserDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.SchedulerService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.common.ShopWorkBackground;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinAPI;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.mlink.MLinkAPI;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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

public class Login extends CommandDialog {
	// 로그인
	public static String ID = "com.qualevex.mlink.Yd.command.Login.ID";
	
	/**
	 * Keys inside the SAVED secure-preferences node; readAutoLogin and setAutoLogin must use the
	 * same names or remembered values are no longer restored.
	 */
	private static final String LAST_COMPNO = "last-compno";
	private static final String LAST_USER = "last-user";
	private static final String PASSWORD = "password";
	private static final String SAVED_ID = "saved-id";
	// Group key 
	private static final String SAVED = "saved-connections";

	String TITLE = "로그인";
	private Text txt_compno;
	private Text txt_pw;
	private Text txt_id;
	static String host = null;
	private Button ck_autoLogin;
	private Label lb_message;
	private Label lb_brandName;
	private Label lb_logo;
	private Label lb_compno;
	private Label lb_userid;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public Login(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE);

	}
	/**
	 * Selects the authentication path in Login: 0 local lookup only, 1 and 3 local lookup combined
	 * with DomesinAPI or MLinkAPI checks, 2 remote MLinkAPI login followed by local registration;
	 * init resets it to 0.
	 */
	int setupType = 0;
	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		Composite composite = new Composite(container, SWT.BORDER);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		lb_brandName = new Label(composite, SWT.NONE);
		lb_brandName.setText("");
		lb_brandName.setBounds(4, 3, 168, 20);
		
		lb_compno = new Label(composite, SWT.NONE);
		lb_compno.setText("4");
		lb_compno.setAlignment(SWT.RIGHT);
		lb_compno.setBounds(170, 38, 58, 20);
		txt_compno = new Text(composite, SWT.BORDER);
		
		lb_userid = new Label(composite, SWT.NONE);
		lb_userid.setAlignment(SWT.RIGHT);
		lb_userid.setBounds(149, 71, 97, 20);
		lb_userid.setText("");
		txt_id = new Text(composite, SWT.BORDER);
		
		// Enter in the ID field only moves focus to the password field; it does not submit.
		txt_id.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					txt_pw.setFocus();
				}
			}
		});
		txt_id.setBounds(252, 67, 201, 26);	
		txt_id.setFocus();
		
		Label lb_password = new Label(composite, SWT.NONE);
		lb_password.setAlignment(SWT.RIGHT);
		lb_password.setBounds(176, 106, 71, 20);
		lb_password.setText("Password");
		txt_pw = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_pw.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// 비밀번호 focus시 한글입력 끄기
				txt_pw.getShell().setImeInputMode(20);
			}
		});

		txt_pw.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					// Enter here goes through okPressed, so the same empty-field checks run as for
					// the OK button.
					okPressed();
				}
			}
		});
		txt_pw.setBounds(252, 102, 201, 26);
		
		ck_autoLogin = new Button(composite, SWT.CHECK);
		ck_autoLogin.setBounds(198, 175, 119, 16);
		ck_autoLogin.setText("아이디 저장");
		
		lb_message = new Label(composite, SWT.NONE);
		lb_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_message.setBounds(166, 134, 299, 29);
		lb_message.setText("");
		
		lb_logo = new Label(composite, SWT.NONE);
		lb_logo.setAlignment(SWT.RIGHT);
		lb_logo.setBounds(24, 38, 139, 133);
		// init must run before readAutoLogin, because readAutoLogin branches on setupType, which
		// init sets.
		init();
		readAutoLogin();
		return container;
	}
	/** 
	 * 초기값 설정
	 */
	private void init() {
		// Replaces the placeholder texts set in createDialogArea and moves the company label and
		// field into their final positions.
		lb_brandName.setText("예시상사");
		lb_logo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/Mall Link-02_red.png"));
		
		lb_compno.setText("회사 ID");
		lb_compno.setBounds(188, 38, 58, 20);
		txt_compno.setBounds(252, 32, 58, 26);
		lb_userid.setText("User ID");
		setupType = 0;
	}
	
	private void readAutoLogin() {
		String compno = "";
		String id = "";
		String pw = "";
		String saveid = "";		
		// Missing keys read as empty strings; on StorageException the values stay empty and the
		// method returns at the empty check below.
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		ISecurePreferences conn = root.node(SAVED);
		try {
			compno = conn.get(LAST_COMPNO, "");
			id = conn.get(LAST_USER, "");
			pw = conn.get(PASSWORD, "");
			saveid = conn.get(SAVED_ID, "");
		} catch (StorageException ex) {
			ex.printStackTrace();
		}
		// Under setupType 1 the company number is forced to "4" whatever was stored.
		if(setupType == 1) compno = "4";

		// Nothing is restored unless both a company number and a user ID were saved.
		if(compno.equals("") || id.equals("") || id.equals("")) return;
		// Fields are filled only if the last successful login had the checkbox ticked, which is
		// also the only case in which setAutoLogin stored a password.
		if(saveid.equals("Y")) {
			txt_compno.setText(compno);
			txt_id.setText(id);
			txt_pw.setText(pw);
			ck_autoLogin.setSelection(true);
			ck_autoLogin.setFocus();
		}
		if(ck_autoLogin.getEnabled()) {
		} 
	}
	
	/**
	 * Company number and user ID are always saved; the password is written encrypted (third
	 * argument true) only when the box is ticked and is otherwise overwritten with an empty
	 * string, so unticking erases a stored password.
	 */
	private void setAutoLogin(String compno, String id, String pw) {
		String saveid = "N";
		if(ck_autoLogin.getSelection()) saveid = "Y";
		
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		try {
			ISecurePreferences conn = root.node(SAVED);
			conn.put(LAST_COMPNO, compno, false);
			conn.put(LAST_USER, id, false);
			conn.put(PASSWORD, saveid.equals("Y") ? pw : "", true);
			conn.put(SAVED_ID, saveid, false);
		} catch (StorageException ex) {
			ex.printStackTrace();
		}
		try {
			// flush writes the node to storage; without it the values would last only for this
			// run.
			root.flush();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}
	
	@Override
	protected void okPressed() {
		// Inputs are trimmed, so a password of only spaces counts as empty. The company number is
		// not checked here and may reach Login empty.
		String compno = txt_compno.getText().trim();
		String id = txt_id.getText().trim();
		String pw = txt_pw.getText().trim();
		if (id.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 입력하세요");
			txt_id.setFocus();
			return;
		}
		if (pw.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하세요");
			txt_pw.setFocus();
			return;
		}
		
		// The loading bar is closed by try-with-resources whether Login succeeds, fails or throws;
		// any exception ends the method quietly and leaves the dialog open.
		try (IShopProgress loading = new ShopLoadingBar(getShell());){
			if(Login(compno, id, pw)) {
				// After a successful login the cached images are removed and, on Windows, running
				// chromedriver processes are force-killed and waited for before the dialog closes.
				deleteImages();
				if (System.getProperty("os.name").contains("Windows")) {
					Process process = null;
					    try {
					        process = Runtime.getRuntime().exec("taskkill /F /IM chromedriver.exe /T");

					        if (process != null) {
					            try {
					                process.waitFor();
					            } catch (InterruptedException e) {
					                e.printStackTrace();
					            }
					        }
					    } catch (IOException e) {
					        e.printStackTrace();
					    }
					    process.destroy();

				}
				// The dialog closes with OK only here; a false result keeps it open with
				// lb_message showing the reason.
				super.okPressed();
			}
			// Logged in megabytes, e.g. 268435456 bytes / 1024 / 1024 gives "256MB" (the two chars
			// are appended as text because the left side is already a String).
			long heapsize = Runtime.getRuntime().totalMemory();
			int cores = Runtime.getRuntime().availableProcessors();
			
			YDMAStringUtil.Print("heap size : " + (heapsize / 1024 / 1024) + 'M'+ 'B');
			YDMAStringUtil.Print("cores : " + cores + "개");		
		} catch (Exception ex) {
			return;
		}
	}
	
	/**
	 * Returns true only after every check passes and session state is loaded; each failed check
	 * sets lb_message and returns false, and any exception falls to the final catch with the
	 * generic message.
	 */
	private boolean Login(String compno, String id, String pw) {
		UserDao dao = new UserDao();
		UserDto dto = null;
		UserDto dtoImsi = null;

		try {
			if(setupType == 0) {
				dto = dao.getUserInfoLogin(compno, id, pw);	
				if(dto == null) {
					lb_message.setText("사용자 정보를 올바르게 입력하세요");
					return false;
				} 
			} else if(setupType == 1) {
				dto = dao.getUserInfoLogin(compno, id, pw);	
				// setupType 1: a known user of ltype "1" must also pass DomesinAPI; an unknown
				// user who passes DomesinAPI is inserted locally with ltype "1" and read back. A
				// known user of another ltype gets no remote check.
				if(dto != null && dto.getLtype().equals("1")) {
					if(DomesinLogin(compno, id, pw) == false) {
						lb_message.setText("사용자 정보를 올바르게 입력하세요");
						return false;
					} else {
						// Reports the login; the Domesin paths pass getCurrentDateHanjin, the
						// others getCurrentTime.
						DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentDateHanjin());
					}
				} else if(dto == null) {
					if(DomesinLogin(compno, id, pw) == false) {
						lb_message.setText("사용자 정보를 올바르게 입력하세요");
						return false;
					} else {
						if(dao.insertUser("", id, pw, "", "", compno, "1", -1) <= 0) return false;
						dto = dao.getUserInfoLogin(compno, id, pw);	
						DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentDateHanjin());
					}
				}
			} else if(setupType == 2) {
				
				// setupType 2 relies on the MLinkAPI result and uses its compno, user ID and
				// password, not the typed ones, for the later lookups and insert.
				dto = getUserPermitAPI(compno, id, pw);
				if(dto == null) {
					lb_message.setText("사용가능 서버인증 불가 또는 사용기간을 초과 했습니다.");
					return false;					
				} else {
					YDMASessonUtil.setConnectip(dto);
					DosinCountCheck(dto.getCompno(), dto.getUserId(), dto.getUserpwd(), YDMATimeUtil.getCurrentTime());
				}
				
				dtoImsi = dao.getUserInfoLogin(dto.getCompno(), dto.getUserId(), dto.getUserpwd());
				if(dtoImsi == null) {
					// A new remote user is registered locally with ltype "2" only when neither
					// isOrderedJustOne nor isShopProductJustOne returns true; otherwise login is
					// refused with a reinstall message.
					if (ShopOrderDao.get().isOrderedJustOne()) {
						lb_message.setText("기존 사용 중인 엠링크 ID가 있었습니다.\n"
								+ "새로운 ID는 프로그램 재설치 후 사용 가능합니다.");
						return false;
					} else if(ShopProductDao.get().isShopProductJustOne()) {
						lb_message.setText("기존 사용 중인 엠링크 ID가 있었습니다.\n"
								+ "새로운 ID는 프로그램 재설치 후 사용 가능합니다.");
						return false;
					}else {
						if(dao.insertUser("", dto.getUserId(), dto.getUserpwd(), "", "", dto.getCompno(), "2", -1) <= 0) return false;
						dto = dao.getUserInfoLogin(dto.getCompno(), dto.getUserId(), dto.getUserpwd());	
					}
				} 
			} else if(setupType == 3) {
				// setupType 3 dispatches on the stored ltype: "1" checks DomesinAPI, "0" needs no
				// remote check, "2" checks MLinkAPI; an unknown user must pass MLinkAPI and is
				// then inserted with ltype "1".
				dto = dao.getUserInfoLogin(compno, id, pw);	
				if(dto != null && dto.getLtype().equals("1")) {
					if(DomesinLogin(compno, id, pw) == false) {
						lb_message.setText("사용자 정보를 올바르게 입력하세요");
						return false;
					} else {
						DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentDateHanjin());
					}
				} else if(dto != null && dto.getLtype().equals("0")) {
					DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentTime());
				} else if(dto != null && dto.getLtype().equals("2")) {
					if(isCheckUseApiPermit(dto.getCompno(), dto.getUserId(), dto.getUserpwd()) == false) {
						lb_message.setText("사용가능 서버인증 불가 또는 사용기간을 초과 했습니다.");
						return false;
					} else {
						DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentTime());
					}
				} else if(dto == null) {
					if(isCheckUseApiPermit(compno, id, pw) == false) {
						lb_message.setText("사용자 정보를 올바르게 입력하세요");
						return false;
					} else {
						if(dao.insertUser("", id, pw, "", "", compno, "1", -1) <= 0) return false;
						dto = dao.getUserInfoLogin(compno, id, pw);	
						DosinCountCheck(compno, id, pw, YDMATimeUtil.getCurrentTime());
					}
				}
			}

			// Session values are set only after authentication, so later screens read the user,
			// company and common codes from YDMASessonUtil.
			YDMASessonUtil.setUserInfo(dto);
			YDMASessonUtil.setCompnoInfo(dto);
			YDMASessonUtil.setUserpwd(dto);
			YDMASessonUtil.setCommoncodelist(ShopCommonDao.get().getCommonCode());
			// 쿠키 설정하기
			List<ShoppingMallDetailDto> shopDtoList = ShopCommonDao.get().getShopCookies();

			// Only malls with a non-empty cookie string are parsed; each JSON object becomes a map
			// stored in IShopCommonLogin.cokieManager under its cookie key. A parse error is
			// logged and skips the remaining entries, but login continues.
			List<ShoppingMallDetailDto> shopList = shopDtoList.stream()
					.filter(d -> !d.getCookies().equals(""))
					.collect(Collectors.toList());
			ObjectMapper mapper = new ObjectMapper();
			try {
				for (ShoppingMallDetailDto shopDto : shopList) {
					Map<String, String> mapCookies = mapper.readValue(shopDto.getCookies(), Map.class);
					IShopCommonLogin.cokieManager.put(shopDto.getCookiekey(), mapCookies);
				}
			} catch (Exception ex) {
				YDMAStringUtil.Print(ex);
			}
			// 브랜드 정보 저장
			try {
				// Failure to load brands is ignored and does not block login.
				YDMASessonUtil.setBrandcodelist(BrandsDao.get().getBrandsByAll());
			} catch (Exception ex) {
			}
			if (ShopCommonDao.get().isJobScheduler()) SchedulerService.get().schedulerYesorNo(); 
			// The isAlive check keeps a repeated login from starting the background worker a
			// second time.
			if (!ShopWorkBackground.get().isAlive()) ShopWorkBackground.get().start();
			try {
				CompInfoDao imgDao =  new CompInfoDao();
				// Any error while reading the image folder name is swallowed so it cannot fail the
				// login.
				List<String> list = imgDao.getCompno();
				if(list.size() > 0) {
					YDMASessonUtil.setImageFolderName(list.get(1).trim());
				}
			} catch(Exception ex) {
				
			}
			// 자동로그인 사용여부 설정
			String check = null;
			if(ck_autoLogin.getSelection()) check = "Y"; else check = "N";
			// The stored useyn flag is rewritten only when it differs from the checkbox state,
			// keyed by the typed compno, id and pw.
			if(!dto.getUseyn().equals(check)) {
				dao.updateUseyn(compno, id, pw, check);
			}
			try {
				YDMASessonUtil.setLoginType(dto.getLtype());
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			// 자동로그인
			setAutoLogin(compno, id, pw);
			return true;
			
		} catch(Exception ex) {
			lb_message.setText("사용자 정보를 올바르게 입력하세요");
			return false;
		}
	}
	
	/**
	 * Sends a GET whose query carries compno, id, the URL-encoded pw, and date joined to the local
	 * MAC with dashes removed, e.g. date D and MAC 00-1A-2B give "D-001A2B". The response is not
	 * read; failures are only logged.
	 */
	private void DosinCountCheck(String compno, String id, String pw, String date) {
		try {
			String ipadd = IShopCommonLogin.getLocalMacAddress().replace("-", "");
			pw = encodeValue(pw);
		    String path = "http://api.vendor.example:8080/api/v1/dosincount?compno=" + compno + "&id=" + id + "&pw=" + pw + "&date=" + date.concat("-").concat(ipadd);	
			OkHttpClient client =  new OkHttpClient().newBuilder()
	        .build();
			Request request = new Request.Builder()
			        .url(path)
			        .method("GET", null)
			        .build();
			client.newCall(request).execute();
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex.getMessage());
		}

	}
	
    /**
     * UTF-8 form encoding, so "a b&c" becomes "a+b%26c".
     */
    private String encodeValue(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
    }
    
	/**
	 * Returns false both when DomesinAPI rejects the login and when it throws; the ResultLoginText
	 * message is thrown but discarded.
	 */
	private boolean DomesinLogin(String compno, String id, String pw) {
		boolean ret = true;
		try {
			if (!DomesinAPI.get().Login(id, pw)) throw new Exception(DomesinSessonUtil.get().ResultLoginText);
		} catch (Exception ex) {
			ret = false;
		}
		return ret;
	}	
	/**
	 * Compares as strings, so the current time and getEnduse must share the same fixed-width
	 * format for the order to be chronological.
	 */
	private boolean isCheckUsePermit(UserDto dto) {
		boolean ret = true;
		String curDate = YDMATimeUtil.getCurrentTimeByYDFormat();
		if(curDate.compareTo(dto.getEnduse()) > 0) ret = false;
		return ret;
	}
	
	/**
	 * Only success without an exception counts; the returned UserDto is ignored.
	 */
	private boolean isCheckUseApiPermit(String compno, String id, String pw) {
		boolean ret = true;
		try {
			MLinkAPI.get().Login(compno, id, pw);
		} catch (Exception ex) {
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Returns null whenever MLinkAPI throws, which Login treats as a refused login.
	 */
	private UserDto getUserPermitAPI(String compno, String id, String pw) {
		UserDto dto = null;
		try {
			dto = MLinkAPI.get().Login(compno, id, pw);
		} catch (Exception ex) {
			dto = null;
		}
		return dto;
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
		// Cancelling terminates the application instead of just closing the dialog.
		System.exit(0);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		GridLayout layout = new GridLayout(50,false);
		parent.setLayout(layout);
		// Custom button id 1024 has no handling in the dialog; its only action is the listener
		// below opening the sign-up page in the system browser.
		Button btnSignup = createButton(parent, 1024, "회원가입", false);
		GridData gd_btnSignup = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		// Spanning 45 columns and grabbing horizontal space pushes OK and Cancel toward the right
		// edge.
		gd_btnSignup.horizontalSpan = 45;
		gd_btnSignup.minimumWidth = 100;
		btnSignup.setLayoutData(gd_btnSignup);
		btnSignup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					Desktop desktop = Desktop.getDesktop();
					URI uri = new URI("https://www.vendor.example/member/agree.php");
					desktop.browse(uri);
				} catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}
		});		
		createButton(parent, IDialogConstants.OK_ID, "확인", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("M-Link Login");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size chosen to fit the absolute widget bounds set in createDialogArea.
		return new Point(500, 311);
	}

	// 이미지 삭제
	private void deleteImages() {
		// Deletes plain files directly inside the "dome" subfolder of the configured shop-image
		// path; subfolders are skipped. Backslashes in the property are converted, so "img\shop"
		// on Linux gives base + "img/shop/dome".
		try {
			String basePath = YDMASessonUtil.getAppPath("");
			String shopImagePath = YDMAProperties.getInstance()
					.getAppProperty("Product.image.shopImage")
					.replace("\\", File.separator);
			String fullPath = basePath + shopImagePath + File.separator + "dome";

			File folder = new File(fullPath);
			if (folder.exists() && folder.isDirectory()) {
				for (File file : folder.listFiles()) {
					if (file.isDirectory()) {
						continue;
					}
					file.delete();
				}
				System.out.println("이미지 삭제 완료: " + fullPath);
			} else {
				System.out.println("폴더가 존재하지 않거나 유효하지 않습니다: " + fullPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
