package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "롯데온 부가정보 관리";

	Combo cb_image1;
	Combo cb_image2;
	ShopOrderMstDto dto;

	private Combo combo_11;
	private Button satSndPsbY;
	private Button satSndPsbN;
	private Label lblNewLabel_78;
	private Text text_34;
	private Button btn_brdpdinfoy;  //브랜드조회/등록
	private Button btn_brdregyn;  //브랜드등록-ON
	private Button btn_brdpdinfon;  //브랜드조회/등록
	private Button btn_brdpdregprcy;
	private Label lblNewLabel_18;
	private Button btnNewButton;
	private Button button;
	private Combo combo_27;
	private Button btn_brdpdregprcn;
	public Button btn_isCategY;  //카테고리

	/* 카테고리 관련 변수 */
	// 카테고리 LIST
	List<List<String>> contents 		= new ArrayList<List<String>>();

	private String shopcd				= "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();

	// 중 소 세 카테고리리스트를 담을 변수 생성
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Composite composite151;

	public Text txt_categNo;
	public Text txt_shopcatsitenm;

	protected void openSearchToCategoryName() {

		ShopSearchToCategoryNameView view = new ShopSearchToCategoryNameView(getShell(), this, dto);
		view.open();
	  
	}
	

	/**
	 * The four size fields are editable only while btn_changesize is checked.
	 */
	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
		  	txt_changesizew.setEnabled(true);
		  	txt_changesizeh.setEnabled(true);
		}
		else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
		  	txt_changesizew.setEnabled(false);
		  	txt_changesizeh.setEnabled(false);
		}	
	  
	}	

	protected void setdetailSetting() {
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
		  	txt_detailkeywordR.setEnabled(true);
		}
		else {
			txt_detailkeywordL.setEnabled(false);
		  	txt_detailkeywordR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting1() {
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
		  	txt_detailproductcodeR.setEnabled(true);
		}
		else {
			txt_detailproductcodeL.setEnabled(false);
		  	txt_detailproductcodeR.setEnabled(false);
		}
	}	
	
	protected void setdetailSetting2() {
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
		  	txt_detailproductnameR.setEnabled(true);
		}
		else {
			txt_detailproductnameL.setEnabled(false);
		  	txt_detailproductnameR.setEnabled(false);
		}
	}
	
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}
		else {
			txt_addoptionl.setEnabled(false);
		}
	}	
	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}
		else {
			txt_addoptionr.setEnabled(false);
		}
	}		
	private void setShopCodeforCategory() {

		// This shop id gets a fixed display name, and that name is what getCatefory later resolves
		// to a shop code.
		if (dto.getShopid().equals("shop0372")) {
			dto.setShopnm("롯데ON");
		}

		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}
	
	private Text txt_shopnam;
	private Text txt_shopid;
	
	private IShopProgress loading;
	/**
	 * Clears the large list before reloading so a repeated load does not duplicate entries. Any
	 * failure here ends silently with no message.
	 */
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			IShopProgress loading_1 =  new ShopLoadingBar(getShell());
	
			try {

				// 카테고리 LIST
				contents.clear();

				shopcd		= dao.getShopcd(txt_shopnam.getText());
				shopId		= txt_shopid.getText();

				List<String> shopdtl =  dao.getShopdtlOneList(shopId, shopcd);

				// Reads fixed positions from the shop detail row, so the row needs at least 13
				// entries. A shorter row throws, the outer catch swallows it silently, and the
				// large combo is left unfilled.
				apiKey		= shopdtl.get(12);
				shopPw		= shopdtl.get(4);
				authkey1	= shopdtl.get(7);

				// API 키가 등록된 경우 API 키를 포함해 대분류 조회
				if (!apiKey.equals("")) {
					getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
				} else {
					getLargeCatefory(shopId, shopPw, shopcd, authkey1);
				}
			} finally {
				// Closes the loading bar even when the lookup throws.
				if(loading_1 != null) loading_1.close();
			}
		} catch (Exception e) {

		}


	}
	
	/**
	 * @param values : key 값으로 중분류가져오기
	 */
	
	protected void setCateglarge(String values) {

		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		// 카테고리 정보
		dto.setCatSelect("1");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		dto.setCatlrgcd(values);			// [선택구분이 2 이상일 때] 대분류 코드
		dto.setShopcd(shopcd);		// 마켓구분 코드

		dto.setApikey(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)
		
		//중분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();
		
		
		/* 지역 변수 (대분류) 에서 대분류코드 찾아서 -> 중분류 목록 반환 */
		// 중분류 조회할 때 마다 해쉬테이블 (L2_contents) 에 추가
		if (L2_contents.containsKey(values)) {
			// Returns the cached list without calling the shop again. These tables are never
			// cleared while the dialog is open.
			contents1 = L2_contents.get(values);

		} else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				cmd		= ShopCategoryContext.getContext(shopcd, "2");

				// The command must also implement IShopListener. Otherwise the cast throws
				// ClassCastException, which the catch below reports as a message.
				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						contents1.add(list);
					}
				}

				// The middle list is cached by large code even when no command exists for this
				// shop code, so an empty list is cached then. On an exception nothing is cached
				// and the combo is rebound with whatever was collected.
				L2_contents.put(values, contents1);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
			
		// Column 0 of each row is the code and column 1 is the name shown.
		scb_categmidcd.setCodeBind(contents1, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
			
	}

	/**
	 * @param values : key 값으로 소분류 가져오기
	 */

	protected void setCategmidium(String values) {

		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid	(shopId);
		dto.setShopPw		(shopPw);

		// 카테고리 정보
		dto.setCatSelect	("2");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		// The large code comes from the current combo selection, so the large combo must still
		// hold the parent of the chosen middle code.
		dto.setCatlrgcd		(scb_categlagcd.getSelectionValue());		// [선택구분이 2 이상일 때] 대분류 코드
		dto.setCatmidcd		(values);		// [선택구분이 3 이상일 때] 중분류 코드
		dto.setShopcd		(shopcd);		// 마켓구분 코드

		dto.setApikey		(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath	(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)

		//소분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();


        //Hashtable 사용 key=중분류, value=소분류
		if (L3_contents.containsKey(values)) {
			contents1 = L3_contents.get(values);
		} else{

			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				cmd		= ShopCategoryContext.getContext(shopcd, "3");

				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						contents1.add(list);
					}

				}
				// Cached by middle code alone, including the empty list when no command was found.
				L3_contents.put(values, contents1);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		scb_categsmlcd.setCodeBind(contents1, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");

	}

	protected void setCategsmall(String values) {
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid	(shopId);
		dto.setShopPw		(shopPw);

		// 카테고리 정보
		dto.setCatSelect	("3");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		dto.setCatlrgcd		(scb_categlagcd.getSelectionValue());		// [선택구분이 2 이상일 때] 대분류 코드
		dto.setCatmidcd		(scb_categmidcd.getSelectionValue());		// [선택구분이 3 이상일 때] 중분류 코드
		dto.setCatsmacd		(values);		// [선택구분이 4 이상일 때] 소분류 코드
		dto.setShopcd		(shopcd);		// 마켓구분 코드

		dto.setApikey		(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath	(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)

		//세분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();


		//Hashtable 사용 (key : 소분류, value : 세분류)
		if (L4_contents.containsKey(values)) {
			contents1 = L4_contents.get(values);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				cmd		= ShopCategoryContext.getContext(shopcd, "4");

				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						contents1.add(list);
					}
					// Unlike the two upper levels, the detail list is cached only when a command
					// was found.
					L4_contents.put(values, contents1);
				}

				} catch (Exception e) {
					MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				}
			}

		scb_categdetcd.setCodeBind(contents1, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");

	}
	
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {

		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		// 카테고리 정보
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			cmd = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) cmd).addEventListner(this);
			resultList = cmd.Completed(args);

			// Appends to contents. getCatefory clears it before calling this.
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			// 대분류 ComboBox 삽입
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}


	private void getLargeCatefory1(String shopId, String shopPw, String shopCd, String authkey1, String apiKey) {

		
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보 및 카테고리 정보
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
		    cmd = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) cmd).addEventListner(this);
			resultList = cmd.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
					List<String> list = new ArrayList<String>();
					list.add(catdto.getCatlrgcd());
					list.add(catdto.getCatlrgnm());
					contents.add(list);
			}
			
			// 콤보박스에 대분류 추가하기
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	protected void categorySave() {

		// shopcd stays "" until getCatefory has resolved it from the shop name.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			/* 대,중,소,세분류 코드 사용자 선택값 추출 */
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For these two shop codes, each child code repeats its parent's code, so the parent
			// code is removed from it. For example, large "10" and middle "1020" give "20".
			// replace removes every occurrence, not just the leading one.
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")){
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(),"");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(),"");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(),"");
			} else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}

			/* 카테고리 정보 설정 */
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(shopId);
			// Only the number and site name are set later. catDto is updated even when the checks
			// below then reject the selection.
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			/* 쇼핑몰 카테고리 번호 (세 -> 소 -> 중 -> 대 순으로 체크 ) 우선순위*/
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst().orElse("");
			catDto.setShopcatno(val);
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd,val);

			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// An empty val means nothing was selected. A non-empty val with no name means the code
			// is missing from the category map. Only when both are present are the fields filled
			// and catDto kept.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			} else if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			} else {
				txt_categNo.setText(val); //추출된 쇼핑몰 카테고리 번호를 보여준다.
				txt_shopcatsitenm.setText(fullname);
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
			}
		}catch (Exception e) {
		}
	}

	/**
	 * Unchecking disables the category area and clears both the shown and the stored category
	 * number and name.
	 */
	protected void setcategSetting() {
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		}
		else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}
	}
	
	
	private void btnclose() {
		// With neither button selected, combo_11 keeps its current enabled state.
		if(satSndPsbN.getSelection()) {
			combo_11.setEnabled(false);
		}else if(satSndPsbY.getSelection()) {
			combo_11.setEnabled(true);
		}
	}
	
	/* 이미지 등록 갯수에 따라, 이미지등록 화면이 다르게 나오도록 하기 위함 */
	protected void setImage() {

		// Only index 2 of the image count shows the second image combo. Every other index hides
		// it.
		if (cb_image1.getSelectionIndex() !=2) {
			cb_image2.setVisible(false);
		} else {
			cb_image2.setVisible(true);
		}

	}
	
	/* 상품이미지 등록사이즈 - 1:1, 3:4 중 하나의 사이즈만 설정할 수있도록 한다. */
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;

	/**
	 * If both buttons are selected, 3:4 wins because its check runs last, so at most one stays
	 * selected.
	 */
	protected void setProductImgRatio() {
		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}

	/* 사이즈 변경 텍스트 */
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	
	/* 상세설명에 키워드 삽입 */
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	
	/* 상세설명 텍스트에 상품코드 삽입 */
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	
	/* 상세설명 텍스트에 상품명 삽입 */
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	
	/*추가옵션 텍스트*/
	private Text txt_addoptionl;
	private Text txt_addoptionr;	
	
	
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	
	//브랜드 등록여부
	protected void setBrandSetting() {

		// With brand registration on, both lookup choices are disabled and every follow-up control
		// is hidden. With it off and neither choice selected, visibility is left unchanged.
		if (!btn_brdregyn.getSelection()) {			
			btn_brdpdinfoy.setEnabled(true);
			btn_brdpdinfon.setEnabled(true);
			
			if (btn_brdpdinfoy.getSelection()) { //브랜드 조회/등록 enable
				lblNewLabel_18.setVisible(true);
				btn_brdpdregprcy.setVisible(true);
				btn_brdpdregprcn.setVisible(true);

				lblNewLabel_78.setVisible(false);
				text_34.setVisible(false);
				btnNewButton.setVisible(false);
				combo_27.setVisible(false);
				button.setVisible(false);				
			}
			else if (btn_brdpdinfon.getSelection()) { //브랜드 조회/등록 disable
				lblNewLabel_18.setVisible(false);
				btn_brdpdregprcy.setVisible(false);
				btn_brdpdregprcn.setVisible(false);

				lblNewLabel_78.setVisible(true);
				text_34.setVisible(true);
				btnNewButton.setVisible(true);
				combo_27.setVisible(true);
				button.setVisible(true);					
			}
		} else {
			btn_brdpdinfoy.setEnabled(false);
			btn_brdpdinfon.setEnabled(false);

			lblNewLabel_18.setVisible(false);
			btn_brdpdregprcy.setVisible(false);
			btn_brdpdregprcn.setVisible(false);

			lblNewLabel_78.setVisible(false);
			text_34.setVisible(false);
			btnNewButton.setVisible(false);
			combo_27.setVisible(false);
			button.setVisible(false);					
		}
	}

}
