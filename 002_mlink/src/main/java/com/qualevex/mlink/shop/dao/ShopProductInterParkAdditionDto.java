package com.qualevex.mlink.shop.dao;

/**
 * Additional information set for Interpark (shop0004) as the product registration and the list
 * screen read it: the Interpark record (ShopInterParkAdditionalDto) with all its fields.
 */
public class ShopProductInterParkAdditionDto extends ShopInterParkAdditionalDto {
}
