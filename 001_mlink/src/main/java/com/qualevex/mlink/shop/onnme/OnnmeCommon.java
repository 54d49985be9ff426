package com.qualevex.mlink.shop.onnme;

import com.jogamp.common.util.InterruptSource.Thread;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Single shared instance; the `ret` field is kept on it, so concurrent calls share that field.
 */
public class OnnmeCommon {
	public static OnnmeCommon instance = new OnnmeCommon();
	private OnnmeCommon() {}
	public static OnnmeCommon get() {
		return instance;
	}

	private List<ShopOrderMstDto> ret;

	/**
	 * Filters out rows with a null status or the sold-out status, groups the rest by receiver name
	 * and address and places one checkout per group. Every group is reported at progress position 0.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> data, ChromeDriver driver, String shopseq) throws Exception {
		// 먼저 리스트 중 품절이 아닌 데이터만 필터링하여 cartSite의 상품리스트를 저장한다.
		List<ShopOrderMstDto> cartSite = data.stream()
				.filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				.collect(Collectors.toList());
		ret = new ArrayList<ShopOrderMstDto>();

		// 로그인 작업 진행.
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + cartSite.size() + "건의 주문정보 전송을 시작합니다", 0);
		// Anonymous instance, used only to reach loginCookie on the interface.
		IShopCommonLogin scii = new IShopCommonLogin() {};
		ShoppingMallDetailDto sm = ShopCommonDao.get().getShopDtlIdWithDome("shop9987", shopseq);

		scii.loginCookie(sm.getShoppingid(), sm.getPassword(), "shop9987", true, "");
		driver.get("https://onnme.com/order/basket.html");

		// 장바구니 페이지가 열리는 시간 대기
		Thread.sleep(1000); // 페이지 로드 대기

		// 기존 장바구니 삭제
		try {
			// Empties the basket first so leftover items are not ordered with this run.
			// NoSuchElementException means there is no button, which is treated as an empty
			// basket.
			WebElement deleteAllButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
			if (deleteAllButton.isDisplayed()) {
				deleteAllButton.click();
				Thread.sleep(1000); // 삭제 확인 대기
				// 알림창 처리
				Alert alert = driver.switchTo().alert();
				alert.accept(); // 알림창의 '확인' 버튼을 누름
				Thread.sleep(1000); // 삭제 처리 대기
			}
		} catch (NoSuchElementException e) {
			// 삭제할 상품이 없는 경우에는 passing
		}

		// 주문데이터를 배송지별로 그룹화
		Map<String, List<ShopOrderMstDto>> groupedOrders = cartSite.stream()
				.collect(Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr()));
		// Never incremented here, and getOrderNo receives it by value, so every group starts
		// counting from 0.
		int page = 0;

		// 배송지별로 주문 처리
		for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
			List<ShopOrderMstDto> sameAddressOrders = entry.getValue();

			// A failing item is reported and skipped. Its group still goes to checkout without it.
			for (ShopOrderMstDto dto : sameAddressOrders) {
				try {
					// 장바구니 추가 로직 실행
					String productUrl = "https://onnme.com/product/detail.html?product_no=" + dto.getGoodsNo();
					driver.get(productUrl);
					Thread.sleep(1000); // 페이지 로드 대기

					// 옵션 선택 로직 SKU1:SKU2 모두 필요한 경우와 SKU1만 필요한 경우 구분
					String[] options = dto.getP_sku_value2().split(":");
					if (options.length == 2) {
						// SKU1:SKU2 모두 필요한 경우
						String sku1Value = options[0].trim();
						String sku2Value = options[1].trim();

						Select sku1Select = new Select(driver.findElement(By.name("option1")));
						sku1Select.selectByVisibleText(sku1Value);

						Thread.sleep(1000); // 옵션 변경 대기

						Select sku2Select = new Select(driver.findElement(By.name("option2")));
						sku2Select.selectByVisibleText(sku2Value);
					} else {
						// SKU1만 필요한 경우
						Select sku1Select = new Select(driver.findElement(By.name("option1")));
						sku1Select.selectByVisibleText(dto.getP_sku_value2());
					}

					// 상품 수량 입력
					Thread.sleep(1000); // 옵션 선택 처리 대기
					WebElement quantityInput = driver.findElement(By.id("option_box1_quantity"));
					quantityInput.click();
					// Select-all then Delete empties the field so the typed count replaces the old
					// one instead of being appended to it.
					quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a")); // 기존 수량 지움
					quantityInput.sendKeys(Keys.DELETE);
					quantityInput.sendKeys(String.valueOf(dto.getSale_cnt())); // 새로운 수량 입력

					// CART 버튼 클릭
					Thread.sleep(1000); // 수량 입력 처리 대기
					WebElement cartButton = driver.findElement(By.cssSelector(".ec-base-button a.btn_15_f2"));
					cartButton.click();
					Thread.sleep(1000); // 장바구니 처리 대기

					// OK 버튼을 클릭 (alert 창 처리)
					try {
						// The alert is dismissed, not accepted. When no alert appears, that is
						// normal.
						Alert alert = driver.switchTo().alert();
						alert.dismiss();
						Thread.sleep(1000); // 알림창 처리 대기
					} catch (NoAlertPresentException e) {
						// 알림창이 없으면 패스
					}

				} catch (Exception e) {
					YDMAProgressBar.get().setValue("오류가 발생하였습니다. " + e.getMessage(), page);
					e.printStackTrace();
				}
			}

			// The basket is emptied before the loop and again after a failed checkout, so leftover
			// items are not included in the next group's order-all.
			try {
				// 주문부분 [장바구니 확인] 페이지 열기.
				driver.get("https://onnme.com/order/basket.html");
				Thread.sleep(1000);

				// 전체주문 버튼 클릭.
				WebElement orderButton = driver.findElement(By.cssSelector("a[onclick='Basket.orderAll(this)']"));
				orderButton.click();
				Thread.sleep(1000); // 페이지 로드 대기

				// 결제정보 입력 로직
				ShopOrderMstDto firstOrder = sameAddressOrders.get(0); // 첫 번째 주문 데이터를 기준으로 입력
				WebElement nameBox = driver.findElement(By.id("rname"));
				nameBox.clear();
				nameBox.sendKeys(firstOrder.getReceive_name());

				// 우편번호 검색 버튼 클릭
				driver.findElement(By.id("btn_search_rzipcode")).click();
				Thread.sleep(1000);

				// 우편번호 서비스 iframe으로 전환
				driver.switchTo().frame(driver.findElement(By.id("iframeZipcode")));
				// 내부 iframe으로 다시 전환
				WebElement innerIframe = driver.findElement(By.cssSelector("iframe[title='우편번호서비스 레이어 프레임']"));
				driver.switchTo().frame(innerIframe);

				// __daum__viewerFrame_로 시작하는 동적인 iframe으로 전환
				WebElement deepestIframe = driver.findElement(By.id("__daum__viewerFrame_1"));
				driver.switchTo().frame(deepestIframe);

				// region_name 입력 필드 찾기
				WebElement regionNameInput = driver.findElement(By.id("region_name"));
				// The full address is searched and the first result is taken. The same full
				// address also goes into raddr2.
				regionNameInput.sendKeys(firstOrder.getReceive_addr());

				// 검색 버튼 클릭
				WebElement searchButton = driver.findElement(By.cssSelector("button.btn_search"));
				searchButton.click();
				Thread.sleep(1000); // 결과 로드 대기

				// 첫 번째 검색 결과 선택
				WebElement firstResult = driver.findElement(By.cssSelector("button.link_post span.txt_addr"));
				firstResult.click();
				Thread.sleep(1000); // 선택 후 대기

				// 다시 메인 컨텐츠로 전환
				driver.switchTo().defaultContent();

				WebElement addressDetailBox = driver.findElement(By.id("raddr2"));
				addressDetailBox.clear();
				addressDetailBox.sendKeys(firstOrder.getReceive_addr());

				// 연락처 설정
				String phone = firstOrder.getReceive_cel().replace("-", "");
				WebElement phoneBoxMiddle = driver.findElement(By.id("rphone2_2"));
				phoneBoxMiddle.clear();
				phoneBoxMiddle.sendKeys(phone.substring(3, phone.length() - 4)); // 중간 번호

				WebElement phoneBoxLast = driver.findElement(By.id("rphone2_3"));
				phoneBoxLast.clear();
				phoneBoxLast.sendKeys(phone.substring(phone.length() - 4)); // 마지막 번호 4자리

				// 배송 메시지 입력
				WebElement messageBox = driver.findElement(By.id("omessage"));
				messageBox.sendKeys(firstOrder.getDelv_msg());

				// 입금정보 로직
				WebElement agreeCheckbox = driver.findElement(By.id("delivery_info_checkbox0"));
				agreeCheckbox.click();
				Thread.sleep(1000);

				// 입금자명 설정
				WebElement depositorNameElement = driver.findElement(By.id("oname"));
				// The orderer name shown on the form is reused as the depositor name.
				String depositorName = depositorNameElement.getAttribute("value");

				// "pname" 입력 필드 찾기
				WebElement pnameElement = driver.findElement(By.id("pname"));
				pnameElement.sendKeys(depositorName);

				// selectByVisibleText needs an exact text match. Otherwise it throws and this
				// group is not ordered.
				Select bankSelect = new Select(driver.findElement(By.id("bankaccount")));
				bankSelect.selectByVisibleText("카카오뱅크 0000000000000 홍길동");

				WebElement purchaseAgreeCheckbox = driver.findElement(By.id("chk_purchase_agreement"));
				purchaseAgreeCheckbox.click();
				Thread.sleep(1000);

				WebElement paymentButton = driver.findElement(By.id("btn_payment"));
				paymentButton.click();
				Thread.sleep(1000);

				WebElement finalPaymentButton = driver.findElement(By.id("ec-shop_btn_layer_payment"));
				finalPaymentButton.click();
				Thread.sleep(1000);

				// 결제 완료 후 주문번호 조회 및 주문업데이트
				getOrderNo(driver, sameAddressOrders, page);
			} catch (Exception e) {
				// 오류 발생 시 로그
				YDMAProgressBar.get().setValue("오류가 발생하였습니다. " + e.getMessage(), page);
				e.printStackTrace();
				// 남은 장바구니 비우기
				try {
					driver.switchTo().defaultContent();
					driver.get("https://onnme.com/order/basket.html");
					Thread.sleep(1000);
					WebElement emptyButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
					if (emptyButton.isDisplayed()) {
						emptyButton.click();
						Thread.sleep(1000);
						driver.switchTo().alert().accept();
						Thread.sleep(1000);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		return ret;
	}
	
	/**
	 * Scans today's order history and marks dtos whose product code matches a row in one of the
	 * three new or pending states. Rows from earlier orders today can match as well. A dto matched
	 * by several rows is added once and keeps the first row's order number.
	 */
	public static void getOrderNo(ChromeDriver driver, List<ShopOrderMstDto> ret, int page) throws Exception {
		List<ShopOrderMstDto> successDto = new ArrayList<ShopOrderMstDto>();
		try {
			String currentDate = YDMATimeUtil.getCurrentDateScheduler();
			String endDate = currentDate;
			
            // 온미 내주문내역 url, 주문날짜, 주문번호 추출.
	        String orderUrl = "https://onnme.com/myshop/order/list.html?order_status=all&history_start_date="+currentDate+"&history_end_date="+endDate+"&mode=&term=";
	        driver.get(orderUrl);
	        
            // 주문내역 데이터를 가져오기 위해 WebDriverWait 설정. orderRows 가 있어야 table 전체로 로딩이 된다.
            WebDriverWait wait = new WebDriverWait(driver, 10);
            wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("tr.xans-record-")));

            // 모든 주문 행을 가져옴
            List<WebElement> orderRows = driver.findElements(By.cssSelector("tr.xans-record-"));
            
            for (WebElement orderRow : orderRows) {
            	// 개별 정보 수집
                final String tempOrderNo = orderRow.findElement(By.cssSelector("td.number p a")).getText().replaceAll("[\\[\\]]", "");
                final String tempOrderNotice = orderRow.findElement(By.cssSelector("td.state p.txtEm")).getText();
                final String productInfo = orderRow.findElement(By.cssSelector("td.product a.ec-product-name")).getText();
                // "[AB12] name" gives "AB12". A name without brackets makes substring(0, -1)
                // throw, which ends the whole scan.
                final String tempCompaykeyno = productInfo.substring((productInfo.indexOf("[") + 1), productInfo.indexOf("]"));

                // 주문정보 필터 검사
                for (ShopOrderMstDto dto : ret) {
                    // replaceAll removes every "OM" in the code, not just a prefix, e.g. "OM123"
                    // gives "123".
                    if(!successDto.contains(dto) && dto.getCompayny_goods_cd().replaceAll("OM", "").equals(tempCompaykeyno) && (tempOrderNotice.equals("입금전") || tempOrderNotice.equals("상품준비중") || tempOrderNotice.equals("배송준비중"))) {
                        dto.setDs_order_status("온미신규");
                        dto.setOrder_status("500");
                        dto.setDosinOrder_code(tempOrderNo);// 주문번호 업데이트
                        dto.setResult_code("1");// 처리완료
                        successDto.add(dto);
                        // 로그 메시지 추가
                		String logMessage = String.format(
                			"수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.", 
                			dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
                		
                        YDMAProgressBar.get().setValue(logMessage, page);
                		// Counts matches, not rows. The summary below reports this count, starting
                		// from the caller's value.
                		page++;
                    }
                }
            }
            
            // 성공한 주문 건 업데이트.
            ShopOrderDao.get().SaveOrUpdate(successDto);
            instance.ret.addAll(successDto);
	        
            // 1) 구분선 추가
    		YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
    		
    		// 2) 주문 건수 관련 메시지
    		String summaryMessage = String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", page);
    		YDMAProgressBar.get().setValue(summaryMessage, page);
    		
    		// 3) 계좌 정보 제공
    		String bankInfoMessage = "카카오뱅크 0000-00-0000000 홍길동 (가입한 법인명으로 입금 바랍니다.)";
    		YDMAProgressBar.get().setValue(bankInfoMessage, page);
            
		} catch (Exception e) {
			// All failures, timeouts included, show the same points/unexpected-error text. Matches
			// found before the failure are saved here as well.
			e.printStackTrace();
			if (!successDto.isEmpty()) {
				try {
					ShopOrderDao.get().SaveOrUpdate(successDto);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Progress 화면에 오류 표시
			String errMessage = String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다.");
			YDMAProgressBar.get().setValue(errMessage, page);
		}
	}

	// 온미 동기화 전용 callback
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> data, ShoppingMallDetailDto scd) throws Exception {	
		// Logs in once, then visits each order's detail page and updates the status of the row
		// whose order number and product code both match.
		int page = 0;
        List<ShopOrderMstDto> dto = new ArrayList<ShopOrderMstDto>();

        try {
            // WebDriver 설정 및 로그인 페이지로 이동
            ChromeDriver driver = IShopCommonLogin.loginOnnme(scd.getShoppingid(), scd.getPassword(), "shop9987", true);
            WebDriverWait wait = new WebDriverWait(driver, 10); // 10초 대기
            
            for(ShopOrderMstDto dest : data) {

                List<ShopDeliveryDto> dosinDelive = ShopCommonDao.get().getExpress(dest.getShopid());
                // 로그인 후, 주문 상세 페이지로 이동
                String orderDetailUrl = "https://onnme.com/myshop/order/detail.html?order_id=" + dest.getDosinOrder_code()+"&page=1&history_start_date="+dest.getStartDt()+"&history_end_date="+dest.getEndDt();
                driver.get(orderDetailUrl);
                Thread.sleep(2000);
                
                // 1. 상품 주문번호 부분 찾기
                WebElement orderNoElement = driver.findElement(By.xpath("//th[text()='주문번호']/following-sibling::td"));
                String orderNo = orderNoElement.getText().trim();

                List<WebElement> rows = driver.findElements(By.cssSelector("tbody.xans-myshop-orderhistorydetailbasic tr.xans-record-"));
                for (WebElement row : rows) {

                    String productNoRaw = row.findElement(By.cssSelector("td.left strong.name")).getText().trim();
                    // Same bracket rule as getOrderNo. A row without brackets throws and aborts
                    // the rest of the sync, returning what has been collected so far.
                    String tempCompaykeyno = productNoRaw.substring((productNoRaw.indexOf("[") + 1), productNoRaw.indexOf("]")).trim();
                    String delivStatus = row.findElement(By.cssSelector("p.txtEm")).getText().trim();
                    String deliveryCompany = "";
                    String trackingNumber = "";

                    if (delivStatus.equals("배송중") || delivStatus.equals("배송완료")) {
                        try {
                            // Courier is the link in the second paragraph; tracking is in the
                            // third. A missing link leaves an empty string.
                            WebElement DeliveryCompanyElement = row.findElement(By.cssSelector("p + p > a"));
                            if (DeliveryCompanyElement != null) {
                                deliveryCompany = DeliveryCompanyElement.getText().trim();
                            }
                        } catch (Exception e) {
                            // 요소가 없으면 빈 값으로 둔다
                        	e.printStackTrace();
                        }

                        try {
                            WebElement trackingNumberElement = row.findElement(By.cssSelector("p + p + p > a"));
                            if (trackingNumberElement != null) {
                                // "[1234-5678]" gives "12345678".
                                trackingNumber = trackingNumberElement.getText().trim().replace("[", "").replace("]", "").replace("-", "");
                            }
                        } catch (Exception e) {
                            // 요소가 없으면 빈 값으로 둔다
                        	e.printStackTrace();
                        }
                    }

                    // 주문 번호와 상품 코드가 일치하는 경우만 상태 업데이트
                    if (dest.getDosinOrder_code().equals(orderNo) && dest.getCompayny_goods_cd().replaceAll("OM", "").equals(tempCompaykeyno)) {
                    	// Delivery id and invoice are reset only when a row matches. Otherwise the
                    	// incoming values stay, and a null invoice makes the check below throw.
                    	dest.setDelivery_id("");
                    	dest.setInvoice_no("");
                    	switch (delivStatus) {
						case "배송중":
						case "배송완료":
	                        for (ShopDeliveryDto deli : dosinDelive) {
	                            // 상품 정보에서 배송 회사가 일치하는지 확인
	                            if (deli.getDs_code().replaceAll(" ", "").contains(deliveryCompany)) {
	                            	dest.setDelivery_id(deli.getDlvID());
	                                break;
	                            }
	                        }
	                        dest.setInvoice_no(trackingNumber);
	                        dest.setDs_order_status(delivStatus);
	                        dest.setOrder_status("402");
	                        break;
						case "상품준비중":
							dest.setDs_order_status(delivStatus);
	                        dest.setOrder_status("501");
	                        break;
						case "배송준비중":
							dest.setDs_order_status(delivStatus);
	                        dest.setOrder_status("501");
	                        break;
						case "입금전":
							// Before payment, only the display status changes; order_status is
							// left as it was.
							dest.setDs_order_status("온미신규");// 입금전은 주문상태를 바꾸지 않는다.
	                        break;
						default:
							dest.setDs_order_status(delivStatus);
	                        break;
						}
                    	dest.setResult_code("1");// 처리완료
                    }
                }
			
                dto.add(dest);
                // One-based count of processed orders, passed to the message and used in the final
                // summary.
                page++;
                
                if(dest.getInvoice_no().equals("")) {
                	MLinkDomeOrderCollectConnection.get().showDomeMessage(dest, page, "", false);// 송장정보 송출메시지
                }else {
                	MLinkDomeOrderCollectConnection.get().showDomeMessage(dest, page, "", true); // 송장정보 송출메시지
                }
            }
            
            // Progress 화면에 글 표시해주기.
            String errMessage = String.format("[온미 결과] 동기화 건수 %d건 입니다.", page);
            YDMAProgressBar.get().setValue(errMessage, page);
            
            return dto;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, the orders processed up to that point are returned.
        return dto;
	}
}
