/*
 * Builds the workbench window's menu, toolbar and status line. makeActions creates the actions and
 * stores them in fields, and the workbench then calls fillMenuBar and fillCoolBar, which only
 * place those stored actions, so the fill methods rely on makeActions running first. The toolbar
 * also holds two read-only combos filled with shopping-mall account rows by setMenuTree and
 * setMenuTreeDome. Picking an entry splits its comma-joined value and hands the fields to a
 * ProductService login call chosen by shop code. fillStatusLine shows disk, CPU, memory and heap
 * figures gathered through OSHI and a PowerShell query.
 */
package com.qualevex.mlink.tot;

import static java.util.stream.Collectors.groupingBy;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.Login;
import com.qualevex.mlink.tot.ui.LoginYellim;
import com.qualevex.mlink.tot.ui.OrderListUpload11stManager;
import com.qualevex.mlink.tot.ui.Product11stManager;
import com.qualevex.mlink.tot.ui.ProductManagementDosin;
import com.qualevex.mlink.tot.ui.ProductUpdateManagement;
import com.qualevex.mlink.tot.ui.QuestionsShoppingMallManager;
import com.qualevex.mlink.tot.ui.ShopAdditionalInforMationManager;
import com.qualevex.mlink.tot.ui.ShopTaskManager;
import com.qualevex.mlink.tot.ui.ShoppingMallManager;
import com.qualevex.mlink.tot.ui.StatisticalInfoManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.GlobalMemory;
import oshi.hardware.HWDiskStore;
import oshi.hardware.HardwareAbstractionLayer;

public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * Workbench-standard actions from ActionFactory; they stay null until makeActions runs and are
	 * placed by fillMenuBar.
	 */
	private IWorkbenchAction exitAction;
	private OpenViewAction loginAction;
	private IWorkbenchAction newWindowAction;
	private IWorkbenchAction preferencesAction;
	private IWorkbenchAction introAction;
	
	/**
	 * Toolbar actions, each created in makeActions with the label it shows and the view ID it
	 * opens.
	 */
	private OpenViewAction helpManagerAction;//도움말
	private OpenViewAction shoppingMallManagerAction;//환경설정
	private OpenViewAction productManagementDosinAction;//상품수신
	private OpenViewAction product11stManagerAction;//상품관리
	private OpenViewAction shopTaskManagerAction;//작업관리
	private OpenViewAction orderListUpload11stManagerAction;//주문연동
	private OpenViewAction questionsShoppingMallManager;//문의연동
	private OpenViewAction shopAdditionalInforMationManagerAction;//부가정보
	private OpenViewAction statisticalInfoManagerAction;//통계정보
	private OpenViewAction ProductUpdateManagementAction;//상품수정
	
	private OpenViewAction loginYellimAction;//옐림 로그인

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	/**
	 * The workbench calls this before the fill methods; each field set here is later placed by
	 * fillMenuBar or fillCoolBar.
	 */
	protected void makeActions(final IWorkbenchWindow window) {

		// Creates the actions and registers them.
		// Registering is needed to ensure that key bindings work.
		// Registering also provides automatic disposal of the actions when
		// the window is closed.
		exitAction = ActionFactory.QUIT.create(window);
		register(exitAction);
		exitAction.setImageDescriptor(Activator.getImageDescriptor("/icons/N로그아웃.png"));

		// The two login actions get their own icons and are placed only in the Tools menu, not on
		// the toolbar.
		loginAction = new OpenViewAction(window, "엠링크 로그인", Login.ID);
		loginAction.setImageDescriptor(Activator.getImageDescriptor("icons/MLink20.png"));

		loginYellimAction = new OpenViewAction(window, "옐림 로그인", LoginYellim.ID);
		loginYellimAction.setImageDescriptor(Activator.getImageDescriptor("icons/Yellim_20.png"));

		preferencesAction = ActionFactory.PREFERENCES.create(window);
		register(preferencesAction);

		newWindowAction = ActionFactory.OPEN_NEW_WINDOW.create(window);
		register(newWindowAction);
		// Action for displaying a graphical Welcome page
		introAction = ActionFactory.INTRO.create(window);
		register(introAction);
		introAction.setImageDescriptor(Activator.getImageDescriptor("/icons/N홈.png"));
		


		helpManagerAction = new OpenViewAction(window, "도움말", ShoppingMallManager.ID);
		register(helpManagerAction);
		
		shoppingMallManagerAction = new OpenViewAction(window, "환경설정", ShoppingMallManager.ID);
		register(shoppingMallManagerAction);
		
		productManagementDosinAction = new OpenViewAction(window, "상품수신", ProductManagementDosin.ID);
		register(productManagementDosinAction);
		
		ProductUpdateManagementAction = new OpenViewAction(window, "상품수정", ProductUpdateManagement.ID);
		register(ProductUpdateManagementAction);
		
		product11stManagerAction = new OpenViewAction(window, "상품관리", Product11stManager.ID);
		register(product11stManagerAction);
		
		shopTaskManagerAction = new OpenViewAction(window, "작업관리", ShopTaskManager.ID);
		register(shopTaskManagerAction);
		
		orderListUpload11stManagerAction = new OpenViewAction(window, "주문연동", OrderListUpload11stManager.ID);
		register(orderListUpload11stManagerAction);
		
		questionsShoppingMallManager = new OpenViewAction(window, "문의연동", QuestionsShoppingMallManager.ID);
		register(questionsShoppingMallManager);
		
		shopAdditionalInforMationManagerAction = new OpenViewAction(window, "부가정보", ShopAdditionalInforMationManager.ID);
		register(shopAdditionalInforMationManagerAction);
		
		statisticalInfoManagerAction = new OpenViewAction(window, "통계정보", StatisticalInfoManager.ID);
		register(statisticalInfoManagerAction);
		
		

	}

	/**
	 * Builds one Tools menu under id M_TOOLS holding preferences, the intro page, the two login
	 * actions and exit, with separators and MB_ADDITIONS group markers where other contributions
	 * can attach.
	 */
	protected void fillMenuBar(IMenuManager menuBar) {
		MenuManager toolsMenu = new MenuManager("&Tools", M_TOOLS);
		menuBar.add(toolsMenu);
		toolsMenu.add(preferencesAction);
		toolsMenu.add(new Separator());
		toolsMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		toolsMenu.add(new Separator());
		toolsMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		toolsMenu.add(new Separator());
		toolsMenu.add(introAction);
		toolsMenu.add(new Separator());
		toolsMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
		toolsMenu.add(loginAction);
		toolsMenu.add(loginYellimAction);
		toolsMenu.add(exitAction);

	}
	
	/**
	 * Id of the Tools menu, so other contributions can locate it through the menu manager.
	 */
	public final static String M_TOOLS = "tools";
	public static String host;

	/**
	 * Puts one flat toolbar under contribution id "main" on the cool bar; button order follows the
	 * add calls, and the two account combos come last.
	 */
	protected void fillCoolBar(ICoolBarManager coolBar) {
		IToolBarManager toolbar = 
				new ToolBarManager(SWT.RIGHT | SWT.FLAT);
		coolBar.add(new ToolBarContributionItem(toolbar, "main"));
		
		
	    
		toolbar.add(productManagementDosinAction);
		toolbar.add(product11stManagerAction);
		toolbar.add(shopTaskManagerAction);
		toolbar.add(orderListUpload11stManagerAction);
		toolbar.add(questionsShoppingMallManager);
		toolbar.add(statisticalInfoManagerAction);
		
		toolbar.add(shoppingMallManagerAction);
		toolbar.add(helpManagerAction);
		
		
		// ControlContribution defers building the combo until the toolbar creates its controls, so
		// setMenuTree's database read runs at that point.
		IContributionItem comboCI = new ControlContribution(null) {
			@Override
			protected Control createControl(final Composite parent) {
				Combo cmbOnUrl = new Combo(parent, SWT.READ_ONLY);
				ShopCombo scb_cmbOnUrl = new ShopCombo(cmbOnUrl);
				// Each item's value is the six-field comma string built by setMenuTree, and its
				// label has the form "shopname-nick(id)".
				List<CodeItem> urlItem = setMenuTree();
				scb_cmbOnUrl.setDataSource1(urlItem);
				cmbOnUrl.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						String sel = scb_cmbOnUrl.getSelectionValue();
						String label = scb_cmbOnUrl.getSelectionItem().getName();
						// An empty value stops the handler here; split would give a one-element
						// list and get(3) would throw.
						if(sel.isEmpty()) {
							return;
						}
						// Fields are trimmed; in setMenuTree's order, index 0 is the URL, 1 the
						// shopping id, 2 the password, 3 the shop code, 4 authkey1 and 5 apikey.
						// For "u, id1, pw, S1, k, a", index 3 yields "S1". A comma inside any
						// field would shift these indexes.
						List<String> selData = Stream.of(sel.split(",")).map(String::trim).collect(Collectors.toList());
						
						// For labels containing this marker, the text between the first '-' and
						// the first '(' is appended as a seventh element; "Mall-Nick(id1)" gives
						// "Nick". A '-' inside the shop name would move the start, and this runs
						// outside the try below.
						if(label.contains("네이버페이")) {
							selData.add(label.substring(label.indexOf("-") + 1, label.indexOf("(")));
						}
						try {
							// The shop code selects the register bean for ProductService, and the
							// branches choose a login routine by the same code. Any failure is
							// printed and dropped.
							ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
							if(selData.get(3).equals("shop0119") || selData.get(3).equals("shop9984")) {						//siloro, siloroshop
								service.urlLoginDome(selData);
							} else if(selData.get(3).equals("shop0283")) {		// 스캔트론
								// This branch gets the driver back from urlLoginDome1 and clicks
								// the element with class "foot_scm" on the page it reached;
								// findElement throws if that element is absent, and the catch
								// below absorbs it.
								ChromeDriver driver = service.urlLoginDome1(selData);
								WebElement connectSCM = driver.findElement(By.className("foot_scm"));
								connectSCM.click();
							} else {
								service.urlLogin2(selData);
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					
					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				
				return cmbOnUrl;
			}
		};
		toolbar.add(comboCI);
		
		// The second combo lists accounts from setMenuTreeDome and routes every selection to
		// urlLoginDome.
		IContributionItem comboCIDome = new ControlContribution(null) {
			@Override
			protected Control createControl(final Composite parent) {
				Combo cmbOnUrlDome = new Combo(parent, SWT.READ_ONLY);
				ShopCombo scb_cmbOnUrlDome = new ShopCombo (cmbOnUrlDome);
				List<CodeItem> urlItem = setMenuTreeDome();
				scb_cmbOnUrlDome.setDataSourceDome(urlItem);
				cmbOnUrlDome.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						String sel = scb_cmbOnUrlDome.getSelectionValue();
						if(sel.isEmpty()) {
							return;
						}
						
						// Fields are not trimmed here, and Arrays.asList gives a fixed-size list;
						// this handler never appends to it, unlike the one above.
						List<String> selData = Arrays.asList(sel.split(","));

						try {
							ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
							service.urlLoginDome(selData);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					
					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				
				return cmbOnUrlDome;
			}
		};
		toolbar.add(comboCIDome);

	}

	/**
	 * Returns one CodeItem per account row for the shop codes in the PRODUCT_SHOP common code
	 * list, ordered by shop code and then by shopping id. On any exception the stack trace is
	 * printed and the items gathered so far are returned, so a failure yields a partial or empty
	 * list, never null.
	 */
	public List<CodeItem> setMenuTree() {
		
		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			// Two-level grouping: shop code first, then shopping id, each mapping to its rows.
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList 
				= list.stream().collect(groupingBy(ShoppingMallDetailDto::getShopcd, groupingBy(ShoppingMallDetailDto::getShoppingid)));
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p->p.getCode()).collect(Collectors.toList());
			// Sorting the codes fixes the outer order; codes that have no account rows are skipped
			// below.
			Collections.sort(items);
		
			for(String shopid : items) {
				
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if(mapList.get(shopid) == null) {
					continue;
				}
				// The inner grouping map has no defined order, so its entries are copied in key
				// order into a LinkedHashMap, which keeps that order for the loop.
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
					.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					listdto = listdto.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					for(ShoppingMallDetailDto dto : listdto) {
						// Null fields print as "null". The field order here sets the indexes the
						// combo listeners read, with index 3 being the shop code.
						String code = String.format("%s,%s,%s,%s,%s,%s"
								, dto.getShopUrl()
								, dto.getShoppingid()
								, dto.getPassword()
								, dto.getShopcd()
								, dto.getAuthkey1()
								, dto.getApikey());
						// The shop name comes from the group's first row; shop name "Mall",
						// nickname "Nick" and id "id1" give "Mall-Nick(id1)".
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm()+ "-" + dto.getNicknm1() + "(" + dto.getShoppingid() + ")"));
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
	 * Same layout as setMenuTree, but it reads DomeMallDetailList, drops rows with shop code
	 * "shop0000" and takes shop codes from the rows instead of a common code list.
	 */
	public List<CodeItem> setMenuTreeDome() {
		
		List<CodeItem> urlItem = new ArrayList<CodeItem>();
		
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().DomeMallDetailList();
			list = list.stream().filter(d->!d.getShopcd().equals("shop0000")).collect(Collectors.toList());
			Map<String, Map<String, List<ShoppingMallDetailDto>>> mapList 
				= list.stream().collect(groupingBy(ShoppingMallDetailDto::getShopcd, groupingBy(ShoppingMallDetailDto::getShoppingid)));
			// items is grouped by the same key as mapList, so every shop id it yields is found
			// there; its key order is that of the grouping map, with no sort applied.
			Map<String, List<ShoppingMallDetailDto>> items 
				= list.stream().collect(groupingBy(ShoppingMallDetailDto::getShopcd));

			for(String shopid : items.keySet()) {
				
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<String, List<ShoppingMallDetailDto>>();
				if(mapList.get(shopid) == null) {
					continue;
				}
				mapList.get(shopid).entrySet().stream().sorted(Map.Entry.<String, List<ShoppingMallDetailDto>>comparingByKey())
					.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					listdto = listdto.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShoppingid)).collect(Collectors.toList());
					for(ShoppingMallDetailDto dto : listdto) {
						String code = String.format("%s,%s,%s,%s,%s,%s"
								, dto.getShopUrl()
								, dto.getShoppingid()
								, dto.getPassword()
								, dto.getShopcd()
								, dto.getAuthkey1()
								, dto.getApikey());
						urlItem.add(new CodeItem(code, listdto.get(0).getShopnm()+ "-" + dto.getNicknm1() + "(" + dto.getShoppingid() + ")"));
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
	 * Adds one status item whose text is set once here; if any probe below throws, the item is
	 * never added. The text looks like "SSD: 465.76GB | Cores: 8,CPU: 12.50% | memory Heap:
	 * 0.50G".
	 */
	@Override
	protected void fillStatusLine(IStatusLineManager statusLine) {
		StatusLineContribution statusItem = new StatusLineContribution("sysInfo", 150);
		try {
			// totalMemory is the JVM's current heap reservation, not the used part; 536870912
			// bytes shows as " Heap: 0.50G".
			long heapsize = Runtime.getRuntime().totalMemory();
			int cores = Runtime.getRuntime().availableProcessors();
			
			String strHeapUsage = String.format(" Heap: %.2fG", bytesToGigabytes(heapsize));
			String strCoresUsage = String.format("Cores: %s,", cores);
			
			SystemInfo si = new SystemInfo();
			HardwareAbstractionLayer hal = si.getHardware();

			String strCpuUsage = printCpuUsage(hal.getProcessor());
			String strMemoryUsage = printMemoryUsage(hal.getMemory());
			String strDiskUsage = printDiskUsage(hal);
			
			statusItem.setText(strDiskUsage + " | " + strCoresUsage + strCpuUsage + " | " + strMemoryUsage + strHeapUsage);
			
			statusLine.add(statusItem);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * getSystemCpuLoad(1000) samples over a 1000 ms delay, so this blocks for about a second. The
	 * 0..1 fraction is scaled to a percent, so 0.125 gives "CPU: 12.50%".
	 */
	private String printCpuUsage(CentralProcessor processor) {
        // CPU 사용량 문자열을 만듭니다.
        double cpuLoad = processor.getSystemCpuLoad(1000) * 100;
        return String.format("CPU: %.2f%%", cpuLoad);
    }

    /**
     * Used memory is total minus available; with 16 GiB total and 4 GiB available it returns
     * 12.00G/16.00G(75.00%).
     */
    private String printMemoryUsage(GlobalMemory memory) {
        long totalMemory = memory.getTotal();
        long availableMemory = memory.getAvailable();
        long usedMemory = totalMemory - availableMemory;
        return String.format("메모리: %.2fG/%.2fG(%.2f%%)"
        		,bytesToGigabytes(usedMemory)
        		,bytesToGigabytes(totalMemory)
        		,usedMemory * 100.0 / totalMemory);
    }

    /**
     * Finds the type and model of the drive holding the application path and reports that disk's
     * size, e.g. "SSD: 465.76GB" for 500107862016 bytes. It returns "Unknown" when the type query
     * finds nothing or no disk model contains the reported model.
     */
    private String printDiskUsage(HardwareAbstractionLayer hal) {
        String strDiskUsage = "Unknown";
    	List<HWDiskStore> diskStores = hal.getDiskStores();
    	// The drive letter is the first character of the application path, e.g. "C"; an empty path
    	// throws here.
    	String drive = YDMASessonUtil.getAppPath().substring(0, 1).trim();
    	String execDrivetype = checkDiskTypeWindows(drive);
    	// 디스크 종류를 알 수 없으면 "Unknown" 그대로 표시
    	if(!execDrivetype.contains(",")) {
    		return strDiskUsage;
    	}
        for(HWDiskStore disk: diskStores) {
        	// checkDiskTypeWindows returns "TYPE,model", and the first disk whose model contains
        	// that model text wins.
        	if(disk.getModel().trim().contains(execDrivetype.split(",")[1].trim())) {
        		strDiskUsage = String.format("%s: %.2fGB",execDrivetype.split(",")[0], bytesToGigabytes(disk.getSize()));
        		break;
        	}
        }
        return strDiskUsage;
    }
    
    /**
     * Returns "SSD,model" or "HDD,model" for the first matching volume line whose drive letter
     * equals execDrive, else "Unknown". A parsing exception, such as a line with fewer than four
     * comma parts, leaves it "Unknown".
     */
    private String checkDiskTypeWindows(String execDrive) {
        String diskType = "Unknown";
        try {
            // PowerShell 명령어를 실행하여 디스크 목록을 가져오는 명령어
            String command = "powershell.exe -Command \"" +
                    "$disks = Get-PhysicalDisk | ForEach-Object {" +
                    "    $disk = $_;" +
                    "    Get-Disk | Where-Object { $_.UniqueId -eq $disk.UniqueId } | " +
                    "    Get-Partition | Get-Volume | " +
                    "    Select-Object @{Name='DriveLetter'; Expression={$_.DriveLetter}}, " +
                    "                  @{Name='FileSystemLabel'; Expression={','+$_.FileSystemLabel}}, " +
                    "                  @{Name='Model'; Expression={','+$disk.Model}}, " +
                    "                  @{Name='Type'; Expression={','+$disk.MediaType}}" +
                    "}; $disks | Format-Table -HideTableHeaders" +
                    "\"";

            // PowerShell 명령어 실행
            Process process = Runtime.getRuntime().exec(command);
            // Each output line is one volume. The query prefixes the label, model and media type
            // with commas, so split(",") puts the model at index 2 and the type at index 3. Parts
            // are trimmed to remove table padding, and "C ,System ,ModelX ,SSD" gives
            // "SSD,ModelX".
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // 디스크 정보를 파싱하여 드라이브 이름과 타입을 추출
            	line = line.trim();
            	if(line.isEmpty()) {
            		continue;
            	}
            	String[] parts = line.split(",");
            	String driveLetter = parts[0].trim();
            	// Volumes without a drive letter produce lines that start with a comma, and these
            	// are skipped.
            	if(driveLetter.isEmpty()) {
            		continue;
            	}
            	String model = parts[2].trim();
            	String type = parts[3].trim();
            	// SSD is checked first. The HDD branch also accepts a model that names one of the
            	// listed vendors or spindle speeds when the media type is not HDD.
            	if (driveLetter.equals(execDrive) && type.equalsIgnoreCase("SSD")) {
            		diskType = "SSD,"+model;
                    break;
                } else if (driveLetter.equals(execDrive) && (type.equalsIgnoreCase("HDD") || model.matches(".*(WD|Seagate|Toshiba|Hitachi|5400|7200).*"))) {
                	diskType = "HDD,"+model;
                    break;
                } 
            }
            process.waitFor();
            reader.close();
            return diskType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diskType;
    }
    
    /**
     * Binary gigabytes: divides by 1024^3 = 1073741824, which fits in an int; 1610612736 bytes
     * gives 1.5.
     */
    private static double bytesToGigabytes(long bytes) {
        return (double) bytes / (1024 * 1024 * 1024);
    }
}
