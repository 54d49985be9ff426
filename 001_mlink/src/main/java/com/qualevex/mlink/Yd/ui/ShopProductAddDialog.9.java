package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopProductAddDialog extends CommandDialog implements IShopListener{


	public String TITLE = "상품상세";
	
	ShopProductDto productDto;
	private TabFolder tabFolder;
	private Text txt_productNm;
	private Label label_200byte;
	private Text text_summaryProductNm;
	private Label label_100byte;

	
	private Combo cb_origin;
	private Text text_origin;
	private Text txt_promition;
	private Label label_80byte;
	private Text text_gift;
	private Label label_40byte;
	private Combo cb_ification;
	private SCombo<NoticeInfoDto> scb_ification;
	private Button btn_templet;
	private Composite composite_itemInfoNeceCon;
	
	
	private List<String> strImages = new ArrayList<String>();
	private String imageselect;

	private void createInfomationDialogArea() {

		TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_itemInfo.setText("품목정보");

		Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_itemInfo.setControl(composite_itemInfo);
		composite_itemInfo.setLayout(new GridLayout(1, false));

		Label label_noti1 = new Label(composite_itemInfo, SWT.NONE);
		label_noti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		label_noti1.setText("＊ 4대 오픈마켓(옥션,G마켓,11번가,인터파크)의 경우 각 입력 정보에 '[상세설명참조]' 를 입력하시면 각 마켓의 상세설명참조로 적용됩니다.");

		Label label_noti2 = new Label(composite_itemInfo, SWT.NONE);
		label_noti2.setText("＊ [상세설명참조] 문구 일괄 적용 시 종합몰 등록 형식에 따라 등록 오류가 발생 할 수 있습니다.");

		Label label_noti3 = new Label(composite_itemInfo, SWT.NONE);
		label_noti3.setText("＊ 쇼핑몰에 따라 원하는 품목정보가 상이한 경우, 분류5 까지 품목정보를 입력해 주시면 해당 쇼핑몰이 원하는 정보로 등록이 가능합니다.");

		TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
		GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_tabFolder_itemInfo.widthHint = 1215;
		tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);

		TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setText("품목정보(필수)");

		Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setControl(composite_itemInfoNece);
		composite_itemInfoNece.setLayout(new GridLayout(6, false));

		Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_space.setText(" ");

		cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
		GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ification.widthHint = 328;
		cb_ification.setLayoutData(gd_cb_ification);
		cb_ification.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setNotice();
			}
		});
		// The combo must exist before SCombo wraps it. Choosing an entry calls setNotice.
		scb_ification = new SCombo<NoticeInfoDto>(cb_ification);

		btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_templet.heightHint = 25;
		btn_templet.setLayoutData(gd_btnNewButton_templet);
		btn_templet.setText("템플릿");
		btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));

		Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_apply.heightHint = 25;
		btn_apply.setLayoutData(gd_btn_apply);
		btn_apply.setText("상세설명참조 일괄적용");
		btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));
		
		btn_apply.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultNoticeVal();
			}
		});
		
		
		
		// The row above fills five of the six grid columns (label, combo, template button, and the
		// apply button spanning two). This empty label takes the sixth, so the six-column
		// container below starts on its own row.
		new Label(composite_itemInfoNece, SWT.NONE);

		composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
		GridData gd_composite_itemInfoNeceCon = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
		gd_composite_itemInfoNeceCon.heightHint = 770;
		composite_itemInfoNeceCon.setLayoutData(gd_composite_itemInfoNeceCon);
		composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));

	}


	private void selectEventOrigin() {

		// Index 3 locks the origin text to "기타" and disables it. Any other index only re-enables
		// the field and keeps its current text.
		if (cb_origin.getSelectionIndex() == 3) {

			text_origin.setEnabled(false);

			text_origin.setText("기타");

		} else {
			text_origin.setEnabled(true);
		}

	}

	/**
	 * getBytes() uses the platform default charset, so Hangul counts differ by platform: "가나" is 6
	 * bytes in UTF-8 but 4 in MS949. The label only shows the count against 200 and limits
	 * nothing.
	 */
	private void getByteFromGoodsName() {
		label_200byte.setText(String.valueOf(txt_productNm.getText().getBytes().length) + "/200 Byte");
	}

	private void getByteFromGoodsName2() {
		label_100byte.setText(String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/100 Byte");
	}

	// 입력 바이트 수 표시 (80바이트 기준)
	private void getByteFromGoodsName3() {
		label_80byte.setText(String.valueOf(txt_promition.getText().getBytes().length) + "/80 Byte");
	}

	// 입력 바이트 수 표시 (40바이트 기준)
	private void getByteFromGoodsName4() {
		label_40byte.setText(String.valueOf(text_gift.getText().getBytes().length) + "/40 Byte");
	}


	/**
	 * Uploads a local image and stores its web path at slot num - 1, so num is 1-based and
	 * strImages must already hold at least num entries. Every failure, including a null mainimg,
	 * is caught and only printed.
	 */
	protected void setftpimage(String mainimg, int num) {
		CompInfoDao cdao = new CompInfoDao();
		String prodcd = productDto.getCompayny_goods_cd();

		try {

			List<String> comlist = cdao.getCompno();
			// Empty names and names containing "http:" are skipped and no upload happens.
			if (mainimg.length() > 0 && !mainimg.contains("http:")) {
				int result = FtpUtil.uploadImage(prodcd, mainimg, num, comlist);
				// A nonzero result from uploadImage is treated as success; zero shows the
				// save-failure message.
				if (result != 0) {

					String imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
					// comlist must hold at least two entries; the second one becomes part of the
					// web path.
					imageselect = imagePath + comlist.get(1) + prodcd + "01.jpg";

					strImages.set(num - 1, imageselect);

				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "파일을 저장하지 못하였습니다");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
