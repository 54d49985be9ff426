package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog that fills a tab of tabFolder with the model-name matching rows for three shops, each
 * with a Search and a Delete button.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {
    private TabFolder tabFolder;
    private Button btn_naverstoreSearch;
    private Button btn_naverstoreDelete;
    private Button btn_11stSearch;
    private Button btn_11stDelete;
    private Button btn_interparkSearch;
    private Button btn_interparkDelete;

	
	/**
	 * Builds the "모델명 매칭" tab. tabFolder must already exist, because the tab item and the scroller
	 * are both created on it.
	 */
	private void createModelMetchDialogArea() {
	    TabItem tabItem_modelNmMatch = new TabItem(tabFolder, SWT.NONE);
	    tabItem_modelNmMatch.setText("모델명 매칭");
    	
	    // Tab 스크롤 적용
 	    ScrolledComposite scrolledComposite_modelNmMatch = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
	    // The scroller is created with tabFolder as its parent, and it has to be for it to serve
	    // as the tab's control.
	    tabItem_modelNmMatch.setControl(scrolledComposite_modelNmMatch);
	    // Expanding in both directions lets the content fill the tab. Scrollbars appear only when
	    // the tab is smaller than the minimum size set at the end of this method.
	    scrolledComposite_modelNmMatch.setExpandHorizontal(true);
	    scrolledComposite_modelNmMatch.setExpandVertical(true);
    	
	    // 모델명 매칭
	    Composite composite_modelNmMatch = new Composite(scrolledComposite_modelNmMatch, SWT.NONE);
	    // One column, so each shop row and each note line below gets its own row, top to bottom.
	    composite_modelNmMatch.setLayout(new GridLayout(1, false));
	    {
	        // 스토어팜
    		Composite composite_naverstore = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		// The row has four columns but five children. The three labels each span two rows
	    		// and fill columns 0–2. Search therefore lands in column 3 of row 0, and Delete in
	    		// column 3 of row 1, stacked under Search.
	    		composite_naverstore.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_naverstore1 = new Label(composite_naverstore, SWT.BORDER);
	    		// The vertical span of 2 is what lets the two buttons stack beside the labels.
	    		// With a span of 1, Delete would wrap to a new row under the first label.
	    		GridData gd_label_image_naverstore1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_naverstore1.heightHint = 53;
	    		gd_label_image_naverstore1.widthHint = 60;
	    		label_image_naverstore1.setLayoutData(gd_label_image_naverstore1);
	    		label_image_naverstore1.setTouchEnabled(true);
	    		label_image_naverstore1.setText("스토어팜");
	    		
	    		Label label_image_naverstore2 = new Label(composite_naverstore, SWT.BORDER);
	    		GridData gd_label_image_naverstore2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_naverstore2.widthHint = 85;
	    		gd_label_image_naverstore2.heightHint = 53;
	    		label_image_naverstore2.setLayoutData(gd_label_image_naverstore2);
	    		label_image_naverstore2.setTouchEnabled(true);
	    		label_image_naverstore2.setText("  ");
	    		
	    		Label label_image_naverstore3 = new Label(composite_naverstore, SWT.BORDER);
	    		GridData gd_label_image_naverstore3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		// The widths add up to 60 + 85 + 979 = 1124 px, plus the button column and
	    		// spacing. This width feeds the minimum size below, so any narrower tab scrolls
	    		// horizontally.
	    		gd_label_image_naverstore3.widthHint = 979;
	    		gd_label_image_naverstore3.heightHint = 53;
	    		label_image_naverstore3.setLayoutData(gd_label_image_naverstore3);
	    		label_image_naverstore3.setTouchEnabled(true);
	    		label_image_naverstore3.setText("  ");
	    		
	    		// The three Search handlers differ only in the shop name they pass to
	    		// openModelMatchDialog.
	    		btn_naverstoreSearch = new Button(composite_naverstore, SWT.NONE);
	    		btn_naverstoreSearch.setText("검색");
	    		btn_naverstoreSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		// The name passed here is "스마트스토어", not the label text "스토어팜".
			    		openModelMatchDialog("스마트스토어");
					}
	    		});
	    		
	    		btn_naverstoreDelete = new Button(composite_naverstore, SWT.NONE);
	    		btn_naverstoreDelete.setText("삭제");
    		}
	    
	        // 11번가
    		Composite composite_11st = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		composite_11st.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_11st1 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st1.widthHint = 60;
	    		gd_label_image_11st1.heightHint = 53;
	    		label_image_11st1.setLayoutData(gd_label_image_11st1);
	    		label_image_11st1.setTouchEnabled(true);
	    		label_image_11st1.setText("11번가");
	    		
	    		Label label_image_11st2 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st2.heightHint = 53;
	    		gd_label_image_11st2.widthHint = 85;
	    		label_image_11st2.setLayoutData(gd_label_image_11st2);
	    		label_image_11st2.setTouchEnabled(true);
	    		label_image_11st2.setText("  ");
	    		
	    		Label label_image_11st3 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st3.heightHint = 53;
	    		gd_label_image_11st3.widthHint = 979;
	    		label_image_11st3.setLayoutData(gd_label_image_11st3);
	    		label_image_11st3.setTouchEnabled(true);
	    		label_image_11st3.setText("  ");
	    		
	    		btn_11stSearch = new Button(composite_11st, SWT.NONE);
	    		btn_11stSearch.setText("검색");
	    		btn_11stSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		openModelMatchDialog("11번가");
					}
	    		});
	    		
	    		btn_11stDelete = new Button(composite_11st, SWT.NONE);
	    		btn_11stDelete.setText("삭제");
    		}
	    
	        // 인터파크
    		Composite composite_interpark = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		composite_interpark.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_interpark1 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark1.heightHint = 53;
	    		gd_label_image_interpark1.widthHint = 60;
	    		label_image_interpark1.setLayoutData(gd_label_image_interpark1);
	    		label_image_interpark1.setTouchEnabled(true);
	    		label_image_interpark1.setText("인터파크");
	    		
	    		Label label_image_interpark2 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark2.heightHint = 53;
	    		gd_label_image_interpark2.widthHint = 85;
	    		label_image_interpark2.setLayoutData(gd_label_image_interpark2);
	    		label_image_interpark2.setTouchEnabled(true);
	    		label_image_interpark2.setText("  ");
	    		
	    		Label label_image_interpark3 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark3.heightHint = 53;
	    		gd_label_image_interpark3.widthHint = 979;
	    		label_image_interpark3.setLayoutData(gd_label_image_interpark3);
	    		label_image_interpark3.setTouchEnabled(true);
	    		label_image_interpark3.setText("  ");
	    		
	    		btn_interparkSearch = new Button(composite_interpark, SWT.NONE);
	    		btn_interparkSearch.setText("검색");
	    		btn_interparkSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		openModelMatchDialog("인터파크");
					}
	    		});
	    		
	    		btn_interparkDelete = new Button(composite_interpark, SWT.NONE);
	    		btn_interparkDelete.setText("삭제");
    		}
	    
    		Label label_naverstoreNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		// This is a system color owned by the display, so it is not disposed here.
    		label_naverstoreNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_naverstoreNoti.setText("[스토어팜(구-샵N)]");
    		
    		Label label_naverstoreNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet1.setText("- 스토어팜(구-샵N) 모델명 입력시 브랜드,제조사,카테고리가 스토어팜(구-샵N) 자체 매칭된 정보로 입력됩니다.");
    		
    		Label label_naverstoreNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet2.setText("- 세트의 모델명 등록 여부 등록함 설정 시 모델명을 등록합니다.");
    		
    		Label label_naverstoreNotiDet3 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet3.setText("- 우선순위");
    		
    		Label label_naverstoreNotiDet4 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet4.setText(" 1. 상품 기본정보 보다 스토어팜(구-샵N) 모델명으로 매칭된 정보가 우선으로 등록됩니다.");
    		
    		Label label_naverstoreNotiDet5 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet5.setText(" 2. 스토어팜(구-샵N) 모델명 지정 안함, 상품정보 모델명 지정 시 상품정보 모델명으로 스토어팜(구-샵N)에 완전 일치 되는 모델명으로 등록됩니다.");
    		
    		// A whitespace-only label used as a blank row between the shop notes.
    		Label label_space1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_space1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_space1.setText("   ");
    		
    		Label label_11stNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_11stNoti.setText("[11번가]");
    		
    		Label label_11stNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNotiDet1.setText("- 11번가 모델정보 등록 후에는 수정이 불가함으로 주의하여 등록하시기 바랍니다.");
    		
    		Label label_11stNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNotiDet2.setText("- 모델을 등록하시면 가격비교사이트 상품전시가 바로 처리됩니다.");

    		Label label_space2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_space2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_space2.setText("   ");

    		Label label_interparkNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_interparkNoti.setText("[인터파크]");
    		
    		Label label_interparkNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNotiDet1.setText("- 모델명 입력 시 인터파크의 중분류명에 등록 됩니다.");
    		
    		Label label_interparkNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNotiDet2.setText("- 상품등록 후에는 모델명(중분류명) 수정이 불가하므로 정확하게 등록해 주세요.");
    		
	    	// These two calls must stay after every child is created. computeSize measures only
	    	// the children that exist at that moment, so rows added later would be clipped and
	    	// could not be scrolled to.
	    	scrolledComposite_modelNmMatch.setContent(composite_modelNmMatch);
	    	scrolledComposite_modelNmMatch.setMinSize(composite_modelNmMatch.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    }
	}

}
