/*
 * Thread subclass that adds nothing, so it behaves as a plain Thread.
 */
package com.qualevex.mlink.shop.common;

public class ShopWorkBackground extends Thread {
}
