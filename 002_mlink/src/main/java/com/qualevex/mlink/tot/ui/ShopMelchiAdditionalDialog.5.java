package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopMelchiAdditionalDialog extends CommandDialog implements IShopListener{
	String TITLE = "멜치쇼핑 부가정보 관리";
	private ShopOrderMstDto		mstdto;
	String status;
	private ShopMelchiAdditionalDto mdto;
	private String shoppingId;		// 복사시
	private String shopSeq;
	ShopOrderMstDto dto;
	public Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	Button btnOk, btnCancel, btn_help;
	private Text txt_title;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	private Text text_8;
	private Button btn_isTaxedY;
	private Button btn_saleDisplayTypeY;
	private Button btn_isAdultAuth;
	private Button btn_isUsedProductOptionY;
	private Button btn_overseas_goods_sales_N;
	private Text txt_releaseTerm;
	private Button btn_shippingMethodY;
	private Text txt_returnShippingFee;
	private Text txt_changeShippingFee;
	private Button btn_isReturnedAddressY;
	private Button btn_titleUseY;
	private Button btn_totalApplicationY;
	private Button btn_productDiRegMethodY;
	private Combo cb_prodnmout;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private Combo cb_remarkendout;
	private Button btn_shippingFeeType_1;
	private Button btn_shippingFeeType_2;
	private Button btn_shippingFeeType_3;
	private Button btn_shippingFeeType_4;
	private Text txt_shippingFeeTmp2;
	private Text txt_shippingFeeTmp4;
	private Text txt_freeShippingAmount;
	private Button btn_UI_limitCntUseYn;
	private Button btn_UI_quantityCntUseYn;
	private Text txt_UI_limitCnt;
	private ShopCombo cb_shippingFeePayTypeTmp11;
	private ShopCombo cb_shippingFeePayTypeTmp22;
	private ShopCombo cb_shippingFeePayTypeTmp33;
	private Button btn_reset;
	private Text txt_expprc;
	private Button btn_expprc;
	private Button btn_isAdditionalShippingFee;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Button btn_mirrorImgYN;

	/**
	 * Validate and save the melchi-shopping additional-info form, either as a new row,
	 * an update of the selected row, or a copy.
	 */
	@Override
	protected void okPressed() {

		// Two catches are nested on purpose. This outer one reports bad form input, such as a
		// non-numeric discount, apart from database errors, and it leaves the dialog open with the
		// input kept.
		try {
			// Each check below returns before the DTO is built, so an incomplete form never
			// reaches the database.
			if(btn_isCategY.getSelection() == true) {
				// When category use is checked, a category must already have been picked into
				// catDto.
				if(catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리를 선택후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}
			}

			if(btn_changesize.getSelection() == true) {
				if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("")
						|| txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}

			if(btn_detailkeyword.getSelection() == true) {
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}

			if(btn_detailproductcode.getSelection() == true) {
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}

			if(btn_detailproductname.getSelection() == true) {
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}

			// This local dto hides the dto field, and only this new object is saved.
			ShopMelchiAdditionalDto dto = new ShopMelchiAdditionalDto();

			dto.setIsCategory(btn_isCategY.getSelection() == true ? "1":"0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setTitle(txt_title.getText());
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			dto.setIsTaxedYn(btn_isTaxedY.getSelection() == true ? "1":"0");
			// The code values differ per field ("1"/"0", "01"/"00", "Y"/"N", "T"/"F") and are
			// stored exactly as written, so keep each pair as it is.
			dto.setSaleDisplayTypeYn(btn_saleDisplayTypeY.getSelection() == true ? "01":"00");
			dto.setIsAdultAuthYn(btn_isAdultAuth.getSelection() == true ? "1":"0");
			dto.setIsUsedProductOptionYn(btn_isUsedProductOptionY.getSelection() == true ? "Y":"N");
			// This one is inverted: the N button being selected stores "N", and anything else
			// stores "Y".
			dto.setOverseas_goods_sales_Yn(btn_overseas_goods_sales_N.getSelection() == true ? "N":"Y");
			// Blank or whitespace-only input becomes 0. Non-numeric text throws
			// NumberFormatException, which the outer catch reports.
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0":txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0":txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0":txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0":txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0":txt_comm.getText()));
			dto.setReleaseTerm(txt_releaseTerm.getText());
			dto.setShippingMethodYn(btn_shippingMethodY.getSelection() == true ? "01":"02");
			// Only the first selected button counts. Reset stores "", which passes the null check
			// below but matches none of the type branches, so every per-type field is cleared.
			if(btn_shippingFeeType_1.getSelection() == true) {
				dto.setShippingFeeType("01");
			}else if(btn_shippingFeeType_2.getSelection() == true) {
				dto.setShippingFeeType("02");
			}else if(btn_shippingFeeType_3.getSelection() == true) {
				dto.setShippingFeeType("03");
			}else if(btn_shippingFeeType_4.getSelection() == true) {
				dto.setShippingFeeType("04");
			}else if(btn_reset.getSelection() == true) {
				dto.setShippingFeeType("");
			}
			// This catches the case where none of the buttons above set a type.
			if(dto.getShippingFeeType() == null) {
				MessageDialog.openInformation(getShell(), TITLE, "배송비를 선택  해주세요.");
				btn_shippingFeeType_1.setFocus();
				return;
			}

			// The delivery price is kept only when free delivery is checked; otherwise 0 is
			// stored.
			if(dto.getShippingFeeType().equals("01")) {
				dto.setFreeDelivery(btn_expprc.getSelection() == true ? "T":"F");
				if(dto.getFreeDelivery().equals("T")) {
					dto.setExpprc((YDMAStringUtil.convertToInt(txt_expprc.getText())));
				}else {
					dto.setExpprc(0);
				}
			}

			// For each fee type, the fields of the other types are set to null, so a saved row
			// carries values for the chosen type only.
			if(dto.getShippingFeeType().equals("02")) {
				dto.setShippingFeeTmp2(txt_shippingFeeTmp2.getText().trim().length() == 0 ? "":txt_shippingFeeTmp2.getText());
				dto.setShippingFeePayTypeTmp2(cb_shippingFeePayTypeTmp11.getSelectionValue());
			}else {
				dto.setShippingFeeTmp2(null);
				dto.setShippingFeePayTypeTmp2(null);
			}

			if(dto.getShippingFeeType().equals("03")) {
				dto.setShippingFeeTypeTmp3(cb_shippingFeePayTypeTmp22.getSelectionValue());
			}else {
				dto.setShippingFeeTypeTmp3(null);
			}

			if(dto.getShippingFeeType().equals("04")) {
				dto.setShippingFeeTmp4(txt_shippingFeeTmp4.getText().trim().length() == 0 ? "":txt_shippingFeeTmp4.getText());
				dto.setFreeShippingAmount(txt_freeShippingAmount.getText().trim().length() == 0 ? "":txt_freeShippingAmount.getText());
				dto.setShippingFeePayTypeTmp4(cb_shippingFeePayTypeTmp33.getSelectionValue());
			}else {
				dto.setShippingFeeTmp4(null);
				dto.setFreeShippingAmount(null);
				dto.setShippingFeePayTypeTmp4(null);
			}

			dto.setUI_limitCntUseYn(btn_UI_limitCntUseYn.getSelection() == true ? "Y":"N");
			dto.setUI_quantityCntUseYn(btn_UI_quantityCntUseYn.getSelection() == true ? "Y":"N");
			// A limit count is stored only when exactly one of the two options is on. When both
			// are on, no limit count is set.
			if(dto.getUI_limitCntUseYn().equals("Y") && dto.getUI_quantityCntUseYn().equals("N")) {
				dto.setUI_limitCnt(txt_UI_limitCnt.getText().trim().length() == 0 ? "":txt_UI_limitCnt.getText());
			}else if(dto.getUI_limitCntUseYn().equals("N") && dto.getUI_quantityCntUseYn().equals("Y")) {
				dto.setUI_limitCnt(txt_UI_limitCnt.getText().trim().length() == 0 ? "":txt_UI_limitCnt.getText());
			}else if(dto.getUI_limitCntUseYn().equals("N") && dto.getUI_quantityCntUseYn().equals("N")) {
				dto.setUI_limitCnt("");
			}

			dto.setIsAdditionalShippingFee(btn_isAdditionalShippingFee.getSelection() == true ? "1":"0");
			// The extra shipping fee text is stored only while its checkbox is selected.
			if(dto.getIsAdditionalShippingFee().equals("1")) {

				dto.setAdditionalShippingFee(text_8.getText().trim().length() == 0 ? "":text_8.getText());
			}
			dto.setReturnShippingFee(txt_returnShippingFee.getText().trim().length() == 0 ? "":txt_returnShippingFee.getText());
			dto.setChangeShippingFee(txt_changeShippingFee.getText().trim().length() == 0 ? "":txt_changeShippingFee.getText());
			dto.setIsReturnedAddressYn(btn_isReturnedAddressY.getSelection() == true ? "01":"02");
			dto.setTitleUseYn(btn_titleUseY.getSelection() == true ? "Y":"N");
			dto.setTotalApplicationYn(btn_totalApplicationY.getSelection() == true ? "Y":"N");
			dto.setProductDiRegMethodYn(btn_productDiRegMethodY.getSelection() == true ? "Y":"N");
			dto.setProdnmstart(txt_prodnmstart.getText());
			dto.setProdnmend(txt_prodnmend.getText());
			// This stores the combo's selection index as text, and SWT returns -1 when nothing is
			// selected.
			dto.setProdnmout(String.valueOf(cb_prodnmout.getSelectionIndex()));
			dto.setRemarkstart(txt_remarkstart.getText());
			dto.setRemarkend(txt_remarkend.getText());
			dto.setRemarkendout(String.valueOf(cb_remarkendout.getSelectionIndex()));
 			dto.setChangesize(btn_changesize.getSelection() == true ? "Y":"N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() == true ? "Y":"N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() == true ? "Y":"N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() == true ? "Y":"N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() == true ? "Y":"N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() == true ? "Y":"N");
			// Size values are copied only when resizing is on. The check at the top already
			// ensured all four are non-blank.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
 			dto.setAngle(txt_rotaion.getText());
 			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() == true ? "Y":"N");
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			dto.setShopcd(mstdto.getShopid());
			// A copy goes to shopSeq/shoppingId only when both were given. Otherwise it falls back
			// to the master's account, the same as a plain save.
			if(status != null && status.equals("copy")) {
				if(shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopId(shoppingId);
				} else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopId(mstdto.getShop_userid());
				}
			} else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopId(mstdto.getShop_userid());
			}
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// With no existing row, this inserts a new one numbered one above the value
				// getSeqNumber returns.
				if(mdto == null) {
					int seq =  dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlMelchiInsert(dto.getShopcd(),dto, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						// The dialog closes only after a nonzero result. On failure it stays open
						// so the input is not lost.
						super.okPressed();
					}else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				} else {
					// A non-null mdto is expected to come with status "modify" or "copy". Any
					// other status saves nothing and leaves the dialog open.
					if(status.equals("modify")) {
						int result = dao.ShopMelchiAdditionalUpdate(mdto.getSeq(), dto.getShopcd(),dto);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
						}
					}else if(status.equals("copy")) {
						// A copy is always inserted as a new row and never overwrites mdto's row.
						int seq =  dao.getSeqNumber(dto.getShopid());
						int result = dao.ShopAddrDtlMelchiInsert(dto.getShopcd(),dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						}
					}
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}

		}catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Open the help article for this shop in the browser.
	 */
	protected void helpPressed() {
		// The article is looked up by this shop's id. When no URL is found, nothing opens.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK, Cancel and Help are routed to their handlers, and other button ids are ignored.
		switch (buttonId) {
		case IDialogConstants.OK_ID: // 확인
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID: // 취소
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID: // helpId
			helpPressed();
			break;
		default:
			break;
		}
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Help is created first, so it sits before Save and Close in the button bar.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// This is a fixed initial size of 1320 by 1030 pixels.
		return new Point(1320, 1030);
	}


	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}
}
