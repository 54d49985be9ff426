/*
 * Declares an empty class with no fields or methods.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

public class ShopWemaketDao {
}
