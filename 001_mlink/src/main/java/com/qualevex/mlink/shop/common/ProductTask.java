/*
 * Empty class with no fields or methods.
 */
package com.qualevex.mlink.shop.common;

public class ProductTask {
}
