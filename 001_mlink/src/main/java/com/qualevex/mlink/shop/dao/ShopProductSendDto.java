/*
 * Bundles the products being sent to a shopping mall with the mall account details and the pricing
 * add-on settings, and from them builds a work record to track the send. The three-argument
 * constructor stores its inputs and immediately builds that record, picking a work code from every
 * product's send status and adding one detail line per product. The price helpers turn a limit
 * price and a base price into a sale price through MarketPriceCalc, using the add-on discounts,
 * margin and commission, or pass the base price through when no settings are present.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.MarketPriceCalc;
import com.qualevex.mlink.shop.common.ResultMarketPrice;

import java.util.ArrayList;
import java.util.List;

public class ShopProductSendDto {
    List<ShopProductDto> shopProductDto;
    ShopProductAdditionDto productAdditionDto;
    ShoppingMallDetailDto shoppingMallDetailDto;
    WorkMngDto workMngDto;
    /**
     * Defaults to true until setManual is called.
     */
    private boolean isManual = true;

    public ShopProductSendDto() {
    }

    /**
     * The product list and the mall details must both be non-null, because setWorkMngDto streams
     * the list and reads the mall's shop code during construction.
     */
    public ShopProductSendDto(List<ShopProductDto> shopProductDto, ShopProductAdditionDto productAdditionDto, ShoppingMallDetailDto shoppingMallDetailDto) {
        this.shopProductDto = shopProductDto;
        this.productAdditionDto = productAdditionDto;
        this.shoppingMallDetailDto = shoppingMallDetailDto;
        setWorkMngDto();
    }

    public WorkMngDto getWorkMngDto() {
        return workMngDto;
    }

    /**
     * Reads workgrp when called, and during construction workgrp still holds its initial value
     * because setWorkgrp can only run afterwards; call this again after setWorkgrp when the group
     * must reach the record and its detail lines.
     */
    public void setWorkMngDto() {
        this.workMngDto = new WorkMngDto();

        workMngDto.setWorkgrp(this.workgrp);
        workMngDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
        workMngDto.setShopcd(shoppingMallDetailDto.getShopcd());
        workMngDto.setShopseq(shoppingMallDetailDto.getShopseq());
        workMngDto.setShop_user_id(shoppingMallDetailDto.getShoppingid());

        // Each product's status is parsed and must fall in this set; allMatch is true on an empty
        // list, so an empty send gets code 100, and statuses 9000, 6100 and -9000 together also
        // give 100.
        boolean isReg = shopProductDto.stream().allMatch
                (p -> YDMAStringUtil.convertToInt(p.getSendstats()) == 9000
                        || YDMAStringUtil.convertToInt(p.getSendstats()) == 6100
                        || YDMAStringUtil.convertToInt(p.getSendstats()) == -9000
                );
        if (isReg) {
            workMngDto.setWorkcd("100");
            workMngDto.setWork_status("W01");
        } else {
            // Reached only when some product falls outside the first set: 4000 with 2000 gives
            // 600, all 4000 gives 500, and 9000 mixed with 4000 falls through to 200.
            boolean ismodify = shopProductDto.stream().allMatch
                    (p -> YDMAStringUtil.convertToInt(p.getSendstats()) == 4000
                            || YDMAStringUtil.convertToInt(p.getSendstats()) == 2000
                    );
            if (ismodify) {
                //품절
                boolean isSoldout = shopProductDto.stream().allMatch
                        (p -> YDMAStringUtil.convertToInt(p.getSendstats()) == 4000);
                if (isSoldout) {
                    workMngDto.setWorkcd("500");
                    workMngDto.setWork_status("W01");
                }
                else {
                    //전체 수정
                    workMngDto.setWorkcd("600");
                    workMngDto.setWork_status("W01");
                }

            } else {
                workMngDto.setWorkcd("200");
                workMngDto.setWork_status("W01");
            }
        }
        workMngDto.setWork_userid(YDMASessonUtil.getCompnoInfo().getUserId());
        workMngDto.setProgress_rate(0);

        List<WorkMngDetailDto> workMngDetailDtos = new ArrayList<>();

        // Detail lines follow list order and share the record's work group, and each starts at W01
        // whatever that product's send status is.
        for (ShopProductDto dto : shopProductDto) {
            WorkMngDetailDto workMngDetailDto = new WorkMngDetailDto();
            workMngDetailDto.setWorkgrp(workgrp);
            workMngDetailDto.setSeq(dto.getWorkseq());
            workMngDetailDto.setProdseq(dto.getCompayny_goods_cd());
            //일 단 상태만
            workMngDetailDto.setStatus("W01");
            workMngDetailDtos.add(workMngDetailDto);
        }
        workMngDto.setWork_detail(workMngDetailDtos);
    }

    /**
     * Field initializers run before any constructor body, so this is the value setWorkMngDto sees
     * during construction.
     */
    String workgrp = "";
    private int multicnt;
    // 상품SKU 전송여부
    private boolean Isshopprodin;
    // 입력구분
    private String mode = "";

    /**
     * Stays null until the first addUpdateFlag call, so getUpdateFlag returns null rather than an
     * empty list when no flag was added.
     */
    private List<String> updateFlag;

    public boolean isManual() {
        return isManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }
    public String getWorkgrp() {
        return workgrp;
    }

    public void setWorkgrp(String workgrp) {
        this.workgrp = workgrp;
    }

    /**
     * Throws NullPointerException when no mall details are set, for example after the no-argument
     * constructor.
     */
    public String getShopCd() {
        return shoppingMallDetailDto.getShopcd();
    }

    public int getMulticnt() {
        return multicnt;
    }

    public void setMulticnt(int multicnt) {
        this.multicnt = multicnt;
    }

    public boolean getIsshopprodin() {
        return this.Isshopprodin;
    }

    public void setIsshopprodin(boolean isshopprodin) {
        this.Isshopprodin = isshopprodin;
    }

    public String getMode() {
        return mode;
    }


    /**
     * The list is created on first use and flags are appended without a check, so the same flag
     * can appear more than once, in insertion order.
     */
    public void addUpdateFlag(String flag) {
        if(this.updateFlag == null) {
            this.updateFlag = new ArrayList<>();
        }
        this.updateFlag.add(flag);
    };

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this object.
     */
    public List<String> getUpdateFlag() {
        return this.updateFlag;
    };

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<ShopProductDto> getShopProductDto() {
        return shopProductDto;
    }

    /**
     * Replacing the list does not rebuild workMngDto, which keeps what setWorkMngDto last built or
     * stays null after the no-argument constructor.
     */
    public void setShopProductDto(List<ShopProductDto> shopProductDto) {
        for (ShopProductDto dto : shopProductDto) {
            getMarketCalcate(YDMAStringUtil.convertToInt(dto.getLimit_price()), YDMAStringUtil.convertToInt(dto.getGoods_price()));
        }

        this.shopProductDto = shopProductDto;
    }

    public void setShopProductDto(ShopProductAdditionDto productAdditionDto, List<ShopProductDto> shopProductDto) {
        this.productAdditionDto = productAdditionDto;
        for (ShopProductDto dto : shopProductDto) {
            getMarketCalcate(YDMAStringUtil.convertToInt(dto.getLimit_price()), YDMAStringUtil.convertToInt(dto.getGoods_price()));
        }

        this.shopProductDto = shopProductDto;
    }

    public ShopProductAdditionDto getProductAdditionDto() {
        return productAdditionDto;
    }

    public void setProductAdditionDto(ShopProductAdditionDto productAdditionDto) {
        this.productAdditionDto = productAdditionDto;
    }

    public ShoppingMallDetailDto getShoppingMallDetailDto() {
        return shoppingMallDetailDto;
    }

    public void setShoppingMallDetailDto(ShoppingMallDetailDto shoppingMallDetailDto) {
        this.shoppingMallDetailDto = shoppingMallDetailDto;
    }

    /**
     * With no add-on settings the base price passes through as text, so 15000 gives "15000";
     * otherwise the seller discount, discount, flat discount, margin and commission are applied
     * and only the consumer sale price is returned.
     */
    public String getMarketCalcate(float compliancePrice, long testPrice) {

        if(productAdditionDto == null)
            return String.valueOf(testPrice);
        return MarketPriceCalc.get().setCompliancePrice(compliancePrice).setTestPrice(testPrice)
                .setSellerDc(productAdditionDto.getSellerDc())
                .setDc(productAdditionDto.getDc())
                .setFlatDc(productAdditionDto.getFlatDc())
                .setMargin(productAdditionDto.getMargin())
                .setCommission(productAdditionDto.getCommission())
                .calculate().getConsumer_if_sale_price();
    }
    /**
     * Static form for callers without an instance; when the settings are null it fills both the
     * consumer sale price and the total sale discount with the base price text, so those two
     * fields are non-null.
     */
    public static ResultMarketPrice getMarketCalcate(ShopProductAdditionDto productAdditionDto, float compliancePrice, long testPrice) {

        if(productAdditionDto == null) {
            ResultMarketPrice dto = new ResultMarketPrice();
            dto.setConsumer_if_sale_price(String.valueOf(testPrice));
            dto.setTotal_sale_discount(String.valueOf(testPrice));
            return dto;
        }

        return MarketPriceCalc.get().setCompliancePrice(compliancePrice).setTestPrice(testPrice)
                .setSellerDc(productAdditionDto.getSellerDc())
                .setDc(productAdditionDto.getDc())
                .setFlatDc(productAdditionDto.getFlatDc())
                .setMargin(productAdditionDto.getMargin())
                .setCommission(productAdditionDto.getCommission())
                .calculate();
    }
}
