package com.qualevex.mlink.tot.service;

/**
 * Handle the discontinued-product screen (ProductDiscontinueDialog) is created with. The screen does its
 * work through ProductDiscontinueUtil and the mall services of ProductProcessFactory; this type carries
 * no state of its own.
 */
public class ProductDiscontinueService {
}
