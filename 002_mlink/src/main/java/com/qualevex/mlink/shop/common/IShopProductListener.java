package com.qualevex.mlink.shop.common;

/**
 * Marker for the screen that receives the result of a product register service. The services keep
 * the reference they get in their constructors.
 */
public interface IShopProductListener {
}
