package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.Tuple;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopProductDialog extends CommandDialog implements IShopListener {
	ShopProductDto dto;
	public Text txt_sellerProductCd;
	private Combo cb_industryCd;
	private Text text_industryCd;
	private Text text_classify;
	private Combo cb_productNm;
	private Text txt_productNm;
	private Text text_summaryProductNm;
	private Text txt_modelNm;
	private Text txt_brandNm;
	private Text txt_manufacturer;
	private Combo cb_tax;
	private Text text_origin;
	private Text txt_account;
	private Text txt_promition;
	private Text txt_keyword;
	private Text txt_salePrice;
	private Combo cb_deliveryType;
	private Text text_salesQt;
	private Text text_marketPrice;
	private Text txt_deliveryFee;
	private Text text_reDeliveryFee;
	
	private Text txt_prodstatus;

	/**
	 * Keyed by category level. Level 1 feeds the large combo, and getCategory is passed levels 2
	 * to 4.
	 */
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<>();
	List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();

	private SCombo<CategoryClassDto> scb_largeCategory;
	private SCombo<CategoryClassDto> scb_midCategory;
	private SCombo<CategoryClassDto> scb_smallCategory;
	private SCombo<CategoryClassDto> scb_detailCategory;
	private SCombo<ShopDetailDto> scb_shopNm;

	private Button btn_noneOption;
	public Button btn_useOption;
	private Group group_useOption;

	private Button btn_independentType;
	private Label label_optType;
	private Label label_optName;
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;

	private Button btn_combinationReg;
	private Button btn_optExtract;
	private Button btn_allSelect;
	private Button btn_add;
	private Button btn_delete;
	public Grid grid_option;
	public Grid grid_addOption;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;

	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<String, ProductDtlDescDto>();

	private Text text_html;
	private Browser browser;
	private Text text_addHtml;
	private Browser addDesc_browser;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;

	List<NoticeInfoDto> notiInfoDto = new ArrayList<NoticeInfoDto>();

	private SCombo<NoticeInfoDto> scb_ification;

	private Composite composite_itemInfoNeceCon;

	private Text txt_goods_cost;
	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<Integer, ShopProductSave>();
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Text text_22;
	private Text txt_cert_agency;
	private Text txt_certno;
	private Text text_25;

	private ShopCombo scb_cert;
	private ShopCombo scb_exemptiontype;
	protected GridItem gridItem;
	private List<String> strImages = new ArrayList<String>();
	private Text text_9;
	private Text text_10;
	private Text txt_expiredt;
	private Text txt_manufactureDate;

	/**
	 * Copies the dialog's delivery type into every per-shop entry. An empty map changes nothing.
	 */
	protected void changeDelv_type() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_express.setText(cb_deliveryType.getText());
		}
	}

	/**
	 * Copies the sales quantity text into every per-shop entry.
	 */
	protected void salecnt() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_salecnt.setText(text_salesQt.getText());
		}
	}

	/**
	 * Shows or hides the option group to match btn_useOption. Turning options on forces the
	 * independent type, and turning them off selects btn_noneOption.
	 */
	protected void optiondisplay() {
		if (btn_useOption.getSelection() == true) {
			group_useOption.setVisible(true);
			btn_independentType.setSelection(true);
			group_useOption.setEnabled(true);
			btn_independentType.setEnabled(true);
			label_optType.setEnabled(true);
			label_optName.setEnabled(true);
			txt_optType1.setEnabled(true);
			txt_optName1.setEnabled(true);
			txt_optType2.setEnabled(true);
			txt_optName2.setEnabled(true);
			btn_combinationReg.setEnabled(true);
			btn_optExtract.setEnabled(true);
			btn_allSelect.setEnabled(true);
			btn_add.setEnabled(true);
			btn_delete.setEnabled(true);
		} else {
			group_useOption.setVisible(false);
			btn_noneOption.setSelection(true);
			btn_independentType.setSelection(false);
			group_useOption.setEnabled(false);
			btn_independentType.setEnabled(false);
			label_optType.setEnabled(false);
			label_optName.setEnabled(false);
			txt_optType1.setEnabled(false);
			txt_optName1.setEnabled(false);
			txt_optType2.setEnabled(false);
			txt_optName2.setEnabled(false);
			btn_combinationReg.setEnabled(false);
			btn_optExtract.setEnabled(false);
			btn_allSelect.setEnabled(false);
			btn_add.setEnabled(false);
			btn_delete.setEnabled(false);
		}
	}

	/**
	 * Copies the delivery fee into every per-shop entry.
	 */
	protected void saveDelv_cost() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_expcost.setText(txt_deliveryFee.getText());
		}
	}

	/**
	 * Copies only the sale price into every per-shop entry.
	 */
	protected void save() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);

			s.txt_salecost.setText(txt_salePrice.getText());
		}
	}

	/**
	 * Collects the 25 image paths in order and drops null and empty ones, so the result holds 0 to
	 * 25 entries.
	 */
	private List<String> getProdImgList(ShopProductDto dto) {
		List<String> list = new ArrayList<String>();
		List<String> imgList = Arrays.asList(dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(),
				dto.getImg_path3(), dto.getImg_path4(), dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(),
				dto.getImg_path8(), dto.getImg_path9(), dto.getImg_path10(), dto.getImg_path11(), dto.getImg_path12(),
				dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(), dto.getImg_path16(),
				dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(), dto.getImg_path20(),
				dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(), dto.getImg_path24());

		imgList = imgList.stream().filter(p -> p != null && !p.equals("")).collect(Collectors.toList());

		for (String img : imgList) {
			list.add(img);
		}

		return list;
	}

	private void init() throws Exception {
		try {
			// 기본정보
			txt_sellerProductCd.setText(dto.getCompayny_goods_cd());
			txt_prodstatus.setText(dto.getStatus());
			// Industry and product-name combos are reset to their first entry.
			cb_industryCd.select(0);
			text_industryCd.setText("");
			text_classify.setText("");
			cb_productNm.select(0);
			txt_productNm.setText(dto.getGoods_nm());
			getByteFromGoodsName();
			text_summaryProductNm.setText("");
			getByteFromGoodsName2();
			txt_modelNm.setText(dto.getModel_nm());
			txt_brandNm.setText(dto.getBrand_nm());
			txt_manufacturer.setText(dto.getMaker());

			int taxYn;
			// A tax value of "과세", an empty string, or the literal text "null" maps to index 0.
			// Any other value is parsed as a combo index, and a non-numeric value throws
			// NumberFormatException out of init.
			if (dto.getTax_yn().equals("과세")) {
				taxYn = 0;
			} else if (dto.getTax_yn().equals("") || dto.getTax_yn().equals("null")) {
				taxYn = 0;
			} else {
				taxYn = Integer.parseInt(dto.getTax_yn());
			}

			cb_tax.select(taxYn);
			// The origin is stored with "_" separators and shown with "|", so "A_B" displays as
			// "A|B".
			text_origin.setText(dto.getOrigin().replace("_", "|"));
			txt_account.setText(dto.getPartner_id());
			// 제조일자, 유효기간
			txt_manufactureDate.setText(dto.getMake_dm());
			txt_expiredt.setText(dto.getExpire_dm());
			txt_promition.setText("");
			getByteFromGoodsName3();

			txt_keyword.setText(dto.getGoods_search());

			// 판매가격
			txt_salePrice.setText(dto.getGoods_price());

			// 배송비 정책
			int delvType;
			// An empty value or the literal text "null" maps to index 0. Otherwise the stored
			// value is used directly as the combo index.
			if (dto.getDelv_type().equals("") || dto.getDelv_type().equals("null")) {
				delvType = 0;
			} else {
				delvType = Integer.parseInt(dto.getDelv_type());
			}

			cb_deliveryType.select(delvType);
			text_salesQt.setText(dto.getDescrition());
			text_marketPrice.setText(dto.getGoods_consumer_price());
			txt_deliveryFee.setText(dto.getDelv_cost());
			txt_goods_cost.setText(dto.getGoods_cost());
			text_reDeliveryFee.setText(dto.getDelv_r_cost());

			// 판매카테고리 (대>중>소>세분류)
			String[] categorys = dto.getClass_nm1().split(">");
			scb_largeCategory.setDataSource(getSCodeItemList(categoryClassInfo.get(Integer.valueOf(1))),
					"대분류 선택");

			scb_largeCategory.selectValue(categorys[0]);

			// getCategory is given the parent combo only after that combo's value is selected.
			// Keep each select ahead of the next level's getCategory call.
			getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			if (categorys.length > 1) {
				scb_midCategory.selectValue(categorys[1]);
			}

			getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			if (categorys.length > 2) {
				scb_smallCategory.selectValue(categorys[2]);
			}

			getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			if (categorys.length > 3) {
				scb_detailCategory.selectValue(categorys[3]);
			}

			// 쇼핑몰명
			shopDtlList = ShoppingMallDao.get().getShopInfo();
			getCategoryMappingInfo();

			// Duplicates are removed on the (shop code, shop name) pair, so one code under two
			// names stays as two entries. SCodeItem takes the name first and the code second.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p -> Tuple.of(p.getShopcd(), p.getShopnm(), ""))
					.collect(Collectors.toList()).stream().distinct() // 중복값 제거
					.map(p -> new SCodeItem(p.getB(), p.getA())).collect(Collectors.toList());

			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");

			// 옵션정보
			grid_option.clearItems();
			if (dto.getChar_1_nm().equals("단품")) {
				// 단품이면
				btn_noneOption.setSelection(true);
				// The selection is set before optiondisplay runs because that method reads
				// btn_useOption.
				btn_useOption.setSelection(false);
				optiondisplay();

			} else {
				// 옵션
				btn_noneOption.setSelection(false);
				btn_useOption.setSelection(true);
				optiondisplay();

				// 옵션값 가져오기
				List<ShopOptionDto> shopOptionDtos = getProductOptions();

				// Option type names come only from the first option found. Its name is split on
				// ":", so "color:size" fills type 1 and type 2 and leaves type 3 blank.
				List<String> optionType = shopOptionDtos.stream().map(p -> Arrays.asList(p.getName().split(":")))
						.findAny().orElseGet(() -> null);

				txt_optType1.setText(optionType.size() > 0 ? optionType.get(0) : "");
				txt_optType2.setText(optionType.size() > 1 ? optionType.get(1) : "");
				txt_optType3.setText(optionType.size() > 2 ? optionType.get(2) : "");

				txt_optName1.setText(optionType.size() > 0 ? getStringOptValue(0, shopOptionDtos) : "");
				txt_optName2.setText(optionType.size() > 1 ? getStringOptValue(1, shopOptionDtos) : "");
				txt_optName3.setText(optionType.size() > 2 ? getStringOptValue(2, shopOptionDtos) : "");

				regCombinationOption(false, shopOptionDtos);
			}

			// 복수구매옵션
			grid_addOption.clearItems();

			List<ShopAddProdInfoDto> addOptions = ShopProductDao.get()
					.getAddProdInfo(dto.getProdseq());

			// Column headers come from the first row, so all rows are taken to share its two type
			// names. Column 5 starts at "0" and column 7 starts blank.
			if (addOptions.size() > 0) {
				gridColumn1_type1.setText(addOptions.get(0).getProd_type1());
				gridColumn1_type2.setText(addOptions.get(0).getProd_type2());

				for (int i = 0; i < addOptions.size(); i++) {
					GridItem gridItem = new GridItem(grid_addOption, SWT.NONE);
					gridItem.setText(1, (addOptions.get(i).getProd_val1().equals("") ? "" : addOptions.get(i).getProd_val1()));
					gridItem.setText(2, (addOptions.get(i).getProd_val2().equals("") ? "" : addOptions.get(i).getProd_val2()));
					gridItem.setText(3, Integer.toString(addOptions.get(i).getProd_amt()));
					gridItem.setText(4, Integer.toString(addOptions.get(i).getProd_cnt()));
					gridItem.setText(5, "0");
					gridItem.setText(7, "");
					gridItem.setText(8, addOptions.get(i).getUser_code());
				}
			}

			// 상세정보
			setMenuTree(dto);

			// 상품상세설명
			// 에디터 초기설정
			setEditorEnable();
			setAddEditorEnable();
			setPrmtEditorEnable();
			setEngEditorEnable();
			setChiEditorEnable();
			setJapEditorEnable();

			// descSaveMap must hold a "shopB" entry by this point. A null description is shown as
			// empty in both the browser and the raw HTML text.
			browser.setText(
					descSaveMap.get("shopB").getHtml_desc() == null ? "" : descSaveMap.get("shopB").getHtml_desc());
			text_html.setText(
					descSaveMap.get("shopB").getHtml_desc() == null ? "" : descSaveMap.get("shopB").getHtml_desc());
			addDesc_browser.setText(
					descSaveMap.get("shopB").getAdd_desc() == null ? "" : descSaveMap.get("shopB").getAdd_desc());
			text_addHtml.setText(
					descSaveMap.get("shopB").getAdd_desc() == null ? "" : descSaveMap.get("shopB").getAdd_desc());
			prmtDesc_browser.setText(
					descSaveMap.get("shopB").getPrmt_desc() == null ? "" : descSaveMap.get("shopB").getPrmt_desc());
			text_prmtHtml.setText(
					descSaveMap.get("shopB").getPrmt_desc() == null ? "" : descSaveMap.get("shopB").getPrmt_desc());

			// 상품고시정보분류선택
			List<SCodeItem> items = notiInfoDto.stream().map(p -> new SCodeItem(p.getAttrnm(), p))
					.collect(Collectors.toList());

			NoticeInfoDto noticeInfoDto = findNoticeCode(items, dto.getProp1_cd());

			scb_ification.setDataSource(items, "분류 선택", noticeInfoDto);

			if (noticeInfoDto != null) {
				List<NoticeInfoDto> noticeMappingList = getNoticeMappingList(dto);
				// Empty notice values are dropped before being passed on.
				List<String> noticeList = getNoticeVal(dto).stream().filter(p -> !p.equals(""))
						.collect(Collectors.toList());
				// 기존 고시정보 입력 위젯 제거 후 다시 생성
				for (Control control : composite_itemInfoNeceCon.getChildren()) {
					control.dispose();
				}
				setDomeNotice(dto, noticeMappingList, noticeList);
			}

			composite_itemInfoNeceCon.layout(true, true);

			// 인증정보
			btnRadioButton_5.setSelection(true);
			falseenabled();

			switch (dto.getCert_type()) {
				case "0": {
					btnRadioButton_4.setSelection(true);
					btnRadioButton_5.setSelection(false);
					btnRadioButton_6.setSelection(false);
					text_9.setEnabled(false);
					text_10.setEnabled(false);
					break;
				}
				case "1": {
					btnRadioButton_4.setSelection(false);
					btnRadioButton_5.setSelection(false);
					btnRadioButton_6.setSelection(true);
					scb_cert.selectValue(dto.getCert());
					scb_exemptiontype.selectValue(dto.getExemptiontype());
					text_22.setText(dto.getCertmodel());
					text_25.setText(dto.getCertname());
					text_9.setEnabled(true); 
					text_10.setEnabled(true);
					text_9.setText(dto.getCertdate());
					text_10.setText(dto.getAvled_dm());
					txt_cert_agency.setText(dto.getCert_agency());
					txt_certno.setText(dto.getCertno());

					break;
				}
				case "2": {
					btnRadioButton_4.setSelection(false);
					btnRadioButton_5.setSelection(true);
					btnRadioButton_6.setSelection(false);
					text_9.setEnabled(false);
					text_10.setEnabled(false);
				}
			}

			getProductImages();

			int len = strImages.size();

			// 이미지 목록을 10개까지 빈 값으로 채움
			if (len < 10) {
				for (int i = 0; i < 10 - len; i++) {
					strImages.add("");
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Builds one ShopOptionDto per stored option row for this product. A DAO failure is printed
	 * and whatever was built so far is returned, so the result is never null but may be empty.
	 */
	public List<ShopOptionDto> getProductOptions() {

		List<ShopOptionDto> options = new ArrayList<>();

		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();

		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());

			for (ShopProductOptionDto optdto : list) {
				ShopOptionDto opt = new ShopOptionDto();
				// Sequence and amount are stored as strings. Seller and vendor item ids start
				// blank.
				opt.setSkuseq(String.valueOf(optdto.getSkuseq())); // 옵션 순번
				opt.setName(optdto.getOptprodnm()); // 옵션분류:옵션명
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock()); // 옵션재고
				opt.setAmt(String.valueOf(optdto.getOptaddamt())); // 옵션금액
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return options;
	}

}
