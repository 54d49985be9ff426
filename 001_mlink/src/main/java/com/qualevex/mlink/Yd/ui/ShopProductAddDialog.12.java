package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Product detail dialog. It holds a combination option grid built from three type and name pairs,
 * an add-purchase option grid, and six description tabs. Each tab switches between a rich-text
 * editor with image upload and direct HTML entry.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

    /**
     * Used as the title of every message dialog in this class.
     */
    public String TITLE = "상품상세";

    List<ShopProductOptionDto> list;

    /**
     * Empty until the product code is temporarily saved. Image upload and add-purchase rows are
     * refused while it is empty.
     */
    String imsiSaveCode = "";

    /* 옵션 텍스트 */
    private Text txt_optType1;
    private Text txt_optName1;
    private Text txt_optType2;
    private Text txt_optName2;
    private Text txt_optType3;
    private Text txt_optName3;

    /* 옵션 그리드 */
    public Grid   grid_option;
    public GridColumn gridColumn_type1;
    public GridColumn gridColumn_type2;
    public GridColumn gridColumn_type3;

    // 조합형 추가구매옵션 그리드
    public Grid grid_addOption;

    // 조합형 옵션유형 항목 정의
    private static class OptionValue {

        /**
         * An empty string marks an unused level. toString joins the three levels with ":" for the
         * grid rows.
         */
        private String firstType;
        private String secondType;
        private String thirdType;

        public OptionValue(String firstType, String secondType, String thirdType) {
            this.firstType = firstType;
            this.secondType = secondType;
            this.thirdType = thirdType;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(firstType).append(":");
            sb.append(secondType).append(":");
            sb.append(thirdType);

            return sb.toString();
        }

    }

    /* 상세설명 관련 변수 */
    List<String> detailDescImgList = new ArrayList<String>(); 	// 상세설명 상품이미지 등록 위한 List
    /**
     * Like detailDescImgList, each list holds ready-made img tags that setImgUpload appends for
     * its tab.
     */
    List<String> addDescImgList    = new ArrayList<String>();
    List<String> prmtDescImgList   = new ArrayList<String>();
    List<String> engDescImgList    = new ArrayList<String>();
    List<String> chiDescImgList    = new ArrayList<String>();
    List<String> japDescImgList    = new ArrayList<String>();

    private org.eclipse.swt.widgets.Button btn_useEditor;
    private org.eclipse.swt.widgets.Button btn_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor editor;
    private org.eclipse.swt.widgets.Text text_html;
    private org.eclipse.swt.widgets.Button btn_addDesc_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_addDesc_useEditor;
    private org.eclipse.swt.widgets.Button btn_addDesc_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor addDesc_editor;
    private org.eclipse.swt.widgets.Text text_addHtml;
    private org.eclipse.swt.widgets.Button btn_prmtDesc_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_prmtDesc_useEditor;
    private org.eclipse.swt.widgets.Button btn_prmtDesc_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor prmtDesc_editor;
    private org.eclipse.swt.widgets.Text text_prmtHtml;
    private org.eclipse.swt.widgets.Button btn_engDesc_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_engDesc_useEditor;
    private org.eclipse.swt.widgets.Button btn_engDesc_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor engDesc_editor;
    private org.eclipse.swt.widgets.Text text_engHtml;
    private org.eclipse.swt.widgets.Button btn_chiDesc_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_chiDesc_useEditor;
    private org.eclipse.swt.widgets.Button btn_chiDesc_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor chiDesc_editor;
    private org.eclipse.swt.widgets.Text text_chiHtml;
    private org.eclipse.swt.widgets.Button btn_japDesc_noUseEditor;
    private org.eclipse.swt.widgets.Button btn_japDesc_useEditor;
    private org.eclipse.swt.widgets.Button btn_japDesc_imgUpload;
    private org.eclipse.nebula.widgets.richtext.RichTextEditor japDesc_editor;
    private org.eclipse.swt.widgets.Text text_japHtml;

    protected GridItem gridItem;

    /*
     * 조합형 옵션 등록
     */
    private void regCombinationOption() {

        // The first type and first name are required. A third option with no second type or name
        // is refused, but a half-filled second option passes.
        if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "첫번째 옵션은 반드시 1개 이상 입력해주세요.");
            return;
        } else if(txt_optType2.getText().equals("") && txt_optName2.getText().equals("") &&
                (!txt_optType3.getText().equals("") || !txt_optName3.getText().equals(""))) {
            MessageDialog.openInformation(getShell(), TITLE, "옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
            return;
        }

        // 옵션 그리드 초기화
        (grid_option).clearItems();

        // 타이틀 리스트
        List<String> stocoptiTypeList = getOptionTypeList(Arrays.asList(txt_optType1, txt_optType2, txt_optType3));
        // Blank titles are dropped before numbering, so a blank second title with a filled third
        // moves the third title into column 2. Missing headers fall back to the 타입N defaults.
        gridColumn_type1.setText((stocoptiTypeList.size() > 0 ? stocoptiTypeList.get(0) : "타입1"));
        gridColumn_type2.setText((stocoptiTypeList.size() > 1 ? stocoptiTypeList.get(1) : "타입2"));
        gridColumn_type3.setText((stocoptiTypeList.size() > 2 ? stocoptiTypeList.get(2) : "타입3"));

        // 옵션 리스트
        List<OptionValue> combiOptList = getOptionValList(Arrays.asList(txt_optName1.getText().split(",")),
                Arrays.asList(txt_optName2.getText().split(",")),
                Arrays.asList(txt_optName3.getText().split(",")));

        for(int i = 0; i < combiOptList.size(); i++) {
            // This local hides the gridItem field, which this method never touches.
            GridItem gridItem = new GridItem(grid_option, 0);
            // toString joins the values with ":" and String.split drops trailing empty parts, so
            // "S:Red:" gives two values and column 3 stays unset. An option value that contains
            // ":" spills into the next column.
            String[] optVals = combiOptList.get(i).toString().split(":");
            for(int j = 0; j < optVals.length; j++) {
                String optVal = optVals[j];
                gridItem.setText(j+1, optVal);
            }
            // Columns 1 to 3 hold option values. Each new row gets fixed starting texts in columns
            // 4, 5 and 6 and blanks in 8 and 9, while column 7 is left untouched.
            gridItem.setText(4, "0");
            gridItem.setText(5, "999");
            gridItem.setText(6, "0");
            gridItem.setText(8, "");
            gridItem.setText(9, "");
        }

    }

    /*
     * 옵션 텍스트 중복값 제거
     */
    private String getStringOptType(int index, GridItem[] optionArr) {
        // Rows with an empty first column are skipped, and distinct keeps first-seen order.
        // Example: rows S/Red, S/Blue and M/Red give "S,M" for column 1 and "Red,Blue" for column
        // 2. This is the comma form that regCombinationOption splits again.
        String str = Arrays.asList(optionArr)
                .stream()
                .filter(p -> !p.getText(1).equals(""))
                .map(p -> p.getText(index))
                .distinct()
                .collect(Collectors.joining(","));

        return str;
    }

    /*
     * 옵션 추출 버튼 클릭
     */
    private void extractOption() {

        if(grid_option.getItems().length == 0) {
            MessageDialog.openInformation(getShell(), TITLE, "그리드에 등록된 옵션이 없습니다.");
            return;
        }

        // Header texts are copied back as they stand, so an unnamed column fills its type field
        // with the 타입N default.
        txt_optType1.setText(gridColumn_type1.getText());
        txt_optType2.setText(gridColumn_type2.getText());
        txt_optType3.setText(gridColumn_type3.getText());

        txt_optName1.setText(getStringOptType(1, grid_option.getItems()));
        txt_optName2.setText(getStringOptType(2, grid_option.getItems()));
        txt_optName3.setText(getStringOptType(3, grid_option.getItems()));

    }

    /*
     * 옵션 타이틀 리스트
     */
    private List<String> getOptionTypeList(List<Text> titles) {
        List<String> optionTypeList = new ArrayList<String>();

        for (Text title : titles) {
            if(!title.getText().trim().equals("")) {
                optionTypeList.add(title.getText().trim());
            }
        }

        return optionTypeList;
    }

    /*
     * 조합 옵션 값 리스트
     */
    private List<OptionValue> getOptionValList(List<String> optVal1List,
            List<String> optVal2List, List<String> optVal3List) {

        List<OptionValue> optionValList = new ArrayList<OptionValue>();

        // Builds the cross product in first, second, third order, so the row count is n1*n2*n3.
        // The size()==0 branches only fire for truly empty lists. split(",") on an empty field
        // gives one empty string, so an empty field adds one "" level. Example: "S,M", "Red" and
        // "" give S:Red: and M:Red:. Values are not trimmed, so "S, M" yields " M".
        for(String optVal1 : optVal1List) {
            if(optVal2List.size() == 0)
                optionValList.add(new OptionValue(optVal1, "", ""));
            for(String optVal2 : optVal2List) {
                if(optVal3List.size() == 0) {
                    optionValList.add(new OptionValue(optVal1, optVal2, ""));
                }
                for(String optVal3 : optVal3List) {
                    optionValList.add(new OptionValue(optVal1, optVal2, optVal3));
                }
            }

        }

        return optionValList;
    }

    /*
     * 조합형 옵션 그리드 전체 선택
     */
    private void setAllSelect() {
        // Only unchecked rows are changed, and any exception is printed without closing the
        // dialog.
        try {
            if(grid_option.getItems().length > 0) {
                for(int i = 0; i < grid_option.getItems().length; i++) {
                    boolean status = grid_option.getItem(i).getChecked();
                    if(!status)
                        grid_option.getItem(i).setChecked(true);
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 옵션 그리드 행추가
     */
    private void setAddOptionRow(String rowAddGb) {

        // Add-purchase rows need a temporarily saved product code; plain option rows do not.
        if(rowAddGb.equals("추가구매옵션") && imsiSaveCode.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
            return;
        }

        GridAddOptionDialog2 gridAddOptionDialog =
                new GridAddOptionDialog2(this.getShell(), this, rowAddGb);
        gridAddOptionDialog.open();
    }

    /*
     * 조합형 옵션 그리드 행삭제
     */
    private void setDeleteOptionRow() {

        List<Integer> indexList = new ArrayList<Integer>();
        try {
            if(grid_option.getItems().length > 0) {
                for(int i = 0; i < grid_option.getItems().length; i++) {
                    boolean status = grid_option.getItem(i).getChecked();
                    if(status) {
                        indexList.add(i);
                    }
                }

                if(indexList.size() == 0) {
                    MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터를 선택 후 삭제를 진행해주세요.");
                    return;
                }

                // 앞의 행이 삭제될 때마다 뒤 인덱스를 당겨서 보정
                for(int i = 0; i < indexList.size(); i++) {
                    grid_option.remove(indexList.get(i));
                    if(i + 1 != indexList.size()) {
                        // Indices were collected in ascending order, and each removal moves later
                        // rows up by one, so the next index is lowered by the number already
                        // removed. Example: checked rows 1, 3 and 4 are removed as 1, then 3-1=2,
                        // then 4-2=2. Collecting the indices in any other order breaks this.
                        indexList.set(i+1, indexList.get(i+1) - (i+1));
                    }
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 추가구매옵션 그리드 전체 선택
     */
    private void setAddOptAllSelect() {
        try {
            if(grid_addOption.getItems().length > 0) {
                for(int i = 0; i < grid_addOption.getItems().length; i++) {
                    boolean status = grid_addOption.getItem(i).getChecked();
                    if(!status)
                        grid_addOption.getItem(i).setChecked(true);
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 추가구매옵션 그리드 행삭제
     */
    private void setDeleteAddOptionRow() {

        List<Integer> indexList = new ArrayList<Integer>();
        try {
            if(grid_addOption.getItems().length > 0) {
                for(int i = 0; i < grid_addOption.getItems().length; i++) {
                    boolean status = grid_addOption.getItem(i).getChecked();
                    if(status) {
                        indexList.add(i);
                    }
                }

                // Unlike the option grid, an empty selection is not reported here; the loop simply
                // runs zero times.
                for(int i = 0; i < indexList.size(); i++) {
                    grid_addOption.remove(indexList.get(i));
                    if(i + 1 != indexList.size()) {
                        indexList.set(i+1, indexList.get(i+1) - (i+1));
                    }
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /* ------------------------------------------------------------------------------ 웹에디터부분 -------------------------------- */
    private void setEditorEnable() {
        // Setting both radio selections again keeps the pair exclusive. Direct-HTML mode enables
        // only the text box, while editor mode enables the editor and image upload and locks the
        // text box.
        if(btn_noUseEditor.getSelection()) {
            btn_noUseEditor.setSelection(true);
            btn_useEditor.setSelection(false);

            btn_imgUpload.setEnabled(false);
            editor.setEnabled(false);
            text_html.setEnabled(true);
        } else {
            btn_noUseEditor.setSelection(false);
            btn_useEditor.setSelection(true);

            btn_imgUpload.setEnabled(true);
            editor.setEnabled(true);
            text_html.setEnabled(false);
        }
    }

    private void setAddEditorEnable() {
        if(btn_addDesc_noUseEditor.getSelection()) {
            btn_addDesc_noUseEditor.setSelection(true);
            btn_addDesc_useEditor.setSelection(false);

            btn_addDesc_imgUpload.setEnabled(false);
            addDesc_editor.setEnabled(false);
            text_addHtml.setEnabled(true);

        } else {
            btn_addDesc_noUseEditor.setSelection(false);
            btn_addDesc_useEditor.setSelection(true);

            btn_addDesc_imgUpload.setEnabled(true);
            addDesc_editor.setEnabled(true);
            text_addHtml.setEnabled(false);
        }
    }

    private void setPrmtEditorEnable() {
        if(btn_prmtDesc_noUseEditor.getSelection()) {
            btn_prmtDesc_noUseEditor.setSelection(true);
            btn_prmtDesc_useEditor.setSelection(false);

            btn_prmtDesc_imgUpload.setEnabled(false);
            prmtDesc_editor.setEnabled(false);
            text_prmtHtml.setEnabled(true);
        } else {
            btn_prmtDesc_noUseEditor.setSelection(false);
            btn_prmtDesc_useEditor.setSelection(true);

            btn_prmtDesc_imgUpload.setEnabled(true);
            prmtDesc_editor.setEnabled(true);
            text_prmtHtml.setEnabled(false);
        }
    }

    private void setEngEditorEnable() {
        if(btn_engDesc_noUseEditor.getSelection()) {
            btn_engDesc_noUseEditor.setSelection(true);
            btn_engDesc_useEditor.setSelection(false);

            btn_engDesc_imgUpload.setEnabled(false);
            engDesc_editor.setEnabled(false);
            text_engHtml.setEnabled(true);
        } else {
            btn_engDesc_noUseEditor.setSelection(false);
            btn_engDesc_useEditor.setSelection(true);

            btn_engDesc_imgUpload.setEnabled(true);
            engDesc_editor.setEnabled(true);
            text_engHtml.setEnabled(false);
        }
    }

    private void setChiEditorEnable() {
        if(btn_chiDesc_noUseEditor.getSelection()) {
            btn_chiDesc_noUseEditor.setSelection(true);
            btn_chiDesc_useEditor.setSelection(false);

            btn_chiDesc_imgUpload.setEnabled(false);
            chiDesc_editor.setEnabled(false);
            text_chiHtml.setEnabled(true);
        } else {
            btn_chiDesc_noUseEditor.setSelection(false);
            btn_chiDesc_useEditor.setSelection(true);

            btn_chiDesc_imgUpload.setEnabled(true);
            chiDesc_editor.setEnabled(true);
            text_chiHtml.setEnabled(false);
        }
    }

    private void setJapEditorEnable() {
        if(btn_japDesc_noUseEditor.getSelection()) {
            btn_japDesc_noUseEditor.setSelection(true);
            btn_japDesc_useEditor.setSelection(false);

            btn_japDesc_imgUpload.setEnabled(false);
            japDesc_editor.setEnabled(false);
            text_japHtml.setEnabled(true);
        } else {
            btn_japDesc_noUseEditor.setSelection(false);
            btn_japDesc_useEditor.setSelection(true);

            btn_japDesc_imgUpload.setEnabled(true);
            japDesc_editor.setEnabled(true);
            text_japHtml.setEnabled(false);
        }
    }

    private void viewBrowserEditor(TabItem tabItem, Button btnEditorYn, Browser browser, Text text_html, RichTextEditor richTextEditor
            , List<String> imgList) {
        // 상품설명 부분
        if(btnEditorYn.getSelection()) {   // 웹에디터 사용 및 HTML소스 직접입력
            // Only the 상세설명 tab renders a preview; any other tab leaves the browser as it was.
            if(tabItem.getText().equals("상세설명")) {	// 상세설명 TAB
                // With the flag button selected, the raw HTML from the text box is shown only
                // while the editor is empty. Otherwise Jsoup's text() shows the editor content
                // with its tags stripped.
                if(richTextEditor.getText().equals(""))
                    browser.setText(text_html.getText());  	// 직접입력

                else { //미리 html 태그가 입력되어 있다면 태그 제거 처리!
                    Document doc = Jsoup.parse(richTextEditor.getText());
                    browser.setText(doc.text());


                }
            }

        } else {  // 웹에디터 사용만 할 경우 (웹에디터 이미지 첨부)
            if(tabItem.getText().equals("상세설명")) {

                // Image entries already end in "<br/>" from setImgUpload, so each image is
                // followed by two line breaks inside the centred div.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<div style='text-align:center;'>");
                stringBuilder.append(richTextEditor.getText()).append("<br/>");
                for(int i = 0; i < imgList.size(); i++) {
                    stringBuilder.append(imgList.get(i)).append("<br/>");
                }
                stringBuilder.append("</div>");

                browser.setText(stringBuilder.toString());
            }

        }
    }

    private String openFileDialog() {

        String imgDir = "";
        FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
        fileDialog.open();
        String fileDir = fileDialog.getFilterPath();
        String fileNm = fileDialog.getFileName();

        // The result is "" only when getFileName returns null. Otherwise the folder and name are
        // joined with the platform separator.
        if(fileNm != null) {
            imgDir = fileDir + File.separator + fileNm;
        }

        return imgDir;
    }

    // 각 탭 이미지 등록 처리부분
    private void setImgUpload(String imgDir, String setGb) {
        // The upload file name depends on imsiSaveCode, so nothing is sent until the product code
        // is temporarily saved.
        if(imsiSaveCode.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
            return;
        }


        // try-with-resources closes the loading bar even when the upload throws, because the inner
        // catch prints the error and carries on.
        try (IShopProgress progress = new ShopLoadingBar(getShell())){
            // 전달받은 이미지파일 경로가 없으면 안내 메시지 표시
            if(imgDir.equals("")) {
                MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
            } else {

                String targetFile = "";
                String imgPath = "";
                String imgUrl = "";
                String imgNm = ""; 	// 이미지서버 등록 후 이미지 URL

                // The remote name is fixed per tab and product code and always ends in .jpg.
                // Example: setGb "ENG" and code "A100" give "Dtl-ENGA100.jpg". Uploading again to
                // the same tab reuses the name but appends another tag.
                try {
                    // step1. 이미지를 지정경로의 FTP에 Upload (업체 이미지를 등록하는 서버)
                    targetFile = "Dtl-" + setGb + imsiSaveCode + ".jpg";
                    // Company number and user id are joined with no separator into the per-user
                    // folder name.
                    String userDir = YDMASessonUtil.getCompnoInfo().getCompno()+""+YDMASessonUtil.getUserInfo().getUserId();
                    imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
                    imgPath = imgPath+"/"+userDir;
                    // The URL is built as imageurl + userDir + "/" + name, so mlink.imageurl needs
                    // its own trailing slash. ftp.webpath gets one added above.
                    imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");

                    // The image URL is built from the name this call returns, not from targetFile.
                    String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);

                    // step2. 이미지 등록 성공 후 해당 이미지 URL 값 설정
                    imgNm = imgUrl + userDir+ "/" +templateFileNm;

                    // step3. 탭별 이미지 태그 목록에 추가
                    if(!imgNm.equals("")) {
                        // 상세설명탭
                        if(setGb.equals("BASIC")) {
                            // An unrecognised setGb still uploads the file but adds no tag to any
                            // list. Each list keeps every upload in order, repeats included.
                            detailDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("ADD")) {
                            addDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("PRMT")) {   // 프로모션상세탭
                            prmtDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("ENG")) {   // 영문상세
                            engDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("CHI")) {   // 중문상세
                            chiDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("JAP")) {   // 일문상세
                            japDescImgList.add("<img src='" + imgNm + "'><br/>");
                        }
                    }

                } catch (Exception ex) { ex.printStackTrace(); }

            }

        } catch (Exception ex) { ex.printStackTrace(); }
    }

}
