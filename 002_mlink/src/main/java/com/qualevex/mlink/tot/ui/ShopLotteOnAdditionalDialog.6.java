package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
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

/**
 * Dialog for entering and saving LotteOn additional product information.
 */
public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "롯데온 부가정보 관리";
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	
	ShopOrderMstDto dto;
	
	Button btn_moreinfoY;
	
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	ShopLotteOnAdditionalDto addiDto;
	String status;
	private String shoppingId;
	private String shopSeq;
	private Button btnRadioButton_26;
	private Button btnRadioButton_28;
	private Combo combo;
	private Combo combo_1;
	private Combo combo_2;
	private Combo combo_3;
	private Combo combo_5;
	private ShopCombo scb_ctrtTypCd;
	private Button btncshbltyPdY;
	private ShopCombo scb_ageLmtCd;
	private Button btnbookCultCstDdctY;
	private ShopCombo scb_slTypCd;
	private ShopCombo scb_pdTypCd;
	private ShopCombo scb_impDvsCd;
	private ShopCombo scb_pdStatCd;
	
	private Button btnprcCmprEpsrY;
	private Button btncnclPsbY;
	private Button btnimmdCnclPsbY;
	private Button btnbrkHmapPkcpPsbY;
	private Button btnprstPsbY;
	private Button btnitmByMinPurY;
	private Button btnitmByMaxPurPsbQtyY;
	
	
	private Button btnstkMgtY;
	private Combo combo_7;
	private Combo combo_8;
	private Combo combo_9;
	private Combo combo_11;
	private Combo combo_13;
	private Combo combo_14;
	private Combo combo_15;
	private Combo combo_16;
	private Combo combo_17;
	
	private Text text_22;
	private Combo combo_19;
	private Combo combo_22;
	private Combo combo_23;
	private ShopCombo scb_dmstOvsDvDvsCd;
	private ShopCombo scb_dvProcTypCd;
	private Button pstkY;
	private ShopCombo scb_dvPdTypCd;
	private ShopCombo scb_nldySndCloseTm;
	private Button satSndPsbY;
	private ShopCombo scb_satSndCloseTm;
	private ShopCombo scb_dvRgsprGrpCd;
	private ShopCombo scb_dvMnsCd;
	private ShopCombo scb_owhpNo;
	private ShopCombo scb_rtngHdcCd;
	private ShopCombo scb_dvCstPolNo;
	private ShopCombo scb_adtnDvCstPolNo;
	private Button cmbnDvPsbY;
	
	private Button qckDvUseY;
	private Button crdayDvPsbY;
	private ShopCombo scb_odCloseTm;
	private Button hpDdDvPsbY;
	private ShopCombo scb_saveTypCd;
	private Button rtngPsbY;
	private Button xchgPsbY;
	private Button echgPsbY;
	private Button cmbnRtngPsbY;
	private Button rtngRtrvPsbY;
	private ShopCombo scb_rtrpNo;
	private Combo combo_6;
	private Button btn_pdItmsInfoY;
	private Button btnCheckButton_3;
	private Text text_30;
	private Text slEndDttm;
	private Text asGuide;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private ShopCombo scb2_rtngHdcCd;
	private ShopCombo scb_tdfDvsCd;
	private ShopCombo scb_oplcCd;
	private Button btn_brdpdinfoy;
	private Button btn_brdregyn;
	private Button btn_brdpdregprcy;
	private ShopCombo scb_setbrand;
	private Button btn_brdpdregprcn;
	public Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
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
	Button btn_mirrorImgYN;
	

	@Override
	protected void okPressed() {			
		try
		{
			// Checks run top to bottom and stop at the first failure, which shows a message,
			// focuses that field and leaves the dialog open without saving.
			if(txt_title.getText().trim().length()==0)
			{
				MessageDialog.openInformation(this.getShell(), TITLE, "부가정보이름을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			} 
			
			// A category number is only demanded when the category option is on; an empty number
			// means no category has been saved into catDto yet.
			if(btn_isCategY.getSelection())	
			{	
				if(catDto.getShopcatno().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}		
			}
			
			// These checks read the plain Combo fields while the saved values come from the
			// matching ShopCombo fields further down. Index 0 is rejected as "not chosen", but a
			// combo with no selection (-1) passes.
			if(combo.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "계약유형을 선택하여 주시기 바랍니다.");
				 combo.setFocus();
				 return;
			}
	
			if(combo_1.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "연령제한을 선택하여 주시기 바랍니다.");
				 combo_1.setFocus();
				 return;
			}
			
			if(combo_2.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "판매유형을 선택하여 주시기 바랍니다.");
				 combo_2.setFocus();
				 return;
			}
			
			if(combo_3.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "상품유형을 선택하여 주시기 바랍니다.");
				 combo_3.setFocus();
				 return;
			}
			
			if(combo_5.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "상품상태를 선택하여 주시기 바랍니다.");
				 combo_5.setFocus();
				 return;
			}
			
			if(asGuide.getText().trim().length()==0)
			{
				MessageDialog.openInformation(this.getShell(), TITLE, "A/S안내를 입력하여 주시기 바랍니다.");
				asGuide.setFocus();
				return;
			} 
			
			if(combo_6.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "국내해외배송구분을 선택하여 주시기 바랍니다.");
				 combo_6.setFocus();
				 return;
			}
			
			if(combo_7.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송처리유형을 선택하여 주시기 바랍니다.");
				 combo_7.setFocus();
				 return;
			}
			
			if(combo_8.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송상품유형을 선택하여 주시기 바랍니다.");
				 combo_8.setFocus();
				 return;
			}
			
			if(combo_9.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "평일 발송마감시간을 선택하여 주시기 바랍니다.");
				 combo_9.setFocus();
				 return;
			}
			
			// The Saturday close time is only required when Saturday shipping is selected.
			if(satSndPsbY.getSelection())
			{
				if(combo_11.getSelectionIndex() == 0)
				{
					 MessageDialog.openInformation(this.getShell(), TITLE, "토요일 발송마감시간을 선택하여 주시기 바랍니다.");
					 combo_11.setFocus();
					 return;
				}
			}		
			
			if(combo_13.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송권역그룹을 선택하여 주시기 바랍니다.");
				 combo_13.setFocus();
				 return;
			}
			
			if(combo_14.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송수단을 선택하여 주시기 바랍니다.");
				 combo_14.setFocus();
				 return;
			}
			
			if(combo_15.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "출고지를 선택하여 주시기 바랍니다.");
				 combo_15.setFocus();
				 return;
			}
			
			if(combo_16.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "택배사 코드를 선택하여 주시기 바랍니다.");
				 combo_16.setFocus();
				 return;
			}
			
			if(combo_17.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송비정책을 선택하여 주시기 바랍니다.");
				 combo_17.setFocus();
				 return;
			}
			
			if(combo_19.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "주문마감시간을 선택하여 주시기 바랍니다.");
				 combo_19.setFocus();
				 return;
			}
			
			if(combo_22.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "반품택배사를 선택하여 주시기 바랍니다.");
				 combo_22.setFocus();
				 return;
			}
			
			if(combo_23.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "회수지를 선택하여 주시기 바랍니다.");
				 combo_23.setFocus();
				 return;
			}
			
			// All four size fields must be non-empty when resizing is on. The test uses
			// equals(""), so text of spaces only passes.
			if(btn_changesize.getSelection())
			{
				if(txt_changesizex.getText().equals("") ||
					txt_changesizey.getText().equals("") ||
					txt_changesizew.getText().equals("") ||
					txt_changesizeh.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
			
			// Each HTML insert option needs both its left and right text.
			if(btn_detailkeyword.getSelection())
			{
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}
			
			if(btn_detailproductcode.getSelection())
			{
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}
			
			if(btn_detailproductname.getSelection())
			{
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}
			
			// A fresh DTO is built from the widgets on every save and is never merged with
			// addiDto.
			ShopLotteOnAdditionalDto additiDto = new ShopLotteOnAdditionalDto();
			
			additiDto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			additiDto.setTitle(txt_title.getText());
			additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			additiDto.setShopcd(dto.getShopid());
			
			// A copy goes to shopSeq/shoppingId only when both are set; otherwise it, like every
			// other case, uses the seq and user id of dto.
			if(status!=null && status.equals("copy")){
				if(shopSeq != null && shoppingId !=null) {
					additiDto.setShopseq(shopSeq);
					additiDto.setShopid(shoppingId);
				} 
				else {
					additiDto.setShopseq(dto.getShopseq());
					additiDto.setShopid(dto.getShop_userid());
				}
			}
			else {
				additiDto.setShopseq(dto.getShopseq());
				additiDto.setShopid(dto.getShop_userid());
			}
			
			//브랜드 상품등록 여부
			additiDto.setBrdRegYn(btn_brdregyn.getSelection() ? "Y" : "N");
			// Brand fields are filled only when brand registration is "N". The price flag becomes
			// "" when neither price radio is selected. The brand id is sent only when brand info
			// registration is off.
			if(additiDto.getBrdRegYn().equals("N"))
			{
				 //브랜드 정보 상품등록여부
				additiDto.setBrdPdInfoYn(btn_brdpdinfoy.getSelection() ?  "Y" : "N");
				
				if(additiDto.getBrdPdInfoYn().equals("Y"))
				{
					//브랜드 가격 등록여부
					additiDto.setBrdPdRegPrcYn(btn_brdpdregprcy.getSelection() ? "Y" : btn_brdpdregprcn.getSelection() ? "N" : "");
				}
				else
				{
					//브랜드에 해당되는 브랜드이름 
					additiDto.setBrnd_id(scb_setbrand.getSelectionValue());
				}
			}
			
			// Blank or whitespace-only input becomes 0. Non-numeric text throws
			// NumberFormatException, which the outer catch reports as an input error.
			additiDto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length()!=0?txt_sellerdc.getText():"0"));
			additiDto.setDc(Float.parseFloat(txt_dcrate.getText().trim().length()!=0?txt_dcrate.getText():"0"));
			additiDto.setFlatDc(Float.parseFloat(txt_cumdc.getText().trim().length()!=0?txt_cumdc.getText():"0"));
			additiDto.setMargin(Float.parseFloat(txt_margindc.getText().trim().length()!=0?txt_margindc.getText():"0"));
			additiDto.setCommission(Float.parseFloat(txt_commdc.getText().trim().length()!=0?txt_commdc.getText():"0"));
			
			additiDto.setCtrtTypCd(scb_ctrtTypCd.getSelectionValue());
			additiDto.setCshbltyPdYn(btncshbltyPdY.getSelection() ? "Y" : "N");
			
			additiDto.setAgeLmtCd(scb_ageLmtCd.getSelectionValue());
			
			
			
			additiDto.setBookCultCstDdctYn(btnbookCultCstDdctY.getSelection() ? "Y" : "N");

			additiDto.setSlTypCd(scb_slTypCd.getSelectionValue());
			
			additiDto.setPdTypCd(scb_pdTypCd.getSelectionValue());
			additiDto.setTdfDvsCd(scb_tdfDvsCd.getSelectionValue());
			additiDto.setOplcCd(scb_oplcCd.getSelectionValue());
			
			additiDto.setImpDvsCd(scb_impDvsCd.getSelectionValue());
			additiDto.setPdStatCd(scb_pdStatCd.getSelectionValue());
			// An empty end date is saved as 99991231235959, the largest value in this 14-digit
			// form. Otherwise dashes are removed and the end of the day is appended, so YYYY-MM-DD
			// becomes YYYYMMDD235959.
			if(slEndDttm.getText().equals("")){
				additiDto.setSlEndDttm("99991231235959");
			}else
			{
				additiDto.setSlEndDttm(slEndDttm.getText().replaceAll("-","")+"235959");
			}
			
			additiDto.setPrcCmprEpsrYn(btnprcCmprEpsrY.getSelection() ? "Y" : "N");
			additiDto.setCnclPsbYn(btncnclPsbY.getSelection() ? "Y" : "N");
			additiDto.setImmdCnclPsbYn(btnimmdCnclPsbY.getSelection() ? "Y" : "N");
			additiDto.setBrkHmapPkcpPsbYn(btnbrkHmapPkcpPsbY.getSelection() ? "Y" : "N");
			additiDto.setPrstPsbYn(btnprstPsbY.getSelection() ? "Y" : "N");
			additiDto.setItmByMinPurYn(btnitmByMinPurY.getSelection() ? "Y" : "N");
			additiDto.setItmByMaxPurPsbQtyYn(btnitmByMaxPurPsbQtyY.getSelection() ? "Y" : "N");
			additiDto.setAsGuide(asGuide.getText());
			
			additiDto.setStkMgtYn(btnstkMgtY.getSelection() ? "Y" : "N");
			additiDto.setPdOptmodifyYn(btnRadioButton_26.getSelection() ? "Y" : "N");
			additiDto.setSelSaleOptSetYn(btnRadioButton_28.getSelection() ? "Y" : "N");
			
			additiDto.setDmstOvsDvDvsCd(scb_dmstOvsDvDvsCd.getSelectionValue());
			additiDto.setPstkYn(pstkY.getSelection() ? "Y" : "N");
			additiDto.setDvProcTypCd(scb_dvProcTypCd.getSelectionValue());
			additiDto.setDvPdTypCd(scb_dvPdTypCd.getSelectionValue());
			additiDto.setNldySndCloseTm(scb_nldySndCloseTm.getSelectionValue());
			additiDto.setSatSndPsbYn(satSndPsbY.getSelection() ? "Y" : "N");
			additiDto.setSatSndCloseTm(scb_satSndCloseTm.getSelectionValue());
			
			additiDto.setDvRgsprGrpCd(scb_dvRgsprGrpCd.getSelectionValue());
			additiDto.setDvMnsCd(scb_dvMnsCd.getSelectionValue());
			additiDto.setOwhpNo(scb_owhpNo.getSelectionValue());
			additiDto.setHdcCd(scb_rtngHdcCd.getSelectionValue());
			
			additiDto.setDvCstPolNo(scb_dvCstPolNo.getSelectionValue());
			// This flag uses "T"/"F", not "Y"/"N", and the price threshold is only stored when it
			// is "T".
			additiDto.setFreedelivery(btnCheckButton_3.getSelection() ? "T" : "F");
			if(additiDto.getFreedelivery().equals("T"))
			additiDto.setExpprc(YDMAStringUtil.convertToInt(text_30.getText()));
			additiDto.setAdtnDvCstPolNo(scb_adtnDvCstPolNo.getSelectionValue());
			additiDto.setCmbnDvPsbYn(cmbnDvPsbY.getSelection() ? "Y" : "N");
			additiDto.setDvCstStdQty(text_22.getText());
			additiDto.setQckDvUseYn(qckDvUseY.getSelection() ? "Y" : "N");
			additiDto.setCrdayDvPsbYn(crdayDvPsbY.getSelection() ? "Y" : "N");
			additiDto.setOdCloseTm(scb_odCloseTm.getSelectionValue());
			additiDto.setHpDdDvPsbYn(hpDdDvPsbY.getSelection() ? "Y" : "N");
			
			additiDto.setSaveTypCd(scb_saveTypCd.getSelectionValue());
			additiDto.setRtngPsbYn(rtngPsbY.getSelection() ? "Y" : "N");
			additiDto.setXchgPsbYn(xchgPsbY.getSelection() ? "Y" : "N");
			additiDto.setEchgPsbYn(echgPsbY.getSelection() ? "Y" : "N");
			additiDto.setCmbnRtngPsbYn(cmbnRtngPsbY.getSelection() ? "Y" : "N");
			additiDto.setRtngHdcCd(scb2_rtngHdcCd.getSelectionValue());
			additiDto.setRtngRtrvPsbYn(rtngRtrvPsbY.getSelection() ? "Y" : "N");
			additiDto.setRtrpNo(scb_rtrpNo.getSelectionValue());
			additiDto.setSbjPstTitUseYn(btn_pdItmsInfoY.getSelection() ? "Y" : "N");
						
			additiDto.setBtcAppSetYn(btn_moreinfoY.getSelection() ? "Y" : "N");
			// The selection index is stored as text, so reordering the combo items changes what
			// existing records mean; no selection stores "-1".
			additiDto.setPdPrtWay(cb_prodnmout.getSelectionIndex() + "");
			
			additiDto.setPdNmAddFrtTxt(txt_prodnmstart.getText());
			additiDto.setPdNmAddBackTxt(txt_prodnmend.getText());
			additiDto.setPdDtlFrtDec(txt_remarkstart.getText());
			additiDto.setPdDtlBackDec(txt_remarkend.getText());
			
			// Stored as the index in text form, like the product-name output mode.
			additiDto.setPdDtlBackDecPrtLoc(cb_remarkendout.getSelectionIndex() + "");
			
			//이미지 사이즈 변경
			additiDto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			additiDto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			additiDto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			additiDto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			additiDto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			// The size values are only copied when resizing is on, so any stale text in the boxes
			// is ignored.
			if(additiDto.getChangesize().equals("Y"))
			{
				additiDto.setChangeSizeX(txt_changesizex.getText());
				additiDto.setChangeSizeY(txt_changesizey.getText());
				additiDto.setChangeSizeW(txt_changesizew.getText());
				additiDto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			additiDto.setAngle(txt_rotaion.getText());
			additiDto.setScalePercent(txt_scaled.getText());
			additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			
			// The left and right HTML of each insert option is saved only when that option is on.
			if(additiDto.getDetailkeywordb().equals("Y"))
			{
				additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
				additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(additiDto.getDetailproductcodeb().equals("Y"))
			{
				additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(additiDto.getDetailproductnameb().equals("Y"))
			{
				additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(additiDto.getAddoptionlb().equals("Y"))
				additiDto.setAddOptionL(txt_addoptionl.getText());
			if(additiDto.getAddoptionrb().equals("Y"))
				additiDto.setAddOptionR(txt_addoptionr.getText());
			
			// The company number always comes from the logged-in session, not from dto.
			additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			
			
			ShoppingMallDao dao  = new ShoppingMallDao();
			
			try
			{
				// No loaded record means a new insert. Its seq is the current number for the shop
				// plus one, e.g. 7 becomes 8. If a record was loaded, status picks update or copy,
				// and any other status saves nothing and leaves the dialog open.
				if(addiDto == null )
				{
					int seq = dao.getSeqNumber(additiDto.getShopcd());					
					int result = dao.ShopAddrDtlLotteInsert1(additiDto.getShopcd(), additiDto, seq+1);
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 저장하였습니다.");	
						// The dialog closes only when the DAO reports a nonzero result; on 0 it
						// stays open so the user can retry.
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보저장에 실패하였습니다.");	
					}
				}else if(status.equals("modify"))
				{
					// An update keeps the seq of the loaded record.
					int result = dao.ShopAddrDtlLotteOnUpdate1(additiDto.getShopcd(), additiDto, addiDto.getSeq());
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 수정하였습니다.");	
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보수정에 실패하였습니다.");	
					}
				}else if(status.equals("copy"))
				{					
					// A copy is inserted under a new seq. dto.getShopid() is the same value put
					// into shopcd at the top of this method.
					int seq = dao.getSeqNumber(dto.getShopid());					
					int result = dao.ShopAddrDtlLotteInsert1(additiDto.getShopcd(), additiDto, seq+1);					
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 복사하였습니다.");	
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보복사에 실패하였습니다.");	
					}
				}
			}
			catch(Exception e)
			{
				MessageDialog.openInformation(this.getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}

		}
		catch(Exception e){		
			
			MessageDialog.openInformation(this.getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		
		super.cancelPressed();
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}
	
	
	/**
	 * The browser opens only when a help URL is found for this shop.
	 */
	protected void helpPressed() {
			String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
			if(url != null)
			{
				YDMAHttpUtil.browser(url);
			}
			
		}
	
	/**
	 * Every button is routed here, so HELP_ID reaches helpPressed; other ids are ignored.
	 */
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
			case IDialogConstants.OK_ID :
				this.okPressed();
				break;
			case IDialogConstants.CANCEL_ID :
				this.cancelPressed();
				break;
			case IDialogConstants.HELP_ID :
				this.helpPressed();
				break;
		}
	}
	
	/**
	 * Buttons are created in the order they appear in the bar: help, save, close. None is the
	 * default button, so Enter does not save.
	 */
	protected void createButtonsForButtonBar(final Composite parent) {
   
    	btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
    	btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));	
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);	
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);	
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));	
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));	
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);	
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed size in pixels, large enough for the whole form.
		return new Point(1220, 1216);
	}	
}
