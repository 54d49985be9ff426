package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for managing Coupang additional information. On OK it validates the entered
 * fields, copies them into a ShopCoupangAdditionalDto, and saves, updates or copies that record.
 */
public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener{
    String TITLE = "쿠팡 부가정보 관리";
    private ShopCombo scb_delvtype;
    private ShopCombo scb_express;
    private Text txt_brandnm;
    Button btn_proddtl;
    private Text txt_barcodersp;
    private Text txt_salest;
    private Text txt_saleed;
    private Text txt_asno;
    private Text txt_max;
    private Text txt_permax;
    private Text txt_outtime;
    private Text txt_retcost;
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
    private Text txt_initcost;
    private Text txt_condcost;
    private Text txt_basiccost;
    private Text txt_func;
    private Text txt_document;
    private Text txt_invoice;
    private Text txt_import;
    private Text txt_car;
    private Text txt_cossale;
    private Text txt_cos;
    private Text txt_mobile;
    private Text txt_remarkend;
    private Text txt_remarkstart;
    private Text txt_prodnmend;
    private Text txt_prodnmstart;
    private Text txt_title;
    private Text txt_discount;
    private Text txt_insdiscount;
    private Text txt_ratediscount;
    private Text txt_cumdiscount;
    private Text txt_margindiscount;
    private Text txt_commdiscount;
    Button btn_discountN;
    private Text txt_useddetail;
    Button btn_usedN;
    Button btn_importN;
    Button btn_coutomcdN;
    Button btn_overareaN;
    Combo cb_image1;
    Combo cb_image2;
    private Text txt_asdetail;
    Combo cb_delvcosttyp;
    Combo cb_express;
    Button btn_shippingY;
    private ShopCombo scb_productinfo;
    ShopOrderMstDto dto;
    private ShopCombo scb_outset;
    private ShopCombo scb_retset;
    Combo cb_outset;
    Combo cb_retset;
    Button btn_allage;
    Button btn_prodoptY;
    Button btn_keywordY;
    Button btn_barcodeY;
    Button btn_currantyN;
    Button btn_islandY;
    Button btn_exchange1;
    Button btn_exchange2;
    Button btn_exchange3;
    Button btn_exchange4;
    Button btn_prepayY;
    Button btn_moreinfoN;
    Button btn_noticeY;
    Combo cb_prodnmout;
    Combo cb_remarkendout;
    ShopCoupangAdditionalDto addiDto;
    ShopCombo scb_delvmethod;
    ShopCombo scb_usedstatus;
    ShopCombo scb_as;
    ShopCombo scb_barcode;
    String status;
    private Button btnCheckButton;
    private Text txt_expprc;
    private String shoppingId;
    private String shopSeq;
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
    private Button btn_mirrorImgYN;
    private Button btn_imgOneOnOne;
    private Button btn_imgThreeOnFour;
    public Button btn_isCategY;
    ShopCatInfDto catDto = new ShopCatInfDto();
    private Text txt_rotaion;
    private Text txt_scaled;

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message, focuses
     * that control and returns before anything is built or saved.
     */
    @Override
    protected void okPressed() {
        // The outer try turns any exception thrown while reading and converting the inputs, such
        // as Float.parseFloat rejecting non-numeric discount text, into an input-error message.
        // The dialog stays open, and nothing is written to the database.
        try {
            // 부가정보제목 체크
            if(txt_title.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"부가정보제목을 입력하시기 바랍니다.");
                txt_title.setFocus();
                return;
            }

            // 전시카테고리 체크
            if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
                MessageDialog.openInformation(getShell(), TITLE,"카테고리를 입력후 저장버튼으로 확인 해주세요.");
                btn_isCategY.setFocus();
                return;
            }

            // 택배사 체크
            if(cb_express.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"택배사를 선택하여 주시기 바랍니다.");
                cb_express.setFocus();
                return;
            }

            // 배송비종류 체크
            if(cb_delvcosttyp.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"배송비종류를 선택하여 주시기 바랍니다.");
                cb_delvcosttyp.setFocus();
                return;
            }

            // 기본배송비 체크
            if(txt_basiccost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"기본배송비를 입력하여 주시기 바랍니다.");
                txt_basiccost.setFocus();
                return;
            }

            // 조건부무료배송비 체크
            if(txt_condcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"조건부무료배송비를 입력하여 주시기 바랍니다.");
                txt_condcost.setFocus();
                return;
            }

            // 초도배송비(편도) 체크
            if(txt_initcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"초도배송비(편도)를 입력하여 주시기 바랍니다.");
                txt_initcost.setFocus();
                return;
            }

            // 출고지
            if(cb_outset.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고지를 설정하여 주시기 바랍니다.");
                cb_outset.setFocus();
                return;
            }

            // 반품지
            if(cb_retset.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"반품지를 설정하여 주시기 바랍니다.");
                cb_retset.setFocus();
                return;
            }

            // 출고지 주소 체크
            if(txt_outaddr.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고지를 선택하여 주시기 바랍니다.");
                txt_outaddr.setFocus();
                return;
            }

            // 반품배송비 체크
            if(txt_retcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"반품배송비를 입력하여 주시기 바랍니다.");
                txt_retcost.setFocus();
                return;
            }

            // 출고리드타임 체크
            if(txt_outtime.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고리드타임을 입력하여 주시기 바랍니다.");
                txt_outtime.setFocus();
                return;
            }

            // A/S 전화번호 체크
            if(txt_asno.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"A/S전화번호를 입력하여 주시기 바랍니다.");
                txt_asno.setFocus();
                return;
            }
            // 사이즈변경
            if(btn_changesize.getSelection() && (txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
                txt_changesizex.setFocus();
                return;
            }
            // 추가 키워드
            if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailkeywordL.setFocus();
                return;
            }
            // 추가 상품코드
            if(btn_detailproductcode.getSelection() && (txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailproductcodeL.setFocus();
                return;
            }
            // 추가 상품명
            if(btn_detailproductname.getSelection() && (txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailproductnameL.setFocus();
                return;
            }
            ShopCoupangAdditionalDto additiDto = new ShopCoupangAdditionalDto();
            // The category flag is stored as "1"/"0", not the "Y"/"N" used by most other flags.
            additiDto.setIsCategory(btn_isCategY.getSelection()?"1":"0");
            additiDto.setLagcatcd(catDto.getShoplagcatcd());
            additiDto.setMidcatcd(catDto.getShopmidcatcd());
            additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
            additiDto.setDetcatcd(catDto.getShopdetcatcd());
            additiDto.setShopcatno(catDto.getShopcatno());
            additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
            additiDto.setTitle(txt_title.getText());
            additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
            additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");

            // The shop code always comes from dto, whatever the status.
            additiDto.setShopcd(dto.getShopid());
            // In copy mode the target seq and id come from shopSeq and shoppingId, but only when
            // both are set. Otherwise, and in every other mode, they come from the order master
            // dto.
            if(status !=null && status.equals("copy")) {
                if(shopSeq!=null && shoppingId !=null) {
                    additiDto.setShopseq(shopSeq);
                    additiDto.setShopid(shoppingId);
                }else {
                    additiDto.setShopseq(dto.getShopseq());
                    additiDto.setShopid(dto.getShop_userid());
                }
            }else {
                additiDto.setShopseq(dto.getShopseq());
                additiDto.setShopid(dto.getShop_userid());
            }

            // The flag is "Y" whenever the N button is not selected. The same inversion applies to
            // the used, warranty and batch flags below.
            additiDto.setRateyn(btn_discountN.getSelection()?"N":"Y");
            // The rate stays text and only defaults to "0". The other discount fields are parsed
            // to float, so non-numeric text in them fails the whole save.
            additiDto.setRate((txt_discount.getText().trim().length()==0?"0":txt_discount.getText()));
            additiDto.setSellerDc(Float.parseFloat(txt_insdiscount.getText().trim().length()==0?"0":txt_insdiscount.getText()));
            additiDto.setDc(Float.parseFloat(txt_ratediscount.getText().trim().length()==0?"0":txt_ratediscount.getText()));
            additiDto.setFlatDc(Float.parseFloat(txt_cumdiscount.getText().trim().length()==0?"0":txt_cumdiscount.getText()));
            additiDto.setMargin(Float.parseFloat(txt_margindiscount.getText().trim().length()==0?"0":txt_margindiscount.getText()));
            additiDto.setCommission(Float.parseFloat(txt_commdiscount.getText().trim().length()==0?"0":txt_commdiscount.getText()));
            additiDto.setUsedyn(btn_usedN.getSelection()?"N":"Y");
            // Used-goods status and detail are set only for used goods. Otherwise the DTO keeps
            // whatever default it has.
            if(additiDto.getUsedyn().equals("Y")) {
                additiDto.setUsedstatus(scb_usedstatus.getSelectionValue());
                additiDto.setUseddetail(txt_useddetail.getText());
            }
            // An empty start date becomes the current date from YDMATimeUtil, and an empty end
            // date becomes 2099-01-01.
            additiDto.setSalefromdate(txt_salest.getText().trim().length()==0?YDMATimeUtil.getCurrentDateScheduler():txt_salest.getText());
            additiDto.setSaletodate(txt_saleed.getText().trim().length()==0?"2099-01-01":txt_saleed.getText());
            additiDto.setAdultonly(btn_allage.getSelection()?"EVERYONE":"ADULT_ONLY");
            additiDto.setParallelimport(btn_importN.getSelection()?"NOT_PARALLEL_IMPORTED":"PARALLEL_IMPORTED");
            additiDto.setOverseaspurchased(btn_overareaN.getSelection()?"NOT_OVERSEAS_PURCHASED":"OVERSEAS_PURCHASED");
            // Whether a customs code is needed is recorded only for overseas purchases, as the
            // strings "true" or "false".
            if(additiDto.getOverseaspurchased().equals("OVERSEAS_PURCHASED")) {
                additiDto.setPccneeded(btn_coutomcdN.getSelection()?"false":"true");
            }
            additiDto.setProdoptyn(btn_prodoptY.getSelection()?"Y":"N");
            additiDto.setKeywordyn(btn_keywordY.getSelection()?"Y":"N");
            additiDto.setBarcodeyn(btn_barcodeY.getSelection()?"Y":"N");
            additiDto.setBarcode(scb_barcode.getSelectionValue());
            // A barcode reason is stored only when the barcode selection value is empty.
            if(additiDto.getBarcode().equals("")) {
                additiDto.setBarcodereason(txt_barcodersp.getText());
            }
            additiDto.setCurranty(btn_currantyN.getSelection()?"N":"Y");
            // The main image choice is stored as its combo index in text form. A sub image index
            // is stored only when that index is 2.
            additiDto.setMainimage(String.valueOf(cb_image1.getSelectionIndex()));
            if(additiDto.getMainimage().equals("2")) {
                additiDto.setSubimage(String.valueOf(cb_image2.getSelectionIndex()));
            }
            additiDto.setBrandyn(btn_proddtl.getSelection()?"Y":"N");
            if(additiDto.getBrandyn().equals("N")) {
                additiDto.setBrandnm(txt_brandnm.getText());
            }
            // Free delivery is stored as "T"/"F". The price is converted to int only when it is
            // "T".
            additiDto.setFreedelivery(btnCheckButton.getSelection()?"T":"F");
            if(additiDto.getFreedelivery().equals("T")) {
                additiDto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
            }
            additiDto.setUniondeliverytype(btn_shippingY.getSelection()?"Y":"N");
            additiDto.setRemoteareadeliverable(btn_islandY.getSelection()?"Y":"N");
            additiDto.setDeliverymethod(scb_delvmethod.getSelectionValue());
            additiDto.setDeliverycompanycd(scb_express.getSelectionValue());
            additiDto.setDeliverychargetype(scb_delvtype.getSelectionValue());
            additiDto.setDeliverycharge(txt_basiccost.getText().trim().length()==0?"0":txt_basiccost.getText());
            additiDto.setFreeshipovercharge(txt_condcost.getText().trim().length()==0?"0":txt_condcost.getText());
            additiDto.setDeliveryretcharge(txt_initcost.getText().trim().length()==0?"0":txt_initcost.getText());
            additiDto.setOutaddrplace(scb_outset.getSelectionValue());
            additiDto.setOutaddrname(txt_outnm.getText());
            additiDto.setOutaddrcel(txt_outtel.getText());
            additiDto.setOutaddrtel(txt_outtel2.getText());
            additiDto.setOutaddrzipcd(txt_outzipcd.getText());
            additiDto.setOutaddr(txt_outaddr.getText());
            additiDto.setOutaddrdtl(txt_outdtl.getText());
            additiDto.setRetaddrplace(scb_retset.getSelectionValue());
            additiDto.setRetaddrcd(txt_retcentercd.getText());
            additiDto.setRetaddrname(txt_retmanager.getText());
            additiDto.setRetaddrcel(txt_rettel.getText());
            additiDto.setRetaddrzipcd(txt_retzipcd.getText());
            additiDto.setRetaddr(txt_retaddr.getText());
            additiDto.setRetaddrdtl(txt_retdtl.getText());
            additiDto.setReturncharge(txt_retcost.getText().trim().length()==0?"0":txt_retcost.getText());
            additiDto.setOutboundshoptimeday(txt_outtime.getText().trim().length()==0?"0":txt_outtime.getText());
            additiDto.setMaximumbuyperson(txt_permax.getText().trim().length()==0?"0":txt_permax.getText());
            additiDto.setMaximumbuypersonperiod(txt_max.getText().trim().length()==0?"0":txt_max.getText());
            // The first selected button among 1 to 4 wins. If none is selected, the type is "5".
            additiDto.setExchangetype(btn_exchange1.getSelection()?"1"             : btn_exchange2.getSelection()?"2"             : btn_exchange3.getSelection()?"3"             : btn_exchange4.getSelection()?"4"             :"5");
            additiDto.setPaymentyn(btn_prepayY.getSelection()?"Y":"N");
            additiDto.setAsinfomation(scb_as.getSelectionValue());
            // The A/S detail text is kept only when no A/S selection value is set.
            if(additiDto.getAsinfomation().equals("")) {
                additiDto.setAsinfomationdtl(txt_asdetail.getText());
            }
            additiDto.setAscontactnum(txt_asno.getText());
            additiDto.setBatchyn(btn_moreinfoN.getSelection()?"N":"Y");
            additiDto.setAttrcd(scb_productinfo.getSelectionValue());
            additiDto.setAttrcdtitleyn(btn_noticeY.getSelection()?"Y":"N");
            additiDto.setMobilenotice(txt_mobile.getText());
            additiDto.setPaintimage(txt_cos.getText());
            additiDto.setPaintsaleimage(txt_cossale.getText());
            additiDto.setCarimage(txt_car.getText());
            additiDto.setIncomeimage(txt_import.getText());
            additiDto.setOverseasreceipt(txt_invoice.getText());
            additiDto.setProdgenuineimage(txt_document.getText());
            additiDto.setNoticeimage(txt_func.getText());
            // Both output types are stored as combo indexes in text form, not as the visible text.
            additiDto.setProdouttype(String.valueOf(cb_prodnmout.getSelectionIndex()));
            additiDto.setProdnmfirst(txt_prodnmstart.getText());
            additiDto.setProdnmend(txt_prodnmend.getText());
            additiDto.setProdnmdtltop(txt_remarkstart.getText());
            additiDto.setProdnmdtlbottom(txt_remarkend.getText());
            additiDto.setProdremarktype(String.valueOf(cb_remarkendout.getSelectionIndex()));
            additiDto.setChangesize(btn_changesize.getSelection()?"Y":"N");
            additiDto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");
            additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");
            additiDto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");
            additiDto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");
            additiDto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");
            // Size values are copied only when resizing is on, and they were checked as non-empty
            // above.
            if(additiDto.getChangesize().equals("Y")) {
                additiDto.setChangeSizeX(txt_changesizex.getText());
                additiDto.setChangeSizeY(txt_changesizey.getText());
                additiDto.setChangeSizeW(txt_changesizew.getText());
                additiDto.setChangeSizeH(txt_changesizeh.getText());
            }
            // Rotation and scale are copied as raw text without any check, even when empty.
            additiDto.setAngle(txt_rotaion.getText());
            additiDto.setScalePercent(txt_scaled.getText());
            additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection()?"Y":"N");
            // Left and right HTML for keyword, product code and product name are copied only when
            // the matching box is checked. Validation above ensures both sides are non-empty in
            // that case.
            if(additiDto.getDetailkeywordb().equals("Y")) {
                additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
                additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
            }
            if(additiDto.getDetailproductcodeb().equals("Y")) {
                additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
                additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
            }
            if(additiDto.getDetailproductnameb().equals("Y")) {
                additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
                additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
            }
            // The add-option texts were not validated, so they may be stored empty when their box
            // is checked.
            if(additiDto.getAddoptionlb().equals("Y")) {
                additiDto.setAddOptionL(txt_addoptionl.getText());
            }
            if(additiDto.getAddoptionrb().equals("Y")) {
                additiDto.setAddOptionR(txt_addoptionr.getText());
            }

            ShoppingMallDao dao = new ShoppingMallDao();
            // This inner try gives database exceptions their own message, so the user can tell a
            // save failure apart from bad input caught by the outer handler.
            try {
                // A null addiDto means no existing record was passed in, so a new row is inserted
                // whatever status holds. Once addiDto is set, status must be non-null. A null
                // status throws here and ends up in the database-error message below.
                if(addiDto == null) {
                    // The new row is numbered one past what getSeqNumber returns for this shop. If
                    // it returns 4, the row is inserted with 5.
                    int seq = dao.getSeqNumber(dto.getShopid());
                    int result = dao.ShopCoupangAdditionalInsert(additiDto,(seq+1));
                    // The dialog closes only when the DAO reports a nonzero result. A zero result
                    // keeps it open so the user can retry.
                    if(result!=0) {
                        MessageDialog.openInformation(getShell(), TITLE,"부가정보를 저장하였습니다.");
                        super.okPressed();
                    }else {
                        MessageDialog.openInformation(getShell(), TITLE,"부가정보저장에 실패하였습니다.");
                    }
                }else {
                    // Only "modify" and "copy" are acted on. Any other status leaves the dialog
                    // open and shows no message.
                    if(status.equals("modify")) {
                        // The update is keyed by the seq and shopcd of the loaded record, not by
                        // the values in the newly built DTO.
                        int result = dao.ShopCoupangAdditionalUpdate(addiDto.getSeq(), addiDto.getShopcd(),additiDto);
                        if(result!=0) {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보를 수정하였습니다.");
                            super.okPressed();
                        }else {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보수정에 실패하였습니다.");
                        }
                    }else if(status.equals("copy")) {
                        // Copy never changes the loaded record. It inserts a new row numbered the
                        // same way as a fresh save.
                        int seq = dao.getSeqNumber(dto.getShopid());
                        int result = dao.ShopCoupangAdditionalInsert(additiDto,(seq+1));
                        if(result!=0) {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
                            super.okPressed();
                        }else {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보복사에 실패하였습니다.");
                        }
                    }
                }
            } catch (Exception e) {
                MessageDialog.openInformation(getShell(), TITLE,"부가정보 DB저장 시 오류가 발생하였습니다\n"+e.getMessage());
            }
        } catch (Exception e) {
            MessageDialog.openInformation(getShell(), TITLE,"부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
        }
    }
}
