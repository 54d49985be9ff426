package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.nio.channels.CompletionHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import org.eclipse.swt.widgets.Shell;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class ProductFunnShopDialog extends JDialog {
	ChromeDriver driver;
	Map<String, String> loginCookies;
	IShopFunnShopDataListener iShopFunnShopDataListener;

	@XmlRootElement(name = "Funn")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProducts {

		public List<FunnProduct> getFunnProduct() {
			return funnProduct;
		}

		public void setFunnProduct(List<FunnProduct> funnProduct) {
			this.funnProduct = funnProduct;
		}

		@XmlElement(name = "FUNNProduct")
		private List<FunnProduct> funnProduct;
	}

	Map<String, String> parameters = null;
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	ExecutorService executorService = null;

	int totalcount = 0;
	static int after = 0;

	JPanel panel_work;
	JPanel panel_progress;
	JButton btnCancle;
	private JTextArea txtLog;
	JProgressBar progressBar;
	DefaultTableModel cat_model;

	SwingWorker<Void, FunnProducts> TaskBackground;
	private String catNm;

	private void win_change(int flag) {
		setModal(true);
		getContentPane().removeAll();
		setSize(new Dimension(1070, 920));
		setResizable(false);
		totalcount = 0;
		after = 0;

		switch (flag) {
		case 0:
			getContentPane().add(panel_work, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);
			break;
		case 1:
			getContentPane().add(panel_progress, BorderLayout.CENTER);
			revalidate();
			repaint();
			setVisible(true);

			TaskBackground = new SwingWorker<Void, FunnProducts>() {
				private CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
					@Override
					public void completed(String result, Void attachment) {
					}

					@Override
					public void failed(Throwable exc, Void attachment) {
					}
				};

				@Override
				protected Void doInBackground() throws Exception {
					progressBar.setStringPainted(true);
					resultProdList.clear();
					setText("-------- 상품 가져오기를 시작합니다 -----------");
					parameters = getProductQueryParameters();
					String title = String.format(
							"-------- 시간이 다소 소요될 수 있습니다.상품수에 따라 몇분정도 소요될 수 있습니다. --------");
					setText(title);
					String response = "";
					if (parameters.size() == 3) {
						response = getFirstApiProduct(1, parameters);
					} else {
						getCrawling(parameters);
						progressBar.setMaximum(totalcount);
					}
					ProductResultDto productResult = null;
					if (parameters.size() == 3) {
						productResult = getProductResultMapping(response);

						if (productResult.code.equals("-1")) {
							setText("상품 수신시 예상치못한 오류발생." + productResult.message);
							finsh(1);
							return null;
						}
					} else {
						productResult = getProductResultExcelMapping(ChromeExtention.getInstace().getDownloadPath(),
								parameters);

					}
					if (productResult == null || productResult.items.size() == 0) {
						setText("조회된 내용이 없습니다.");
						finsh(1);
						return null;
					}
					resultProdList.put("1", productResult);
					if (isCancelled()) {
						resultProdList.clear();
						executorService.shutdown();
						return null;
					}
					setProgress(1);
					finsh(1);
					return null;
				}

				private void process(ProductResultDto productResult) {

				}

				private Shell getShell() {
					return null;
				}

				protected void finsh(int val) {
					progressBar.setValue(totalcount);
					progressBar.setStringPainted(true);
					String text = "펀앤쇼핑에서  상품 데이타를 가져오기를 완료 했습니다.";
					txtLog.append(text + "\n");
					txtLog.setCaretPosition(txtLog.getDocument().getLength());
					URL imageIconS = this.getClass().getResource("/icons/N완료S.png");
					ImageIcon imageIconS1 = new ImageIcon(imageIconS);
					btnCancle.setIcon(imageIconS1);

					ProductFunnShopDialog.get().iShopFunnShopDataListener.onDataBind(resultProdList, null, parameters, catNm);
					if (executorService != null)
						executorService.shutdownNow();
					if (driver != null) {
						driver.quit();
						driver.close();
					}
				}

				protected void setProgress(Integer value) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							progressBar.setValue(value);

							progressBar.setString(String.valueOf(value) + "%");

						}
					});
				}

				protected synchronized void setText(String message) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							txtLog.append(message + "\n");
							txtLog.setCaretPosition(txtLog.getDocument().getLength());

						}
					});
				}

			};
			TaskBackground.execute();
			break;
		default:
			break;
		}

	}

	protected void getCrawling(Map<String, String> parameters) throws Exception {

		try {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome("shop0286");
			driver = IShopCommonLogin.loginFunN(dto.getShoppingid(), dto.getPassword(), true);
			loginCookies = ChromeScript.get().getCookies(driver);
			String URL = "http://b2b.funn.co.kr/my/xml_down_reg.asp";
			ChromeScript.get().get(driver, URL);
			ChromeScript.get().until(driver, () -> driver.findElementById("SetName"))
					.sendKeys(parameters.get("SetName"));

			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(2) > td > label:nth-child(1) > input[type=radio]"))
					.click();

			ChromeScript.get().until(driver,
					() -> driver.findElementByCssSelector("#SiteTypeDiv > label:nth-child(1) > input[type=radio]"))
					.click();
			if (cat_model.getRowCount() > 0) {
				ChromeScript
						.get().until(driver,
								() -> driver.findElementByCssSelector(
										"#Frm > table > tbody > tr:nth-child(8) > td > label:nth-child(2) > input[type=radio]"))
						.click();
				for (int i = 0; i < cat_model.getRowCount(); i++) {
					String cid = (String) cat_model.getValueAt(i, 3);
					ChromeScript.get().addScript(String.format("$(\"#BCate\").val(\"%s\").change();", cid.substring(0, 2))).executeScripter(driver);
					Thread.sleep(1000);
					ChromeScript.get().addScript(String.format("$(\"#MCate\").val(\"%s\").change();", cid.substring(0, 4))).executeScripter(driver);
					Thread.sleep(1000);
					ChromeScript.get().addScript(String.format("$(\"#SCate\").val(\"%s\").change();", cid)).executeScripter(driver);
					Thread.sleep(1000);
					ChromeScript.get().addScript(String.format("$(\"#CategoryAdd\").click();", cid)).executeScripter(driver);
					Thread.sleep(1000);
				}

			} else {
				ChromeScript.get()
						.until(driver, () -> driver.findElementByCssSelector(
								"#Frm > table > tbody > tr:nth-child(8) > td > label:nth-child(1) > input[type=radio]"))
						.click();
			}

			ChromeScript.get().addScript(String.format("$(\"select[name=DateType]\").val(\"%s\").change();",
					parameters.get("DateType"))).executeScripter(driver);
			ChromeScript.get().until(driver, () -> driver.findElementById("sdate")).sendKeys(parameters.get("sdate"));
			ChromeScript.get().until(driver, () -> driver.findElementById("edate")).sendKeys(parameters.get("edate"));
			ChromeScript.get().addScript(String.format("$(\"input[value=%s]\").click();", parameters.get("Division")))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(12) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("FunnOptionkind").equals("") ? "1"
									: parameters.get("FunnOptionkind").equals("N") ? "2" : "3"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(14) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("DeliveryMethod").equals("") ? "1"
									: parameters.get("DeliveryMethod").equals("102") ? "2"
											: parameters.get("DeliveryMethod").equals("103") ? "3" : "4"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(15) > td > label:nth-child(%s) > input[type=radio]\").click();",
							parameters.get("ReturnDeliveryYN").equals("") ? "1"
									: parameters.get("ReturnDeliveryYN").equals("Y") ? "2" : "3"))
					.executeScripter(driver);
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(16) > td > label:nth-child(%s) > input[type=radio]\")",
							parameters.get("CateFreePrice").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			ChromeScript.get().until(driver, () -> driver.findElementById("sWholesalePrice"))
					.sendKeys(parameters.get("sWholesalePrice").equals("0") ? "" : parameters.get("sWholesalePrice"));
			ChromeScript.get().until(driver, () -> driver.findElementById("eWholesalePrice"))
					.sendKeys(parameters.get("eWholesalePrice").equals("0") ? "" : parameters.get("eWholesalePrice"));
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(18) > td > label:nth-child(%s) > input[type=radio]\")",
							parameters.get("CodeViewType").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(18) > td > textarea"))
					.sendKeys(parameters.get("GoodsCodeValue").concat(","));

			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(19) > td > input[type=text]"))
					.sendKeys(parameters.get("GoodsTitle"));
			ChromeScript.get()
					.addScript(String.format(
							"document.querySelector(\"#Frm > table > tbody > tr:nth-child(20) > td > div > label:nth-child(%s) > input[type=radio]\")",
							parameters.get("DealerViewType").equals("T") ? "1" : "2"))
					.executeScripter(driver);
			ChromeScript
					.get().until(driver, () -> driver.findElementByCssSelector(
							"#Frm > table > tbody > tr:nth-child(20) > td > div > textarea"))
					.sendKeys(parameters.get("DealerValue"));
			ChromeScript.get().until(driver,
					() -> driver.findElementByCssSelector("#Under5000DownCountDiv > label > input[type=radio]"))
					.click();
			ChromeScript.get().until(driver, () -> driver.findElementById("RegButton")).click();
			Thread.sleep(2000);
			driver.switchTo().alert().accept();
			boolean flag = true;
			Connection.Response rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down.asp?").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/xml_down_regOk.asp").method(Connection.Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements eles = doc.select("tbody > tr > ._tac");
			String code = eles.get(0).selectFirst("td").text();
			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_reg.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/xml_down_regOk.asp").method(Connection.Method.GET).ignoreContentType(true)
					.followRedirects(true).ignoreHttpErrors(true).execute();
			Document doc1 = Jsoup.parseBodyFragment(rs.body());
			int maxcount = YDMAStringUtil.convertToInt(doc1.select(".total > b").text());
			if (maxcount > 50000) {
				txtLog.append("상품수신수량 최대 5만건을 초과하였습니다. 재 설정후에 다시 시도하여 주시기 바랍니다." + "\n");
				txtLog.setCaretPosition(txtLog.getDocument().getLength());
				return;
			}
			while (flag) {
				rs = Jsoup.connect("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
						+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
						.cookies(loginCookies)
						.userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
								+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
						.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
						.execute();
				YDMAStringUtil.Print("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
						+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=");
				doc = Jsoup.parseBodyFragment(rs.body());
				String finish = doc.select("td").text();

				if (finish.contains("작업완료"))
					flag = false;
				else
					Thread.sleep(10000);
			}

			ChromeExtention.getInstace().crome_headless_filedown(driver);
			driver.navigate().to(
					"http://api.funn.co.kr/download/" + dto.getShoppingid() + "/" + parameters.get("SetName") + "_"
							+ dto.getShoppingid() + "_" + code + ".zip");
			int i = 1;
			String strPath ;
			try {
				Thread.sleep(5000);
				strPath = ChromeExtention.getInstace().getLastFileAbsolutePath();
			} catch (Exception e1) {
				throw new Exception("파일찾는데 오류가 발생하였습니다.");
			}

			while (i <= 10
					&& !strPath.substring(strPath.lastIndexOf("."), strPath.length()).equals(".zip")) {
				Thread.sleep(1000);
				i++;
			}

			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_Reg.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
							+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
			Thread.sleep(2000);
			Document count = Jsoup.parseBodyFragment(rs.body());
			totalcount = YDMAStringUtil.convertToInt(count.select(".total > b").text());

			rs = Jsoup.connect("http://b2b.funn.co.kr/my/xml_down_Delete.asp?uid=" + code
					+ "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=").cookies(loginCookies)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("http://b2b.funn.co.kr/my/ajax/reloadPage.asp?frmMid=" + code + "&UserId="
							+ dto.getShoppingid() + "&params=DateType=RegDate^ssdate=^sedate=^DownType=^Sword=^page=")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
		} catch (Exception e1) {
			txtLog.append("오류가 발생하였습니다.\n " + e1 + "\n");
			txtLog.setCaretPosition(txtLog.getDocument().getLength());
			progressBar.setStringPainted(true);
		}

	}
}
