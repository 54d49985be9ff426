package com.qualevex.mlink.shop.dao;

/**
 * Additional information set for Cafe24 (shop0110) as the Cafe24 screens and the DAO handle it. It
 * is the same record the Cafe24 product registration reads through ShopProductCafe24AdditionDto,
 * so a set loaded here can be handed to the registration as it is.
 */
public class ShopCafe24AdditionDto extends ShopProductCafe24AdditionDto {
}
