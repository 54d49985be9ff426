/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualevex.mlink.shop.data.alwayz;

public class ShopProductAlwayzCategory {}
