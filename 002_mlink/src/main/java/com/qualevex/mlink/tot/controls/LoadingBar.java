package com.qualevex.mlink.tot.controls;

import com.qualevex.mlink.shop.common.ShopLoadingBar;

import org.eclipse.swt.widgets.Shell;

/**
 * The "processing" window of the product screens, shown over the parent shell while a long call runs.
 * Use it in try-with-resources; close() removes it.
 */
public class LoadingBar extends ShopLoadingBar {

	public LoadingBar(Shell parent) {
		super(parent);
	}
}
