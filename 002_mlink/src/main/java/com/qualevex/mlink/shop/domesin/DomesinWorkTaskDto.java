package com.qualevex.mlink.shop.domesin;

/**
 * Work task of the Domesin product detail screen (ProductManagementDetail1). The screen keeps a
 * reference to it; no member of it is read yet.
 */
public class DomesinWorkTaskDto {
}
