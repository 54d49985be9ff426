package com.qualevex.mlink.shop.dao;

/**
 * Additional information set for 11st (shop0003) as the product registration and the list screen
 * read it: the 11st record (shop11stAdditionalDto) with all its fields.
 */
public class ShopProduct11stAdditionDto extends shop11stAdditionalDto {
}
