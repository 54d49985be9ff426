/*
 * Places orders for a list of order entries on a wholesale web shop by driving a Chrome browser,
 * and later reads back their payment and shipping state. OrderListComplate drops entries with no
 * status or with status "품절", empties the cart, and groups entries by receiver name and address.
 * It then fills the cart and checks out each group with bank-transfer payment, and calls
 * getOrderNo. getOrderNo looks up the new order over Jsoup with login cookies, marks and saves the
 * entries, and appends them to the singleton's ret list. OrderListComplateCallBack logs in with
 * its own browser, opens each order's detail page in a second window, and copies status, carrier
 * and invoice into the matching entries.
 */
package com.qualevex.mlink.shop.domaemart;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class DomaemartCommon {
	
	/**
	 * Created eagerly; get() returns this same object, and getOrderNo writes to its ret field.
	 */
	public static DomaemartCommon instance = new DomaemartCommon();
	/**
	 * Results of the current OrderListComplate run. Each call replaces it with a new list, and
	 * getOrderNo appends to it, so getOrderNo must run after OrderListComplate has created it.
	 */
	private List<ShopOrderMstDto> ret;
	
	private DomaemartCommon() {}
	
	public static DomaemartCommon get() {
		return instance;
	}
	
	/**
	 * Returns only the entries that getOrderNo confirmed from the shop's order list. Entries of a
	 * failed group, or of a group whose order row was not found, are left out.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ChromeDriver driver, String shopseq) throws Exception {
		list = list.stream().filter(d->(d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))).collect(Collectors.toList());
		
		// i is never changed in this method, so every getOrderNo call starts its progress counter
		// at 0.
		int i = 0;
		ret = new ArrayList<ShopOrderMstDto>();
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 "+list.size()+"건의 주문정보 전송을 시작합니다",0);
		
		// An empty anonymous subclass is enough here because loginCookie is called as an inherited
		// instance method and nothing abstract remains to implement.
		IShopCommonLogin l = new IShopCommonLogin() {
		};
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlIdWithDome("shop9985", shopseq);
		// These cookies serve only the Jsoup request in getOrderNo; the browser session used for
		// the cart and checkout is the driver passed in.
		Map<String,String> cookies = l.loginCookie(dto.getShoppingid(), dto.getPassword(), "shop9985", true,"");
		
			
			// One 10-second explicit wait is shared by every wait.until call in the loop below.
			WebDriverWait wait = new WebDriverWait(driver, 10);
			ChromeDriver driver1 = driver;
			// The cart is emptied first so leftover items do not join the first checkout. Any
			// failure in these steps, such as a missing checkbox or no confirmation alert, escapes
			// the method before any order is placed.
			driver.get("https://www.domaemart.com/shop/cart.php");
				Thread.sleep(1000);
				// 전체 선택 체크박스를 클릭
		            WebElement selectAllCheckbox = driver.findElement(By.cssSelector("input.check_all_class"));
		            selectAllCheckbox.click();
		            Thread.sleep(1000);
		            
		            // "선택삭제" 버튼을 클릭
		            WebElement deleteSelectedButton = driver.findElement(By.cssSelector("a.cart_sel_del_class"));
		            deleteSelectedButton.click();
		            Thread.sleep(1000);
		            
		            
		            
		            // 확인 팝업의 '확인' 버튼을 클릭
		            Alert alert = driver.switchTo().alert();
		            alert.accept();
		            Thread.sleep(1000);
		            
		        
			
			// One checkout per receiver name and address. Groups come from a HashMap, so their
			// order is not defined.
			Map<String, List<ShopOrderMstDto>> groupedOrders = list.stream().collect(Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr()));
			
			for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
				List<ShopOrderMstDto> groupedOrderList = entry.getValue();
				// Set when any item of this group could not be added to the cart; it blocks
				// checkout for the whole group.
				boolean itemFailed = false;
		
				for (ShopOrderMstDto dto1 : groupedOrderList) {
					try {
						// Every "DMT" in the goods code is removed to build the shop's item code,
						// for example "DMT12345" gives code=12345.
						String url = "https://www.domaemart.com/shop/item.php?code=" + dto1.getCompayny_goods_cd().replaceAll("DMT", "") + "&ev_code=";
						driver.get(url);
						
			            
			            
			            Thread.sleep(2000);
			            
			            
	                    WebElement rightWrap = driver.findElement(By.id("right_wrap"));
	                    // When the side cart panel is open (its class lacks "mini"), its close
	                    // link is clicked through JavaScript so the panel is collapsed before the
	                    // option and quantity are set.
	                    if (!rightWrap.getAttribute("class").contains("mini")) {
	                        List<WebElement> closeButtonList = driver.findElements(By.cssSelector(".cart_close a"));
	                        if (!closeButtonList.isEmpty()) {
	                            WebElement closeButton = closeButtonList.get(0);
	                            ((JavascriptExecutor) driver1).executeScript("arguments[0].click();", closeButton);
	                            Thread.sleep(1000);
	                        }
	                    }
						// A missing #opt element and an option text that does not match both raise
						// NoSuchElementException. Only a missing #opt is swallowed; a text that does
						// not match is rethrown so the item counts as failed.
						try {
							WebElement optionElement = driver.findElement(By.id("opt"));
							// Select 객체 생성 및 조작
							Select optionSelect = new Select(optionElement);
							// 옵션을 표시 텍스트로 선택
							optionSelect.selectByVisibleText(dto1.getP_sku_value2());
				        } catch (org.openqa.selenium.NoSuchElementException e) {
				        	if (!driver.findElements(By.id("opt")).isEmpty()) throw e;
				        
				        }
				        // The quantity field is cleared with select-all and delete before the
				        // count is typed, so a sale_cnt of 3 leaves "3" in the field rather than
				        // the default with 3 appended.
				        WebElement quantityInput = wait.until(ExpectedConditions.presenceOfElementLocated(By.name("qty[]")));
	                    quantityInput.sendKeys(Keys.ENTER);
						
						
						quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a"));
						quantityInput.sendKeys(Keys.DELETE);
						quantityInput.sendKeys(String.valueOf(dto1.getSale_cnt()));
						Thread.sleep(1000);
						// After adding to the cart, the shop shows a modal that must be confirmed
						// with its "예" button before the next item page is loaded.
						WebElement addToCartButton = wait.until(ExpectedConditions.elementToBeClickable(By.id("sit_btn_cart")));
						addToCartButton.click();
						
						Thread.sleep(1000);
						// 확인 대화상자의 '예' 버튼이 클릭 가능해질 때까지 기다림
						WebElement dialogYesButton = wait
								.until(ExpectedConditions.elementToBeClickable(By.xpath("//div[@aria-describedby='modal_member_box5']//button[contains(text(), '예')]")));
	
						// 버튼을 클릭
						dialogYesButton.click();
						Thread.sleep(1000);
						
						
					} catch (Exception e) {
						// A failed item is logged and the loop goes on; the group is then not
						// checked out.
						itemFailed = true;
						e.printStackTrace();
					}
				}
				
				try {
					// Throwing here sends the group to the catch below, which reports it and
					// empties the cart, so the items that did go into the cart are not ordered
					// with the next group.
					if (itemFailed) throw new Exception("장바구니에 담지 못한 상품이 있어 주문하지 않았습니다.");
					WebElement orderAllButton = wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("a.cart_order_class")));
					orderAllButton.click();
					Thread.sleep(2000);
					
					WebElement newAddress = wait.until(ExpectedConditions.elementToBeClickable(By.id("addr_new")));
		            newAddress.click();
		            Thread.sleep(1000);
					
					// The first entry supplies every delivery field for the group. Name and
					// address are equal across the group by the grouping key, but phone numbers
					// and the delivery message are taken from this entry only.
					ShopOrderMstDto dto1 = groupedOrderList.get(0);
					WebElement addrInput = driver.findElement(By.name("deli_name"));
					addrInput.sendKeys(dto1.getReceive_addr());
					WebElement nameInput = driver.findElement(By.name("consignee_name"));
					nameInput.sendKeys(dto1.getReceive_name());
					WebElement telInput = driver.findElement(By.name("consignee_telno"));
					telInput.sendKeys(dto1.getReceive_tel());
					WebElement celInput = driver.findElement(By.name("consignee_hpno"));
					celInput.sendKeys(dto1.getReceive_cel());
					
					// The zip code search sits in an iframe nested inside another iframe, so both
					// switches are needed before region_name can be found. The first search result
					// is taken.
					WebElement zipcodeButton = driver.findElement(By.cssSelector("button.r_zipcode_class"));
					zipcodeButton.click();
					Thread.sleep(1000);
		
		            // Wait for the first iframe to be present and switch to it
		            WebElement firstIframe = wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("div#__daum__layer_1 iframe")));
		            driver.switchTo().frame(firstIframe);
		            
		            // Wait for the inner iframe to be present and switch to it
		            WebElement innerIframe = wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("iframe[title='우편번호 검색 프레임']")));
		            driver.switchTo().frame(innerIframe);
		            
		            // Input receiver address and search
		            WebElement postalCodeInput = wait.until(ExpectedConditions.presenceOfElementLocated(By.id("region_name")));
		            postalCodeInput.sendKeys(dto1.getReceive_addr());
		            
		            WebElement searchButton = driver.findElement(By.cssSelector("button.btn_search"));
		            searchButton.click();
		            Thread.sleep(1000);
		            
		            // Click on the first search result
		            WebElement firstResult = wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("button.link_post span.txt_addr")));
		            firstResult.click();
		            Thread.sleep(1000);
		            
		            // Switch back to the default content
		            driver.switchTo().defaultContent();
		            
		            WebElement address2 = driver.findElement(By.name("consignee_addr_d"));
		            address2.sendKeys(dto1.getReceive_addr());
		            
		            WebElement message = driver.findElement(By.name("transport_msg"));
		            message.sendKeys(dto1.getDelv_msg());
		            
		            // Bank transfer is chosen, and the account is picked by its exact visible
		            // text; if no option matches, selectByVisibleText throws and the group goes to
		            // the catch below.
		            WebElement payBank = driver.findElement(By.id("pay_bank"));
		            payBank.click();
		            Thread.sleep(1000);
		            
		            Select bankAccount = new Select(driver.findElement(By.id("bankbook_id")));
		            bankAccount.selectByVisibleText("우리은행 0000-000-000000 샘플상사(주)");
		            
		            WebElement ordererNameElement = driver.findElement(By.name("s_name"));
		         // Get the content of the input field with the specified name
		            String ordererName = ordererNameElement.getAttribute("value");
		            
		            
		            WebElement incomeName = driver.findElement(By.name("income_name"));
		            incomeName.sendKeys(ordererName);
		            
		            WebElement orderBtn = driver.findElement(By.cssSelector(".order_process_class"));
		            orderBtn.click();
		            Thread.sleep(1000);
		            
		    		
		    		// The order button raises a confirmation alert; accepting it submits the order
		    		// before the shop's order list is searched.
		    		alert = driver.switchTo().alert();
		            alert.accept();
		            Thread.sleep(1000);
		            
		            // Receives only this group's orders. i is passed by value,
		            // so its increments in getOrderNo do not come back here.
		            getOrderNo(cookies,groupedOrderList,i);
				
				} catch (Exception e) {
					// A failed checkout is reported, the cart is emptied and the loop moves on
					// to the next receiver group.
					YDMAProgressBar.get().setValue("오류가 발생하였습니다. "+e.getMessage(),i);
					e.printStackTrace();
					// clearCart first leaves any iframe the failure may have left the driver in.
					clearCart(driver);
				}
			}
		
		return ret;
		
		
	}
	
	/**
	 * Searches the shop's order list for today's orders of this group's receiver and takes the
	 * first row with status "미입금". Every statement after the list is created sits inside the try,
	 * so failures only produce a progress message and are never thrown.
	 */
	public static void getOrderNo(Map<String,String> cookies, List<ShopOrderMstDto> list , int i) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList();
		try {
		// The same date is used as start and end, so only orders dated on that day are searched.
		String date = YDMATimeUtil.getCurrentDateScheduler();
		Connection.Response response_Search = Jsoup.connect("https://www.domaemart.com/shop/order.php?sdate="+date+"&edate="+date+"&sti=consignee_name&stx="+list.get(0).getReceive_name())
				.cookies(cookies)
				.timeout(3000000)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
						+ "(KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Origin", "www.domaemart.com")
				.referrer("https://www.domaemart.com/shop/")
				.method(Connection.Method.GET)
				.ignoreHttpErrors(true)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
		
		Document body = Jsoup.parseBodyFragment(response_Search.body());
			
		
			// Column 2 of each row holds the order number link and column 8 the status span.
			Elements rows = body.select("table.width_full.top_bold_line tbody tr");
			
			// 각 행에 대해 처리
			for (Element row : rows) {
			    // 주문번호
			    String orderNo = row.select("td:nth-child(2) a").text();
			    // 주문상태
			    String orderStatus = row.select("td:nth-child(8) span").text();
			    
			    
			    for(ShopOrderMstDto dto : list) {
				    // The first row with status 미입금 (the list shows the newest first, so the order
				    // just placed) is applied to every entry in list; the rows after it are earlier
				    // orders of the same receiver.
				    if(orderStatus.equals("미입금")) {
				    	dto.setDs_order_status("도매신규");
				    	dto.setOrder_status("500");
				    	dto.setDosinOrder_code(orderNo);
				    	dto.setResult_code("1");
				    	ret.add(dto);
				    	
				    	
						YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",dto.getReceive_name(),dto.getDosinOrder_code(),dto.getCompayny_goods_cd(),dto.getSale_cnt()),i);
						// i counts the marked entries: for a group of 3 entries starting at 0, the
						// messages go to 0, 1 and 2, and the total below reports 3.
						i++;
				    	
				    }
					    
			    }
			    // Stops at the first "미입금" row. When no row matches, nothing is marked and an
			    // empty list is saved.
			    if(orderStatus.equals("미입금")) break;
		
			}
			
			// The entries are saved before being added to the singleton's results, so an exception
			// in the save leaves instance.ret without them.
			ShopOrderDao.get().SaveOrUpdate(ret);
			instance.ret.addAll(ret);
			
			YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------",i);
			YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.",i),i);
			YDMAProgressBar.get().setValue("우리은행 0000-000-000000 샘플상사(주) (가입한 상호명으로 입금 바랍니다.)",i);
			
			
		}catch(Exception e) {
			e.printStackTrace();
				YDMAProgressBar.get().setValue(String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다."),i);
			
		}
	}
	
	/**
	 * Each entry must carry the start and end dates and the shop order code used in the search
	 * URL. Returns the entries whose detail page was matched, or an empty list if login or the
	 * browser fails.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {
		
		int i = 0;
		List<ShopOrderMstDto> ret = new ArrayList();
		// Order codes already handled; later rows that lead to one of them only get their detail
		// window closed.
		Set<String> processedOrders = new HashSet<>();
		
		try {
			String shopId = dto.getShoppingid();
			String password = dto.getPassword();

			ChromeDriver driver = null;
			try {
				// This method logs in with its own browser, and the finally block quits it on
				// every path.
				driver = IShopCommonLogin.loginDomaemart(shopId, password, "shop9985", true);
				ChromeScript.get().getCookies(driver);
				WebDriverWait wait = new WebDriverWait(driver, 10);
				for(ShopOrderMstDto dto_2 : list) {
		            // 판매자가 배송정보 등록할 수 있는 배송사 명칭및 코드 정보조회
					List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto_2.getShopid());
					// 주문 조회 페이지로 이동
					driver.get("https://www.domaemart.com/shop/order.php?sdate="+dto_2.getStartDt()+"&edate="+dto_2.getEndDt()+"&sti=order_id&stx="+dto_2.getDosinOrder_code());
					Thread.sleep(1000);
					
	            	List<WebElement> rows = driver.findElements(By.cssSelector("table.width_full.top_bold_line tbody tr"));
	            	// Kept so the catch blocks can return to the list window when a failure
	            	// happens while a detail window is open.
	            	String listWindow = driver.getWindowHandle();
	
					for (WebElement row : rows) {
					    try {
					        // 각각의 td에서 CSS 선택자를 사용하여 텍스트를 추출합니다.
					        WebElement orderNumberElement = row.findElement(By.cssSelector("td:nth-child(2) a"));
					     	// 주문상태
					        String orderStatus = row.findElement(By.cssSelector("td:nth-child(8) span")).getText();
					        // 수취인
					        String receiver = row.findElement(By.cssSelector("td:nth-child(9)")).getText();
					        // 송장번호
					        String delivery_no = row.findElement(By.cssSelector("td:nth-child(11)")).getText();
						 // 배송업체
					 	String delivery_nm = row.findElement(By.cssSelector("td:nth-child(10)")).getText();
					 	
					    	// The detail page opens in a new window and the driver switches to the
					    	// first handle that differs from the list window.
					    	String currentWindowHandle = driver.getWindowHandle(); // 현재 창의 ID 저장
					    	// 새 창 열기
					    	((JavascriptExecutor) driver).executeScript("window.open(arguments[0]);", orderNumberElement.getAttribute("href"));
					    	// 새 창으로 이동
					    	for(String windowHandle : driver.getWindowHandles()){
					    	    if(!currentWindowHandle.contentEquals(windowHandle)){
					    	        driver.switchTo().window(windowHandle);
					    	        break;
					    	    }
					    	}
					        
                            String order_code = driver.findElement(By.cssSelector("section.gray_line2 span.mr50.custom1.cost1")).getText();
							
							if (processedOrders.contains(order_code)) {
							    // 현재 창 닫기
							    driver.close();
							    
							    // 기존 창으로 이동
							    driver.switchTo().window(currentWindowHandle);
							} else {
								// Every entry in the whole list with this order code and receiver
								// is updated, so entries from one checkout are all marked when
								// their order is first seen.
								for(ShopOrderMstDto dto1 : list) {
									// The status fields are written to dto1, the entry found by order
									// code that is marked and added to ret.
									if(dto1.getDosinOrder_code().equals(order_code) && dto1.getReceive_name().equals(receiver)) {
										  dto1.setDelivery_id("");
										  dto1.setInvoice_no("");
										  // "미입금" sets only the shop status; "입금완료" also sets
										  // order status 501; "배송중" and "배송완료" set carrier,
										  // invoice and order status 402; any other status is
										  // copied as the shop status.
										  switch(orderStatus) {
										  	case "미입금":
										  		dto1.setDs_order_status("도매신규");
										  		break;
										  	case "입금완료":
										  		dto1.setOrder_status("501");
										  		dto1.setDs_order_status("입금완료");
										  		break;
										  	case "배송중":
										  	case "배송완료":
										  		ShopDeliveryDto code= null ;
		
									    	    // The first carrier whose code, with spaces removed,
									    	    // contains the displayed name is used; when none
									    	    // matches, the delivery ID stays empty.
									    	    for(ShopDeliveryDto sd : datasource) {
									    	    	if(sd.getDs_code().replaceAll(" ", "").contains(delivery_nm)) {
									    	    		code = sd;
									    	    		break;
									    	    	}
									    	    }
									    	    
									    	    dto1.setDs_order_status(orderStatus);
									    	    dto1.setDelivery_id(code != null ? code.getDlvID() : "");
									    	    dto1.setInvoice_no(delivery_no);
									    	    dto1.setOrder_status("402");
									    	    break;
									    	default: dto1.setDs_order_status(orderStatus);
										  }
									  dto1.setResult_code("1");
									  ret.add(dto1);
									  processedOrders.add(order_code);
									  i++;
									  
									  
									  // An empty invoice means the order is not shipped yet, so
									  // the message is shown with false; otherwise it is shown
									  // with true.
									  if(dto1.getInvoice_no().equals("")) {
										  MLinkDomeOrderCollectConnection.get().showDomeMessage(dto1, i, "",false);
									  }else {
										  MLinkDomeOrderCollectConnection.get().showDomeMessage(dto1, i, "",true);
									  }
									 
									  
										
								    }
								}
							
						    // 현재 창 닫기
						    	driver.close();
						    	
						    // 기존 창으로 이동
						    	driver.switchTo().window(currentWindowHandle);	        
								 
							}
							
					    } catch (NoSuchElementException e) {
					        // 요소가 없는 행은 건너뜀
					        closeDetailWindow(driver, listWindow);
					    	
					    }catch (Exception e) {
					    	// Other failures are logged, and the driver returns to the list window
					    	// so the next row can still be read.
					    	e.printStackTrace();
					    	closeDetailWindow(driver, listWindow);
					    }
					}
				}
				// i counts updated entries across all rows, including several entries of one
				// order.
				YDMAProgressBar.get().setValue("",i);
				YDMAProgressBar.get().setValue(String.format("[도매마트 결과] 동기화 건수 %d건 입니다..", i),i);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (driver != null) {
					driver.quit();
				}
			}
				
			
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Closes the current window only when it is not the list window, so a failure before the
	 * detail window opened leaves the list window alone.
	 */
	private static void closeDetailWindow(ChromeDriver driver, String listWindow) {
		if (!driver.getWindowHandle().equals(listWindow)) {
			driver.close();
			driver.switchTo().window(listWindow);
		}
	}
	
	/**
	 * Empties the cart after a failed checkout. Errors are only printed, for example when the cart
	 * is already empty and has no select-all checkbox.
	 */
	private static void clearCart(ChromeDriver driver) {
		try {
			driver.switchTo().defaultContent();
			driver.get("https://www.domaemart.com/shop/cart.php");
			Thread.sleep(1000);
			driver.findElement(By.cssSelector("input.check_all_class")).click();
			Thread.sleep(1000);
			driver.findElement(By.cssSelector("a.cart_sel_del_class")).click();
			Thread.sleep(1000);
			driver.switchTo().alert().accept();
			Thread.sleep(1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
