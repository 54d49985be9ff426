/*
 * Registers a new shopping-site account or edits a stored one in a JFace dialog. In registration
 * mode `list1` is null. In edit mode `list1` holds the stored row, `init` copies it into the form,
 * and the save updates the row whose sequence is `list1.get(0)`. `createDialogArea` builds a
 * three-column grid whose credential rows depend on the site code in `list.get(1)`, so many widget
 * fields stay null for sites that do not create them, and readers either test for null or test the
 * site code first. The public getters move reads onto the UI thread, and `okPressed` validates,
 * maps the widgets onto the DAO's columns with per-site substitutions, writes, closes the dialog
 * and asks the opener to refresh.
 */
package com.qualevex.mlink.Yd.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Implements `IShopListener` so `getCategory` can register this dialog with a category context;
 * both listener callbacks have empty bodies, so events sent to it change nothing here.
 */
public class ShoppingMallDetailEdit extends CommandDialog implements IShopListener  {
	Button btnHelp;
	Button btnCheck;
	Button btnOk;
	Button btnCateg;
	Button btnCancel;
	/**
	 * Made read-only in edit mode; `okPressed` finds the stored row to copy by matching this ID
	 * against the site's rows.
	 */
	private Text txt_shoppingId;

	private Text txt_password;
	private Text txt_nicknm1;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_suppstdrati;
	/**
	 * Check box created only for shop0055, shop0120 and shop9986, with a different meaning for
	 * each. For shop0055 checked is saved as "N", for shop0120 checked is saved as "Y", and for
	 * shop9986 it picks "Y" or "N" for the receipt type. It is null for all other sites.
	 */
	private Button apiorderYn;

	private Combo combo_1;

	/**
	 * Wraps `combo_1` with entries valued "0" and "1"; the selected value is saved as suppstditem,
	 * and index 0 keeps the ratio field disabled at "0".
	 */
	private ShopCombo scb_supplyprice;

	/**
	 * Site descriptor from the opener: index 1 is the site code that every per-site branch tests,
	 * and index 2 is the label shown in the site combo.
	 */
	private List<String> list;
	private ShopCombo scb_site;
	/**
	 * Stored account row, using the column order `okPressed` copies from the DAO rows: 0 sequence,
	 * 2 ID, 3 password, 4 and 5 nicknames, 6 to 8 keys, 9 and 10 settlement, 12 and 13 edit keys,
	 * 14 to 18 limits, group and keywords. Null means a new registration.
	 */
	private List<String> list1;
	/**
	 * `setSetUpShoppingMall` is called on this window after each insert or update call returns,
	 * whether it succeeded or not.
	 */
	ShoppingMallDetail opener;
	Label lblNewLabel_4;
	Link link;
	Label lblNewLabel_5;
	Link link_1;
	Label lblNewLabel_6;
	Link link_2;
	Label lblNewLabel_7;
	Label lblNewLabel_15;
	Label lblNewLabel_17;
	Link link_3;
	/**
	 * Created only for shop0055 and shop0041, and read only under shop0055 tests, where it becomes
	 * the "Y"/"N" login flag passed as authKey and saved as authkey1.
	 */
	private Button btnCheckButton_1;
	private Link link_6;
	GridData gd_lblNewLabel_7;

	GridData gd_txt_apikey;

	GridData gd_txt_authkey1;

	GridData gd_txt_authkey2;

	GridData gd_txt_nicknm1;

	Combo cb_store;
	/**
	 * Store picker for shop0055 and shop0041. Each item's value is the "channelNo,roleNo" string
	 * built in `getStore`, and for shop0055 that value is saved as apikey.
	 */
	ShopCombo scb_store;
	Button btn_store;
	private Text txt_nickname;
	private Text txt_editapikey1;
	private Text txt_editapikey2;
	/**
	 * Passed unchanged to every DAO lookup and write and to the check dialog; the only branch on
	 * it in this class guards the `comCode` call in `okPressed`.
	 */
	boolean flag;
	//도매매용 플래그
	String dome;
	// 금지키워드
	Label lblForbiddenKeyword;
	/**
	 * Keyword text saved with the account by `okPressed`, or pushed to the whole site by the
	 * apply-to-all button next to it.
	 */
	Text txtForbiddenKeyword;
	Link  linkForbiddenKeywordHelp;
	GridData gd_lblForbiddenKeyword;
	GridData gd_txtForbiddenKeyword;
	/**
	 * Created only when dome is "dome", so `okPressed` reads it only under the same test.
	 */
	private Text txt_code_division;
	private static final String Host = "https://openapi.lotteon.com";
	
	/**
	 * `syncExec` runs the read on the UI thread and blocks until it finishes, which lets other
	 * threads call this getter. The one-element array carries the result out because a lambda
	 * cannot assign a captured local. On the UI thread itself the runnable simply runs at once.
	 */
	public String getShoppingId() {
		String[] idHolder = new String[1];
		Display.getDefault().syncExec(() -> idHolder[0] = txt_shoppingId.getText());
		return idHolder[0];
	}

	/**
	 * Returns the text as typed, without the trim that `okPressed` applies before saving.
	 */
	public String getPassword() {
		String[] pwHolder = new String[1];
		Display.getDefault().syncExec(() -> pwHolder[0] = txt_password.getText());
		return pwHolder[0];
	}

	/**
	 * `txt_authkey1` is null for sites whose layout does not create it, such as the codes that
	 * only break in the switch, so callers must ask only for fields the current site has.
	 */
	public String getAuthKey1() {
		String[] authkey1Holder = new String[1];
		Display.getDefault().syncExec(() -> authkey1Holder[0] = txt_authkey1.getText());
		return authkey1Holder[0];
	}

	/**
	 * Null unless the site layout creates a second auth key row (shop0004, shop0075, shop0110,
	 * shop0120 and the default branch).
	 */
	public String getAuthKey2() {
		String[] authkey2Holder = new String[1];
		Display.getDefault().syncExec(() -> authkey2Holder[0] = txt_authkey2.getText());
		return authkey2Holder[0];
	}

	/**
	 * For shop9982 this field holds the seller ID, and for shop0110 the redirect URI; it is null
	 * for shop0055, shop0075 and the codes that only break.
	 */
	public String getApiKey() {
		String[] apikeyHolder = new String[1];
		Display.getDefault().syncExec(() -> apikeyHolder[0] = txt_apikey.getText());
		return apikeyHolder[0];
	}

	/**
	 * For shop0055 and shop0041, `login` sends this value as the channel number.
	 */
	public String getNickname() {
		String[] nicknameHolder = new String[1];
		Display.getDefault().syncExec(() -> nicknameHolder[0] = txt_nickname.getText());
		return nicknameHolder[0];
	}

	/**
	 * Returns the combo's value, which is the site code from `list.get(1)`, not the label.
	 */
	public String getSiteSelection() {
		String[] siteSelectionHolder = new String[1];
		Display.getDefault().syncExec(() -> siteSelectionHolder[0] = scb_site.getSelectionValue());
		return siteSelectionHolder[0];
	}


	/**
	 * Valid only for the three sites that create `apiorderYn`; for others the null field throws
	 * inside the UI runnable.
	 */
	public boolean isApiOrderYnSelected() {
		boolean[] apiOrderYnHolder = new boolean[1];
		Display.getDefault().syncExec(() -> apiOrderYnHolder[0] = apiorderYn.getSelection());
		return apiOrderYnHolder[0];
	}

	/**
	 * Backed by the CLIENT ID field for shop0055 and the product-edit key for shop0004; null for
	 * other sites.
	 */
	public String getEditAuthKey1() {
		String[] editapikey1Holder = new String[1];
		Display.getDefault().syncExec(() -> editapikey1Holder[0] = txt_editapikey1.getText());
		return editapikey1Holder[0];
	}

	/**
	 * Backed by the CLIENT SECRET field for shop0055 and the product-edit secret for shop0004.
	 */
	public String getEditApiKey() {
		String[] editapikey2Holder = new String[1];
		Display.getDefault().syncExec(() -> editapikey2Holder[0] = txt_editapikey2.getText());
		return editapikey2Holder[0];
	}
	/**
	 * Only shop0075 creates this field, where it holds the company code that `okPressed` also
	 * saves as apikey.
	 */
	public String getNickName1() {
		String[] nickname1Holder = new String[1];
		Display.getDefault().syncExec(() -> nickname1Holder[0] = txt_nicknm1.getText());
		return nickname1Holder[0];
	}
	/**
	 * Only shop0055 and shop0041 create the check box behind this getter.
	 */
	public boolean isAuthKeySelected() {
		boolean[] authKeySelectedHolder = new boolean[1];
		Display.getDefault().syncExec(() -> authKeySelectedHolder[0] = btnCheckButton_1.getSelection());
		return authKeySelectedHolder[0];
	}


	/**
	 * Registration mode: `list1` stays null, so the ID is editable, `init` loads nothing and
	 * `okPressed` checks for duplicates and inserts.
	 */
	public ShoppingMallDetailEdit(Shell parentShell,ShoppingMallDetail opener,List<String> list,boolean flag,String dome) {
		super(parentShell);
		this.opener = opener;
		this.list= list;
		this.flag = flag;
		this.dome = dome;
	}

	/**
	 * Edit mode: `list1` is the stored row. `init` copies it into the widgets, and `okPressed`
	 * updates by `list1.get(0)` instead of inserting.
	 */
	public ShoppingMallDetailEdit(Shell shell, ShoppingMallDetail opener, List<String> list, List<String> list1, boolean flag, String dome) {
		super(shell);
		this.list= list;
		this.list1 = list1;
		this.opener = opener;
		this.flag = flag;
		this.dome = dome;
	}
	/**
	 * SWT puts the clicked anchor's href in `e.text`, or the anchor text when there is no href,
	 * and `Program.launch` hands it to the platform's default program. Only links given an href
	 * therefore open a page.
	 */
	private final class OpenUrl extends SelectionAdapter{
		public void widgetSelected(SelectionEvent e) {
			Program.launch(e.text);	
		}
	}
	/**
	 * One shared listener for every link that carries an href.
	 */
	private   OpenUrl openUrl = new OpenUrl();


	private Label lblNewLabel_21;
	/**
	 * Text kept as typed; `okPressed` turns an empty field into "0" before saving.
	 */
	private Text regCnt;
	private Button excessYn;
	private Text excessCnt;
	private Text shopGroup;

	/**
	 * Builds the form top to bottom in a three-column grid. Each row needs exactly three cells
	 * (label, input, and a link, button or empty Label) or a control spanning the missing columns;
	 * otherwise every later row shifts. Fixed rows come first, then the per-site switch, then the
	 * shared settings, then the dome block, and finally `site`, `init` and `saleCost`.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_container = new GridLayout(1, false);
		container.setLayout(gl_container);

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("사이트 정보 수정/등록");

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		GridLayout gl_composite = new GridLayout(3, false);
		composite.setLayout(gl_composite);

		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("   사이트   ");

		// Read-only combo that ends up holding one entry, the current site, added by `site()`.
		Combo combo = new Combo(composite, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Empty third cell completing the site row.
		new Label(composite, SWT.NONE);

		scb_site = new ShopCombo(combo);

		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   아이디   ");

		txt_shoppingId = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 188;
		txt_shoppingId.setLayoutData(gd_text);
		if (list1 != null) {txt_shoppingId.setEditable(false);}
		Button btnNewButton = new Button(composite, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText(" 접속확인 ");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		// Tests the ID before the password, so when both are empty only the ID message appears;
		// exceptions from `login` are printed and nothing is shown.
		btnNewButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(txt_shoppingId.getText().length()>0 && txt_password.getText().length()> 0)
				{
					try {
						login();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(txt_shoppingId.getText().length() == 0) {
					MessageDialog.openInformation(getShell(),"","쇼핑몰ID를 입력하여 주시기 바랍니다.");
				}else if(txt_password.getText().length() == 0) {
					MessageDialog.openInformation(getShell(),"","쇼핑몰 비밀번호를 입력하여 주시기 바랍니다.");
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		// Extra red note spanning all three columns, shown only for shop9982.
		if(list.get(1).equals("shop9982")) {
		     Label lblNewLabel_1191 = new Label(composite,SWT.NONE);
			lblNewLabel_1191.setAlignment(SWT.CENTER);
			lblNewLabel_1191.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblNewLabel_1191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_1191.setText("   ※ 사용자정보의 ID가 아닌 이메일을 기입해 주셔야 합니다.");
		}

		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   비밀번호   ");

		txt_password = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Toggles masking: echo char '\0' shows the plain text, and U+25CF puts the bullet mask
		// back.
		Button btnCheckButton = new Button(composite, SWT.CHECK);
		btnCheckButton.setText("비밀번호 보기");
		btnCheckButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnCheckButton.getSelection()) {
					txt_password.setEchoChar('\0');
				}
				else {
					txt_password.setEchoChar('\u25CF');
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setText("   닉네임   ");

		txt_nickname = new Text(composite, SWT.BORDER);
		txt_nickname.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Empty third cell completing the nickname row.
		new Label(composite, SWT.NONE);

		// Full-width note under the nickname row, only for shop0273.
		if(list.get(1).equals("shop0273"))
		{
			Label lblkakaoNickname = new Label(composite, SWT.NONE);
			lblkakaoNickname.setAlignment(SWT.CENTER);
			lblkakaoNickname.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblkakaoNickname.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblkakaoNickname.setText("   ※ 스토어 추가시 입력한 url의 스토어명 부분을 입력해주세요.\n(예시: store.kakao.com/입력한스토어명)");	
		}
		
		// Adds the credential rows for the current site. Codes that only break get none, and the
		// default branch gives an API key and two auth keys. Any field a case does not create
		// stays null, which is why `init`, `okPressed` and `getCategory` test for null.
		switch (list.get(1)) {

		case "shop0068":
		case "shop0067":
		case "shop00681":
		case "shop00671":
		case "shop0076":
		case "shop0106":
			break;
		// Has no break, so its rows are followed by the store-selection rows of shop0041.
		case "shop0055": //네이버
			lblNewLabel_7 = new Label(composite, SWT.NONE);			
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 156;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   주문API사용여부");
			apiorderYn = new Button(composite, SWT.CHECK);
			// Checked by default for a new account. On edit it is checked when `list1.get(4)` is
			// "N", the inverse of what `okPressed` stores for this site.
			apiorderYn.setSelection(true);
			apiorderYn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					setApiorderYn(list.get(1));
				}
			});
			
			if(list1 != null) {
				apiorderYn.setSelection(list1.get(4).equals("N"));
			}
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			apiorderYn.setLayoutData(gd_txt_apikey);
			apiorderYn.setText(" 체크 시 API 사용 안함");
			// Carries only a tooltip; it fills the third cell of the order-API row.
			link_3 = new Link(composite, SWT.NONE);

			link_3.setToolTipText("체크 시 주문처리가 늦어질 수 있습니다.");
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   CLIENT ID   ");
			txt_editapikey1 = new Text(composite, SWT.BORDER);
			// Starts disabled to match the checked default; `setApiorderYn` enables both client
			// fields when the box is unchecked.
			txt_editapikey1.setEnabled(false);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_editapikey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>CLIENT ID</a>");
			link_1.setText("<a href=\"https://apicenter.commerce.naver.com/ko/basic/join/step1\">CLIENT ID</a>");
			link_1.addSelectionListener(openUrl);

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   CLIENT SECRET   ");
			txt_editapikey2 = new Text(composite, SWT.BORDER);
			txt_editapikey2.setEnabled(false);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_editapikey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>CLIENT SECRET</a>");
			link_2.setText("<a href=\"https://apicenter.commerce.naver.com/ko/basic/join/step1\">CLIENT SECRET</a>");

			link_2.addSelectionListener(openUrl);
			// 스토어선택 항목은 shop0041과 공통
		case "shop0041":
			Label lblNewLabel_12 = new Label(composite, SWT.NONE);
			lblNewLabel_12.setText("   스토어선택");
			cb_store = new Combo(composite, SWT.NONE);
			GridData gd_cb_store = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_cb_store.widthHint = 150;
			cb_store.setLayoutData(gd_cb_store);
			scb_store = new ShopCombo(cb_store);
			btn_store = new Button(composite, SWT.NONE);
			btn_store.setText("스토어선택하기");
			btn_store.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Passes null, so `getStore` logs in without a stored channel and the picker
					// is refilled from the live response.
					getStore(null);
				}
			});
			// Empty first cell so the login-mode check box lines up under the input column.
			new Label(composite, SWT.NONE);
			btnCheckButton_1 = new Button(composite, SWT.CHECK);
			btnCheckButton_1.setText("네이버 판매자 아이디 로그인 여부");
			link_6 = new Link(composite, SWT.NONE);
			link_6.setText("<a>로그인여부</a>");
			link_6.setToolTipText("체크시 판매자 아이디로 로그인하며 \n미 체크시 네이버 아이디로 로그 인합니다.");
			break;

		// Both codes get a single API key row.
		case "shop0003":
		case "shop00031":
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API키</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=iYbmRbvDux8\">API키</a>");
			link_3.addSelectionListener(openUrl);
			break;
		// Login order goes in `txt_authkey1`, and `login` passes it as authKey. This is followed
		// by registration key and secret rows and product-edit key and secret rows.
		case "shop0004":
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   사업자 로그인순서   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint =202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>로그인순서</a>");	
			link_1.setToolTipText("업체가 1개면 0을 입력하고\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4\n형식으로 입력해주십시오.");
			Label lblNewLabel_11 = new Label(composite, SWT.NONE);
			lblNewLabel_11.setAlignment(SWT.CENTER);
			lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_11.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");
			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   상품등록인증키   ");
			txt_authkey2 = new Text(composite, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint =202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>인증키</a>");
			link_2.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
			link_2.addSelectionListener(openUrl);
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   상품등록Secret Key");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint =202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>Secret Key</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");

			link_3.addSelectionListener(openUrl);
			Label lblNewLabel_13 = new Label(composite, SWT.NONE);
			lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_13.setText("   상품수정인증키  ");
			txt_editapikey1 = new Text(composite, SWT.BORDER);
			txt_editapikey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			Link link_51 = new Link(composite, SWT.NONE);
			link_51.setText("<a>인증키</a>");
			link_51.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
			link_51.addSelectionListener(openUrl);
			Label lblNewLabel_16 = new Label(composite, SWT.NONE);
			lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_16.setText("   상품수정Secret Key");
			txt_editapikey2 = new Text(composite, SWT.BORDER);
			txt_editapikey2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			Link link_7 = new Link(composite, SWT.NONE);
			link_7.setText("<a>Secret Key</a>");
			link_7.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");
			link_7.addSelectionListener(openUrl);
			break;
		// The company code goes in `txt_nicknm1` rather than an API key field, because `okPressed`
		// copies nicknm1 into apikey for this site.
		case "shop0075":
			lblNewLabel_4 = new Label(composite, SWT.NONE);
			lblNewLabel_4.setText("   업체코드   ");
			txt_nicknm1 = new Text(composite, SWT.BORDER);
			gd_txt_nicknm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_nicknm1.widthHint = 202;
			txt_nicknm1.setLayoutData(gd_txt_nicknm1);
			link = new Link(composite, SWT.NONE);
			link.setText("<a>업체코드</a>");
			link.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">업체코드</a>");
			link.addSelectionListener(openUrl);

			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   Access Key   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>Access Key</a>");
			link_1.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Access Key</a>");
			link_1.addSelectionListener(openUrl);

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   Secret Key   ");
			txt_authkey2 = new Text(composite, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>Secret Key</a>");
			link_2.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Secret Key</a>");
			link_2.addSelectionListener(openUrl);
			break;
		// Client ID, secret and redirect URI land in `txt_authkey1`, `txt_authkey2` and
		// `txt_apikey`, and are saved as authkey1, authkey2 and apikey.
		case "shop0110":
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   클라이언트ID ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>클라이언트ID</a>");
			link_1.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">클라이언트ID</a>");
			link_1.addSelectionListener(openUrl);

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   Secret Key ");
			txt_authkey2 = new Text(composite, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>Secret Key</a>");
			link_2.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Secret Key</a>");
			link_2.addSelectionListener(openUrl);
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   Redirect URI     ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>Redirect URI</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Redirect URI</a>");
			link_3.addSelectionListener(openUrl);

			break;
		// Company code is stored through `txt_authkey1`, and the API key through `txt_apikey`.
		case "shop0372":
			lblNewLabel_4 = new Label(composite, SWT.NONE);
			lblNewLabel_4.setText("   업체코드   ");			
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint =202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link = new Link(composite, SWT.NONE);
			link.setText("<a>업체코드</a>");
			link.setText("<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">업체코드</a>");
			link.addSelectionListener(openUrl);
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API키</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">API키</a>");
			link_3.addSelectionListener(openUrl);
			break;
		case "shop0411":
			lblNewLabel_4 = new Label(composite, SWT.NONE);
			lblNewLabel_4.setText("   업체코드   ");			
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint =202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link = new Link(composite, SWT.NONE);
			link.setText("<a>업체코드</a>");
			link.setText("<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">업체코드</a>");
			link.addSelectionListener(openUrl);
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API키</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">API키</a>");
			link_3.addSelectionListener(openUrl);
			break;
		// A single API key row.
		case "shop0287":
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API키</a>");
			link_3.setText("<a href=\"https://www.youtube.com/watch?v=FRAtqfxjL6w\">API키</a>");
			link_3.addSelectionListener(openUrl);
			break;
		// Unchecked by default; on edit it is checked when `list1.get(4)` is "Y". Checking it
		// disables both auth key fields through `setApiorderYn`.
		case "shop0120":
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 110;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   주문API사용여부");
			apiorderYn = new Button(composite, SWT.CHECK);
			apiorderYn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					setApiorderYn(list.get(1));
				}
			});

			if(list1 != null) {
				apiorderYn.setSelection(list1.get(4).equals("Y"));
			}
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			apiorderYn.setLayoutData(gd_txt_apikey);
			apiorderYn.setText(" 체크 시 API 사용 안함");
			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API주문</a>");
			link_3.setToolTipText("체크 시 주문처리가 늦어질 수 있습니다.");
			lblNewLabel_5 = new Label(composite, SWT.NONE);	
			lblNewLabel_5.setText("   인증키1   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>인증키</a>");
			link_1.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   인증키2   ");
			txt_authkey2 = new Text(composite, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>인증키2</a>");
			link_2.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
			break;

		// Login order in `txt_authkey1`, which `login` sends as authKey; the seller ID goes in
		// `txt_apikey`. `link_1` is reassigned to the last link created.
		case "shop9982":
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   사업자 로그인순서   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint =202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>로그인순서</a>");
			link_1.setToolTipText("업체가 1개면 0을 입력하고\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4\n형식으로 입력해주십시오.");

			Label lblNewLabel_191 = new Label(composite, SWT.NONE);
			lblNewLabel_191.setAlignment(SWT.CENTER);
			lblNewLabel_191.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblNewLabel_191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_191.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");

			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   셀러ID       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>참조</a>");
			link_1.setToolTipText("계정 정보: 쇼핑몰 통합관리 솔루션 연동의 셀러 ID를 입력해주세요.");
			break;
		// `apiorderYn` is reused as the receipt-type switch. It spans two columns so the row is
		// complete without a link, and defaults to checked.
		case "shop9986":
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 110;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   현금영수증");
			apiorderYn = new Button(composite, SWT.CHECK);
			apiorderYn.setSelection(true);
			apiorderYn.setText(" 체크 시 사업자로 설정됩니다.");	
			apiorderYn.setToolTipText("체크 시 사업자로 설정되고, 체크 해제 시 개인으로 설정됩니다.");
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
			apiorderYn.setLayoutData(gd_txt_apikey);
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   사업자/개인 번호   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_authkey1.widthHint =202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>참조</a>");
			link_1.setToolTipText("하이픈(-)포함해서 입력해야 합니다.");
			break;

		// Channel number in `txt_authkey1` and API key in `txt_apikey`.
		case "shop0273":
			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   채널번호   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>채널번호</a>");
			link_1.setToolTipText("다른계정 및 채널선택을 클릭하신후 주소에 나와있는 맨뒤의 숫자를 입력하여 주시기 바랍니다.");

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   APIKEY   ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>APIKEY</a>");
			link_1.setText("<a href=\"https://youtube.com/watch?v=GJbn0iRgPoM\">API키</a>");
			link_1.addSelectionListener(openUrl);
			link_1.setToolTipText("판매자 정보관리의 API인증키를 등록하여 주시기 바랍니다.");
			break;
		// Token and seller ID fields start disabled, and per the on-screen steps they fill in
		// after the connection check. The empty Labels pad each row and note to three cells.
		case "shop9984":
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   Token       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 273;
			txt_apikey.setLayoutData(gd_txt_apikey);
			txt_apikey.setEnabled(false);
			new Label(composite, SWT.NONE);

			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   Seller Id   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 273;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			txt_authkey1.setEnabled(false);
			new Label(composite, SWT.NONE);

			new Label(composite, SWT.NONE);
			Label lbl_notice = new Label(composite, SWT.NONE);
			lbl_notice.setText("※ Token과 SellerId 입력 방법");
			lbl_notice.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lbl_notice.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			new Label(composite, SWT.NONE);

			new Label(composite, SWT.NONE);
			Label label4= new Label(composite, SWT.NONE);
			label4.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			label4.setText("1. 아이디, 비밀번호, 닉네임, 사업자별 그룹 입력 후\n    [저장] 버튼을 누른다.\n"
					+ "2. [접속확인] 버튼을 누른다.\n"
					+ "3. 사이트가 뜨면 1~2분 정도 대기 후 [닫기]를 누른다.\n"
					+ "4. Token과 SellerId가 자동으로 추가된 것을 확인한다.\n");

			new Label(composite, SWT.NONE);
			break;

		// Generic layout for all unlisted codes: API key, auth key 1 and auth key 2, each with a
		// tooltip link.
		default:
			lblNewLabel_7 = new Label(composite, SWT.NONE);
			gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_7.widthHint = 77;
			lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
			lblNewLabel_7.setText("   APIKEY       ");
			txt_apikey = new Text(composite, SWT.BORDER);
			gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_txt_apikey.widthHint = 202;
			txt_apikey.setLayoutData(gd_txt_apikey);

			link_3 = new Link(composite, SWT.NONE);
			link_3.setText("<a>API키</a>");
			link_3.setToolTipText("API키를 입력하여 주시기 바랍니다.");

			lblNewLabel_5 = new Label(composite, SWT.NONE);
			lblNewLabel_5.setText("   인증키1   ");
			txt_authkey1 = new Text(composite, SWT.BORDER);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_authkey1.setLayoutData(gd_txt_authkey1);
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>인증키</a>");
			link_1.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

			lblNewLabel_6 = new Label(composite, SWT.NONE);
			lblNewLabel_6.setText("   인증키2   ");
			txt_authkey2 = new Text(composite, SWT.BORDER);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_authkey2.setLayoutData(gd_txt_authkey2);
			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>인증키2</a>");
			link_2.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
			break;
		}

		Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setText("   정산예정가결정기준   ");

		// Nested three-column composite so combo, ratio and percent sign share one cell of the
		// outer grid.
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));

		combo_1 = new Combo(composite_1, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
		gd_combo_1.widthHint =102;
		combo_1.setLayoutData(gd_combo_1);

		scb_supplyprice = new ShopCombo(combo_1);
		scb_supplyprice.add("마켓정보사용", "0", 0);
		scb_supplyprice.add("판매가", "1", 1);
		// Index 0 is the default, which keeps the ratio disabled until `init` selects a stored
		// value.
		scb_supplyprice.select(0);
		combo_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saleCost();
			}
		});
		txt_suppstdrati = new Text(composite_1, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_suppstdrati = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gd_txt_suppstdrati.widthHint = 46;
		txt_suppstdrati.setLayoutData(gd_txt_suppstdrati);
		// `init` may overwrite this with the stored ratio. `saleCost` then resets it to "0" when
		// index 0 is selected; for example, a stored item "0" with ratio 5 ends up showing "0".
		txt_suppstdrati.setText("0");
		
		Label lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setText("%");
		Link link_4 = new Link(composite, SWT.NONE);		
		link_4.setText("<a>수수료율</a>");
		link_4.setToolTipText("쇼핑몰에서 가지고 오는 값이 있으면 그 값으로 정산예정금액 결정이 되고,\n없을 시에는 설정하신 정산예정가 결정기준 비율에 의해 정산예정가가 결정됩니다.\n(할인전 마켓 판매가 기준입니다.)");
		
		Label lblNewLabel_20 = new Label(composite, SWT.NONE);
		lblNewLabel_20.setText("   상품등록가능개수");		
		regCnt = new Text(composite, SWT.BORDER);
		regCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	
		Link link_4_1 = new Link(composite, SWT.NONE);	
		// Spans three rows in the third column, so the excess-check and spare-quantity rows below
		// need no third cell. As its tooltip explains, a limit of 5000 with spare 100 stops at
		// 4900.
		link_4_1.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		link_4_1.setToolTipText("초과시 중단을 선택시에  여유수량을 작성하시면 그 수량만 남기고 \n작업을 멈춥니다 (ex : 상품등록가능수량 5000개 초과시 선택후 여유수량에 \n100 을 입력시 4900개의상품까지만 등록됩니다.)");
		link_4_1.setText("<a>사용방법</a>");

		Label lblNewLabel_22 = new Label(composite, SWT.NONE);
		lblNewLabel_22.setText("   초과시 중단체크");
		excessYn = new Button(composite, SWT.CHECK);
		excessYn.setText("초과되면 상품등록 수 제한");
		// Enables the spare-quantity label and field only while checked; `okPressed` saves the box
		// as "Y" or "N".
		excessYn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(excessYn.getSelection()) {
					lblNewLabel_21.setEnabled(true);
					excessCnt.setEnabled(true);
				}else {
					lblNewLabel_21.setEnabled(false);
					excessCnt.setEnabled(false);
				}
			}
		});
		
		lblNewLabel_21 = new Label(composite, SWT.NONE);
		lblNewLabel_21.setText("   여유수량");
		// Starts disabled; `init` enables it when the stored excess flag is "Y".
		lblNewLabel_21.setEnabled(false);

		excessCnt = new Text(composite, SWT.BORDER);
		excessCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		excessCnt.setEnabled(false);

		Label lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setText("   사업자별 그룹");
		shopGroup = new Text(composite, SWT.BORDER);
		shopGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Empty third cell completing the group row.
		new Label(composite, SWT.NONE);
		lblForbiddenKeyword = new Label(composite, SWT.NONE);
		lblForbiddenKeyword.setText("   금지 키워드   ");
		
		txtForbiddenKeyword = new Text(composite, SWT.BORDER);
		GridData gd_txtForbiddenKeyword = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txtForbiddenKeyword.widthHint = 202;
		txtForbiddenKeyword.setLayoutData(gd_txtForbiddenKeyword);
		Button btnForbiddenKeyword = new Button(composite, SWT.NONE);
		btnForbiddenKeyword.setText("쇼핑몰전체적용");
		btnForbiddenKeyword.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
		btnForbiddenKeyword.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Applies the keyword text to the whole selected site through the DAO, independent
				// of the save button.
				setForbiddenKeywordToShopping();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// The dome value must not be null because equals is called on it. In dome mode the
		// settlement, limit, group and keyword rows are disabled but still read and saved by
		// `okPressed`. For four codes the credential rows are disabled too, and a code-division
		// row is added.
		if(dome.equals("dome"))
		{	
			lblNewLabel_8.setEnabled(false);
			combo_1.setEnabled(false);
			txt_suppstdrati.setEnabled(false);
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			link_4.setEnabled(false);
			regCnt.setEnabled(false);
			link_4_1.setEnabled(false);
			excessYn.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			excessCnt.setEnabled(false);
			lblNewLabel_23.setEnabled(false);
			shopGroup.setEnabled(false);
			lblForbiddenKeyword.setEnabled(false);
			txtForbiddenKeyword.setEnabled(false);
			// These four codes are not listed in the switch, so they took the default branch and
			// all nine controls disabled here exist.
			if(list.get(1).equals("shop9991")||list.get(1).equals("shop9990")||list.get(1).equals("shop9989")||list.get(1).equals("shop9987")) {
				lblNewLabel_7.setEnabled(false);
				txt_apikey.setEnabled(false);
				link_3.setEnabled(false);
				lblNewLabel_5.setEnabled(false);
				txt_authkey1.setEnabled(false);
				link_1.setEnabled(false);
				lblNewLabel_6.setEnabled(false);
				txt_authkey2.setEnabled(false);
				link_2.setEnabled(false);

			}

			// Added after all shared rows; only two cells follow, so nothing comes after it in the
			// grid.
			Label lb6 = new Label(composite, SWT.NONE);
			lb6.setText("   코드 구분  ");

			txt_code_division = new Text(composite, SWT.BORDER);
			txt_code_division.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

			// Presets the division code for known sites; other sites leave it empty for the user
			// to fill.
			if(list.get(1).equals("shop0120")) {
				txt_code_division.setText("W");	
			}else if(list.get(1).equals("shop0283")|| list.get(1).equals("shop0284")) {
				txt_code_division.setText("TS");
			}else if(list.get(1).equals("shop0286")) {
				txt_code_division.setText("F");
			}else if(list.get(1).equals("shop0316")) {
				txt_code_division.setText("DS");
			}else if(list.get(1).equals("shop5001")) {
				txt_code_division.setText("HS");
			}else if(list.get(1).equals("shop9996")) {
				txt_code_division.setText("CH");
			}else if(list.get(1).equals("shop0203")) {
				txt_code_division.setText("OH");
			}else if(list.get(1).equals("shop0319")) {
				txt_code_division.setText("DMM");
			}else if(list.get(1).equals("shop9994")) {
				txt_code_division.setText("3MRO");
			}else if(list.get(1).equals("shop9995")) {
				txt_code_division.setText("ZEN");
			}

		}
		// `site()` must run before `init()`, because `init` may call `getStore`, which reads the
		// site combo's value. `saleCost` runs last so the ratio field's state follows the loaded
		// supply-price choice.
		site();
		init();
		saleCost();

		return container;
	}


	/**
	 * Sends only the site code and the keyword text, with no account ID. The success message
	 * appears only if the DAO call returns without throwing; a failure is just printed.
	 */
	private void setForbiddenKeywordToShopping() {
		String shopcd = scb_site.getSelectionValue();
		String forbiddenkeywords = txtForbiddenKeyword.getText();
		try {			
			ShoppingMallDao.get().setShopDtlInfo(shopcd, forbiddenkeywords);
			MessageDialog.openInformation(getShell(), "금지 키워드", "금지키워드가 선택된쇼핑몰 전체에 성공적으로 저장되었습니다.");
		}catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Index 0 disables the ratio and forces it to "0", so that choice always saves a zero ratio;
	 * any other index re-enables it without changing its text.
	 */
	private void saleCost() {
		if(combo_1.getSelectionIndex() == 0) {
			txt_suppstdrati.setEnabled(false);
			txt_suppstdrati.setText("0");
		}else {
			txt_suppstdrati.setEnabled(true);
		}
	}

	/**
	 * Checked disables the second credential pair and unchecked enables it, only for shop0055
	 * (client ID/secret) and shop0120 (auth keys 1 and 2); other codes are left unchanged.
	 */
	private void setApiorderYn(String shop) {
		if(apiorderYn.getSelection()) {
			if(shop.equals("shop0055")) {
				txt_editapikey1.setEnabled(false);
				txt_editapikey2.setEnabled(false);
			}
			if(shop.equals("shop0120")) {
				txt_authkey1.setEnabled(false);
				txt_authkey2.setEnabled(false);
			}

		}else {
			if(shop.equals("shop0055")) {
				txt_editapikey1.setEnabled(true);
				txt_editapikey2.setEnabled(true);
			}
			if(shop.equals("shop0120")) {
				txt_authkey1.setEnabled(true);
				txt_authkey2.setEnabled(true);
			}
		}

	}

	/**
	 * Logs in, fetches the account's channels as JSON and refills the store picker. The `list1`
	 * parameter shadows the field: the store button passes null, while `init` passes the stored
	 * row so its saved channel goes into the login call.
	 */
	protected void getStore(List<String> list1) {
		try {
			List<StoreCheck> list = new ArrayList<>();
			// An anonymous class with an empty body compiles only when the interface declares no
			// abstract methods, so every call here runs the interface's default implementations.
			IShopCommonLogin l = new IShopCommonLogin() {
			};
			String id = txt_shoppingId.getText();
			String pw = txt_password.getText();
			String authKey= "";
			String shopid = scb_site.getSelectionValue();

			// Only shop0055 sends the login flag; other sites log in with an empty authKey.
			if(scb_site.getSelectionValue().equals("shop0055")) 
			{
				authKey = btnCheckButton_1.getSelection()?"Y":"N";
			}

			Map<String, String> cookie;
			// Splits the stored "channelNo,roleNo" apikey, so "123,4" becomes "123" and "4". A
			// value without a comma throws at `get(1)` and ends in the outer catch's failure
			// message.
			if (list1 != null) {
				List<String> list2 = Arrays.asList(list1.get(8).split(","));
				cookie = l.loginCookie(id, pw, shopid,true,authKey,list2.get(0),list2.get(1));
			} 
			else {
				cookie = l.loginCookie(id, pw, shopid,true,authKey);
			}

			// `ignoreHttpErrors` hands error pages to the parser instead of throwing, and
			// `ignoreContentType` lets Jsoup return a JSON body.
			Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/login/channels")
					.cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.method(Connection.Method.GET)
					.header("Host", "sell.smartstore.naver.com")
					.header("x-current-state", "https://sell.smartstore.naver.com/#/home/dashboard")
					.header("Connection", "keep-alive")
					.header("x-to-stateName", "work.channel-select")
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();
			String body = rs.body();

			JsonParser jsonparser = new JsonParser();
			JsonArray jsonArray = new JsonArray();

			// A body that is not JSON, or not an array, fails here with a parse error or
			// ClassCastException. The user is told there are no stores and the combo keeps its old
			// items.
			try {
				jsonArray = (JsonArray)jsonparser.parse(body);
			}catch (Exception e2) {
				MessageDialog.openInformation(getShell(),"스토어선택","선택하실 스토어가 없습니다.");
				return;
			}

			for(int i=0;i<jsonArray.size();i++) {
				StoreCheck dto = new StoreCheck();
				// A non-object element throws ClassCastException, which the outer catch reports as
				// a load failure.
				JsonObject jsonObject = (JsonObject) jsonArray.get(i);
				dto.setChannelName(ShopCommon.jsonElementNullStr(  jsonObject.get("channelName")));
				dto.setDefaultChannelNo(ShopCommon.jsonElementNullStr(jsonObject.get("defaultChannelNo")));
				dto.setRoleNo(ShopCommon.jsonElementNullStr(jsonObject.get("roleNo")));

				list.add(dto);}
			// Each item's value is "defaultChannelNo,roleNo" and its label is the channel name, so
			// channel 123 with role 4 gives "123,4". An empty array leaves the combo empty without
			// a message.
			List<CodeItem> datas = list.stream().map(p -> new CodeItem(String.format("%s,%s",p.getDefaultChannelNo(),p.getRoleNo()),p.getChannelName())).collect(Collectors.toList());
			scb_store.setDataSource(datas);

		}
		catch (Exception e2) {
			e2.printStackTrace();
			MessageDialog.openInformation(getShell(),"스토어선택","스토어 정보를 불러오지 못했습니다.");
		}
	}

	/**
	 * Builds the site-specific login arguments from the form and calls the interface's default
	 * login. Exceptions propagate to the connection-check button, which only prints them.
	 */
	protected void login() throws Exception {
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		String id = txt_shoppingId.getText();
		String pw = txt_password.getText();
		String authKey= "";
		// For shop0055 and shop0041 the nickname field is sent as the channel number; other sites
		// send "".
		String chanelNo="";
		if(scb_site.getSelectionValue().equals("shop0055")) 
		{
			authKey= btnCheckButton_1.getSelection()?"Y":"N";
		}
		if(scb_site.getSelectionValue().equals("shop0004")) {
			authKey = txt_authkey1.getText();
		}
		if(scb_site.getSelectionValue().equals("shop9982")) {
			authKey = txt_authkey1.getText();
		}
		if(scb_site.getSelectionValue().equals("shop0055")|| scb_site.getSelectionValue().equals("shop0041")) {
			chanelNo = txt_nickname.getText();
		}
		// Sends the seller ID only once it is filled, so before the first successful check
		// shop9984 logs in with an empty authKey.
		if(scb_site.getSelectionValue().equals("shop9984")) {
			if(!txt_authkey1.getText().equals("")) {
				authKey = txt_authkey1.getText();
			}
		}

		// Passes false where `getStore`'s `loginCookie` passes true; the last argument is always
		// "".
		l.login(id, pw,scb_site.getSelectionValue(), false,authKey,chanelNo,"");
	}

	/**
	 * Copies the stored row into the widgets, testing for null wherever the site layout may not
	 * have created a field. Does nothing in registration mode.
	 */
	private void init() {
		if(list1 != null) {
			txt_shoppingId.setText(list1.get(2));
			txt_password.setText(list1.get(3));
			if(	txt_nicknm1 != null) {
				txt_nicknm1.setText(list1.get(4));
			}
			if(	txt_nickname != null) {
				txt_nickname.setText(list1.get(5));
			}
			// Index 6 holds either the flag "Y" or an auth key. "Y" checks the order box for
			// shop0120 and is otherwise ignored; any other value goes into `txt_authkey1` when it
			// exists. For shop0055 that field is null, so its "N" flag is skipped.
			if(list1.get(6).equals("Y")) 
			{if(list1.get(1).equals("shop0120")) {
				apiorderYn.setSelection(true); }

			}else {
				if(txt_authkey1 != null && !list1.get(6).equals("Y")) {
					txt_authkey1.setText(list1.get(6));
				}

			}
			// For shop9986, index 4 holds the receipt-type "Y"/"N" and index 6 the number field.
			if(list.get(1).equals("shop9986")) {
				apiorderYn.setSelection(list1.get(4).equals("Y"));
				txt_authkey1.setText(list1.get(6));
			}
			// Auth key 2 is loaded only when index 6 is not "Y", so a row with "Y" there keeps
			// this field blank.
			if(txt_authkey1 != null && !list1.get(6).equals("Y")) {
				if(	txt_authkey2 != null) {
					txt_authkey2.setText(list1.get(7));
				}
			}
			if(	txt_apikey != null) {
				txt_apikey.setText(list1.get(8));
			}
			// Stored values "0" or "1" select the matching supply-price entry; `saleCost` later
			// adjusts the ratio field to match.
			scb_supplyprice.selectValue(list1.get(9));
			txt_suppstdrati.setText(list1.get(10));

			regCnt.setText(list1.get(14));
			// Restores the excess flag. Only "Y" enables and fills the spare-quantity row,
			// mirroring the check box listener.
			if(list1.get(15).equals("Y")) {
				excessYn.setSelection(true);
				excessCnt.setEnabled(true);
				lblNewLabel_21.setEnabled(true);
				excessCnt.setText(list1.get(16));
			}
			else {
				excessYn.setSelection(false);
			}
			shopGroup.setText(list1.get(17));
			txtForbiddenKeyword.setText(list1.get(18));
			if(list.get(1).equals("shop0055")) {
				if(list1.get(6).equals("Y")) {
					btnCheckButton_1.setSelection(true);
				}else {
					btnCheckButton_1.setSelection(false);
				}
				// Logs in again to refill the store picker, then selects the stored channel. If
				// that load fails the selection index stays negative, and `okPressed` keeps
				// `list1.get(8)` instead of saving an empty store.
				getStore(list1);
				scb_store.selectValue(list1.get(8));
				txt_editapikey1.setText(list1.get(12));
				txt_editapikey2.setText(list1.get(13));
			}else if(list.get(1).equals("shop0004")) {
				txt_editapikey1.setText(list1.get(12));
				txt_editapikey2.setText(list1.get(13));

			}

		}
	}

	/**
	 * Gives the site combo a single entry, label `list.get(2)` with value `list.get(1)`, so
	 * `getSelectionValue` returns the site code everywhere.
	 */
	private void site() {
		scb_site.add(list.get(2),list.get(1),0);
		scb_site.select(0);
	}


	/**
	 * Only shop0319 and shop0203 proceed; every other site gets a not-yet-available message.
	 * Trimmed form values go into a `ShopCategoryDto`, the site's category context processes it,
	 * and a non-empty result is saved through `ShopCommonDao`.
	 */
	protected  void getCategory() {
		if(scb_site.getSelectionValue().equals("shop0319")||scb_site.getSelectionValue().equals("shop0203")) {
			String shopcode = scb_site.getSelectionValue();
			String shoppingid = txt_shoppingId.getText().trim();
			String password = txt_password.getText().trim();
			String nicknm = txt_nickname.getText().trim();
			String nicknm1 = txt_nicknm1 == null ? "" : txt_nicknm1.getText().trim();
			String authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
			String authkey2 = txt_authkey2 == null ? "" : txt_authkey2.getText().trim();
			String apikey = txt_apikey == null ? "" : txt_apikey.getText().trim();
			String editapikey1 = txt_editapikey1 == null ? "" : txt_editapikey1.getText().trim();
			String editapikey2 = txt_editapikey2 == null ? "" : txt_editapikey2.getText().trim();

			if(list.get(1).equals("shop0055")) {
				authkey1 = btnCheckButton_1.getSelection()?"Y":"N";
				apikey = 	scb_store.getSelectionValue();
			}else if(list.get(1).equals("shop0075")) {
				apikey = 	nicknm1; 
			}
			// Stops before contacting the site when ID or password is blank.
			if(shoppingid.equals("") || password.equals("") ) {
				MessageDialog.openInformation(getShell(), "카테고리", "아이디와 비밀번호 입력후에 진행하여 주시기 바랍니다.");
				return;
			}

			IShopCategoryCommand ctx = null;
			ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shoppingid);
			dto.setShopPw(password);
			dto.setShopcd(shopcode);
			dto.setAuthkey(authkey1);
			dto.setAuthkey2(authkey2);
			dto.setApikey(apikey);
			dto.setEditapikey1(editapikey1);
			dto.setEditapikey2(editapikey2);


			List<ShopCategoryDto> args = Arrays.asList( dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				// The context is cast to `IShopListener` to register this dialog; a context
				// lacking that interface throws ClassCastException, which the catch below shows.
				ctx = ShopCategoryContext.getContext(shopcode, "1");
				((IShopListener) ctx).addEventListner(this);
				resultList = ctx.excute(args);
				// An empty result list saves nothing and shows no message.
				if(resultList.size()>0) {
					ShopCommonDao.get().setDomeCategInsertDelete(resultList);
					MessageDialog.openInformation(getShell(), "카테고리", "카테고리가 성공적으로 저장되었습니다.");	
				}
			} catch (Exception e) {
				// Shows the exception's message in an untitled dialog; the stored categories are
				// untouched when `excute` throws.
				MessageDialog.openInformation(getShell(), "", e.getMessage());
			}
		}
		else {
			MessageDialog.openInformation(getShell(), "카테고리", "서비스 준비중입니다. 현재 도매매만 진행 가능합니다.");	
		}

	}
	@Override
	public void addEventListner(IShopListener listener) {

	}
	@Override
	public void onEvent(String val) {

	}
	@Override
	protected void okPressed() {
		// Validates, collects the form into DAO arguments and inserts or updates, then closes the
		// dialog and refreshes the opener. Any exception, for example an unparsable ratio, is only
		// printed, and the dialog stays open with no message.
		ShoppingMallDao dao = new ShoppingMallDao();
		try {



			// Duplicate-ID check runs only for new accounts, and four site codes skip it entirely.
			if(list1 == null) {
				if(!list.get(1).equals("shop0055") && !list.get(1).equals("shop0004") &&!list.get(1).equals("shop0273") && !list.get(1).equals("shop9982")) 
				{
					if(dao.isExistShoppingID(txt_shoppingId.getText().trim(),list.get(1).toString(),flag)) 
					{
						MessageDialog.openInformation(getShell(), "", "동일한 아이디가 존재합니다.");
						return;	
					}
				}
			}

			// When the system setting proddup1 is "Y", a group is required outside dome mode. A
			// blank group stops the save; otherwise an empty group is saved as "0" further down.
			ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
			if(!dome.equals("dome")) {
				if(dto1.getProddup1().equals("Y") && shopGroup.getText().length()==0 ) {
					MessageDialog.openInformation(getShell(), "", "사업자별 그룹을 입력해주시기 바랍니다.");
					return;	
				}
			}
			
			String shopcode = scb_site.getSelectionValue();
			String shoppingid = txt_shoppingId.getText().trim();
			String password = txt_password.getText().trim();
			String nicknm = txt_nickname.getText().trim();
			String nicknm1 = txt_nicknm1 == null ? "" : txt_nicknm1.getText().trim();

			// Filled per site further down; it stays "" only when the site has no auth key 1
			// field.
			String authkey1= "";

			if(shopcode.equals("shop0120")) {
				// shop0120 stores "Y" when checked and an empty string otherwise, not "N".
				nicknm1 = apiorderYn.getSelection()?"Y":"";
			}

			if(shopcode.equals("shop9986")) {
				nicknm1 = apiorderYn.getSelection()?"Y":"N";
				authkey1 = txt_authkey1.getText().trim();
			}			

			String authkey2 = txt_authkey2 == null ? "" : txt_authkey2.getText().trim();
			String apikey = txt_apikey == null ? "" : txt_apikey.getText().trim();
			String suppstditem = scb_supplyprice.getSelectionValue();
			String editapikey1 = txt_editapikey1 == null ? "" : txt_editapikey1.getText().trim();
			String editapikey2 = txt_editapikey2 == null ? "" : txt_editapikey2.getText().trim();
			// Blank counts and group become "0", so an empty limit saves as "0"; keywords are
			// saved exactly as typed, without trimming.
			String regcnt=regCnt.getText().equals("")?"0":regCnt.getText();	
			String excessyn=excessYn.getSelection()?"Y":"N";	
			String excesscnt =excessCnt.getText().equals("")?"0":excessCnt.getText();
			String shopgroup =shopGroup.getText().equals("")?"0":shopGroup.getText();
			String forbiddenKeywords = txtForbiddenKeyword.getText();
			ShoppingMallDetailDto dto = new ShoppingMallDetailDto();

			// Stays null unless dome is "dome", and both DAO calls receive that null.
			String codeDivision =null;
			if(dome.equals("dome")) {
				codeDivision = txt_code_division.getText();
				dto.setCODE_DIVISION(codeDivision);
			}
			// Takes the first stored row of this site with the same ID and copies its columns into
			// dto in the order listed for `list1`.
			List<String> list2 = null;
			List<List<String>> resultList = ShoppingMallDao.get().ShoppingMallDetailList(shopcode,flag);
			for(List<String> li : resultList) {
				if(li.get(2).equals(shoppingid)) {
					list2 = li;
					break;
				}
			}


			if(list2 != null) {
				dto.setShopseq(list2.get(0));
				dto.setShopnm(list2.get(1));
				dto.setShoppingid(list2.get(2));
				dto.setPassword(list2.get(3));
				dto.setNicknm1(list2.get(4));
				dto.setNicknm2(list2.get(5));
				dto.setAuthkey1(list2.get(6));
				dto.setAuthkey2(list2.get(7));
				dto.setApikey(list2.get(8));
				dto.setSuppstditem(list2.get(9));
				dto.setSuppstdrati(list2.get(10));
				dto.setShopcompar(list2.get(11));
				dto.setEditauthkey1(list2.get(12));
				dto.setEditapikey(list2.get(13));
				dto.setRegcnt(list2.get(14));
				dto.setExcessyn(list2.get(15));
				dto.setExcesscnt(list2.get(16));
				dto.setShopgrp(list2.get(17));
				dto.setForbiddenKeywords(list2.get(18));
				if(dome.equals("dome")) {
					dto.setCODE_DIVISION(list2.get(19));
				}

			}
			// The form's keyword text overrides whatever the stored row held.
			dto.setForbiddenKeywords(forbiddenKeywords);
			// For shop0055, authkey1 carries the login flag, apikey the selected store
			// "channelNo,roleNo" (the stored value when editing with no store selected), and
			// nicknm1 the inverse of the order-API box ("N" when checked).
			// Other codes take authkey1 from the field, or an empty string when it does not exist.
			if(list.get(1).equals("shop0055")) {
				authkey1 = btnCheckButton_1.getSelection()?"Y":"N";
				apikey = 	(list1 != null && cb_store.getSelectionIndex() < 0) ? list1.get(8) : scb_store.getSelectionValue(); 
				nicknm1 =	apiorderYn.getSelection()?"N":"Y";
			}else {
				authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
			}
			// shop0075 has no API key field, so the company code entered in the nickname-1 field
			// is saved as apikey as well.
			if(list.get(1).equals("shop0075")) {
				apikey= nicknm1;
			}

			// A blank ratio becomes 0; a non-numeric one throws NumberFormatException, which
			// leaves the dialog open with nothing shown.
			float  suppstdrati =  txt_suppstdrati.getText().equals("") ? 0 : Float.parseFloat(txt_suppstdrati.getText());
			String shopcompar = "0";
			String dealtread = "사용중";

			// Runs before the save and on both paths, so it happens even if the insert or update
			// that follows fails.
			if(shopcode.equals("shop0120")) {
				OwnerClanCommon.get().setRegisterUser(shoppingid, password);
			}

			// The new row's sequence is one past the value returned here; for example 3 gives 4,
			// which is also the key passed to the manager update.
			int num = dao.getShopdelSeq(shopcode,flag);
			int result = 0;
			if(list1 == null) {
				result =dao. ShoppingMallDetailinsert(shopcode, shoppingid, password, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati,
						shopcompar,dealtread,num+1,editapikey1,editapikey2,nicknm,regcnt,excessyn,excesscnt,shopgroup,forbiddenKeywords,codeDivision,flag);
				// Any non-zero result counts as success. Only a result of exactly 1 also calls
				// `comCode` (when flag is false) and marks the account in the manager table.
				if(result!=0) {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디가 등록되었습니다.");
					if(result==1) {
						if(!flag) {
							dao.comCode(shopcode,list.get(2),"Y");
						}
						dao.ShoppingMallManagerUpdate(String.valueOf(num+1),"거래중",shopcode,true,flag);
					}
					// Closes the dialog before the opener refreshes its list.
					super.okPressed();
					opener.setSetUpShoppingMall();

				}else {
					// A failed insert still closes the dialog and refreshes the opener.
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디 등록에 실패했습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();
				}
			}else {
				// Updates the row keyed by the stored sequence `list1.get(0)`; insert-only values
				// such as the fixed status text are not sent.
				result = 	dao.ShoppingMallDetailUpdate1(shopcode, shoppingid, password, nicknm1, authkey1, authkey2, apikey, suppstditem, suppstdrati,
						shopcompar,list1.get(0),editapikey1,editapikey2,nicknm,regcnt,excessyn,excesscnt,shopgroup,forbiddenKeywords,codeDivision,flag);
				if(result !=0) {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보가 수정되었습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();
				}else {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보 수정에 실패했습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();				
				}
			}
		}catch(Exception e) {
			// Exceptions from validation, parsing or the DAO end here; nothing is shown to the
			// user.
			e.printStackTrace();
		}
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Picks a help page by site code and opens it in a browser; codes without a case open the
	 * general board.
	 */
	protected void helpPressed() {
		// Try-with-resources closes the loading bar when the browser call returns or throws.
		try (IShopProgress loading = new ShopLoadingBar(this.getShell())) {
			String url = "https://help.example/board";

			switch (list.get(1)) {

			case "shop0110":
				url = "https://help.example/board/224";
				break;
			case "shop9982":
				url= "https://help.example/board/87";
				break;
			case "shop9984":
				url= "https://help.example/board/86";

				break;
			case "shop0055":
				url = "https://help.example/board/77";
				break;
			case "shop0004":
				url = "https://help.example/board/80";
				break;
			case "shop0273":
				url= "https://help.example/board/73";
				break;
			case "shop0003":
				url= "https://help.example/board/78";
				break;
			// Shares the shop0003 page.
			case "shop00031":
				url = "https://help.example/board/78";
				break;
			case "shop0041":
				url = "https://help.example/board/84";
				break;
			case "shop0075":
				url = "https://help.example/board/79";
				break;
			case "shop0068":
			case "shop00681":
				url = "https://help.example/board/82";
				break;
			case "shop0067":
			case "shop00671":
				url = "https://help.example/board/81";
				break;
			case "shop0106":
				url = "https://help.example/board/90";
				break;
			case "shop0076":
				url = "https://help.example/board/85";
				break;
			case "shop0287":
				url = "https://help.example/board/83";
				break;
			case "shop0372":
				url = "https://help.example/board/89";
				break;
			case "shop0411":
				url = "https://help.example/board/88";
				break;
			}
			YDMAHttpUtil.browser(url);
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

	/**
	 * The ids must match those given in `createButtonsForButtonBar`; any other id does nothing.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case 0:
			okPressed();
			break;
		case 1:
			cancelPressed(); 
			break;
		case 11:
			checkPressed();	
			break;
		case 17:
			helpPressed();	
			break;
		}
	}




	/**
	 * Opens the verification dialog with the same site, row, flag and dome values, and this dialog
	 * as its opener.
	 */
	protected void checkPressed() {
		ShoppingMallDetailEditCheck d = new ShoppingMallDetailEditCheck(this.getShell(),this,list,list1,flag,dome);
		d.open();
	}

	/**
	 * Adds help, verify, save and close in that order; none is the default button, so Enter does
	 * not trigger a save.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnHelp = createButton(parent, 17, "도움말", false);
		btnHelp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/help_20.png"));
		btnCheck = createButton(parent, 11, "설정검증", false);
		btnCheck.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btnOk = createButton(parent, 0, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel = createButton(parent, 1, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
}
