package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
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

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "옥션2.0 부가정보 관리";
	public Button btn_isCategY;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Combo combo;
	private Button btnAddDeliveryP;

	private Button btnAddDeliveryQ;
	private Label lblNewLabel_143;

	private Text txt_addDelivery2;
	private Label lblNewLabel_144;

	private Text txt_addDelivery3;
	private Label lblNewLabel_145;

	private Text txt_addDelivery4;

	private Button btnCollectApplicationY;
	private ShopCombo scb_outAddress;
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;
	private String shopPw;

	class InAddress {
		private String incode;
		private String incodenm;
		private String inaddr;
		private String inhometel;
		private String incellphone;

		public String getIncode() {
			return incode;
		}

		public void setIncode(String incode) {
			this.incode = incode;
		}

		public String getIncodenm() {
			return incodenm;
		}

		public void setIncodenm(String incodenm) {
			this.incodenm = incodenm;
		}

		public String getInaddr() {
			return inaddr;
		}

		public void setInaddr(String inaddr) {
			this.inaddr = inaddr;
		}

		public String getInhometel() {
			return inhometel;
		}

		public void setInhometel(String inhometel) {
			this.inhometel = inhometel;
		}

		public String getIncellphone() {
			return incellphone;
		}

		public void setIncellphone(String incellphone) {
			this.incellphone = incellphone;
		}

	}

	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();

	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();

	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>();

	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();

	protected void selectedESM_Level4(String key) throws Exception {

		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		// Level-5 rows are cached per level-4 code, so reselecting a code skips the remote lookup.
		if (!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> _datas = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				// A null context leaves datas empty, and that empty list is still cached and
				// bound.
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if (ctx != null) {
					resultList = ctx.Completed(_datas);
					if (resultList.size() > 0) {
						// If the first row is flagged as last, the reply is treated as a new
						// large-category list: it replaces the top combo and returns without
						// caching or binding the level-5 combo.
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}

					for (ShopCategoryDto catdto : resultList) {
						List<String> lists = new ArrayList<String>();
						lists.add(catdto.getCat_esm_level5_cd());
						lists.add(catdto.getCat_esm_level5_nm());
						datas.add(lists);
					}
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L5_contents.get(key);
		}
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}

	protected void selectedESM_Level5(String key) throws Exception {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		// Results are cached per level-5 code in esm_L6_contents; this method binds no combo.
		if (!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> _datas = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if (ctx != null) {
					resultList = ctx.Completed(_datas);
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}

					for (ShopCategoryDto catdto : resultList) {
						List<String> lists = new ArrayList<String>();
						lists.add(catdto.getCat_esm_level5_cd());
						lists.add(catdto.getCat_esm_level5_nm());
						datas.add(lists);
					}
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L6_contents.get(key);
		}

	}

	/**
	 * Resets the whole category tree: the cached lower levels belong to the old large-category
	 * list and must not survive a reload.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		contents.clear();
		contents_match.clear();
		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();
		try {
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
				// Each pass overwrites contents_match, so it ends up holding only the match list
				// of the last row.
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, e1.getMessage());
		}
	}

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	ShopCatInfDto catDto = new ShopCatInfDto();

	protected void categorySave() {

		// An empty shop code means no mall category is chosen, so nothing is built.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// these shops' child codes contain the parent code, which is stripped here
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
				// Example: large "10" and middle "1020" give midcd "20". Every occurrence of the
				// parent code is removed, not only a leading one.
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");

			} else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}
			// catDto is filled before validation, so after an early return below it already holds
			// the new codes.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			// the deepest selected category code
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
			catDto.setShopcatno(val);

			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			// A null name from the lookup counts as empty, so the checks below can compare with
			// "".
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			// The empty-selection check must come first, otherwise an unselected category would be
			// reported as missing from the map.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			}
			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");

		} catch (Exception e1) {
		}
	}

	private Composite composite151;

	protected void setcategSetting() {
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		} else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}
	}

	private Button btn_changesize;
	private Text txt_changesizex; //left
	private Text txt_changesizey; //top
	private Text txt_changesizew; //width
	private Text txt_changesizeh; //height

	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;

	/**
	 * If both boxes are selected, the second check wins and only 3:4 stays selected.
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

	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		} else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);

		}
	}

	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	protected void setdetailSetting() {
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}

	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	protected void setdetailSetting1() {
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}

	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	protected void setdetailSetting2() {
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}

	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);

		}
	}

	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private Combo cb_deliveryFeeSelect1;
	private Text txt_deliveryFeeSelect1;

	private List<OutAddress> outaddress;
	private List<InAddress> inaddress;
	private Text txt_shipmentPolicy;
	protected void setShipmentPolicy() {
		txt_shipmentPolicy.setText(cb_shipmentPolicy.getText());
	}

	private Combo cb_shipmentPolicy; //행사배송유형 목록 팝업
	private Text text_24;	//배송지명
	private Text text_25;	//배송지주소
	private Text text_26;	//제주&도서산간 추가배송비
	private Text text_27;	//택배권장발송비
	private Text text_28;	//전화번호
	private Text text_29;	//휴대폰번호

	protected void setBundledSelect() {

		// The selection value is a comma-separated list; only its first field is shown. An empty
		// value still gives one element, so [0] does not throw.
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
		txt_deliveryFeeSelect1.setText(value.split(",")[0]);
	}

	private Text txt_deliveryFeeSelect1_1;
	private Combo cb_collectApplication1;
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;


	protected void setReturnAddr() {

		String value = scb_returnAddr.getSelectionValue();


		// An empty selection clears the fields. A non-empty one must match an incode in inaddress,
		// because findAny().get() throws when nothing matches.
		if(!value.equals("")) {
			InAddress inAddress = inaddress.stream()
			.filter( (d) -> d.getIncode().equals(value))
			.findAny().get();
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());
			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		}else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
	}
	protected void setoutAddress() {

		String value = scb_outAddress.getSelectionValue();

		// The selected number must exist in outaddress, because get() throws on no match.
		if(!value.equals("")) {
			OutAddress outAddress = outaddress.stream()
			.filter( (d) -> d.getShipmentplaceno().equals(value))
			.findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			// Both address parts are joined with no separator.
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
			// The shipment data is refreshed only after a place has been picked; clearing the
			// selection does not call it.
			getShipment();
		}else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
		}
	}

	private Text txt_returnAddr1;
	private Text txt_returnAddr2;
	private Text txt_returnAddr3;
	private Text txt_returnAddr4;
	protected void setImageResize() {
		if (btnImageResizeY.getSelection()) {
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			combo.setEnabled(true);
		} else {
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			combo.setEnabled(false);
		}
	}

	protected void setAddDeliveryQ() {
		if (btnAddDeliveryQ.getSelection()) {
			lblNewLabel_143.setEnabled(true);
			txt_addDelivery2.setEnabled(true);
			lblNewLabel_144.setEnabled(true);
			txt_addDelivery3.setEnabled(true);
			lblNewLabel_145.setEnabled(true);
			txt_addDelivery4.setEnabled(true);
		} else {
			lblNewLabel_143.setEnabled(false);
			txt_addDelivery2.setEnabled(false);
			lblNewLabel_144.setEnabled(false);
			txt_addDelivery3.setEnabled(false);
			lblNewLabel_145.setEnabled(false);
			txt_addDelivery4.setEnabled(false);
		}
	}

	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	protected void setAddDeliveryP() {
		if (btnAddDeliveryP.getSelection()) {
			btnAddDelivery1_1.setEnabled(true);
			btnAddDelivery1_2.setEnabled(true);
		} else {
			btnAddDelivery1_1.setEnabled(false);
			btnAddDelivery1_2.setEnabled(false);
		}
	}

	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}

	private ShopCombo scb_EsmCategory5;
}
