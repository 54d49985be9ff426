/*
 * Empty class with no fields or methods.
 */
package com.qualevex.mlink.shop.data.ownerclan;

public class ShopOwnerClanDao {
}
