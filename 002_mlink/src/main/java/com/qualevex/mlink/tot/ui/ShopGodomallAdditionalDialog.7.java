package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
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

/**
 * Dialog for Godomall additional product settings. It implements IShopListener so it can register
 * itself with the category contexts it queries.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {

	// 대표 타이틀바....
	String TITLE = "고도몰 부가정보 관리";
	
	private Text txt_barcodersp;
	private Text txt_retcentercd;
	private Text txt_retmanager;
	private Text txt_rettel;
	private Text txt_retzipcd;
	private Text txt_retaddr;
	private Text txt_retdtl;
	private Text txt_outnm;
	private Text txt_outtel;
	private Text txt_outtel2;
	private Text txt_outzipcd;
	private Text txt_outaddr;
	private Text txt_outdtl;
	private Text txt_discount;
	private Text txt_insdiscount;
	Button btn_discountN;
	Composite composite_39;
	Label lblNewLabel_34;
	Label lblNewLabel_107;
	Label lblNewLabel_106;
	private Text txt_useddetail;
	Composite composite_106;
	Label lblNewLabel_109;
	Combo cb_usedstatus;
	Label label_48;
	Label lblNewLabel_115;
	Button btn_usedN;
	Composite composite_33;
	Label lblNewLabel_27;
	Button btn_coutomcdN;
	Button btn_coutomcdY;
	Button btn_overareaN;
	Combo cb_image1;
	Combo cb_image2;
	Composite composite_30;
	Label lblNewLabel_22;
	Combo cb_barcode;
	private Text txt_asdetail;
	Combo cb_as;
	/*
	 * 공통정보
	 * */
	ShopOrderMstDto dto;
	private ShopCombo scb_outset;
	private ShopCombo scb_retset;
	
	private List<DeliveryAddressDto> addressOutDto = null;
	private List<DeliveryAddressDto> addressRetDto = null; 
	private Combo combo_11;
	private Button satSndPsbY;
	private Button satSndPsbN;
	/* 카테고리설정 */
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopid;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;
	
	/**
	 * Rows bound to the large-category combo. Each row is [code, name], matching columns 0 and 1
	 * passed to setCodeBind.
	 */
	List<List<String>> contents = new ArrayList<>();
	private String shopcd = "";
	// 대표 사용아이디
	private String shopId;
	// 대표 사용 비밀번호	
	private String shopPw;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	// 카테고리 정보
	Hashtable<String, List<List<String>>> G2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> G3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> G4_contents = new Hashtable<>();
		
	//ESM 카테고리정보
	Hashtable<String, List<List<String>>> esm_G3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_G4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_G5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_G6_contents = new Hashtable<>();
		
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;	
	
	
	
	/**
	 * Loads the ESM level-3 children of a level-2 code through context "8" and caches them in
	 * esm_G3_contents by that code. Levels 3, 4 and 5 follow the same pattern with contexts "9",
	 * "10" and "11".
	 */
	protected void selectedESM_Level2(String key) throws Exception{
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G3_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"8");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  // If the first result is flagged as last, the whole list is treated as top-level
				  // categories. It rebinds the large-category combo and returns without caching,
				  // so the same key queries again next time.
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
				 	}
			 }
			 // The list is cached even when it is empty because the context was null. That key is
			 // then served from the cache and never re-queried.
			 esm_G3_contents.put(key, datas);
		  } catch (Exception e) { throw new Exception(e); }
	  }else{
		  datas = esm_G3_contents.get(key); 
	  }
	  // The combo is rebuilt from either the fresh or the cached rows, so reselecting a level-2
	  // code redraws the same children without a call.
	  scb_EsmCategory3.setCodeBind(datas, 0, 1,"CLASS_CD1").build("소분류");
	}
	
	
	protected void selectedESM_Level3(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G4_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"9");
			  if (ctx != null) { 
				  
				  // Exceptions here are swallowed and nothing is cached. The combo below is still
				  // rebuilt, with an empty list, and the key is retried on the next selection.
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
				 	}
			 }
			 esm_G4_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G4_contents.get(key); 
	  }
	  scb_EsmCategory4.setCodeBind(datas, 0, 1,"CLASS_CD1").build("세분류");
	  
	}
	
	
	protected void selectedESM_Level4(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G5_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"10");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
				 	}
			 }
			 esm_G5_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G5_contents.get(key); 
	  }
	  scb_EsmCategory5.setCodeBind(datas, 0, 1,"CLASS_CD1").build("상세분류");
	  
	}
	
	protected void selectedESM_Level5(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		YDMAStringUtil.Print();
		// This level fills esm_G6_contents but binds no combo.
		if(!esm_G6_contents.containsKey(key)){
		  
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"11");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
				 	}
			 }
			 esm_G6_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G6_contents.get(key); 
	  }
	}

	/**
	 * Loads large categories through context "1" and registers this dialog as the listener before
	 * the call. Rows are appended to contents.
	 */
	private void getLargeCatefory(String shopId,String shopPw,String shopCd,String authkey1) {

		// 키값으로 Contex 조회 후 서비스 get
		IShopCategoryCommand ctx = null;
		// request 객체 생성
		ShopCategoryDto dto = new ShopCategoryDto();
		// 키값 설정
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		// 진행시 임시 키로 생성된 키정보
		dto.setAuthkey(authkey1);
		// impl 클래스 파라매터 전달 위한 생성
		List<ShopCategoryDto> args = Arrays.asList(dto);
		// 카테고리 수신용 리스트 정보
		List<ShopCategoryDto> resultList = new ArrayList<>();
		// 실질적인 get 정보
		try {
			// shopcd 값은 shop 서버에 등록된 번호 shopcd 는 컨트롤러정보 카테고리는 1 결과 셋
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			// 콜백 제어를 위한 리스너 정보 입력
			((IShopListener) ctx).addEventListner(this);
			// 실질적인 비지니스 로직 실행부
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Replaces the large-category list with a result set that a deeper lookup marked as last. It
	 * clears contents, the match list and the G2–G4 caches first, so no children of the old top
	 * level remain.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		
		this.contents.clear();
		this.contents_match.clear();
		
		G2_contents.clear();G3_contents.clear();G4_contents.clear();
		
		// 실질적인 get 정보
		try {
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
				// Overwritten on each pass, so after the loop it holds only the last item's match
				// list.
				contents_match = catdto.getSdcatemath();
			}
			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Same as getLargeCatefory, but it also sends the API key.
	 */
	private void getLargeCatefory1(String shopId,String shopPw,String shopCd,String authkey1,String apiKey) {

		// 키값으로 Contex 조회 후 서비스 get
		IShopCategoryCommand ctx = null;
		// request 객체 생성
		ShopCategoryDto dto = new ShopCategoryDto();
		// 키값 설정
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		// 진행시 임시 키로 생성된 키정보
		dto.setAuthkey(authkey1);
		
		// impl 클래스 파라매터 전달 위한 생성
		List<ShopCategoryDto> args = Arrays.asList(dto);
		// 카테고리 수신용 리스트 정보
		List<ShopCategoryDto> resultList = new ArrayList<>();
		// 실질적인 get 정보
		try {
			// shopcd 값은 shop 서버에 등록된 번호 shopcd 는 컨트롤러정보 카테고리는 1 결과 셋
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			// 콜백 제어를 위한 리스너 정보 입력
			((IShopListener) ctx).addEventListner(this);
			
			// 실질적인 비지니스 로직 실행부
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}

	
	protected void categorySave() {
		// An empty shopcd means no mall is chosen, so there are no codes to save.
		if(this.shopcd.equals("") )
		{
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용 여부 확인 후 쇼핑몰 카테고리를 선택하세요.");
			return;
		}
		try {
			String shopId  = this.txt_shopid.getText();
			String lagcd = this.scb_categlagcd.getSelectionValue();			
			String midcd = "";String smlcd = "";String detcd = "";
			
			// These two malls return lower-level codes that contain the parent code. For example,
			// large "01" and middle "0102" gives middle "02". Other malls use the codes as
			// selected.
			if(!this.shopcd.equals("shop0068") && !this.shopcd.equals("shop00681"))
			{
				midcd = this.scb_categmidcd.getSelectionValue();
				smlcd = this.scb_categsmlcd.getSelectionValue();
				detcd = this.scb_categdetcd.getSelectionValue();
			}
			else
			{
				// 하위 코드에 포함된 상위 코드 부분을 제거
				midcd = this.scb_categmidcd.getSelectionValue().replace(this.scb_categlagcd.getSelectionValue(), "");
				smlcd = this.scb_categsmlcd.getSelectionValue().replace(this.scb_categmidcd.getSelectionValue(), "");
				detcd = this.scb_categdetcd.getSelectionValue().replace(this.scb_categsmlcd.getSelectionValue(), "");
			}
			
			// catDto is updated before the name check below, so it keeps these codes even when the
			// save is refused.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(this.shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(this.shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			// Picks the deepest non-empty level. For example, lag "A", mid "B", sml "", det ""
			// gives "B". If all four are empty, it gives "".
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty() ).findFirst().orElse("");
					
			catDto.setShopcatno(val);
			
			/* GodoMall 카테고리 전체명 확인쿼리 */
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(this.shopcd,val);
			// 맵핑된 상품카테고리명 확인
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			
			// An empty name means the chosen code has no entry in the mall category lookup. The
			// text fields keep their previous values.
			if(fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택하세요.");
				return;
			}
			this.txt_categNo.setText(val);
			this.txt_shopcatsitenm.setText(fullname);
			
			
			MessageDialog.openInformation(getShell(), TITLE,"쇼핑몰 카테고리를 저장했습니다.");
			
		} catch (Exception e) {
			// Failures are only printed and no dialog is shown.
			e.printStackTrace();
		}
	}
	protected void setcategSetting(){
		// Unchecking clears both the shown number and name and the values in catDto, so an old
		// selection is not kept.
		if(this.btn_isCategY.getSelection()) this.composite151.setEnabled(true);
		else{
			this.composite151.setEnabled(false);
			this.txt_categNo.setText("");
			this.txt_shopcatsitenm.setText("");
			this.catDto.setShopcatsitenm("");
			this.catDto.setShopcatno("");
		}
	}
	private void setBrand1(String brand1) {}
	private void setBrand2(String brand2) {}
	private void setBrand3(String brand3) {}
	private void btnclose() {
		// If neither radio button is selected, the combo keeps its current enabled state.
		if(satSndPsbN.getSelection()){
			combo_11.setEnabled(false);
		}
		else if(satSndPsbY.getSelection()){
			combo_11.setEnabled(true);
		}
	}
	protected void setDeliveryRetAddress() {
			
			String ret = this.scb_retset.getSelectionValue();
			// The NO_RETURN_CENTERCODE value is shown as the center code with all other return
			// fields blank.
			if(ret.equals("NO_RETURN_CENTERCODE")){
				txt_retcentercd.setText(ret);
				txt_rettel.setText("");
				txt_retaddr.setText("");
				txt_retmanager.setText("");
				txt_retzipcd.setText("");
				txt_retdtl.setText("");	
			}else if(!ret.equals("")){
				// get() throws when no address has this code. Combo values must come from
				// addressRetDto.
				DeliveryAddressDto dto = this.addressRetDto.stream().filter( d ->  d.getRetcode().equals(ret)).findFirst().get();
				txt_retcentercd.setText(ret);
				txt_rettel.setText(dto.getRetcel());
				txt_retaddr.setText(dto.getRetaddr());
				txt_retmanager.setText(dto.getRetname());
				txt_retzipcd.setText(dto.getRetzipcode());
				txt_retdtl.setText(dto.getRetaddrdtl());	
			}else{
				txt_retcentercd.setText("");
				txt_rettel.setText("");
				txt_retaddr.setText("");
				txt_retmanager.setText("");
				txt_retzipcd.setText("");
				txt_retdtl.setText("");
			}
	}
	
	
	protected void setDeliveryOutAddress() {
		String out = this.scb_outset.getSelectionValue();
		if(!out.equals("")){
			// get() throws when no address has this code. Combo values must come from
			// addressOutDto.
			DeliveryAddressDto dto = this.addressOutDto.stream().filter( d ->  d.getOutcode().equals(out)).findFirst().get();
			txt_outnm.setText(dto.getOutname());
			txt_outtel.setText(dto.getOutcel());
			txt_outtel2.setText(dto.getOuttel());
			txt_outzipcd.setText(dto.getOutzipcode());
			txt_outaddr.setText(dto.getOutaddr());
			txt_outdtl.setText(dto.getOutaddrdtl());	
		}else{
			txt_outnm.setText("");
			txt_outtel.setText("");
			txt_outtel2.setText("");
			txt_outzipcd.setText("");
			txt_outaddr.setText("");
			txt_outdtl.setText("");
		}
	}
	protected void setAS(){
		// Only the first entry (index 0) allows free-text A/S details.
		if(cb_as.getSelectionIndex() != 0){
			txt_asdetail.setEnabled(false);
		}else{
			txt_asdetail.setEnabled(true);
		}
	}
	protected void setBarcode(){
		// Only entry index 6 enables the barcode response text.
		if(cb_barcode.getSelectionIndex() != 6){
			composite_30.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			txt_barcodersp.setEnabled(false);
		}else{
			composite_30.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			txt_barcodersp.setEnabled(true);
		}
	}
	protected void setImage(){
		// The second image combo is shown only for entry index 2.
		if(cb_image1.getSelectionIndex() != 2){
			cb_image2.setVisible(false);
		}else{
			cb_image2.setVisible(true);
		}
	}
	protected void setOverarea() 
	{
		if(btn_overareaN.getSelection()){
			composite_33.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			btn_coutomcdN.setEnabled(false);
			btn_coutomcdY.setEnabled(false);
		}else{
			composite_33.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			btn_coutomcdN.setEnabled(true);
			btn_coutomcdY.setEnabled(true);	
		}
	}
	protected void setUsed() {
		if(btn_usedN.getSelection()){
			composite_106.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			cb_usedstatus.setEnabled(false);
			label_48.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			txt_useddetail.setEnabled(false);
		}
		else{
			composite_106.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			cb_usedstatus.setEnabled(true);
			label_48.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			txt_useddetail.setEnabled(true);
		}
	}
	protected void setDisCount() {
		if(btn_discountN.getSelection()){
			composite_39.setEnabled(false);
			lblNewLabel_34.setEnabled(false);
			txt_discount.setEnabled(false);
			lblNewLabel_107.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			// Choosing no discount forces the stored discount to "0".
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}
		else{
			composite_39.setEnabled(true);
			lblNewLabel_34.setEnabled(true);
			txt_discount.setEnabled(true);
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_106.setEnabled(true);
		}
	}
	
	protected void setProductImgRatio()
	{
		// Keeps the two ratio buttons exclusive. If both are selected, the second check runs last,
		// so 3:4 wins.
		if(btn_imgOneOnOne.getSelection()){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		if(btn_imgThreeOnFour.getSelection()){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}

}
