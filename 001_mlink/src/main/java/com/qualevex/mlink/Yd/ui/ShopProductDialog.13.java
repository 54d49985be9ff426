package com.qualevex.mlink.Yd.ui;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.NaverRanks;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Product detail dialog for one ShopProductDto. It also acts as the IShopListener that receives
 * the keywords picked in the keyword search dialog through setSearchNM.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	ShopProductDto dto;

	private Text txt_productNm;
	private Label label_200byte;
	private Text text_summaryProductNm;
	private Label label_100byte;
	private Text txt_promition;
	private Label label_80byte;
	private Text txt_keyword;
	private Text text_gift;
	private Label label_40byte;
	private Button btn_keystart;

	Map<String, String> cookie;

	private Composite composite_itemInfoNeceCon;
	private Composite composite_51;
	private Composite composite_52;

	private List<String> strImages = new ArrayList<String>();
	String fdirectory;
	String fname;
	private String imageselect;
	private boolean flag = false;

	private void setNotice(ShopProductDto dto) throws Exception {
		// Old notice rows are disposed first so that repeated calls replace the fields instead of
		// stacking new rows under the old ones.
		for (Control comno : composite_itemInfoNeceCon.getChildren()) {
			comno.dispose();
		}

		List<NoticeInfoDto> noticeList = getNoticeMappingList(dto);

		// An empty mapping list leaves the composite with no children and skips the relayout.
		if (noticeList.size() > 0) {
			// each shop keeps its own ordering of the notice attributes
			switch (dto.getGoods_keyword()) {
			case "shop0120":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					// Rows are 1-based, and each one is matched against that shop's own sequence
					// column. A seq that is not numeric makes parseInt throw out of setNotice. A
					// position with no match still gets a row, labelled "기타사항". Every row adds a
					// Label followed by a Text.
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0283":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDosinseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0286":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getFunnseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0316":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getTobizonseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0319":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDomeggookseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop5001":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getHubsellseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop9992":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getWtradingseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			default:
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			}

			// The children changed after the composite may already be showing, so both this
			// composite and its descendants are laid out again.
			composite_itemInfoNeceCon.layout(true, true);
		}
	}
	
	private void setDefaultNoticeVal() {
		// Only the Text value fields are picked by class name, so the Labels built in setNotice
		// keep their attribute names. All the value fields are filled with the same "상세설명참조".
		List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
				.filter(p -> p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
		
		if(textList.size() > 0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);

				text.setText("상세설명참조");
			}
		} else {
			return;
		}
	}
	
	/**
	 * The flag holds the current visibility of both composites, and each call flips them together.
	 * The flag starts false, so the first call shows them.
	 */
	protected void setExcludeComposite() {
		if(flag) {
			flag = false;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		} else {
			flag = true;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}
	}
	private void getByteFromGoodsName() {
		// getBytes() uses the platform default charset, so a Hangul character counts as 2 bytes
		// under MS949 and 3 under UTF-8. For example, "가나" shows 4/200 or 6/200. The counter only
		// displays the count and does not cut the text.
		label_200byte.setText(String.valueOf(String.valueOf(txt_productNm.getText().getBytes().length) + "/200 Byte"));
	}
	
	private void getByteFromGoodsName2() {
		label_100byte.setText(String.valueOf(String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/100 Byte"));
	}
	private void getByteFromGoodsName3() {
		label_80byte.setText(String.valueOf(String.valueOf(txt_promition.getText().getBytes().length) + "/80 Byte"));
	}
	private void getByteFromGoodsName4() {
		label_40byte.setText(String.valueOf(String.valueOf(text_gift.getText().getBytes().length) + "/40 Byte"));
	}

	/**
	 * num is a 1-based image slot, and strImages must already hold at least num entries for
	 * set(num - 1). An empty path or one containing "http:" is not uploaded. comlist needs at
	 * least two entries because index 1 becomes part of the web path. A nonzero upload result
	 * counts as success.
	 */
	protected void setftpimage(String mainimg, int num) {
		CompInfoDao cdao = new CompInfoDao();
		String prodcd = dto.getCompayny_goods_cd();
		try {
			List<String> comlist = cdao.getCompno();
			if (mainimg.length() > 0 && !mainimg.contains("http:")) {
				int result = FtpUtil.uploadImage(prodcd, mainimg, num, comlist);
				if (result != 0) {
					String ImagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
					imageselect = ImagePath + comlist.get(1) + prodcd + "01.jpg";
					strImages.set(num - 1, imageselect);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "파일을 저장하지 못하였습니다");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void getImageFileMain() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		fd.open();

		fdirectory = fd.getFilterPath();
		fname = fd.getFileName();
		// a cancelled dialog leaves an empty file name
		if (fname != null && !fname.isEmpty()) {
			// On cancel, fdirectory and fname are still overwritten, but imageselect keeps its
			// earlier value.
			imageselect = fdirectory + File.separator + fname;
		}
	}
	public void webCrawling(String name, boolean flag, IShopProgress loading) throws Exception {
		try {
			// If fetching the cookie fails, the error is only printed and the request goes ahead
			// with whatever cookie holds.
			cookie = IShopCommonLogin.surfCookie();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<NaverRanks> naverRank = new ArrayList<NaverRanks>();
		try {
			// ignoreHttpErrors keeps error status pages from throwing, so their body reaches the
			// parsing below and the error-page check.
			Connection.Response rs = Jsoup.connect("http://surffing.net/keywordSearch").cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.102 Safari/537.36")
					.header("Host", "surffing.net")
					.header("Connection", "keep-alive")
					.header("Accept", "text/html, */*; q=0.01")
					.header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "http://surffing.net")
					.header("AJAX_REQUEST_HEADER", "AJAX_REQUEST_HEADER")
					.header("Accept-Encoding", "gzip, deflate")
					.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
					.data("keyword", name)
					.referrer("http://surffing.net/")
					.method(Connection.Method.GET).ignoreHttpErrors(true).execute();
			Document body = Jsoup.parseBodyFragment(rs.body());
			// the keyword data is embedded as JSON.parse('...') in the tenth script tag
			String script = body.select("script").get(9).html();
			// The offset 12 is the length of "JSON.parse('", and the payload ends at the first
			// "');". If either marker is missing, indexOf gives -1 and substring throws.
			String jsonStr = script.substring(script.indexOf("JSON.parse('") + 12, script.indexOf("');"));

			JsonParser parser = new JsonParser();
			JsonObject jsonObject = parser.parse(jsonStr).getAsJsonObject();

			JsonArray keywordList = jsonObject.getAsJsonArray("keywordList");

			for (int i = 0; i < keywordList.size(); i++) {
				JsonObject keywordData = keywordList.get(i).getAsJsonObject();

				NaverRanks dto = new NaverRanks();
				dto.setKeyword(keywordData.get("relKeyword").getAsString());
				String pcSearchStr = keywordData.get("monthlyPcQcCnt").getAsString();
				// Any count containing "<" is stored as 9. Otherwise the text must parse as a
				// plain integer.
				int pcSearch = pcSearchStr.contains("<") ? 9 : Integer.parseInt(pcSearchStr);

				dto.setPcsearch(String.valueOf(pcSearch));

				String mbSearchStr = keywordData.get("monthlyMobileQcCnt").getAsString();
				int mbSearch = mbSearchStr.contains("<") ? 9 : Integer.parseInt(mbSearchStr);

				dto.setMbsearch(mbSearch);
				naverRank.add(dto);
			}
			// On the site's error page the loading indicator is closed and no result dialog opens.
			// This check runs only after the parsing above succeeded.
			if (rs.body().contains("오류발생 알림화면")) {
				loading.close();
				MessageDialog.openInformation(getShell(), "검색어", "사이트가 불안정하여 검색을 하지 못하였습니다. 재검색하시기 바랍니다.");
				return;
			}

			// Keywords are ordered by monthly mobile search count, highest first, before being
			// shown.
			naverRank = naverRank.stream().sorted(Comparator.comparingInt(NaverRanks::getMbsearch).reversed())
					.collect(Collectors.toList());
			ProductManagement2NaverSearchDetail search = new ProductManagement2NaverSearchDetail(getShell(), this,
					naverRank, flag, loading);
			search.open();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setSearchNM(List<NaverRanks> contents_search, boolean flag) {
		// The selected keywords are joined with commas, for example "a,b,c". btn_keystart picks
		// mode "1" when checked and "2" otherwise for merging them into the existing keyword text.
		String searchnm = contents_search.stream().map(p -> p.getKeyword()).collect(Collectors.joining(","));
		String add = btn_keystart.getSelection() ? "1" : "2";
		txt_keyword.setText(ShopCommon.setAddKeywordAdd(txt_keyword.getText(), searchnm, add));
	}
}
