/*
 * Declares one no-argument refresh() method that implementing classes must provide.
 */
package com.qualevex.mlink.shop.liteOrder;

public interface Refreshable {
    void refresh();
}
