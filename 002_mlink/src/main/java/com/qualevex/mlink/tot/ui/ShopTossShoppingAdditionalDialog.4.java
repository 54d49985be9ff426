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
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the shop's extra product settings: image ratio, delivery and exchange/return
 * templates, user sale rate, and a three-level shop category picker. It registers itself as a
 * listener on every category command it runs.
 */
public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener,IShopListener {

	private ShopOrderMstDto shopOrderMstDto;
	
	
	/**
	 * Location id to display name. Template location ids are strings, so they are parsed to int
	 * before lookup here.
	 */
	private Map<Integer, String> locationMap = new HashMap<Integer, String>();
	
	String TITLE = "토스쇼핑 부가정보 관리";
	private IShopProgress loading;

	
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;

	Button btn_groupDeliveryY;
	Button btn_groupDeliveryN;
	Text txt_groupDelivery;
	Text txt_groupDeliveryNo;

	Button btn_free;
	Button btn_pay;
	Button btn_conditionalFree;
	
	Button btn_canBeDeliveredLongDistanceY;
	Button btn_canBeDeliveredLongDistanceN;
	
	Text txt_jejuDeliveryCost;
	Text txt_longDistanceDeliveryCost;
	Text txt_applicationTermDescription;	
	

	private Text txt_shopnam;
	private Text txt_shopid;
	
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId,shopPw,apiKey,authkey1;
	
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Middle-category rows cached per large-category code, so each large code is fetched once.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * Small-category rows cached by the middle code alone, not paired with the large code.
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private ShopCombo scb_categdetcd2;
	private ShopCombo scb_categdetcd3;
	
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	
	ShopCatInfDto catDto = new ShopCatInfDto();

	Combo cmb_deliveryTemplate;
	Combo cmb_exchangeOrReturnTemplate;
	Text txt_exchangeOrReturn;
	Text txt_exchangeOrReturnNo;
	Text txt_returnCost;
	Text txt_exchangeCost;
	
	/**
	 * Entry i shows as combo item i + 1, because combo item 0 is a placeholder.
	 */
	List<ShopProductTossShoppingAdditionDto> deliveryTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();
	List<ShopProductTossShoppingAdditionDto> exchangeOrReturnTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();

	Button btn_isUserSaleYN;
	Text txt_isUserSalePercent;
	
	Text txt_basic_deilvery_fee;
	Text txt_conditional_deilvery_fee;	
	
	
	/**
	 * The percent field is editable only while the user-sale checkbox is checked.
	 */
	protected void useUserSale() {
		
		if (btn_isUserSaleYN.getSelection()) {
			
			txt_isUserSalePercent.setEnabled(true);
		} else {

			txt_isUserSalePercent.setEnabled(false);			
		}
				
	}	

	/**
	 * Copies the chosen template into the form. Index 0 (placeholder) and -1 (no selection) leave
	 * the form untouched. Otherwise the list entry is index - 1, so combo item 3 maps to list
	 * entry 2.
	 */
	private void setTemplate(String type) {
		
		int selectedIndex = 0;	
		ShopProductTossShoppingAdditionDto selectedDto = null;
				
		if (type.equals("delivery-templates")) {
			
			selectedIndex = cmb_deliveryTemplate.getSelectionIndex();
			
			if (selectedIndex <= 0) {
				
				return;
			} else {	
										
				selectedDto = deliveryTemplateList.get(selectedIndex - 1);
				
				if (selectedDto.IsGroupDelivery()) {
					
					btn_groupDeliveryY.setSelection(true);
					btn_groupDeliveryN.setSelection(false);
					txt_groupDelivery.setEnabled(true);
					txt_groupDeliveryNo.setEnabled(true);				
					
					// Throws NumberFormatException when the id is not numeric. An id with no known
					// name clears both the name and number fields.
					String locationName = locationMap.get(Integer.parseInt(selectedDto.getLocationId()));
					
					if (locationName != null) {

						txt_groupDelivery.setText(locationName);
						txt_groupDeliveryNo.setText(selectedDto.getLocationId());				
						
					} else {

						txt_groupDelivery.setText("");
						txt_groupDeliveryNo.setText("");
						
					}
					
				} else {

					btn_groupDeliveryY.setSelection(false);
					btn_groupDeliveryN.setSelection(true);
					txt_groupDelivery.setEnabled(false);
					txt_groupDeliveryNo.setEnabled(false);				
										
					txt_groupDelivery.setText("");
					txt_groupDeliveryNo.setText("");					
				}
				
				// Any fee type other than FREE or PAID is treated as conditional free, and only
				// that case fills the threshold amount.
				if (selectedDto.getDeliveryFeeType().equals("FREE")) {

					btn_free.setSelection(true);
					btn_pay.setSelection(false);
					btn_conditionalFree.setSelection(false);					
					
				} else if (selectedDto.getDeliveryFeeType().equals("PAID")) {

					btn_free.setSelection(false);
					btn_pay.setSelection(true);
					btn_conditionalFree.setSelection(false);					
			
				} else  {

					btn_free.setSelection(false);
					btn_pay.setSelection(false);
					btn_conditionalFree.setSelection(true);					

					txt_conditional_deilvery_fee.setText(String.valueOf(selectedDto.getFreeAmtCond()));
					
				}
				
				// Runs after the fee-type radios are set and before the basic fee text is written.
				setDeliverycostsetting();
				txt_basic_deilvery_fee.setText(String.valueOf(selectedDto.getDeliveryCost()));
				
				if (selectedDto.isCanBeDeliveredLongDistance()) {
					
					btn_canBeDeliveredLongDistanceY.setSelection(true);
					btn_canBeDeliveredLongDistanceN.setSelection(false);
					txt_jejuDeliveryCost.setEnabled(true);
					txt_jejuDeliveryCost.setText(String.valueOf(selectedDto.getJejuDeliveryFee()));
					txt_longDistanceDeliveryCost.setEnabled(true);
					txt_longDistanceDeliveryCost.setText(String.valueOf(selectedDto.getLongDistanceDeliveryCost()));
					
				} else {
					
					btn_canBeDeliveredLongDistanceY.setSelection(false);
					btn_canBeDeliveredLongDistanceN.setSelection(true);
					txt_jejuDeliveryCost.setEnabled(false);
					txt_jejuDeliveryCost.setText("");
					txt_longDistanceDeliveryCost.setEnabled(false);
					txt_longDistanceDeliveryCost.setText("");
				}
			}			
						
		} else if (type.equals("exchange-refund-templates")) {
			
			selectedIndex = cmb_exchangeOrReturnTemplate.getSelectionIndex();
			
			if (selectedIndex <= 0) {
				
				return;
			} else {
								
				// Same placeholder offset as the delivery list.
				selectedDto = exchangeOrReturnTemplateList.get(selectedIndex - 1);
				
				String locationName = locationMap.get(Integer.parseInt(selectedDto.getRefundExchangeLocationId()));
				
				if (locationName != null) {

					txt_exchangeOrReturn.setText(locationName);
					txt_exchangeOrReturnNo.setText(selectedDto.getRefundExchangeLocationId());				
						
				} else {

					txt_exchangeOrReturn.setText("");
					txt_exchangeOrReturnNo.setText("");
				}				
				
				txt_returnCost.setText(String.valueOf(selectedDto.getBothWaysDeliveryCost()));
				txt_exchangeCost.setText(String.valueOf(selectedDto.getExchangeRoundTripDeliveryFee()));
				
				txt_applicationTermDescription.setText(selectedDto.getApplicationTermDescription());
			}
		}		
	
	}
	
	protected void openSearchToCategoryName() {
		
	    ShopSearchToCategoryNameView shopSearchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(),this,shopOrderMstDto);
		shopSearchToCategoryNameView.open();
	}
	

	/**
	 * If both radios are selected, the 3:4 check runs last, so 3:4 is kept.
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
	
	private void setShopCodeforCategory() {
		
		txt_shopnam.setText(shopOrderMstDto.getShopnm());
		txt_shopid.setText(shopOrderMstDto.getShop_userid());
	}
	/**
	 * Fills the large-category combo from rows of the form [code, name], binding column 0 as value
	 * and column 1 as label.
	 */
	private void getLargeCategory(String ShopId,String ShopPw,String ShopCd, String authkey1) {

		IShopCategoryCommand s = null;
		
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(ShopId);
		dto.setShopPw(ShopPw);
		dto.setShopcd(ShopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try {
			s = ShopCategoryContext.getContext(ShopCd, "1");
			((IShopListener)s).addEventListner(this);
			resultList = s.Completed(args);

			for(ShopCategoryDto catdto: resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");
			
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(),TITLE, e.getMessage());
		}

	}
	
	/**
	 * Stores the deepest selected category level in catDto and shows it in the form. Nothing is
	 * stored until a shop has been loaded through getCategory.
	 */
	protected void categorySave() {
		
		if (shopcd.equals("")) {

			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}
		
		try {
							
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			String detcd2 = scb_categdetcd2.getSelectionValue();
			String detcd3 = scb_categdetcd3.getSelectionValue();
					
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2(detcd2);
			catDto.setShopdetcatcd3(detcd3);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());

			// Deepest non-empty code wins. With large "10", middle "1020" and the rest empty, val
			// is "1020".
			String val = Arrays.asList(detcd3, detcd2, detcd, smlcd, midcd, lagcd).stream().filter(p->!p.isEmpty()).findFirst().orElse("");
			
			catDto.setShopcatno(val);
			
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			// A null name counts as empty, so the two checks below can tell "nothing selected"
			// apart from "code not mapped".
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);	
			
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}
			
			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}
			
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);			

			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");			
			
			

		} catch (Exception e) {
			return;

		}

	}


	/**
	 * Loads the shop's code and credentials, then fills the large-category combo. The loading bar
	 * is closed even when a step throws.
	 */
	private void getCategory() {

		ShoppingMallDao dao = new ShoppingMallDao();

		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			// Cleared first so repeated loads do not append a second copy of the large categories.
			contents.clear();

			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
			// The detail row is read by position: 12 is the API key, 4 the password, 7 the auth
			// key.
			apiKey = shopdtl.get(12);
			shopPw = shopdtl.get(4);
			authkey1 = shopdtl.get(7);
			
			getLargeCategory(shopId,shopPw,shopcd,authkey1);

		} catch (Exception e) {
			return;

		}
		
	}


	/**
	 * Middle categories for the given large code, served from L2_contents when already fetched.
	 */
	protected void setCateglarge(String key) {

		IShopCategoryCommand s = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> midium = new ArrayList<List<String>>();


		if(L2_contents.containsKey(key)) {
			midium =L2_contents.get(key);
		}else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				s = ShopCategoryContext.getContext(shopcd, "2");
				
				if (s != null) {
					
					((IShopListener)s).addEventListner(this);
					resultList = s.Completed(args);

					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());			
						midium.add(list);
					}
						

				}
				// Cached even when no command exists for this shop, so an empty result is not
				// retried for this key. If the call throws, nothing is cached and the next
				// selection fetches again.
				L2_contents.put(key, midium);

			}catch(Exception e) {
				MessageDialog.openInformation(getShell(),TITLE, e.getMessage());
			}
		}
		
		// Bound in every path, so a failed fetch still resets the combo.
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");

	}




	/**
	 * Small categories for the given middle code, sent along with the currently selected large
	 * code.
	 */
	protected void setCategmidium(String key) {

		IShopCategoryCommand s = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);	

		List<List<String>> small = new ArrayList<List<String>>();

		if(L3_contents.containsKey(key)) {
			small =L3_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				s = ShopCategoryContext.getContext(shopcd, "3");
				if (s != null) {
					((IShopListener)s).addEventListner(this);
					resultList = s.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());			
						small.add(list);
					}

				} 

				// Same caching rule as L2_contents: empty results are kept, and failures are not
				// cached.
				L3_contents.put(key, small);
			}catch(Exception e) {

				MessageDialog.openInformation(getShell(),TITLE, e.getMessage());

			}
		}

		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");

	}

}
