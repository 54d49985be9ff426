package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.CommonCalander;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product-add dialog; the part shown builds the certification tab, whose input fields stay
 * disabled until the report-target choice is made.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

	private TabFolder tabFolder;
	private Browser browser;	
	private Button btn_nonReportProduct;
	private Button btn_dtlDescriptReg;
	private Button btn_reportProduct;
	private Combo cb_certTypeKinds;
	private SCombo<String> scb_certTypeKinds;
	private Combo cb_exemptionType;
	private SCombo<String> scb_exemptionType;
	private Text text_cert_model;
	private Text text_cert_company;
	private Text text_cert_date;
	private Text text_cert_exp_date;
	private Composite composit_cert_type_noti;
	private Composite composite_cert_type;
	private Label label_space;
	private Text txt_cert_agency;
	private Text txt_certno;
	private Link link;
	private Link link_2;
	private boolean flag = false;
	
	
	/**
	 * 인증정보를 생성한다.
	 */
	private void createCertificateDialogArea(){		
		/* 인증정보 화면 구성 */
		TabItem tabItem_certInfo;						
		tabItem_certInfo = new TabItem(tabFolder, SWT.NONE);								
		tabItem_certInfo.setText("인증정보");			
		// SWT only accepts a tab control whose parent is the TabFolder itself, so this must not be
		// created under another composite.
		Composite composite_certInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_certInfo.setControl(composite_certInfo);				
		composite_certInfo.setLayout(new GridLayout(1, false));		
		
		
		Label	label_siteCertInfo = new Label(composite_certInfo, SWT.NONE);
		// The trailing blank lines add space under the title.
		label_siteCertInfo.setText("사이트별 인증정보 입력"+"\n\n");
		label_siteCertInfo.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
	
		/* 인증정보 상단분리 */
		Composite composite_certInfo2 = new Composite(composite_certInfo, SWT.NONE);
		// Five columns hold the caption, one empty spacer and the three radio choices in a single
		// row.
		composite_certInfo2.setLayout(new GridLayout(5, false));		
		GridData gd_composite_certInfo2 = new GridData(SWT.LEFT, SWT.FILL, false, false,1, 1);		
		gd_composite_certInfo2.heightHint = 50;
		composite_certInfo2.setLayoutData(gd_composite_certInfo2);	
		
		Label label_certInfo = new Label(composite_certInfo2, SWT.NONE);
		label_certInfo.setText("인증정보");	
		
		new Label(composite_certInfo2, SWT.NONE);
		
		/* 신고대상 아님 */
		btn_nonReportProduct = new Button(composite_certInfo2, SWT.RADIO);
		btn_nonReportProduct.setText("신고대상 아님");	
		// This is the default choice, which is why every input field below is created disabled.
		btn_nonReportProduct.setSelection(true);					
		btn_nonReportProduct.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCertInfoEnableF();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
		});
		
		/* 상세설명 내 등록 */
		btn_dtlDescriptReg = new Button(composite_certInfo2, SWT.RADIO);
		btn_dtlDescriptReg.setText("상세설명 내 등록");
		btn_dtlDescriptReg.addSelectionListener(new SelectionListener() {
			
			// Shares the non-report handler, so for enabling purposes this choice acts like the
			// "not a report target" choice.
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCertInfoEnableF();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
				
		/* 신고대상 */				
		btn_reportProduct = new Button(composite_certInfo2, SWT.RADIO);
		btn_reportProduct.setText("신고대상");		
		btn_reportProduct.addSelectionListener(new SelectionListener() {			
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setCertInfoEnableT();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {				
			}
		});						
				
		Label label_contour = new Label(composite_certInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_contour.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
		
		Composite composite_certCnts = new Composite(composite_certInfo, SWT.NONE);
		// Eight columns per row. Spans per row: 1+4+1+1+1 filler, 1+4+1+1+add button, 1+4+1+1+1
		// filler, and 1+1+1+2+3 fillers. Each row must sum to 8.
		composite_certCnts.setLayout(new GridLayout(8, false));
		composite_certCnts.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label label_certType = new Label(composite_certCnts, SWT.NONE);
		GridData gd_lblNewLabel_certType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_certType.heightHint = 50;
		gd_lblNewLabel_certType.widthHint = 100;
		label_certType.setLayoutData(gd_lblNewLabel_certType);
		label_certType.setText("인증유형");		
		
		/* 인증유형 combo box */
		this.cb_certTypeKinds = new Combo(composite_certCnts, SWT.NONE);		
		GridData gd_cb_certTypeKinds = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_cb_certTypeKinds.widthHint = 200;
		cb_certTypeKinds.setLayoutData(gd_cb_certTypeKinds);	
		// Starts disabled to match the default radio selection.
		cb_certTypeKinds.setEnabled(false);
		
		// Codes are strings and not contiguous; "12" is skipped. Match on the code value, never on
		// the list position.
		List<SCodeItem> certList = new ArrayList<SCodeItem>();
		certList.add(new SCodeItem("국가통합인증(KC마크)", "1"));
		certList.add(new SCodeItem("공산품 안전인증(KPS)", "2"));
		certList.add(new SCodeItem("전기용품안전인증(KCC)", "3"));
		certList.add(new SCodeItem("공산품 자율안전확인(KPS)", "4"));
		certList.add(new SCodeItem("전기용품자율안전확인(KCC)", "5"));
		certList.add(new SCodeItem("방송통신기기 인증(MIC)", "6"));
		certList.add(new SCodeItem("친환경인증 - 유기농산물", "7"));
		certList.add(new SCodeItem("친환경인증 - 무농약농산물", "8"));
		certList.add(new SCodeItem("친환경인증 - 저농약농산물", "9"));
		certList.add(new SCodeItem("우수농산물(GAP인증)", "10"));
		certList.add(new SCodeItem("친환경인증 - 유기축산물인증", "11"));
		certList.add(new SCodeItem("도축등명서", "13"));
		certList.add(new SCodeItem("HACCP(위해요소중점관리우수축산물)", "14"));
		certList.add(new SCodeItem("농산물이력추척", "15"));
		certList.add(new SCodeItem("친환경수산물", "16"));
		certList.add(new SCodeItem("수산물 품질인증", "17"));
		certList.add(new SCodeItem("수산특산물 품질인증", "18"));
		certList.add(new SCodeItem("가공식품 표준화인증(KS)", "19"));
		certList.add(new SCodeItem("유기가공식품인증", "20"));
		certList.add(new SCodeItem("등급판정확인서", "21"));
		certList.add(new SCodeItem("우수건강식품제조기준(GMP)인증", "22"));
		certList.add(new SCodeItem("건강기능식품인증", "23"));
		certList.add(new SCodeItem("의료기기광고사전심의", "24"));
		certList.add(new SCodeItem("건강기능식품 광고사전심의", "25"));
		certList.add(new SCodeItem("원산지증명", "26"));
		certList.add(new SCodeItem("해외안전인증서류", "27"));
		certList.add(new SCodeItem("수입신고필증", "28"));
		certList.add(new SCodeItem("형식승인", "29"));
		certList.add(new SCodeItem("형식검정 / 형식등록", "30"));
		certList.add(new SCodeItem("전자파적합등록", "31"));	
		certList.add(new SCodeItem("공산품 어린이 보호포장(KPS)", "32"));	
		certList.add(new SCodeItem("전통식품품질 인증", "33"));	
		certList.add(new SCodeItem("생활용품 공급자적합성", "34"));	
		certList.add(new SCodeItem("전기용품 공급자적합성", "35"));	
		certList.add(new SCodeItem("방송통신기기 적합등록", "36"));	
		certList.add(new SCodeItem("방송통신기기 잠정인증", "37"));	
		certList.add(new SCodeItem("수산전통식품품질인증", "38"));	
		certList.add(new SCodeItem("친환경수산가공품품질인증", "39"));					
		certList.add(new SCodeItem("어린제품 안전인증", "40"));	
		certList.add(new SCodeItem("어린이제품 안전확인", "41"));	
		certList.add(new SCodeItem("어린이제품 공급자적합성확인", "42"));	
		certList.add(new SCodeItem("위해우려제품 자가검사번호", "43"));
		certList.add(new SCodeItem("생활화학제품", "44"));	
		certList.add(new SCodeItem("살생물제품", "45"));	
				
		// Both combos get the same second argument, "선택".
		scb_certTypeKinds = new SCombo<String>(cb_certTypeKinds);	
		scb_certTypeKinds.setDataSource(certList, "선택");
		
		
		Label label_exemptionType = new Label(composite_certCnts, SWT.NONE);
		GridData gd_lblNewLabel_exemptionType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_exemptionType.heightHint = 50;
		gd_lblNewLabel_exemptionType.widthHint = 100;
		label_exemptionType.setLayoutData(gd_lblNewLabel_exemptionType);
		label_exemptionType.setText("면제유형");
		
		/* 면제유형 combo box */
		this.cb_exemptionType = new Combo(composite_certCnts, SWT.NONE);			
		GridData gd_combo_exemptionType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_combo_exemptionType.widthHint = 200;
		cb_exemptionType.setLayoutData(gd_combo_exemptionType);
		cb_exemptionType.setEnabled(false);
		
		List<SCodeItem> exemptionList = new ArrayList<SCodeItem>();
		// Here the code equals the display text, so renaming an entry also changes the value that
		// is stored.
		exemptionList.add(new SCodeItem("사용안함",  "사용안함"));
		exemptionList.add(new SCodeItem("안전기준 준수대상", "안전기준 준수대상"));
		exemptionList.add(new SCodeItem("구매대행 면제대상", "구매대행 면제대상"));
		exemptionList.add(new SCodeItem("병행수입 면제대상", "병행수입 면제대상"));
		
		scb_exemptionType = new SCombo<String>(cb_exemptionType);
		scb_exemptionType.setDataSource(exemptionList,  "선택");
		
		// Filler that closes the first row of eight columns.
		new Label(composite_certCnts, SWT.NONE);
		
		Label label_cert_agency = new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_agency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_agency.heightHint = 50;
		gd_label_cert_agency.widthHint = 100;
		label_cert_agency.setLayoutData(gd_label_cert_agency);
		label_cert_agency.setText("인증기관");
		
		txt_cert_agency = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_txt_cert_agency = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_txt_cert_agency.widthHint = 215;		
		txt_cert_agency.setLayoutData(gd_txt_cert_agency);
		txt_cert_agency.setEnabled(false);
		
		Label label_certno= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_certno= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_certno.heightHint = 50;
		gd_label_certno.widthHint = 100;
		label_certno.setLayoutData(gd_label_certno);
		label_certno.setText("인증번호");
		
		txt_certno = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_txt_certno = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_txt_certno.widthHint = 215;		
		txt_certno.setLayoutData(gd_txt_certno);
		txt_certno.setEnabled(false);
		
		Button btn_add = new Button(composite_certCnts, SWT.NONE);
		GridData gd_btn_add = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_btn_add.heightHint = 25;
		btn_add.setLayoutData(gd_btn_add);
		btn_add.setText("추가");			
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		// Created disabled and with no listener in this method.
		btn_add.setEnabled(false);
						
		Label label_cert_model= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_model= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_model.heightHint = 50;
		gd_label_cert_model.widthHint = 100;
		label_cert_model.setLayoutData(gd_label_cert_model);
		label_cert_model.setText("인증모델");
		
		
		text_cert_model = new Text(composite_certCnts, SWT.BORDER);
		// Spans four columns so that it lines up under the type combo and the agency field.
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);		
		gd_text_22.widthHint = 215;		
		text_cert_model.setLayoutData(gd_text_22);
		text_cert_model.setEnabled(false);
		
		
		Label label_cert_company= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_company= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_company.heightHint = 50;
		gd_label_cert_company.widthHint = 100;
		label_cert_company.setLayoutData(gd_label_cert_company);
		label_cert_company.setText("인증상호");			
		
		
		text_cert_company = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);		
		gd_text_25.widthHint = 215;		
		text_cert_company.setLayoutData(gd_text_25);
				
		// Filler closing the third row. Enabling is set after it, which is harmless because only
		// creation order affects layout.
		new Label(composite_certCnts, SWT.NONE);
		text_cert_company.setEnabled(false);
		
		Label label_cert_date = new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_date = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_date.heightHint = 50;
		label_cert_date.setLayoutData(gd_label_cert_date);		
		label_cert_date.setText("인증일");				
		
		
		text_cert_date = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_9.widthHint = 80;		
		text_cert_date.setLayoutData(gd_text_9);		
		// The flag field starts as false, so this starts disabled like the others. A disabled Text
		// gets no mouse events, so the calendar below only opens once the field is enabled.
		text_cert_date.setEnabled(flag);
		text_cert_date.addMouseListener(new MouseAdapter() {
               
			 @Override
             public void mouseUp(MouseEvent e) {            	 				
            	// A new calendar is made on each click and writes into this Text.
            	CommonCalander calander = new CommonCalander(text_cert_date);
            	calander.open();
            	
            }
			    
		});
	
		Label label_cert_exp_date = new Label(composite_certCnts, SWT.NONE);
		label_cert_exp_date.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		label_cert_exp_date.setText("~ 인증만료일");
		
		text_cert_exp_date = new Text(composite_certCnts, SWT.BORDER);
		// Spans two columns. Together with the three fillers below, this completes the last row of
		// eight.
		GridData gd_text_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_text_10.widthHint = 80;
		text_cert_exp_date.setLayoutData(gd_text_10);
		text_cert_exp_date.setEnabled(false);	
		
		text_cert_exp_date.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander= new CommonCalander(text_cert_exp_date);
				calander.open();
			}
		});	
		
		new Label(composite_certCnts, SWT.NONE);
		new Label(composite_certCnts, SWT.NONE);
		new Label(composite_certCnts, SWT.NONE);
	
		/** 인증정보 하단 : 매칭될 인증 유형 표시 / 입력 참고 내용 **/
		this.composit_cert_type_noti = new Composite(composite_certInfo, SWT.NONE);	
		this.composit_cert_type_noti.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));		
		// Four columns. Most notice lines span all four; the line with the first link splits into
		// 2+1+1.
		this.composit_cert_type_noti.setLayout(new GridLayout(4, false));
		
		this.composite_cert_type = new Composite(composit_cert_type_noti, SWT.NONE);
		composite_cert_type.setLayout(new GridLayout(2, false));		
		composite_cert_type.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				
		Label label_cert_type = new Label(composite_cert_type, SWT.NONE);
		label_cert_type.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_cert_type.setText("※ 매칭될 인증 유형 ");
		
		this.label_space = new Label(composite_cert_type, SWT.NONE);
		// The width hint reserves room for text set later. A label filled with text after layout
		// is not resized unless the parent is laid out again.
		GridData gd_label_space = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gd_label_space.widthHint = 439;
		label_space.setLayoutData(gd_label_space);
		label_space.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));		
		// Left empty here; the matched type text is filled in elsewhere.
		this.label_space.setText("");			
		
		/**입력 참고 내용 **/
	
		Label label_line = new Label(composit_cert_type_noti, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		Label cert_type_noti_det1 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det1.setText("· 인증유형을 설정하시면 각 쇼핑몰 입력될 인증 유형이 표시 됩니다.");		
		
		Label cert_type_noti_det2 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det2.setText("· 인증 유형에 사용안함을 선택시 인증정보가 입력이 되지 않고 등록됩니다.");
		
		Label cert_type_noti_det3 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det3.setText("· 상세설명 내 등록을 사용하실 경우 인증정보를 상세 설명 부분에 입력하여 주시기 바랍니다.");
		
		Label cert_type_noti_det4 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det4.setText("· 인증유형을 선택했을 시 각 쇼핑몰별 표시되는 부분에 인증유형이 나타나지 않으면 인증정보가 입력이 되지 않습니다.");
		
		Label cert_type_noti_det5 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det5.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det5.setText("· 옥션의 경우 인증기관의 내용은 적용되지 않으며 인증유형과 인증번호의 내용만 적용됩니다.");
		
		Label cert_type_noti_det6 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det6.setText("· G마켓의 경우 인증기관은 인증유형 선택시 ESM 상의 인증기관으로 자동설정되며 인증기관에 입력한 정보는 적용이 안됩니다.");
		
		Label cert_type_noti_det7 = new Label(composit_cert_type_noti, SWT.NONE);		
		cert_type_noti_det7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det7.setText(" (단, 인증유형이 공산품 자율안전확인 일 경우, 입력하신 인증기관으로 설정됩니다.)");
		
		Label cert_type_noti_det8 = new Label(composit_cert_type_noti, SWT.NONE);		
		cert_type_noti_det8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det8.setText("· 인터파크의 경우 인증유형에 설정된 값은 입력이 안되며 인증기관에 입력된 인증정보와 인증번호만 입력됩니다.");
		
		Label cert_type_noti_det9 = new Label(composit_cert_type_noti, SWT.NONE);	
		cert_type_noti_det9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det9.setText("· 인증상호 란 적합성 평가를 받은 자의 상호로써, 각 인증상호 조회기관에서 조회 및 확인 가능합니다.");		
		
		Label cert_type_noti_det10= new Label(composit_cert_type_noti, SWT.NONE);
		// Spans two columns so that the link and the closing parenthesis fit on the same row.
		cert_type_noti_det10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		cert_type_noti_det10.setText(" (국립전파연구원 > 적합성평가현황 검색 :");	
				
		link = new Link(composit_cert_type_noti, SWT.NONE);
		link.setText("<a>링크</a>");
		
		link.addSelectionListener(new SelectionAdapter() {		
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens an external lookup page through the shared helper rather than the embedded
				// browser.
				String url = "https://www.rra.go.kr/ko/license/A_c_search.do";
				YDMAHttpUtil.browser(url);
			}
		});
		Label cert_type_noti_det11= new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det11.setText(")");
		
		Composite composite_cert_type_noti_link = new Composite(composit_cert_type_noti, SWT.NONE);
		// Three columns: opening text, link, closing parenthesis.
		composite_cert_type_noti_link.setLayout(new GridLayout(3, false));
		composite_cert_type_noti_link.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				
		Label label_cert_type_noti_link1 = new Label(composite_cert_type_noti_link, SWT.NONE);
		label_cert_type_noti_link1.setText(" (제품안전정보센터 > 인증정보검색 :");
		
		link_2 = new Link(composite_cert_type_noti_link, SWT.NONE);
		link_2.setText("<a>링크</a>");
				
		link_2.addSelectionListener(new SelectionAdapter() {			
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "http://www.safetykorea.kr/release/certificationsearch";
				YDMAHttpUtil.browser(url);
			}
		});
		
		Label label_cert_type_noti_link2= new Label(composite_cert_type_noti_link, SWT.NONE);
		label_cert_type_noti_link2.setText(")");
		
		
		Label cert_type_noti_det12 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det12.setText("· 변경사항이 존재하면 본사로 문의하여 주시기 바랍니다.");	
			
	}
}
