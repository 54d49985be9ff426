/*
 * Empty class with no fields or methods.
 */
package com.qualevex.mlink.shop.data.cafe24;

public class ShopCafe24Dao {

	
}
