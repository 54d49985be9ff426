/*
 * Builds the workbench window's actions, Tools menu, toolbar and status line. makeActions creates
 * and registers every action exactly once, and the fill methods only place those instances. The
 * toolbar also holds two read-only combos, each listing stored shop accounts loaded from
 * ShopCommonDao. Choosing an account splits its stored comma-separated record and logs in through
 * a ProductService picked by shop code. The status line shows whether the session runs against
 * REAL or TEST and who is logged in.
 */
package com.qualevex.mlink.Yd;

import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.ui.ProductManager;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of
 * the actions added to a workbench window. Each window will be populated with
 * new actions.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	// Actions - important to allocate these only in makeActions, and then use
	// them
	// in the fill methods. This ensures that the actions aren't recreated
	// when fillActionBars is called with FILL_PROXY.
	private IWorkbenchAction exitAction;
	private IWorkbenchAction newWindowAction;
	private IWorkbenchAction preferencesAction;
	private Action updateThumbImage;

	private IWorkbenchAction introAction;
	private OpenViewAction helpManagerAction;
	private OpenViewAction shoppingMallManagerAction;
	private OpenViewAction productManagementDosinAction;
	private OpenViewAction product11stManagerAction;
	private OpenViewAction shopTaskManagerAction;
	private OpenViewAction orderListUpload11stManagerAction;
	private OpenViewAction questionsShoppingMallManager;
	private OpenViewAction shopAdditionalInforMationManagerAction;
	private OpenViewAction statisticalInfoManagerAction;

	private OpenViewAction ProductUpdateManagementAction;

	public static final String M_TOOLS = "tools";

	/**
	 * Written only by fillStatusLine, and only when the login type is not 2.
	 */
	public static String host;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	protected void makeActions(final IWorkbenchWindow window) {

		// Creates the actions and registers them.
		// Registering is needed to ensure that key bindings work.
		// Registering also provides automatic disposal of the actions when
		// the window is closed.

		exitAction = ActionFactory.QUIT.create(window);
		// Registering keeps key bindings working and lets the window dispose the action when it
		// closes.
		register(exitAction);

		preferencesAction = ActionFactory.PREFERENCES.create(window);
		register(preferencesAction);

		newWindowAction = ActionFactory.OPEN_NEW_WINDOW.create(window);
		register(newWindowAction);

		introAction = ActionFactory.INTRO.create(window);
		register(introAction);
		// Replaces the intro action's default image with an icon from the plugin's resources.
		introAction.setImageDescriptor(Activator.getImageDescriptor("/icons/N홈.png"));

		// Every OpenViewAction here receives ProductManager.ID. The actions differ only in their
		// labels.
		helpManagerAction = new OpenViewAction(window, "도움말", ProductManager.ID);
		register(helpManagerAction);

		shoppingMallManagerAction = new OpenViewAction(window, "환경설정", ProductManager.ID);
		register(shoppingMallManagerAction);

		productManagementDosinAction = new OpenViewAction(window, "상품수신", ProductManager.ID);
		register(productManagementDosinAction);

		ProductUpdateManagementAction = new OpenViewAction(window, "상품수정", ProductManager.ID);
		register(ProductUpdateManagementAction);

		product11stManagerAction = new OpenViewAction(window, "상품관리", ProductManager.ID);
		register(product11stManagerAction);

		shopTaskManagerAction = new OpenViewAction(window, "작업관리", ProductManager.ID);
		register(shopTaskManagerAction);

		orderListUpload11stManagerAction = new OpenViewAction(window, "주문연동", ProductManager.ID);
		register(orderListUpload11stManagerAction);

		questionsShoppingMallManager = new OpenViewAction(window, "문의연동", ProductManager.ID);
		register(questionsShoppingMallManager);

		shopAdditionalInforMationManagerAction = new OpenViewAction(window, "부가정보", ProductManager.ID);
		register(shopAdditionalInforMationManagerAction);

		statisticalInfoManagerAction = new OpenViewAction(window, "통계정보", ProductManager.ID);
		register(statisticalInfoManagerAction);
	}

	protected void fillMenuBar(IMenuManager menuBar) {

		// Tools menu order is preferences, the group markers, then intro at the bottom.
		MenuManager toolsMenu = new MenuManager("&Tools", M_TOOLS);
		menuBar.add(toolsMenu);
		toolsMenu.add(preferencesAction);
		toolsMenu.add(new Separator());
		toolsMenu.add(new GroupMarker("additions"));

		toolsMenu.add(new Separator());
		toolsMenu.add(new GroupMarker("additions"));
		toolsMenu.add(new Separator());
		toolsMenu.add(introAction);
	}

	protected void fillCoolBar(ICoolBarManager coolBar) {
		IToolBarManager toolbar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		coolBar.add(new ToolBarContributionItem(toolbar, "main"));

		// Toolbar buttons appear in the order they are added here, followed by the two combos.
		toolbar.add(productManagementDosinAction);
		toolbar.add(product11stManagerAction);
		toolbar.add(shopTaskManagerAction);
		toolbar.add(orderListUpload11stManagerAction);
		toolbar.add(questionsShoppingMallManager);
		toolbar.add(statisticalInfoManagerAction);
		toolbar.add(shoppingMallManagerAction);
		toolbar.add(helpManagerAction);
		
		// The toolbar calls createControl when it builds its widgets. The account list is loaded
		// from the database at that moment.
		IContributionItem comboCI = new ControlContribution(null) {
			protected Control createControl(Composite parent) {
				Combo cmbOnUrl = new Combo(parent, SWT.READ_ONLY);
				ShopCombo scb_cmbOnUrl = new ShopCombo(cmbOnUrl);
				List<CodeItem> urlItem = setMenuTree();
				scb_cmbOnUrl.setDataSource1(urlItem);
				cmbOnUrl.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						// The selection value is the six-field record built in setMenuTree:
						// url,id,password,shopcd,authkey1,apikey. Index 3 is the shop code that
						// picks the register bean and the login path.
						String sel = scb_cmbOnUrl.getSelectionValue();
						String str = scb_cmbOnUrl.getSelectionItem().getName();
						if (!sel.isEmpty()) {
							List<String> selData = Stream.of(sel.split(",")).map(String::trim).collect(Collectors.toList());
							// Labels take the form shopnm-nick(id). For labels containing this
							// marker, the text between the first '-' and the first '(' is appended
							// as an extra field. For example, "Mall-main(u1)" adds "main" at index
							// 6.
							if(str.contains("네이버페이")) {
								selData.add(str.substring(str.indexOf("-")+1, str.indexOf("(")));
							}
							try {
								ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
								// Codes shop0119 and shop9984 use urlLoginDome. Code shop0283 logs
								// in with urlLoginDome1 and then clicks the element with class
								// foot_scm. Every other code uses urlLogin2. Any failure,
								// including a missing element, is only printed.
								if(selData.get(3).equals("shop0119") || selData.get(3).equals("shop9984")) {
									service.urlLoginDome(selData);
								}else if(selData.get(3).equals("shop0283")) {
									ChromeDriver driver = service.urlLoginDome1(selData);
									WebElement connectSCM = driver.findElement(By.className("foot_scm"));
									connectSCM.click();
								}else {
									service.urlLogin2(selData);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}					
					public void widgetDefaultSelected(SelectionEvent e) {

					}
				});
				return cmbOnUrl;
			}
		};
		toolbar.add(comboCI);
		
		IContributionItem comboCIDome = new ControlContribution(null) {
			protected Control createControl(Composite parent) {
				Combo cmbOnUrlDome = new Combo(parent, SWT.READ_ONLY);
				ShopCombo scb_cmbOnUrlDome = new ShopCombo(cmbOnUrlDome);
				List<CodeItem> urlItem = setMenuTreeDome();
				scb_cmbOnUrlDome.setDataSourceDome(urlItem);
				cmbOnUrlDome.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						String sel = scb_cmbOnUrlDome.getSelectionValue();
						if (!sel.isEmpty()) {
							// Unlike the first combo, fields are not trimmed, and every selection
							// goes through urlLoginDome.
							List<String> selData = Arrays.asList(sel.split(","));
							try {
								ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
								service.urlLoginDome(selData);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}
					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				return cmbOnUrlDome;
			}
		};
		toolbar.add(comboCIDome);
	}

	/**
	 * Builds the first combo's items. Accounts are grouped by shop code, then by shopping id. Shop
	 * codes are visited in ascending order from the PRODUCT_SHOP common code list, and codes with
	 * no stored account are skipped. If loading fails, whatever was collected so far is returned,
	 * which may be an empty list.
	 */
	public List<CodeItem> setMenuTree() {
		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		List<ShoppingMallDetailDto> listdto;
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));

			// shopcd순으로 정렬
			final List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
			Collections.sort(items);
			for (String shopid : items) {
				// shoppingUserId 순으로 정렬
				String shoppingid;
				ShoppingMallDetailDto dto;
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				if (mapList.get(shopid) == null) {
					continue;
				}
				// The inner map from groupingBy has no defined order, so it is copied into a
				// LinkedHashMap sorted by shopping id.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				for (String shopUserID : map.keySet()) {
					listdto = map.get(shopUserID);
					// list 정렬
					listdto = listdto.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					for (ShoppingMallDetailDto shoppingMallDetailDto : listdto) {
						dto = shoppingMallDetailDto;
						shoppingid = shoppingMallDetailDto.getShoppingid();
						// The listeners read fields by position, so this field order must stay in
						// step with the index 3 lookups above.
						String code = String.format("%s,%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1(), dto.getApikey());
						// The label uses the shop name of the group's first entry. For example,
						// shop name "Mall", nick "main" and id "u1" give "Mall-main(u1)".
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "-" + dto.getNicknm1() + "(" + shoppingid + ")"));
					}
				}
			}
			return urlItem;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlItem;
	}

	/**
	 * Builds the second combo's items the same way, from DomeMallDetailList with shop0000 rows
	 * removed. Shop codes are visited in the key order of a groupingBy map, not in sorted order.
	 */
	public List<CodeItem> setMenuTreeDome() {
		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().DomeMallDetailList();
			list = list.stream().filter(d -> !d.getShopcd().equals("shop0000")).collect(Collectors.toList());
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList = list.stream()
						.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			Map<String, List<ShoppingMallDetailDto>> items = (Map<String, List<ShoppingMallDetailDto>>)list.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
			for (String shopid : items.keySet()) {
				// shoppingUserId 순으로 정렬
				String shoppingid;
				ShoppingMallDetailDto dto;
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				if (mapList.get(shopid) == null) {
					continue;
				}
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey()).forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				List<ShoppingMallDetailDto> listdto;
				for (String shopUserID : map.keySet()) {
					listdto = map.get(shopUserID);
					// list 정렬
					listdto = listdto.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					for (ShoppingMallDetailDto shoppingMallDetailDto : listdto) {
						dto = shoppingMallDetailDto;
						shoppingid = shoppingMallDetailDto.getShoppingid();
						String code = String.format("%s,%s,%s,%s,%s,%s", dto.getShopUrl(), dto.getShoppingid(), dto.getPassword(), dto.getShopcd(), dto.getAuthkey1(), dto.getApikey());
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm() + "-" + dto.getNicknm1() + "(" + shoppingid + ")"));
					}
				}
			}
	
			return urlItem;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlItem;
	}
	
	/**
	 * With login type 2 the status is always REAL. Otherwise it is REAL when jdbc.url contains
	 * ftp.host, else TEST. For example, host "dbhost" and a JDBC URL containing "dbhost" give
	 * REAL. If anything throws, the item is not added and the exception message is shown in a
	 * dialog.
	 */
	protected void fillStatusLine(IStatusLineManager statusLine) {
		StatusLineContribution statusItem = new StatusLineContribution("1", 70);
		try {
			String type = "";
			if (YDMASessonUtil.getLoginType() == 2) {
				type = "REAL";
			} else {
				host = YDMAProperties.getInstance().getAppProperty("ftp.host");
				String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
				if (!jdbcurl.contains(host)) {
					type = "TEST";
				} else {
					type = "REAL";
				}
			}
			// The text reads "[TYPE] name : id, Company : (compno), ImageFolder : (folder)".
			statusItem.setText("[" + type + "] " + YDMASessonUtil.getUserInfo().getUsernam() + " : " + YDMASessonUtil.getUserInfo().getUserId() + ", Company : (" + YDMASessonUtil.getUserInfo().getCompno() + ")"
					+ ", ImageFolder : (" + YDMASessonUtil.getImageFolderName() + ")");
			statusLine.add(statusItem);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", e.getMessage());
		}
	}
}
