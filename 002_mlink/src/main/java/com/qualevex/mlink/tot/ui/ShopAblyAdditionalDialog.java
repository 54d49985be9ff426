/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.qualevex.mlink.tot.ui;

public class ShopAblyAdditionalDialog {
}
