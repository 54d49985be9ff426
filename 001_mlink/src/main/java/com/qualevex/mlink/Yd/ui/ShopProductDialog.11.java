package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

@SuppressWarnings("restriction")
public class ShopProductDialog extends CommandDialog implements IShopListener {

	public String TITLE = "상품상세";
	public Text txt_sellerProductCd;
	private Combo cb_origin;
	private Text text_origin;
	public Grid grid_addOption;
	
	/** 기본설명 이미지 업로드 리스트  */
	List<String> detailDescImgList = new ArrayList<String>();
	/** 상품관리 > 추가설명 이미지 업로드 리스트  */
	List<String> addDescImgList = new ArrayList<String>();
	
	/** 상품관리 > 더다양한정보 이미지 업로드 리스트  */
	List<String> prmtDescImgList = new ArrayList<String>();
	/** 상품관리 > 영문표기 이미지 업로드 리스트*/
	List<String> engDescImgList = new ArrayList<String>();
	/** 상품관리 > 중문표기 이미지 업로드 리스트*/
	List<String> chiDescImgList = new ArrayList<String>();
	/** 상품관리 > 일문표기 이미지 업로드 리스트*/
	List<String> japDescImgList = new ArrayList<String>();
	
	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private RichTextEditor editor; // 기본설명
	private Text text_html;
	
	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private RichTextEditor addDesc_editor; // 상품관리 > 추가설명
	private Text text_addHtml;

	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private RichTextEditor prmtDesc_editor; // 상품관리 > 더다양한정보
	private Text text_prmtHtml;
	
	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private RichTextEditor engDesc_editor; // 상품관리 > 영문표기
	private Text text_engHtml;
	
	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private RichTextEditor chiDesc_editor; // 상품관리 > 중문표기
	private Text text_chiHtml;
	
	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private RichTextEditor japDesc_editor; // 상품관리 > 일문표기
	private Text text_japHtml;
	
	/** 원산지 선택 */
	private void selectEventOrigin() {
		// Selection index 3 disables the free-text origin field; every other index enables it.
		if(cb_origin.getSelectionIndex() == 3) {
			text_origin.setEnabled(false);
		}else {
			text_origin.setEnabled(true);
		}
	}
	/**
	 * 업로드할 이미지 파일 선택.
	 */
	private String openFileDialog() {
		String imgDir = "";
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		// After the dialog closes, the chosen folder and file name are read back. The method
		// returns "" only when getFileName gives null; otherwise it joins the folder and file name
		// with the platform separator.
		fileDialog.open();
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		
		if (fileNm != null) imgDir = fileDir + File.separator + fileNm;
		
		return imgDir;
	}
	
	/** 상품옵션 전체선택 */
	private void setAddOptAllSelect() {
		try {
			// Only unchecked rows are changed. An empty grid shows a message instead.
			if (grid_addOption.getItems().length > 0) {
				for (int i = 0; i < grid_addOption.getItems().length; i++) {
					boolean status = grid_addOption.getItem(i).getChecked();
					if (status == false) grid_addOption.getItem(i).setChecked(true);
				}
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
				return;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 상품이미지 업로드 */
	private void setImgUpload(String imgDir, String flag) {
		try {
			// The seller product code is part of the uploaded file name, so an upload is refused
			// until the code is set.
			if (txt_sellerProductCd.getText().trim().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 설정 하신 후 다시 시도해주세요.");
				txt_sellerProductCd.setFocus();
				return;
			}
			// try-with-resources closes the loading bar on every path, including the "image not
			// found" message.
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				if (imgDir.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
				} else {
					String imgPath = "", imgUrl = "";
					try {
						// The target name is always .jpg, whatever the source file type. For
						// example, flag "BASIC" with code "A100" gives "Dtl-BASICA100.jpg".
						String targetFile = "Dtl-"+flag+""+txt_sellerProductCd.getText().trim() + ".jpg";
						// The company number and user id are joined with no separator. The same
						// string names both the FTP folder and the URL folder, so the two stay in
						// step.
						String userDir = YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId();
						
						imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imgPath = imgPath + "/" + userDir;
						imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
						String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);
						// The URL uses the name returned by uploadnCreateDir, not targetFile, so
						// it points at the name the file was actually stored under.
						String image = imgUrl + userDir + "/" + templateFileNm;
						
						if (!image.equals("")) {
							// The flag picks which description's image list gets the tag. Any
							// other flag uploads the file but records no tag.
							if (flag.equals("BASIC")) {
								detailDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("ADD")) {
								addDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("PRMT")) {
								prmtDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("ENG")) {
								engDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("CHI")) {
								chiDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("JAP")) {
								japDescImgList.add("<img src='"+image+"'><br/>");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/** 상세설명 확장에디터 사용안함  */
	private void setEditorEnable() {
		// The two mode buttons are kept mutually exclusive. Editor mode enables the rich editor
		// and image upload and disables the raw HTML field; the other mode does the reverse.
		if(btn_noUseEditor.getSelection()) {
			btn_noUseEditor.setSelection(true);
			btn_useEditor.setSelection(false);
			btn_imgUpload.setEnabled(false);
			editor.setEnabled(false);
			text_html.setEnabled(true);
		}else {
			btn_noUseEditor.setSelection(false);
			btn_useEditor.setSelection(true);
			btn_imgUpload.setEnabled(true);
			editor.setEnabled(true);
			text_html.setEnabled(false);
		}
	}
	
	/** 상세설명 추가설명 확장에디터 사용안함 */
	private void setAddEditorEnable() {
		// Same rule as setEditorEnable, for the additional-description controls.
		if(btn_addDesc_noUseEditor.getSelection()) {
			btn_addDesc_noUseEditor.setSelection(true);
			btn_addDesc_useEditor.setSelection(false);
			btn_addDesc_imgUpload.setEnabled(false);
			addDesc_editor.setEnabled(false);
			text_addHtml.setEnabled(true);
		}else {
			btn_addDesc_noUseEditor.setSelection(false);
			btn_addDesc_useEditor.setSelection(true);
			btn_addDesc_imgUpload.setEnabled(true);
			addDesc_editor.setEnabled(true);
			text_addHtml.setEnabled(false);
		}
	}
	
	/** 상세설명 프로모션 확장에디터 사용안함 */
	private void setPrmtEditorEnable() {
		// Same rule as setEditorEnable, for the promotion controls.
		if(btn_prmtDesc_noUseEditor.getSelection()) {
			btn_prmtDesc_noUseEditor.setSelection(true);
			btn_prmtDesc_useEditor.setSelection(false);
			btn_prmtDesc_imgUpload.setEnabled(false);
			prmtDesc_editor.setEnabled(false);
			text_prmtHtml.setEnabled(true);
		}else {
			btn_prmtDesc_noUseEditor.setSelection(false);
			btn_prmtDesc_useEditor.setSelection(true);
			btn_prmtDesc_imgUpload.setEnabled(true);
			prmtDesc_editor.setEnabled(true);
			text_prmtHtml.setEnabled(false);
		}
	}
	
	/** 영문표기 확장에디터 사용안함 */
	private void setEngEditorEnable() {
		// Same rule as setEditorEnable, for the English controls.
		if(btn_engDesc_noUseEditor.getSelection()) {
			btn_engDesc_noUseEditor.setSelection(true);
			btn_engDesc_useEditor.setSelection(false);
			btn_engDesc_imgUpload.setEnabled(false);
			engDesc_editor.setEnabled(false);
			text_engHtml.setEnabled(true);
		}else {
			btn_engDesc_noUseEditor.setSelection(false);
			btn_engDesc_useEditor.setSelection(true);
			btn_engDesc_imgUpload.setEnabled(true);
			engDesc_editor.setEnabled(true);
			text_engHtml.setEnabled(false);
		}
	}
	
	/** 중문표기 확장에디터 사용안함 */
	private void setChiEditorEnable() {
		// Same rule as setEditorEnable, for the Chinese controls.
		if(btn_chiDesc_noUseEditor.getSelection()) {
			btn_chiDesc_noUseEditor.setSelection(true);
			btn_chiDesc_useEditor.setSelection(false);
			btn_chiDesc_imgUpload.setEnabled(false);
			chiDesc_editor.setEnabled(false);
			text_chiHtml.setEnabled(true);
		}else {
			btn_chiDesc_noUseEditor.setSelection(false);
			btn_chiDesc_useEditor.setSelection(true);
			btn_chiDesc_imgUpload.setEnabled(true);
			chiDesc_editor.setEnabled(true);
			text_chiHtml.setEnabled(false);
		}
	}
	
	/** 일문표기 확장에디터 사용안함 */
	private void setJapEditorEnable() {
		// Same rule as setEditorEnable, for the Japanese controls.
		if(btn_japDesc_noUseEditor.getSelection()) {
			btn_japDesc_noUseEditor.setSelection(true);
			btn_japDesc_useEditor.setSelection(false);
			btn_japDesc_imgUpload.setEnabled(false);
			japDesc_editor.setEnabled(false);
			text_japHtml.setEnabled(true);
		}else {
			btn_japDesc_noUseEditor.setSelection(false);
			btn_japDesc_useEditor.setSelection(true);
			btn_japDesc_imgUpload.setEnabled(true);
			japDesc_editor.setEnabled(true);
			text_japHtml.setEnabled(false);
		}
	}
	
	/**
	 * 상세설명 확장에디터 미리보기
	 * @param tabItem		TabItem객체
	 * @param btn			확장버튼
	 * @param browser		Browser객체
	 * @param editor		Editor객체
	 * @param text			html 웹페이지 레이아웃
	 * @param imgList		업로드 이미지 리스트
	 */
	private void viewBrowserEditor(TabItem tabItem, Button btn, Browser browser, RichTextEditor editor, Text text, List<String> imgList) {
		// The browser only changes when the tab title is "상세설명". When btn is selected, it shows
		// the editor's text with tags stripped by Jsoup, or the raw HTML field if the editor is
		// empty.
		if(btn.getSelection()) {
			if(tabItem.getText().equals("상세설명")) {
				if(editor.getText().equals("")) {
					browser.setText(text.getText());
				}else {
					Document doc = Jsoup.parse(editor.getText());
					browser.setText(doc.text());
				}
			}
		}else {
			if(tabItem.getText().equals("상세설명")) {
				StringBuilder stringBuilder = new StringBuilder();
				// With editor content, the preview centers the editor HTML and then each uploaded
				// image tag, each followed by a line break. With an empty editor, it shows the raw
				// HTML field and no images.
				if(!editor.getText().equals("")) {
					stringBuilder.append("<div style='text-align:center;'>");
					stringBuilder.append(editor.getText());
					stringBuilder.append("<br/>");
					for(int i = 0; i < imgList.size(); i++) {
						stringBuilder.append(imgList.get(i));
						stringBuilder.append("<br/>");
					}
					stringBuilder.append("</div>");
					browser.setText(stringBuilder.toString());
				}else {
					browser.setText(text.getText());
				}
			}
		}
	}
	
	/**
	 * 공통상품안내정보 조회.
	 */
	private NoticeInfoDto findNoticeCode(List<SCodeItem> noticeInfos, String comNoticeCode) {
		// Every item must hold a NoticeInfoDto, otherwise the cast throws. This returns any item
		// whose attrcd matches, or null when none does.
		return noticeInfos.stream()
				.map(p -> (NoticeInfoDto) p.getItem())
				.filter(p -> p.getAttrcd().equals(comNoticeCode))
				.findAny()
				.orElseGet(() -> null);
	}
}
