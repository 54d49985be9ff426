/*
 * Collects and saves the account settings for one shop code through a JFace dialog. It can save
 * either a regular shop account or a wholesale entry, where dome equals "dome". createDialogArea
 * builds common rows into a three-column grid, adds the rows for the current shop code, then calls
 * site(), init() and saleCost() in that order to fill and adjust them. okPressed validates the
 * widgets, packs them into positional strings and either inserts (savedRow null) or updates
 * through ShoppingMallDao, then closes and calls the opener. Side actions run immediately on their
 * own buttons: login test, token fetch, store list fetch, my-items Excel import and export, and
 * forbidden-keyword apply. Widget fields exist only when the chosen builder created them, and the
 * public getters read them on the UI thread.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.OwnerClanMyItemInfo;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.data.kakaostore.ShopKakaoShoppingDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Dialog that adds or edits one account for a single shop code, or a wholesale entry when dome is
 * "dome". Input fields are built per shop code, so for any given shop most widget fields stay
 * null. A null savedRow means add mode; a non-null savedRow means edit mode.
 */
public class ShoppingMallDetailEdit extends CommandDialog implements IShopListener {
	
	/**
	 * Button-bar buttons; createButtonsForButtonBar assigns btnHelp, btnCheck, btnOk and btnCancel
	 * with the ids that buttonPressed dispatches on.
	 */
	Button btnHelp;
	Button btnCheck;
	Button btnOk;
	Button btnCateg;
	Button btnCancel;
	/**
	 * Input widgets are created only by the builder for the current shop code, or by
	 * setupShoppingMallComposite outside dome mode. Any of them can be null for a given shop,
	 * which is why init, okPressed and getCategory test them before reading.
	 */
	private Text txt_shoppingId;
	private Text txt_password;
	private Text txt_nicknm1;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_suppstdrati;
	private Button apiorderYn;
	/**
	 * Settlement price rule combo and its ShopCombo wrapper exist only outside dome mode. saleCost
	 * reads the combo's selection index, and okPressed saves the wrapper's selected value.
	 */
	private Combo combo_1;
	private ShopCombo scb_supplyprice;
	/**
	 * Row handed in by the opener. Index 1 is the shop code copied into shopcd. Index 2 is the
	 * site label that site() shows and that okPressed passes to dao.comCode after an insert, so
	 * the list needs at least three elements.
	 */
	private List<String> list;
	private ShopCombo scb_site;
	private List<String> savedRow;
	/**
	 * Parent view; okPressed calls its setSetUpShoppingMall right after closing, for every insert
	 * and update outcome, successful or not.
	 */
	ShoppingMallDetail opener;
	Label lblNewLabel;
	Link link;
	Label lblNewLabel_2;
	Link link_1;
	Label lblNewLabel_3;
	Link link_2;
	Label lblNewLabel_4;
	Link link_3;
	private Button btn_naverLoginCheck;
	/**
	 * Layout data shared by all builders; each builder overwrites whichever of these it uses, so
	 * they hold the data of the rows built last.
	 */
	GridData gd_txt_apikey;
	GridData gd_txt_authkey1;
	GridData gd_txt_authkey2;
	GridData gd_txt_nicknm1;
	Combo cb_store;
	ShopCombo scb_store;
	Button btn_store;
	private Text txt_nickname;
	private Text txt_editapikey1;
	private Text txt_editapikey2;
	/**
	 * Passed unchanged to the DAO calls that check, number, insert and update rows, and to the
	 * check dialog. When false, a successful single-row insert also calls dao.comCode.
	 */
	boolean flag;
	/**
	 * When equal to "dome", the settlement, count, group, keyword and use-state rows are never
	 * built. The code-division field and mapping button appear instead, and every later step that
	 * touches those widgets tests this value first.
	 */
	String dome;

	Label lblForbiddenKeyword;
	Text txtForbiddenKeyword;
	Link linkForbiddenKeywordHelp;

	GridData gd_lblForbiddenKeyword, gd_txtForbiddenKeyword;

	/**
	 * Exists only in dome mode; holds the code division looked up from the shop code, and
	 * okPressed saves it.
	 */
	private Text txt_code_division;
	
	/**
	 * Copied from list index 1 by both constructors. It picks the builder in createDialogArea and
	 * the special cases in init, login and okPressed.
	 */
	String shopcd;
	Button btn_add_my_product;
	Button btn_view_my_product;
	Button btn_ownerclan_use_myitems;
	Button btn_ownerclan_myitems_parsing;
	Button btn_ownerclan_myitems_excel;
	/**
	 * Use-state checkbox, non-dome only; okPressed stores its state as dealtread and init restores
	 * it from savedRow index 19.
	 */
	Button btn_isUse;
	
	/**
	 * Second-factor contact combo, built only for shop0007; entry index 0 to 5 is stored as the
	 * string "1" to "6".
	 */
	Combo cb_gsshop;
	
	/**
	 * Reads the text on the UI thread through syncExec so the getter can be called from a worker
	 * thread; SWT widgets may be touched only on the display thread. The one-element array carries
	 * the value out of the lambda, which can capture only effectively final locals. On the UI
	 * thread itself syncExec runs the block at once.
	 */
	public String getShoppingId() {
		final String[] idHolder = new String[1];
	    Display.getDefault().syncExec(() -> idHolder[0] = txt_shoppingId.getText());
	    return idHolder[0];
	}

	/**
	 * Same syncExec pattern; the value is returned untrimmed, unlike the trimmed password
	 * okPressed saves.
	 */
	public String getPassword() {
		final String[] pwHolder = new String[1];
	    Display.getDefault().syncExec(() -> pwHolder[0] = txt_password.getText());
	    return pwHolder[0];
	}

	/**
	 * Same pattern; txt_authkey1 is created only by some shop builders, so the getter is usable
	 * only for those shop codes.
	 */
	public String getAuthKey1() {
		final String[] authkey1Holder = new String[1];
	    Display.getDefault().syncExec(() -> authkey1Holder[0] = txt_authkey1.getText());
	    return authkey1Holder[0];
	}

	/**
	 * Returns the stored form of the contact choice: selection index plus one, so the third entry
	 * (index 2) gives "3". This matches what okPressed saves as authkey1 for shop0007.
	 */
	public String getAuthKey1GsShop() {
	    final String[] authkey1Holder = new String[1];
	    Display.getDefault().syncExec(() -> authkey1Holder[0] = String.valueOf(cb_gsshop.getSelectionIndex() + 1));
	    return authkey1Holder[0];
	}

	public String getAuthKey2() {
		final String[] authkey2Holder = new String[1];
	    Display.getDefault().syncExec(() -> authkey2Holder[0] = txt_authkey2.getText());
	    return authkey2Holder[0];
	}

	/**
	 * Same pattern; txt_apikey exists for most builders, but not for shop0075, shop0007, shop9986,
	 * shop0120, the two shop0041/shop0055 layouts or the codes in noConfigNeededShops.
	 */
	public String getApiKey() {
		final String[] apikeyHolder = new String[1];
	    Display.getDefault().syncExec(() -> apikeyHolder[0] = txt_apikey.getText());
	    return apikeyHolder[0];
	}

	/**
	 * Same pattern; the nickname field is part of the common rows, so it exists for every shop
	 * code.
	 */
	public String getNickname() {
	    final String[] nicknameHolder = new String[1];
	    Display.getDefault().syncExec(() -> nicknameHolder[0] = txt_nickname.getText());
	    return nicknameHolder[0];
	}

	/**
	 * Returns the value of the single site entry, which site() sets to shopcd.
	 */
	public String getSiteSelection() {
	    final String[] siteSelectionHolder = new String[1];
	    Display.getDefault().syncExec(() -> siteSelectionHolder[0] = scb_site.getSelectionValue());
	    return siteSelectionHolder[0];
	}

	/**
	 * Same pattern; the checkbox is built only for shop9986, shop0120 and shop0055.
	 */
	public boolean isApiOrderYnSelected() {
	    final boolean[] apiOrderYnHolder = new boolean[1];
	    Display.getDefault().syncExec(() -> apiOrderYnHolder[0] = apiorderYn.getSelection());
	    return apiOrderYnHolder[0];
	}

	/**
	 * Same pattern; the edit-key fields are built only for shop0004 and shop0055.
	 */
	public String getEditAuthKey1() {
	    final String[] editapikey1Holder = new String[1];
	    Display.getDefault().syncExec(() -> editapikey1Holder[0] = txt_editapikey1.getText());
	    return editapikey1Holder[0];
	}

	public String getEditApiKey() {
	    final String[] editapikey2Holder = new String[1];
	    Display.getDefault().syncExec(() -> editapikey2Holder[0] = txt_editapikey2.getText());
	    return editapikey2Holder[0];
	}

	/**
	 * Same pattern; txt_nicknm1 is built only for shop0075, where it holds the business code.
	 */
	public String getNickName1() {
	    final String[] nickname1Holder = new String[1];
	    Display.getDefault().syncExec(() -> nickname1Holder[0] = txt_nicknm1.getText());
	    return nickname1Holder[0];
	}

	/**
	 * Same pattern; the email-login checkbox is built only for shop0041 and shop0055.
	 */
	public boolean isAuthKeySelected() {
	    final boolean[] authKeySelectedHolder = new boolean[1];
	    Display.getDefault().syncExec(() -> authKeySelectedHolder[0] = btn_naverLoginCheck.getSelection());
	    return authKeySelectedHolder[0];
	}
	
	/**
	 * An anonymous class with an empty body compiles only when the interface has no abstract
	 * methods, so login and loginCookie here come from the interface's default methods. The static
	 * helpers used elsewhere are called on the interface itself.
	 */
	IShopCommonLogin shopLogin  = new IShopCommonLogin() {};
	
	/**
	 * Constructor for a new entry. savedRow stays null, which the rest of the class reads as add
	 * mode: id editable, duplicate check performed, insert on save.
	 */
	public ShoppingMallDetailEdit(Shell parentShell, ShoppingMallDetail opener ,List<String> list,boolean flag,String dome) {
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.flag = flag;
		this.dome = dome;  
		
		// list.get(1) runs before any widget is built, so a list shorter than two elements fails
		// the constructor.
		this.shopcd = list.get(1);
	}


	/**
	 * Constructor for editing. savedRow is the saved row (layout in init); its presence makes the id
	 * read-only and makes okPressed update instead of insert.
	 */
	public ShoppingMallDetailEdit(Shell shell, ShoppingMallDetail opener, List<String> list, List<String> savedRow,boolean flag,String dome) {
		super(shell); 
		this.list = list;
		this.savedRow=savedRow;
		this.opener = opener;
		this.flag = flag;
		this.dome = dome;
		
		// Edit mode keeps list too, because site(), okPressed and checkPressed read it.
		this.shopcd = list.get(1); 
		
	}

	/**
	 * For an SWT Link, the selection event's text is the href of the clicked anchor, or the anchor
	 * text when there is no href. Program.launch hands that string to the operating system's
	 * associated program, so the listener is attached after a link's text has been given an href.
	 */
	private final class OpenUrl extends SelectionAdapter {

		public void widgetSelected(SelectionEvent e) {
			Program.launch(e.text);
		}
	}

	/**
	 * One shared instance serves every link that opens its href.
	 */
	private OpenUrl openUrl = new OpenUrl();
	/**
	 * Rows built by setupShoppingMallComposite. The spare-quantity label and field stay disabled
	 * until excessYn is checked.
	 */
	private Label lblNewLabel_21;
	private Text regCnt;
	private Button excessYn;
	private Text excessCnt;
	private Text shopGroup;

	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("사이트 정보 수정/등록");
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		// Three columns per row: label, input, and a helper cell (button, link or empty label).
		// Builders add cells in multiples of three, padding with empty Labels, or every later row
		// shifts by one column. Notes that need a full row use horizontal span 3.
		composite.setLayout(new GridLayout(3, false));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("   사이트   ");
		
		Combo combo = new Combo(composite, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite, SWT.NONE);
		// The read-only combo gets exactly one entry from site(), so the user cannot pick another
		// site here.
		scb_site = new ShopCombo(combo); 
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   아이디   ");
		
		txt_shoppingId = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 188;
		txt_shoppingId.setLayoutData(gd_text);

		// Edit mode locks the id, and okPressed skips the duplicate-id check in that mode.
		if(savedRow!=null) {
			txt_shoppingId.setEditable(false);
		}
		
		Button btnNewButton = new Button(composite, SWT.NONE);
		GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.heightHint = 25;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText(" 접속확인 ");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// login runs only when both id and password are non-empty; otherwise the first
				// empty field is reported and focused. Exceptions from login are printed, not
				// shown.
				if (txt_shoppingId.getText().length() > 0 && txt_password.getText().length() > 0) {
					try {
						login();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (txt_shoppingId.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), "", "쇼핑몰ID를 입력하여 주시기 바랍니다.");
					txt_shoppingId.setFocus();
				} else if (txt_password.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), "", "쇼핑몰 비밀번호를 입력하여 주시기 바랍니다.");
					txt_password.setFocus();
				}
			}
		});
		
		// The shop9982 note spans all three columns, so it takes a full row without padding.
		if (shopcd.equals("shop9982")) {
			Label lblNewLabel_1191 = new Label(composite, SWT.NONE);
			lblNewLabel_1191.setAlignment(SWT.CENTER);
			lblNewLabel_1191.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblNewLabel_1191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_1191.setText("   ※ 사용자정보의 ID가 아닌 이메일을 기입해 주셔야 합니다.");
		}
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   비밀번호   ");
		
		txt_password = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Button btnCheckButton = new Button(composite, SWT.CHECK);
		btnCheckButton.setText("비밀번호 보기");
		btnCheckButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(btnCheckButton.getSelection()) {
					// Echo char '\0' shows the password as typed; 0x25CF is the black circle glyph
					// restored when the box is unchecked.
					txt_password.setEchoChar('\0');
				} else {
					txt_password.setEchoChar((char)0x25CF);
				}				
			}
		});
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setText("   닉네임   ");

		txt_nickname = new Text(composite, SWT.BORDER);
		txt_nickname.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Empty label fills the helper column of the nickname row.
		new Label(composite, SWT.NONE);
		
		// 카카오 스토어 닉네임 안내
		if (shopcd.equals("shop0273")) {
			Label lblkakaoNickname = new Label(composite, SWT.NONE);
			lblkakaoNickname.setAlignment(SWT.LEFT);
			lblkakaoNickname.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
			lblkakaoNickname.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblkakaoNickname.setText("   ※ 스토어 추가 시 '내 스토어 URL'의 끝 부분을 입력해주세요.\n      (예시: store.kakao.com/입력한스토어명)");
		}
		
		// These codes get no shop-specific rows; only the common rows and the dome or non-dome
		// section follow.
		List<String> noConfigNeededShops = Arrays.asList(
			    "shop9991", "shop9990", "shop0203", "shop0283", "shop9989", "shop9987", "shop0286", 
			    "shop9985", "shop9996", "shop0067", "shop00671", "shop0068", "shop00681", "shop0076", "shop0106"
			);

		// 콤포지트 설정
	
		if(noConfigNeededShops.contains(shopcd)) {
		    // 사용자 정의 설정 필요 없음
		} 
		else {
		    // Each case calls one builder, which assigns the shared widget fields. Codes in
		    // neither this switch nor noConfigNeededShops fall to DisplayDefaultSetting with an
		    // api key and two auth keys. shop0003 and shop00031 share one layout by falling
		    // through.
		    switch(shopcd) {
		        case "shop0287":
		            compsiteSettingSimilar1(composite,
		                    "",
		                    202,
		                    "<a href=\"https://www.youtube.com/watch?v=FRAtqfxjL6w\">API키</a>");
		            break;
		        case "shop0319":
		            compsiteSettingSimilar1(composite,
		                    "도매꾹 OpenAPI 사이트 접속 > 로그인\n"
		                    + "> API 키 관리 > API키 발급",
		                    250,
		                    "<a href=\"https://openapi.domeggook.com/main/apikey\">API키 바로가기</a>");
		            break;
		        case "shop0120":             
		            compsiteSettingOwnerClan(composite);
		            break;
		        case "shop0411":             
		            compsiteSettingSimilar2(composite,
		                    "업체코드",
		                    "<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">업체코드</a>",
		                    "<a href=\"https://www.youtube.com/watch?v=MlcU1Fc0uC8\">API키</a>",
		                    "",
		                    "");
		            break;
		        case "shop9982":
		            compsiteSettingToss(composite);
		            break;
		        case "shop0075":
		            compsiteSettingCoupang(composite);
		            break;
		        case "shop0110":
		            compsiteSettingCafe24(composite);
		            break;
		        case "shop0041":
		            compsiteSettingNaver(composite, false);
		            break;
		        case "shop0055":
		            compsiteSettingNaver(composite, true);
		            break;
		        case "shop9986":
		            compsiteSettingRoomNOffice(composite);
		            break;
		        case "shop0007":
		            compositeSettingGsShop(composite);
		            break;
		        case "shop9984":
		            compsiteSettingAlwayz(composite);
		            break;
		        case "shop5001":
		            compsiteSettingHubseller(composite);
		            break;
		        case "shop0273":
		            compsiteSettingSimilar2(composite,
		                    "채널번호",
		                    "",
		                    "<a href=\"https://cafe.example/shophelp/73\">API키 발급 방법 바로가기</a>",
		                    "다른계정 및 채널선택을 클릭하신후 주소에 나와있는 맨뒤의 숫자를 입력하여 주시기 바랍니다.",
		                    "판매자 정보관리의 API인증키를 등록하여 주시기 바랍니다.");
		            break;
		        case "shop0003":
		        case "shop00031":
		            compsiteSettingSimilar1(composite,
		                    "",
		                    224,
		                    "<a href=\"https://www.youtube.com/watch?v=iYbmRbvDux8\">API키</a>");
		            break;
		        case "shop0004":
		            compsiteSettingInterpark(composite);
		            break;
		        case "shop0372":
		            compsiteSettingSimilar2(composite,
		                    "업체코드",
		                    "<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">업체코드</a>",
		                    "<a href=\"https://www.youtube.com/watch?v=DzCmiTh-sKw\">API키</a>",
		                    "",
		                    "");
		            break;
		        case "shop9994":
		            compsiteSettingSimilar1(composite,
		                    "3MRO 사이트 접속 > 로그인 > 주문연동 API > \n"
		                    + "요청값에 있는 회원번호 숫자 네자리 입력",
		                    253,
		                    "<a href=\"https://3mro.co.kr/shop/orderapi.php\">API키 바로가기</a>");
		            break;
		        case "shop9995":
		            compsiteSettingSimilar1(composite,
		                    "젠트레이드 사이트 접속 > 로그인 > Open API 가이드\n"
		                    + "> nm_skey 값 정보를 복사하여 붙여넣기",
		                    277,
		                    "<a href=\"https://www.zentrade.co.kr/shop/proc/open_api.php\">API키 바로가기</a>");
		            break;
		        case "shop0316":
		            compsiteSettingToobizon(composite);
		            break;
		        default:
		            DisplayDefaultSetting(composite);
		            break;
		    }
		}

		if (!dome.equals("dome")) {
			setupShoppingMallComposite(composite);
			
			Label lblisUse = new Label(composite, SWT.NONE);
			lblisUse.setText("   사용여부  ");
			btn_isUse = new Button(composite, SWT.CHECK);
			btn_isUse.setText("체크 시 사용중으로 변경");
			// New entries start in use; in edit mode init overwrites this from savedRow index 19.
			btn_isUse.setSelection(true);
			new Label(composite, SWT.NONE);
		} else {
			Label lb6 = new Label(composite, SWT.NONE);
			lb6.setText("   코드 구분  ");
			txt_code_division = new Text(composite, SWT.BORDER);
			txt_code_division.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			// Combine setting code_division and disabling the field
			Map<String, String> codeMap = new HashMap<>();
			codeMap.put("shop0120", "W");
			codeMap.put("shop0283", "TS");
			codeMap.put("shop0284", "TS");
			codeMap.put("shop0286", "F");
			codeMap.put("shop0316", "DS");
			codeMap.put("shop5001", "HS");
			codeMap.put("shop9996", "CH");
			codeMap.put("shop0203", "OH");
			codeMap.put("shop0319", "DMM");
			codeMap.put("shop9994", "3MRO");
			codeMap.put("shop9995", "ZEN");
			txt_code_division.setText(codeMap.getOrDefault(shopcd, ""));
			txt_code_division.setEnabled(false);
			new Label(composite, SWT.NONE);
			
			// Every wholesale code except shop0000 gets the mapping button. The mapping dialog is
			// given the saved row, so in add mode it only asks the user to save first and reopen.
			if (!shopcd.equals("shop0000")) {
				Label lbShoppingmallconnect = new Label(composite, SWT.NONE);
				lbShoppingmallconnect.setText("   쇼핑몰 매핑");
				Button btn_mapping = new Button(composite, SWT.NONE);
				btn_mapping.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				btn_mapping.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더만들기.png"));
				btn_mapping.setText("쇼핑몰매핑");
				btn_mapping.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						if (savedRow != null) {
							WholesaleToShopMapDialog dialog = new WholesaleToShopMapDialog(getShell(), savedRow, shopcd);
							dialog.open();
						} else {
							MessageDialog.openInformation(getShell(), "", "한 번 저장한 후, 다시 열어서 시도해 주세요.");
						}
					}
				});
			}
		}

		// 수정할때 데이터 받아오기.
		site();
		init();
		saleCost();
		return container;
	}

	/**
	 * Builds the non-dome rows: settlement rule and ratio, register count, excess limit with spare
	 * quantity, business group and forbidden keywords. init and okPressed read these only when
	 * dome is not "dome".
	 */
	private void setupShoppingMallComposite(Composite composite) {
		Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setText("   정산예정가결정기준   ");
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));
		
		combo_1 = new Combo(composite_1, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
		gd_combo_1.widthHint = 102;
		combo_1.setLayoutData(gd_combo_1);
		scb_supplyprice = new ShopCombo(combo_1);
		// The second argument is the stored value: "0" for the market-information rule and "1" for
		// the sale-price rule. init selects by that value.
		scb_supplyprice.add("마켓정보사용", "0", 0);
		scb_supplyprice.add("판매가", "1", 1);
		scb_supplyprice.select(0);
		combo_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Changing the rule re-applies saleCost, which enables or resets the ratio field.
				saleCost();
			}
		});
		
		txt_suppstdrati = new Text(composite_1, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_suppstdrati = new GridData(SWT.LEFT, SWT.CENTER, true, true, 1, 1);
		gd_txt_suppstdrati.widthHint = 46;
		txt_suppstdrati.setLayoutData(gd_txt_suppstdrati);
		// Starts at "0" so okPressed's float parse succeeds when the user leaves it untouched.
		txt_suppstdrati.setText("0");
		
		Label lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setText("%");
		
		Link link_4 = new Link(composite, SWT.NONE);
		link_4.setText("<a>수수료율</a>");
		link_4.setToolTipText("쇼핑몰에서 자체적으로 설정된 정산 금액대로 정산 예정가를 결정합니다.\n"
				+ "없을 시에는 설정하신 정산예정가 결정 기준 비율에 의해 정산예정가가 결정됩니다.\n(할인 전 마켓 판매가 기준입니다.)");
		
	
		Label lblNewLabel_20 = new Label(composite, SWT.NONE);
		lblNewLabel_20.setText("   상품등록가능개수");
		
		regCnt = new Text(composite, SWT.BORDER);
		regCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Link link_4_1 = new Link(composite, SWT.NONE);
		// This help link spans three rows vertically and fills the helper column of the
		// register-count, excess and spare rows. That is why the next two rows add only two cells
		// each.
		link_4_1.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		link_4_1.setToolTipText("[초과 시 중단 여부]에 체크할 경우  여유수량을 작성하시면 그 수량만 남기고 \n작업을 멈춥니다. (ex : 상품등록가능수량 5000개 [초과 시 중단 여부] 선택 후 여유수량에 \n100 을 입력시 4900개의 상품까지만 등록됩니다.)");
		link_4_1.setText("<a>사용방법</a>");			
		
		Label lblNewLabel_22 = new Label(composite, SWT.NONE);
		lblNewLabel_22.setText("   초과 시 중단 여부");
		
		excessYn = new Button(composite, SWT.CHECK);
		excessYn.setText("등록가능개수 초과 시 상품등록 수 제한");
		excessYn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The spare label and field follow the checkbox; while unchecked, okPressed does
				// not validate the spare quantity and saves an empty one as "0".
				if (excessYn.getSelection()) {
					lblNewLabel_21.setEnabled(true);
					excessCnt.setEnabled(true);
				} else {
					lblNewLabel_21.setEnabled(false);
					excessCnt.setEnabled(false);
				}
			}
		});
		
		lblNewLabel_21 = new Label(composite, SWT.NONE);
		lblNewLabel_21.setText("   여유수량");
		lblNewLabel_21.setEnabled(false);
		
		excessCnt = new Text(composite, SWT.BORDER);
		excessCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Starts disabled; init enables it and fills it when the saved excess flag (index 15) is
		// "Y".
		excessCnt.setEnabled(false);
		
		
		Label lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setText("   사업자별 그룹");
		
		shopGroup = new Text(composite, SWT.BORDER);
		shopGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Empty helper cell completes the group row.
		new Label(composite, SWT.NONE);
		
				lblForbiddenKeyword = new Label(composite, SWT.NONE);
				lblForbiddenKeyword.setText("   금지 키워드   ");
				txtForbiddenKeyword = new Text(composite, SWT.BORDER);
				GridData gd_txtForbiddenKeyword = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				gd_txtForbiddenKeyword.widthHint = 202;
				txtForbiddenKeyword.setLayoutData(gd_txtForbiddenKeyword);
		
				Button btnForbiddenKeyword = new Button(composite, SWT.NONE);
				btnForbiddenKeyword.setText("쇼핑몰전체적용");
				btnForbiddenKeyword.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
				// Writes the keyword text for this shop code at once through
				// setForbiddenKeywordToShopping, independent of the save button.
				btnForbiddenKeyword.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setForbiddenKeywordToShopping();
					}
		
					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
		
					}
				});
		
	}

	// 카페24
	private void compsiteSettingCafe24(Composite composite) {
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   클라이언트ID ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>클라이언트ID</a>");
		// The second setText replaces the first and gives the anchor an href, so openUrl opens it;
		// the same pattern repeats in other builders.
		link.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">클라이언트ID</a>");
		link.addSelectionListener(openUrl);

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   Secret Key ");

		txt_authkey2 = new Text(composite, SWT.BORDER);
		gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey2.widthHint = 202;
		txt_authkey2.setLayoutData(gd_txt_authkey2);
		
		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>Secret Key</a>");
		link_1.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Secret Key</a>");
		link_1.addSelectionListener(openUrl);

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   Redirect URI     ");
		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link_2 = new Link(composite, SWT.NONE);
		link_2.setText("<a>Redirect URI</a>");
		link_2.setText("<a href=\"https://www.youtube.com/watch?v=ZdyzAwXfdIk\">Redirect URI</a>");
		link_2.addSelectionListener(openUrl);

}

	// 토스 (Toss)
	private void compsiteSettingToss(Composite composite) {
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   사업자 로그인순서   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>로그인순서</a>");
		link.setToolTipText("업체가 1개면 0을 입력하고"
				+ "\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4"
				+ "\n형식으로 입력해주십시오.");

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_2.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   셀러ID       ");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		txt_apikey.setLayoutData(gd_txt_apikey);
		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>참조</a>");
		link_1.setToolTipText("계정 정보: 쇼핑몰 통합관리 솔루션 연동의 셀러 ID를 입력해주세요.");

}
	
	// 룸앤오피스
	private void compsiteSettingRoomNOffice(Composite composite) {
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   현금영수증");

		apiorderYn = new Button(composite, SWT.CHECK);
		apiorderYn.setSelection(true);
		apiorderYn.setText(" 체크 시 사업자로 설정됩니다.");
		apiorderYn.setToolTipText("체크 시 사업자로 설정되고, 체크 해제 시 개인으로 설정됩니다.");
		// The checkbox spans two columns, so label plus checkbox make a full three-cell row.
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		apiorderYn.setLayoutData(gd_txt_apikey);

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   사업자/개인 번호   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>참조</a>");
		link.setToolTipText("하이픈(-)포함해서 입력해야 합니다.");

	}

	// 올웨이즈
	private void compsiteSettingAlwayz(Composite composite) {
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   Token       ");
		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		txt_apikey.setLayoutData(gd_txt_apikey);
		txt_apikey.setEnabled(false);
		
		Button btn_getTokenNSellerId = new Button(composite, SWT.NONE);
		GridData gd_btnGetTokenNSellerId = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnGetTokenNSellerId.heightHint = 25;
		btn_getTokenNSellerId.setLayoutData(gd_btnGetTokenNSellerId);
		btn_getTokenNSellerId.setText("토큰 발급 받기");
		btn_getTokenNSellerId.setToolTipText("아이디 비밀번호를 알맞게 입력하고, 버튼을 클릭 시 TOKEN 및 SELLER ID를 발급받습니다.");
		btn_getTokenNSellerId.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getAlwayzToken();
			}
		});
		
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   Seller Id   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);
		txt_authkey1.setEnabled(false);
		
		// Empty label completes the seller-id row.
		new Label(composite, SWT.NONE);

	}
	
	/**
	 * Fetches a token and seller id with the typed credentials and writes them into the disabled
	 * fields; the user must still press save to store them.
	 */
	private void getAlwayzToken()
	{
		if (txt_shoppingId.getText().length() > 0 && txt_password.getText().length() > 0) {
			try {
					// A map without a "token" entry means the login failed. On success the token
					// goes to apikey and "sellerId" to authkey1, which okPressed then saves as
					// typed. Any exception, including one from the login call, is shown with its
					// text.
					Map<String,String> loginInfo =  IShopCommonLogin.loginAlwayzInfo(txt_shoppingId.getText() , txt_password.getText(),  "shop9984");		
					if(loginInfo.get("token") == null) {
						MessageDialog.openInformation(getShell(), "","쇼핑몰 아이디 및 비밀번호를 확인 바랍니다.");
						txt_shoppingId.setFocus();
						return;
					} else {
						txt_apikey.setText(loginInfo.get("token"));
						txt_authkey1.setText(loginInfo.get("sellerId"));
						MessageDialog.openInformation(getShell(), "","올웨이즈 토큰이 성공적으로 생성되었습니다.");
					}
			} catch (Exception e1) {
				MessageDialog.openInformation(getShell(), "","올웨이즈 토큰 발급 받는 중 에러 발생 : \n ["+e1+"]");
			}
		}else if (txt_shoppingId.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), "","쇼핑몰ID를 입력하여 주시기 바랍니다.");
			txt_shoppingId.setFocus();
		} else if (txt_password.getText().length() == 0) {
			MessageDialog.openInformation(getShell(), "","쇼핑몰 비밀번호를 입력하여 주시기 바랍니다.");
			txt_password.setFocus();
		}
	}
	
	// gsshop
	private void compositeSettingGsShop(Composite composite) {
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   2차 인증 인원   ");
		cb_gsshop = new Combo(composite, SWT.READ_ONLY);
		cb_gsshop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_gsshop.add("1 - 회사대표"); 
		cb_gsshop.add("2 - 영업담당자");
		cb_gsshop.add("3 - 출고담당자");
		cb_gsshop.add("4 - CS/AS담당자");
		cb_gsshop.add("5 - 세무/정산 담당자");
		cb_gsshop.add("6 - SMS 수신 담당자");
		// Defaults to the first contact, so a new entry saves "1".
		cb_gsshop.select(0);
		
		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>도움말</a>");
		link_1.setToolTipText("지에스샵은 2차인증이 필수인 쇼핑몰입니다. \n인증 받을 번호가 있는 담당자를 선택해주세요. "
				+ "\n슬랙 2차인증 사용을 하는게 원활히 이용가능합니다");
		
	}
	
	// 허브셀러
	private void compsiteSettingHubseller(Composite composite) {
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   APIKEY       ");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 273;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link_3 = new Link(composite, SWT.NONE);
		link_3.setText("<a>API키</a>");
		link_3.setToolTipText("API키를 입력하여 주시기 바랍니다.");
		
		new Label(composite, SWT.NONE);
		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_11.setText("허브셀러 사이트 접속 > 회원정보 수정 > \n개별인증키 생성 후 API 인증키 복사하여 붙여넣기");
		new Label(composite, SWT.NONE);

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   인증키1   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 273;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>인증키</a>");
		link_1.setToolTipText("shopling를 입력하여 주시기 바랍니다.");
		
		// Two labels are created. The first stays empty and fills the first column, so the blue
		// note sits under the input column and the following empty label completes the row.
		Label lblNewLabel_111 = new Label(composite, SWT.NONE);
		lblNewLabel_111 = new Label(composite, SWT.NONE);
		lblNewLabel_111.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_111.setText("shopling을 입력하여 주시기 바랍니다.");
		
		new Label(composite, SWT.NONE);

	}
	
	// 투비즈온
	private void compsiteSettingToobizon(Composite composite) {
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   APIKEY       ");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 273;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link_3 = new Link(composite, SWT.NONE);
		link_3.setText("<a>API키</a>");
		link_3.setToolTipText("API키를 입력하여 주시기 바랍니다.");

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   SECUREKEY   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 273;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>인증키</a>");
		link_1.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   고객사 서버IP   ");

		txt_authkey2 = new Text(composite, SWT.BORDER);
		gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey2.widthHint = 273;
		txt_authkey2.setLayoutData(gd_txt_authkey2);

		link_2 = new Link(composite, SWT.NONE);
		link_2.setText("<a>인증키2</a>");
		link_2.setToolTipText("인증키를 입력하여 주시기 바랍니다.");
		
		new Label(composite, SWT.NONE);
		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_11.setText("투비즈온 사이트 접속 > 회원정보 수정 > \nAPI 정보의 내용들을 복사하여 붙여넣습니다.");
		new Label(composite, SWT.NONE);

	}
	
	// 기본 컴포지트 설정
	private void DisplayDefaultSetting(Composite composite) {
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   APIKEY       ");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>API키</a>");
		link.setToolTipText("API키를 입력하여 주시기 바랍니다.");

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   인증키1   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>인증키</a>");
		link_1.setToolTipText("공급계약번호를 입력하여 주시기 바랍니다.");

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   인증키2   ");

		txt_authkey2 = new Text(composite, SWT.BORDER);
		gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey2.widthHint = 202;
		txt_authkey2.setLayoutData(gd_txt_authkey2);

		link_2 = new Link(composite, SWT.NONE);
		link_2.setText("<a>인증키2</a>");
		link_2.setToolTipText("인증키를 입력하여 주시기 바랍니다.");

	}

	// 인터파크
	private void compsiteSettingInterpark(Composite composite) {

		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   사업자 로그인순서   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>로그인순서</a>");
		link.setToolTipText("업체가 1개면 0을 입력하고"
				+ "\n업체가 다수일 경우 로그인시 나타나는 순서대로 1,2,3,4"
				+ "\n형식으로 입력해주십시오.");

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_2.setText("   ※ 업체가 1개면 0을 입력하고 업체가 다수일 경우 로그인시 \n   나타나는 순서대로 1,2,3,4 형식으로 입력해주십시오.");

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   상품등록 인증키   ");

		txt_authkey2 = new Text(composite, SWT.BORDER);
		gd_txt_authkey2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey2.widthHint = 202;
		txt_authkey2.setLayoutData(gd_txt_authkey2);

		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>인증키</a>");
		link_1.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
		link_1.addSelectionListener(openUrl);

		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   상품등록 비밀키");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link_2 = new Link(composite, SWT.NONE);
		link_2.setText("<a>Secret Key</a>");
		link_2.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");
		link_2.addSelectionListener(openUrl);

		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("   상품수정 인증키  ");

		txt_editapikey1 = new Text(composite, SWT.BORDER);
		txt_editapikey1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		link_3 = new Link(composite, SWT.NONE);
		link_3.setText("<a>인증키</a>");
		link_3.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">인증키</a>");
		link_3.addSelectionListener(openUrl);

		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("   상품수정 비밀키");

		txt_editapikey2 = new Text(composite, SWT.BORDER);
		txt_editapikey2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Link link_4 = new Link(composite, SWT.NONE);
		link_4.setText("<a>Secret Key</a>");
		link_4.setText("<a href=\"https://www.youtube.com/watch?v=b5k1RLnACBs\">Secret Key</a>");
		link_4.addSelectionListener(openUrl);

	}
	
	// 쿠팡
	private void compsiteSettingCoupang(Composite composite) {
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   업체코드   ");

		txt_nicknm1 = new Text(composite, SWT.BORDER);
		gd_txt_nicknm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_nicknm1.widthHint = 202;
		txt_nicknm1.setLayoutData(gd_txt_nicknm1);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>업체코드</a>");
		link.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">업체코드</a>");
		link.addSelectionListener(openUrl);

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   Access Key   ");

		txt_authkey1 = new Text(composite, SWT.BORDER);
		gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey1.widthHint = 202;
		txt_authkey1.setLayoutData(gd_txt_authkey1);

		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>Access Key</a>");
		link_1.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Access Key</a>");
		link_1.addSelectionListener(openUrl);

		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   Secret Key   ");
		txt_authkey2 = new Text(composite, SWT.BORDER);
		gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_authkey2.widthHint = 202;
		txt_authkey2.setLayoutData(gd_txt_authkey2);

		link_2 = new Link(composite, SWT.NONE);
		link_2.setText("<a>Secret Key</a>");
		link_2.setText("<a href=\"https://www.youtube.com/watch?v=c5Csq4xfLfI\">Secret Key</a>");
		link_2.addSelectionListener(openUrl);

	}
	
	// 오너클랜
	private void compsiteSettingOwnerClan(Composite composite) {
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   주문 API 사용여부 ");

		apiorderYn = new Button(composite, SWT.CHECK);
		apiorderYn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setApiorderYn(shopcd);
			}
		});
		// Checked when the saved flag at index 4 is "Y"; okPressed saves "Y" or an empty string,
		// so anything else leaves it unchecked.
		if (savedRow != null) {
			apiorderYn.setSelection(savedRow.get(4).equals("Y") ? true : false);
		}

		apiorderYn.setText(" 체크 시 API 사용 안함");

		
		
		link = new Link(composite, SWT.NONE);
		link.setText("<a>주문사용여부</a>");
		link.setToolTipText("체크 시, 파싱 방식으로 도매몰 주문 및 데이터를 수집하게 되며, 이로 인해 API 방식에 비해 속도가 느려질 수 있습니다. \n 체크 해제 시 API 방식으로 주문처리 합니다.");

		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   나만의 상품");
		
		Composite composite3 = new Composite(composite, SWT.NONE);
		composite3.setLayout(new GridLayout(3, false));
		
		btn_ownerclan_use_myitems = new Button(composite3, SWT.CHECK);
		btn_ownerclan_use_myitems.setText("사용함");
		btn_ownerclan_use_myitems.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setMyItemsUse();
			}
		});
		
		// Parsing is preselected and both radios stay disabled until the use checkbox is checked.
		btn_ownerclan_myitems_parsing = new Button(composite3, SWT.RADIO);
		btn_ownerclan_myitems_parsing.setText("파싱방식");
		btn_ownerclan_myitems_parsing.setEnabled(false);
		btn_ownerclan_myitems_parsing.setSelection(true);
		
		btn_ownerclan_myitems_excel = new Button(composite3, SWT.RADIO);
		btn_ownerclan_myitems_excel.setText("엑셀방식");
		btn_ownerclan_myitems_excel.setEnabled(false);
		// SWT radio buttons send Selection to both the newly selected and the deselected button.
		// Choosing parsing therefore also runs this listener with Excel now unselected, which
		// disables the add and view buttons.
		btn_ownerclan_myitems_excel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				myItemsExcelEvent();
			}
		});
		
		link_1 = new Link(composite, SWT.NONE);
		link_1.setText("<a>도움말</a>");
		link_1.setToolTipText("사용 시, 스케쥴러 및 일괄주문 때 매칭하여 주문이 들어갑니다 \n 파싱방식은 느려질 수 있습니다.");
		
		new Label(composite, SWT.NONE);
		
		Composite composite2 = new Composite(composite, SWT.NONE);
		composite2.setLayout(new GridLayout(2, false));
		
		btn_add_my_product = new Button(composite2, SWT.NONE);
		btn_add_my_product.setText("상품 추가");
		btn_add_my_product.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더만들기.png"));
		btn_add_my_product.setEnabled(false);
		btn_add_my_product.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Upload replaces the stored item list from an Excel file; view exports it.
				// Exceptions from the export are printed only.
				excelUpload();
			}
		});
		
		btn_view_my_product = new Button(composite2, SWT.NONE);
		btn_view_my_product.setText("상품 보기");
		btn_view_my_product.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더만들기.png"));
		btn_view_my_product.setEnabled(false);
		btn_view_my_product.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					excelDown();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
		
		new Label(composite, SWT.NONE);
		
	}
	
	/**
	 * Enables the mode radios while my-items is on, then lets myItemsExcelEvent decide the upload
	 * and view buttons. Turning it off disables all four.
	 */
	private void setMyItemsUse() {
		if(btn_ownerclan_use_myitems.getSelection()) {
			btn_ownerclan_myitems_parsing.setEnabled(true);
			btn_ownerclan_myitems_excel.setEnabled(true);
			myItemsExcelEvent();
		} else {
			btn_ownerclan_myitems_parsing.setEnabled(false);
			btn_ownerclan_myitems_excel.setEnabled(false);
			btn_add_my_product.setEnabled(false);
			btn_view_my_product.setEnabled(false);
		}
	}
	
	/**
	 * Upload and view are enabled only when my-items is on and Excel mode is selected; any other
	 * combination disables them.
	 */
	private void myItemsExcelEvent() {
		if(btn_ownerclan_myitems_excel.getSelection() && btn_ownerclan_use_myitems.getSelection()) {
			btn_add_my_product.setEnabled(true);
			btn_view_my_product.setEnabled(true);
		} else { 
			btn_add_my_product.setEnabled(false);
			btn_view_my_product.setEnabled(false); 
		}
	}
	
	/**
	 * Replaces the whole my-items set for this shop code, id (savedRow index 2) and seq (index 0):
	 * delete first, then insert every row. An empty sheet only deletes, so the message reads "n
	 * deleted, 0 registered".
	 */
	private void excelUpload() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();
		// A cancelled file dialog returns null and nothing is touched.
		if (filePath == null) {
			return;
		}

		try {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 1);
		
			List<OwnerClanMyItemInfo> items = new ArrayList<OwnerClanMyItemInfo>();
			String shoppingId = savedRow.get(2);
			// Reads the entry's seq from savedRow index 0; a non-numeric seq throws and is
			// reported by the catch below.
			int shopseq = Integer.parseInt(savedRow.get(0));
			int result1 = 0;
			int result2 = 0;
			
			if(sheetContents.size() > 0) {
				for (List<String> list : sheetContents) {
					
					OwnerClanMyItemInfo dto = new OwnerClanMyItemInfo();
					dto.setShopcd("shop0120");
					dto.setShoppingid(shoppingId);
					dto.setShopseq(shopseq);
					// Only column 0 of each row is used, as the item code. Every item carries
					// shop0120 with the same id and seq, so the delete and insert below cover this
					// one account.
					dto.setCompany_goods_cd(list.get(0).toString());
					
					items.add(dto);
				}
				
				OwnerClanMyItemInfo dto = new OwnerClanMyItemInfo();
				dto.setShopcd("shop0120");
				dto.setShoppingid(shoppingId);
				dto.setShopseq(shopseq);
				// Delete runs before insert, so the upload replaces the list instead of adding to
				// it.
				result1 = ShopCommonDao.get().deleteOwnerClanMyItemInfo(dto);
				result2 = ShopCommonDao.get().insertOwnerClanMyItemInfo(items);
			}
			else {
				OwnerClanMyItemInfo dto = new OwnerClanMyItemInfo();
				dto.setShopcd("shop0120");
				dto.setShoppingid(shoppingId);
				dto.setShopseq(shopseq);
				result1 = ShopCommonDao.get().deleteOwnerClanMyItemInfo(dto);
			}
			
			MessageDialog.openInformation(getShell(), "나만의 상품", String.format("%s건 삭제 후 %s건 등록했습니다.", result1, result2));

		} catch (Exception e) {
			// Any failure, including the DAO calls or file reading, is shown with its message. A
			// failure after the delete leaves the earlier items removed.
			MessageDialog.openError(getShell(), "나만의 상품추가", "오류가 발생하였습니다. \n" + e.getMessage());
			e.printStackTrace();
		}

	}
	
	/**
	 * Exports this account's stored item codes to a new .xlsx chosen by the user: one header row,
	 * then one code per row from row 1.
	 */
	private void excelDown() throws Exception {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) {
			return;
		}
		
		String newfile = fileSavePath;
		String[] prod11stmst_name = {"상품코드"};

		XSSFWorkbook workbook = new XSSFWorkbook();
		// Grey 40% fill for the header style, applied through an indexed color.
		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.LEFT);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true);

		Sheet prodmanager = workbook.createSheet("오너클랜 나만의 상품 정보");
		if (prodmanager == null) {
			return;
		}

		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true);
		
		Row row_head2 = prodmanager.createRow(0);

		// The header row is 100 points tall and uses the grey wrapped style.
		row_head2.setHeightInPoints((float) 100);
		row_head2.setRowStyle(cs_center);
		Cell cell;
		cell = row_head2.createCell(0);
		cell.setCellValue(prod11stmst_name[0]);
		// POI column width is in 1/256 of a character, so 7000 is about 27 characters.
		prodmanager.setColumnWidth(0, (7000));
		
		
		String shoppingId = savedRow.get(2);
		int shopseq = Integer.parseInt(savedRow.get(0));
		OwnerClanMyItemInfo dto = new OwnerClanMyItemInfo();
		dto.setShopcd("shop0120");
		dto.setShoppingid(shoppingId);
		dto.setShopseq(shopseq);
		// Uses the same shop code, id and seq as excelUpload, so the export shows what the last
		// upload stored.
		List<String> items = ShopCommonDao.get().selectOwnerClanMyItemInfo(dto);

		int rowNum = 1;
		for (String icode : items) {
			Row row = prodmanager.createRow(rowNum++);
			row.createCell(0).setCellValue(icode);
		}
		
		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), "나만의 상품", "나만의 상품 양식을 엑셀로 저장하였습니다..파일을 여시겠습니까?");
		if (retVal) {
			// Desktop.edit opens the saved file in the system's editor for that file type.
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
	}
	
	  
	// 네이버 커머스, 스마트스토어
	private void compsiteSettingNaver(Composite composite, boolean isNaver) {
		
		if (isNaver) {
			lblNewLabel = new Label(composite, SWT.NONE);
			lblNewLabel.setText("   주문 API 사용여부");

			apiorderYn = new Button(composite, SWT.CHECK);
			apiorderYn.setSelection(true);
			apiorderYn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					setApiorderYn(shopcd);
				}
			});
			if (savedRow != null) {
				// Inverted flag: checked when the saved value at index 4 is "N". okPressed writes
				// "N" when checked, so a round trip keeps the state.
				apiorderYn.setSelection(savedRow.get(4).equals("N") ? true : false);
			}
			apiorderYn.setLayoutData(gd_txt_apikey);
			apiorderYn.setText(" 체크 시 API 사용 안함");

			link = new Link(composite, SWT.NONE);
			link.setText("<a>주의사항</a>");
			link.setToolTipText("체크 해제 시 API 방식으로 주문이 수집되어 속도가 느려질 수 있습니다. \n빠른 주문 수집을 원하신다면 체크 해제 상태로 유지해 주세요.");

			lblNewLabel_2 = new Label(composite, SWT.NONE);
			lblNewLabel_2.setText("   CLIENT ID   ");

			txt_editapikey1 = new Text(composite, SWT.BORDER);
			txt_editapikey1.setEnabled(true);
			gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey1.widthHint = 202;
			txt_editapikey1.setLayoutData(gd_txt_authkey1);
			
			link_1 = new Link(composite, SWT.NONE);
			link_1.setText("<a>CLIENT ID</a>");
			// Clicking the link runs loginNaverCommerce with the typed id, password and email
			// flag, and does nothing if either credential is empty; its result is not used.
			link_1.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					String id = txt_shoppingId.getText();
					String pw = txt_password.getText();
					if(id.equals("") || pw.equals("")) return;
					String authKey = btn_naverLoginCheck.getSelection() ? "Y" : "N";

					 IShopCommonLogin.loginNaverCommerce(id, pw, authKey);
					
				}
			});

			lblNewLabel_3 = new Label(composite, SWT.NONE);
			lblNewLabel_3.setText("   CLIENT SECRET   ");
			txt_editapikey2 = new Text(composite, SWT.BORDER);
			txt_editapikey2.setEnabled(true);
			gd_txt_authkey2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_authkey2.widthHint = 202;
			txt_editapikey2.setLayoutData(gd_txt_authkey2);

			link_2 = new Link(composite, SWT.NONE);
			link_2.setText("<a>CLIENT SECRET</a>");
			link_2.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					String id = txt_shoppingId.getText();
					String pw = txt_password.getText();
					if(id.equals("") || pw.equals("")) return;
					String authKey = btn_naverLoginCheck.getSelection() ? "Y" : "N";

					 IShopCommonLogin.loginNaverCommerce(id, pw, authKey);
					
				}
			});
		}
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("   스토어 선택");

		// Filled by getStore; each item's value is "channelNo,roleNo" and its label the channel
		// name.
		cb_store = new Combo(composite, SWT.NONE);
		GridData gd_cb_store = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_store.widthHint = 150;
		cb_store.setLayoutData(gd_cb_store);
		scb_store = new ShopCombo(cb_store);

		btn_store = new Button(composite, SWT.NONE);
		btn_store.setText("스토어 선택하기");
		btn_store.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// null means a login without a saved store, using the five-argument loginCookie.
				getStore(null);
			}
		});

		new Label(composite, SWT.NONE);

		// Its state becomes "Y" or "N", passed as authKey to login and getStore and saved as
		// authkey1 for shop0055.
		btn_naverLoginCheck = new Button(composite, SWT.CHECK);
		btn_naverLoginCheck.setText("이메일 아이디 사용 시 체크");

		link_3 = new Link(composite, SWT.NONE);
		link_3.setText("<a>로그인 여부</a>");
		link_3.setToolTipText("체크 시 판매자 아이디로 로그인하며 \n미 체크 시 네이버 아이디로 로그인합니다.");
		
	}
	
	// APIKEY 하나만 받는 설정
	private void compsiteSettingSimilar1(Composite composite, String text, int size, String url) {
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("   APIKEY       ");

		txt_apikey = new Text(composite, SWT.BORDER);
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = size;
		txt_apikey.setLayoutData(gd_txt_apikey);

		link = new Link(composite, SWT.NONE);
		link.setText("<a>API키</a>");
		if (!url.equals("")) {
			link.setText(url);
			link.addSelectionListener(openUrl);
		} else {
			link.setToolTipText("API키를 입력하여 주시기 바랍니다.");
		}
		
		// The optional blue note takes a full row as empty label, note, empty label, keeping the
		// three-column alignment.
		if(!text.equals("")) {
			new Label(composite, SWT.NONE);
			lblNewLabel_2 = new Label(composite, SWT.NONE);
			lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lblNewLabel_2.setText(text);
			new Label(composite, SWT.NONE);
		}

	}
	
	// 인증키와 APIKEY를 함께 받는 설정
	private void compsiteSettingSimilar2(Composite composite, String text, String url1, String url2, String tooltip1, String tooltip2) {
	
	lblNewLabel = new Label(composite, SWT.NONE);
	lblNewLabel.setText("   "+text);

	txt_authkey1 = new Text(composite, SWT.BORDER);
	gd_txt_authkey1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	gd_txt_authkey1.widthHint = 224;
	txt_authkey1.setLayoutData(gd_txt_authkey1);

	link = new Link(composite, SWT.NONE);
	link.setText("<a>"+text+"</a>");
	if (!url1.equals("")) {
		link.setText(url1);
		link.addSelectionListener(openUrl);
	} else {
		link.setToolTipText(tooltip1);
	}

	lblNewLabel_4 = new Label(composite, SWT.NONE);
	lblNewLabel_4.setText("   APIKEY       ");

	txt_apikey = new Text(composite, SWT.BORDER);
	gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
	gd_txt_apikey.widthHint = 224;
	txt_apikey.setLayoutData(gd_txt_apikey);

	link_1 = new Link(composite, SWT.NONE);
	link_1.setText("<a>API키</a>");
	link_1.setText(url2);
	link_1.addSelectionListener(openUrl);
	if (!tooltip2.equals("")) {
		link_1.setToolTipText(tooltip2);
	}

}
	
	
	private void setForbiddenKeywordToShopping() {
		String forbiddenkeywords = txtForbiddenKeyword.getText();
		try {
			// Saves at once for the whole shop code, outside okPressed. A failure is only printed,
			// so the user sees no message.
			ShoppingMallDao.get().setShopDtlInfo(shopcd, forbiddenkeywords);
			MessageDialog.openInformation(getShell(), "금지 키워드", "금지키워드가 선택된쇼핑몰 전체에 성공적으로 저장되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Dome mode never builds the rule combo or ratio field, hence the guard. Index 0 disables the
	 * ratio and forces "0"; index 1 leaves it editable with its current text.
	 */
	private void saleCost() {
		if(!dome.equals("dome")) {
		if(combo_1.getSelectionIndex() == 0) {
			txt_suppstdrati.setEnabled(false);
			txt_suppstdrati.setText("0");
		}else {
			txt_suppstdrati.setEnabled(true);
		}
		}
		
	}

	/**
	 * Only shop0055 has edit-key fields here; for that code both fields end up enabled whatever
	 * the checkbox state, and other codes are unchanged.
	 */
	private void setApiorderYn(String shop) {
		if(apiorderYn.getSelection()) {
			if(shop.equals("shop0055")) {
				txt_editapikey1.setEnabled(true);
				txt_editapikey2.setEnabled(true);
			}
			
		}else {
			if(shop.equals("shop0055")) {
				txt_editapikey1.setEnabled(true);
				txt_editapikey2.setEnabled(true);
			}
		}
	}

	/**
	 * Logs in, fetches the account's channel list and fills the store combo. Errors are shown as a
	 * failure to load stores, and a body that is not a JSON array is reported as no store to
	 * choose.
	 */
	protected void getStore(List<String> savedRow) {
		try {

			List<StoreCheck> list = new ArrayList<StoreCheck>();
			// userid
			String id = txt_shoppingId.getText();
			// pwd
			String pw = txt_password.getText();
			// authkey (email login flag) : shop0055 only
			String authKey = "";
			// The site combo's value, which site() sets to shopcd; this is why site() must run
			// before init calls getStore.
			String shopid = scb_site.getSelectionValue();
			Map<String, String> cookie;

			if(scb_site.getSelectionValue().equals("shop0055")) {
				authKey = btn_naverLoginCheck.getSelection() ? "Y" : "N";
			}
			
			// When editing, savedRow.get(8) holds the store value saved from scb_store in the form
			// "defaultChannelNo,roleNo". Splitting on the comma turns "12345,6" into "12345" and
			// "6", which become the last two login arguments.
			if(savedRow!=null) {
				List<String> storeParts = Arrays.asList(savedRow.get(8).split(","));
				cookie = shopLogin.loginCookie(id,pw,shopid,true, authKey,storeParts.get(0),storeParts.get(1));
			} else {
				// Add mode, or a store button press: login without channel and role numbers. In
				// edit mode a saved value without a comma makes storeParts.get(1) throw, which the
				// outer catch reports.
				cookie = shopLogin.loginCookie(id,pw,shopid,true, authKey);
			}

			// GET with the session cookies from loginCookie. ignoreHttpErrors makes an error
			// status return its body instead of throwing, so a bad response surfaces in the JSON
			// parse below.
			Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/login/channels").cookies(cookie)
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

			JsonParser jsonparser = new JsonParser();
			JsonArray jsonArray = new JsonArray();

			try {
				// The cast fails when the body is a JSON object or not JSON at all; that case
				// returns early with the no-store message and leaves the combo unchanged.
				jsonArray = (JsonArray) jsonparser.parse(rs.body());
			} catch (Exception e2) {
				MessageDialog.openInformation(getShell(), "스토어선택", "선택하실 스토어가 없습니다.");
				return;

			}

			for (int i = 0; i < jsonArray.size(); i++) {
				StoreCheck dto = new StoreCheck();

				JsonObject jsonObject = (JsonObject) jsonArray.get(i);

				dto.setChannelName(ShopCommon.jsonElementNullStr(jsonObject.get("channelName")));
				dto.setDefaultChannelNo(ShopCommon.jsonElementNullStr(jsonObject.get("defaultChannelNo")));
				dto.setRoleNo(ShopCommon.jsonElementNullStr(jsonObject.get("roleNo")));

				list.add(dto);
			}

			// Example: defaultChannelNo 12345 and roleNo 6 become the value "12345,6". okPressed
			// saves that as apikey, and a later edit splits it again for the login.
			List<CodeItem> datas = list.stream()
					.map(p -> new CodeItem(String.format("%s,%s", p.getDefaultChannelNo(), p.getRoleNo()),
							p.getChannelName()))
					.collect(Collectors.toList());

			scb_store.setDataSource(datas);
		} catch (Exception e2) {
		
			e2.printStackTrace();
			MessageDialog.openInformation(getShell(), "스토어선택", "스토어 정보를 불러오지 못했습니다.");
		}

	}
	
	/**
	 * Tests the login with the typed credentials, adding per-site extras: the nickname as channel
	 * number for shop0041 and shop0055, the email flag for shop0055, and authkey1 as authKey for
	 * shop0004, shop9982 and shop9984.
	 */
	protected void login() throws Exception {
		
		String id = txt_shoppingId.getText();
		// pwd
		String pw = txt_password.getText();
		// authkey : login option per site
		String authKey = "";
		String chanelNo = "";
		String site = scb_site.getSelectionValue();
		switch (site) {
		case "shop0041":
			chanelNo = txt_nickname.getText();
			break;
		case "shop0055":
			authKey = btn_naverLoginCheck.getSelection() ? "Y" : "N";
			chanelNo = txt_nickname.getText();
			break;
		case "shop0004":
			authKey = txt_authkey1.getText();
			break;
		case "shop9982":
			authKey = txt_authkey1.getText();
			break;
		case "shop9984":
			String tempAuthKey = txt_authkey1.getText();
			// An empty field leaves authKey as the empty default, so the result equals passing the
			// text directly.
			if( !tempAuthKey.isEmpty()) {
				authKey = tempAuthKey;
			}
			break;
		default:
			break;
		}
		
		// Exceptions from the login propagate to the button handler, which prints them.
		shopLogin.login(id , pw , site , false, authKey ,chanelNo ,"");
		
	}

	/**
	 * savedRow is the saved row as a list of strings, read by fixed position: 0 seq, 2 id, 3
	 * password, 4 order-API flag, 5 nickname, 6 authkey1, 7 authkey2, 8 apikey, 9 price rule, 10
	 * ratio, 12 and 13 edit keys, 14 register count, 15 excess flag, 16 excess count, 17 group, 18
	 * forbidden keywords, 19 use state. Index 11 is not read. This runs only when editing; a
	 * shifted column breaks every field filled below.
	 */
	private void init() {
		if (savedRow != null) {
			String shopId = savedRow.get(2);
			String password = savedRow.get(3);
			String orderApiYn = savedRow.get(4);
			String nickname = savedRow.get(5);
			String authKey1 = savedRow.get(6);
			String authKey2 = savedRow.get(7);
			String apiKey = savedRow.get(8);
			String supplyPriceRule = savedRow.get(9);
			String supplyStdRatio = savedRow.get(10);
			String editApiKey1 = savedRow.get(12);
			String editApiKey2 = savedRow.get(13);
			String regCount = savedRow.get(14);
			String excessUseYn = savedRow.get(15);
			String excessCount = savedRow.get(16);
			String shopGroupVal = savedRow.get(17);
			String forbiddenKeyword = savedRow.get(18);
			
			boolean isUse = "사용중".equals(savedRow.get(19));

			txt_shoppingId.setText(shopId);
			txt_password.setText(password);
			// Only shop0075 builds txt_nicknm1; index 4 holds its business code.
			if (txt_nicknm1 != null)
				txt_nicknm1.setText(orderApiYn);
			if (txt_nickname != null)
				txt_nickname.setText(nickname);
			
			if (txt_authkey1 != null)
				txt_authkey1.setText(authKey1);

			// shop9986 restores its checkbox from "Y" and its number from index 6.
			if (shopcd.equals("shop9986")){
				apiorderYn.setSelection(orderApiYn.equals("Y") ? true : false);
				txt_authkey1.setText(authKey1);
			} 
			// A saved authkey1 of exactly "Y" leaves authkey2's field empty; any other value fills
			// it from index 7.
			if (txt_authkey1 != null) {
				if (!authKey1.equals("Y")) {
					if (txt_authkey2 != null)
						txt_authkey2.setText(authKey2);
				}    
			}
			
			if (txt_apikey != null)
				txt_apikey.setText(apiKey);
			// shop0120 decodes what okPressed writes in dome mode: index 4 "Y" for the order
			// checkbox, index 6 "Y" for my-items, index 7 "E" for Excel mode, anything else
			// meaning parsing. setMyItemsUse then applies the matching enable states.
			if (shopcd.equals("shop0120")) {
				apiorderYn.setSelection(orderApiYn.equals("Y") ? true : false);
				btn_ownerclan_use_myitems.setSelection(authKey1.equals("Y") ? true : false);
				if(authKey2.equals("E")) {
					btn_ownerclan_myitems_excel.setSelection(true);
					btn_ownerclan_myitems_parsing.setSelection(false);
				} else {
					btn_ownerclan_myitems_excel.setSelection(false);
					btn_ownerclan_myitems_parsing.setSelection(true);
				}
				setMyItemsUse();
			}
			if (!dome.equals("dome")) {
				// Selects the rule whose stored value matches, "0" or "1".
				scb_supplyprice.selectValue(supplyPriceRule);
				txt_suppstdrati.setText(supplyStdRatio);

				regCnt.setText(regCount);
				// A flag other than "Y" leaves the spare quantity disabled and empty, even if a
				// count was saved.
				if (excessUseYn.equals("Y")) {
					excessYn.setSelection(true);
					excessCnt.setEnabled(true);
					lblNewLabel_21.setEnabled(true);
					excessCnt.setText(excessCount);
				} else {
					excessYn.setSelection(false);
				}
				shopGroup.setText(shopGroupVal);
				txtForbiddenKeyword.setText(forbiddenKeyword);

				// getStore(savedRow) must run before selectValue(apiKey), because the store combo is
				// empty until the channel list is fetched. Opening a saved shop0055 entry
				// therefore logs in and sends a network request while the dialog is being built.
				if (shopcd.equals("shop0055")) {
					btn_naverLoginCheck.setSelection(authKey1.equals("Y") ? true : false);
					getStore(savedRow);
					scb_store.selectValue(apiKey);
					txt_editapikey1.setText(editApiKey1);
					txt_editapikey2.setText(editApiKey2);
				} else if (shopcd.equals("shop0004")) {
					txt_editapikey1.setText(editApiKey1);
					txt_editapikey2.setText(editApiKey2);
				} else if (shopcd.equals("shop0007")) {
					try {
						// Saved "3" selects index 2. A non-number throws and falls back to index
						// 0; an out-of-range index is ignored by SWT Combo.select, keeping the
						// builder's default.
						cb_gsshop.select(Integer.parseInt(authKey1) - 1);
					} catch (Exception e) {
						cb_gsshop.select(0);
					}
					
				}

				btn_isUse.setSelection(isUse);
			}

		}
	}

	/**
	 * Adds one entry, label list index 2 and value shopcd, and selects it.
	 */
	private void site() {
		scb_site.add(list.get(2), shopcd, 0);
		scb_site.select(0);
	}

	protected void getCategory() {
		if(scb_site.getSelectionValue().equals("shop0319")&&scb_site.getSelectionValue().equals("shop0203")) {
			String shoppingid = txt_shoppingId.getText().trim(); 
			String password = txt_password.getText().trim();
			String nicknm1 = txt_nicknm1 == null ? "" : txt_nicknm1.getText().trim();
			String authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
			String authkey2 = txt_authkey2 == null ? "" : txt_authkey2.getText().trim();
			String apikey = txt_apikey == null ? "" : txt_apikey.getText().trim();
			String editapikey1 = txt_editapikey1 == null ? "" : txt_editapikey1.getText().trim();
			String editapikey2 = txt_editapikey2 == null ? "" : txt_editapikey2.getText().trim();
		
			// Same key mapping as okPressed: for shop0055 the email flag and store value, for
			// shop0075 the business code as api key.
			if(shopcd.equals("shop0055")) {
				authkey1 = btn_naverLoginCheck.getSelection() ? "Y" : "N";
				apikey = scb_store.getSelectionValue();
			}else if(shopcd.equals("shop0075")) {
				apikey = nicknm1;
			}
			
			if (shoppingid.equals("") || password.equals("")) {
				MessageDialog.openInformation(getShell(), "카테고리", "아이디와 비밀번호 입력후에 진행하여 주시기 바랍니다.");
				return;
			}
			// ctx object
			IShopCategoryCommand ctx = null;
			// A single-element argument list carries the typed credentials and keys into the
			// category command.
			ShopCategoryDto dto = new ShopCategoryDto();
			dto.setShop_userid(shoppingid);			// user id
			dto.setShopPw(password);				// pwd
			dto.setShopcd(shopcd);					// shopcd
			dto.setAuthkey(authkey1);
			dto.setAuthkey2(authkey2);
			dto.setApikey(apikey);					// api key
			dto.setEditapikey1(editapikey1);
			dto.setEditapikey2(editapikey2);
			List<ShopCategoryDto> args = Arrays.asList(dto);

			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "1");

				((IShopListener) ctx).addEventListner(this);
				resultList = ctx.excute(args);
				if (resultList.size() > 0) {
					// Categories are stored only when the command returns at least one row; an
					// empty result shows nothing.
					ShopCommonDao.get().setDomeCategInsertDelete(resultList);
					MessageDialog.openInformation(getShell(), "카테고리", "카테고리가 성공적으로 저장되었습니다.");
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), "", e.getMessage());
			}
		}else {
			MessageDialog.openInformation(getShell(), "카테고리", "서비스 준비중입니다. 현재 도매매만 진행 가능합니다.");
		}

	}

	@Override
	protected void okPressed() {

		ShoppingMallDao dao = new ShoppingMallDao();

		// shopcd
		// shoppingid
		// password
		// order_api_yn
		// nickname
		// authkey
		// authkey2
		// apikey
		// suppstditem;
		// suppstdrati;
		// shopcompar;
		// dealtread;
		// shopdelseq;
		// editapikey1;
		// editapikey2;

		try {
			// Only add mode checks for a duplicate id, and shop0055, shop0004, shop0273 and
			// shop9982 skip it, so those codes can save an id already present.
			if (savedRow == null && !shopcd.equals("shop0055") && !shopcd.equals("shop0004")
					&& !shopcd.equals("shop0273") && !shopcd.equals("shop9982")) {
				if (dao.isExistShoppingID(txt_shoppingId.getText().trim(), shopcd.toString(), flag)) {
					MessageDialog.openInformation(getShell(), "", "동일한 아이디가 존재합니다.");
					txt_shoppingId.setFocus();
					return;
				}
			}

			// Read on every save; only proddup1 is used, to require the business group below.
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();

			if (!dome.equals("dome")) {
				
				// "\\d+" needs at least one digit and nothing else: an empty field is rejected,
				// "5000" passes, "5,000" fails.
				if(!regCnt.getText().matches("\\d+")) {
					MessageDialog.openInformation(getShell(), "", "[상품등록가능개수] 항목에는 숫자만 입력 가능합니다.");
					regCnt.setFocus();
					return;
				}
				
				// Spare quantity is checked only while the excess limit is on.
				if(excessYn.getSelection() && !excessCnt.getText().matches("\\d+")) {
					MessageDialog.openInformation(getShell(), "", "[여유수량] 항목에는 숫자만 입력 가능합니다.");
					excessCnt.setFocus();
					return;
				}
				
				// With proddup1 "Y" the group must be non-empty and all digits, e.g. "2";
				// otherwise no group is required and an empty one saves as "0".
				if (dto.getProddup1().equals("Y")) {	// 다중처리설정이 Y일 때 체크
					if(shopGroup.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), "", "[사업자별 그룹]을 입력해주시기 바랍니다.");
						shopGroup.setFocus();
						return;
					}
					if(!shopGroup.getText().matches("\\d+")) {
						MessageDialog.openInformation(getShell(), "", "[사업자별 그룹] 항목에는 숫자만 입력 가능합니다.");
						shopGroup.setFocus();
						return;
					}
				}
			}
			
			String shoppingid = txt_shoppingId.getText().trim();
			String password = txt_password.getText().trim();
			String nicknm = txt_nickname.getText().trim();
			
			String nicknm1 = txt_nicknm1 == null ? "" : txt_nicknm1.getText().trim();
			// Defaults used in dome mode, where the non-dome widgets do not exist.
			String authkey1 = "";
			String authkey2 = txt_authkey2 == null ? "" : txt_authkey2.getText().trim();
			String apikey = txt_apikey == null ? "" : txt_apikey.getText().trim();
			String suppstditem = "";
			String editapikey1 = "";
			String editapikey2 = "";
			String regcnt = "0";
			String excessyn = "N";
			String excesscnt = "0";
			String shopgroup = "0";
			String forbiddenKeywords = "";
			
			if (!dome.equals("dome")) {
				suppstditem = scb_supplyprice.getSelectionValue();
				editapikey1 = txt_editapikey1 == null ? "" : txt_editapikey1.getText().trim();
				editapikey2 = txt_editapikey2 == null ? "" : txt_editapikey2.getText().trim();
				// Empty count or group text becomes "0"; for the count this is a fallback, since
				// validation above rejects an empty count.
				regcnt = regCnt.getText().equals("") ? "0" : regCnt.getText();
				excessyn = excessYn.getSelection() ? "Y" : "N";
				excesscnt = excessCnt.getText().equals("") ? "0" : excessCnt.getText();
				shopgroup = shopGroup.getText().equals("") ? "0" : shopGroup.getText();
				forbiddenKeywords = txtForbiddenKeyword.getText();
			}
			
			// shop0075 saves its business code also as the api key.
			if(shopcd.equals("shop0075")) {
				apikey = nicknm1;
			}
			
			// shop0055 saves the email flag as authkey1, the selected store's "channelNo,roleNo"
			// as apikey (the stored value when editing with no store selected), and the inverted
			// order-API flag as nicknm1.
			if(shopcd.equals("shop0055")) {
				authkey1 = btn_naverLoginCheck.getSelection() ? "Y" : "N";
				apikey = (savedRow != null && cb_store.getSelectionIndex() < 0) ? savedRow.get(8) : scb_store.getSelectionValue();
				nicknm1 = apiorderYn.getSelection() ? "N" : "Y";
			}else {
				authkey1 = txt_authkey1 == null ? "" : txt_authkey1.getText().trim();
			}
			
			// Replaces any text-based authkey1 with the contact position plus one, e.g. index 2
			// gives "3".
			if(shopcd.equals("shop0007")) {
				authkey1 = String.valueOf(cb_gsshop.getSelectionIndex() + 1);
			}
			
			// Stays null outside dome mode; in dome mode it is the disabled code-division text.
			String codeDivision = null;
			if(dome.equals("dome")) {
				codeDivision = txt_code_division.getText();
				
				
				if(shopcd.equals("shop0120")){
					// shop0120 encoding read back by init: nicknm1 "Y" or "", authkey1 "Y"/"N" for
					// my-items, authkey2 "P" for parsing or "E" for Excel.
					nicknm1 = apiorderYn.getSelection() == true ? "Y" : "";
					authkey1 = btn_ownerclan_use_myitems.getSelection() == true ? "Y" : "N";
					authkey2 = btn_ownerclan_myitems_parsing.getSelection() == true ? "P" : "E";
				}
				if(shopcd.equals("shop9986")){
					nicknm1 = apiorderYn.getSelection() == true ? "Y" : "N";
					authkey1 = txt_authkey1.getText().trim();
				}
			}

			// Dome mode has no ratio field, so it saves 0. "12.5" parses to 12.5; a non-numeric
			// value throws, and the outer catch shows an error and keeps the dialog open without
			// saving.
			float suppstdrati = 0;
			if (txt_suppstdrati != null)
				suppstdrati = txt_suppstdrati.getText().equals("") ? 0 : Float.parseFloat(txt_suppstdrati.getText());

			String shopcompar = "0";
			// Dome entries are always saved as in use; non-dome entries save an empty state when
			// the checkbox is unchecked.
			String dealtread = "사용중";

			if (!dome.equals("dome")) {
				dealtread = btn_isUse.getSelection() ? "사용중" : "";
			}
			
			if(shopcd.equals("shop0120")) {
				// Registers the shop0120 credentials before the row is written; an exception here
				// aborts the save through the outer catch.
				OwnerClanCommon.get().setRegisterUser(shoppingid, password);
			}
			
			if(shopcd.equals("shop0273")) {
				// A false result from the shop0273 registration ends okPressed with no message and
				// the dialog still open.
				if(!ShopKakaoShoppingDao.get().setRegisterUser(apikey)) return;
				
			}

			// The new row gets the current value plus one; e.g. 7 gives 8, which is also passed as
			// a string to ShoppingMallManagerUpdate.
			int num = dao.getShopdelSeq(shopcd, flag);
			int result = 0;
			
			if (savedRow == null) {
				result = dao.ShoppingMallDetailinsert(shopcd, shoppingid, password, nicknm1, authkey1, authkey2, apikey,
						suppstditem, suppstdrati, shopcompar, dealtread, num + 1, editapikey1, editapikey2, nicknm,
						regcnt, excessyn, excesscnt, shopgroup, forbiddenKeywords, codeDivision, flag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디가 등록되었습니다.");
					// The follow-up calls run only when exactly one row was inserted; any other
					// non-zero count shows success without them.
					if (result == 1) {
						if (!flag) dao.comCode(shopcd, list.get(2), "Y");
						dao.ShoppingMallManagerUpdate(String.valueOf(num + 1), "거래중", shopcd, true, flag);
					}
					// Success and failure both close the dialog and then call the opener, so a
					// failed insert is not left open for correction.
					super.okPressed();
					opener.setSetUpShoppingMall();

				} else {
					MessageDialog.openInformation(getShell(), "추가", "쇼핑몰 아이디 등록에 실패했습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();

				}
			} else {
				// The update is keyed by the saved seq at index 0; the id cannot change because
				// the field is read-only in edit mode.
				result = dao.ShoppingMallDetailUpdate1(shopcd, shoppingid, password, nicknm1, authkey1, authkey2, apikey,
						suppstditem, suppstdrati, shopcompar, dealtread, savedRow.get(0), editapikey1, editapikey2, nicknm,
						regcnt, excessyn, excesscnt, shopgroup, forbiddenKeywords, codeDivision, flag);

				if (result != 0) {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보가 수정되었습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();
				} else {
					MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보 수정에 실패했습니다.");
					super.okPressed();
					opener.setSetUpShoppingMall();

				}
			}
			
		} catch (Exception e) {
			// An exception skips the close, so the user can correct the input and save again.
			MessageDialog.openError(getShell(), "저장", "오류가 발생하였습니다. \n" + e.getMessage());
			e.printStackTrace();
		}

	}

	
	
	@Override
	protected void cancelPressed() {
		// Only delegates; buttonPressed routes the close button here.
		super.cancelPressed();
	}

	protected void helpPressed() {
	    try {
	        // try-with-resources closes the loading bar even when looking up the help address
	        // throws; a null address opens nothing.
	        try (IShopProgress loading = new ShopLoadingBar(getShell())) {
	            String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", shopcd);
	            if (url != null)
	                YDMAHttpUtil.browser(url);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	protected void checkPressed() {
		// The check dialog gets this dialog plus the same list, savedRow, flag and dome this one
		// received.
		ShoppingMallDetailEditCheck d = new ShoppingMallDetailEditCheck(getShell(), this, list, savedRow,flag,dome);
		d.open();
	}

	@Override
	protected void buttonPressed(int buttonId) { 
		// Ids match createButtonsForButtonBar: 17 help, 11 settings check, 0 save, 1 close. 0 and
		// 1 are the JFace OK and cancel ids; any other id is ignored.
		switch (buttonId) {
		case 11:
			checkPressed();
			break;
		case 17:
			helpPressed();
			break;
		case 0: 
			okPressed();
			break;
		case 1:
			cancelPressed();
			break;
		default:
			break;
		}

	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// The last argument is false for every button, so none becomes the default button
		// triggered by Enter.
		btnHelp = createButton(parent, 17,"도움말", false);
		btnHelp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		
		btnCheck = createButton(parent, 11,"설정검증", false);
		btnCheck.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		
		btnOk = createButton(parent, 0, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		
		btnCancel = createButton(parent, 1, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}

	/**
	 * Empty implementations satisfy IShopListener so getCategory can register this dialog; its
	 * events are ignored.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}
	@Override
	public void onEvent(String val) {
	}

}
