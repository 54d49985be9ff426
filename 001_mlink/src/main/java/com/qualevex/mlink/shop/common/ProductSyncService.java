/*
 * Stores the save flag and progress monitor in fields, then reads the mall login data from the
 * detail form. It also splits the comma-separated API key string into a list.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProductSyncService {
	IShopProductSync productsync= null;
	/**
	 * Both fields are overwritten on every excute call, so an instance shared by overlapping calls
	 * keeps the values from the latest call.
	 */
	IProgressMonitor monitor;
	boolean saveFlag;
	
	public ProductSyncService(IShopProductSync productsync) {
		this.productsync = productsync;
	}
	
	public List<ShopProductDto> excute(ShoppingMallDetailDto dto, List<String> prodlist, boolean saveFlag, IProgressMonitor monitor) throws Exception{
		this.saveFlag = saveFlag;
		this.monitor = monitor;
		String loginId= dto.getShoppingid();
		String password = dto.getPassword();
		String shopid = dto.getShopcd();
		String authkey1 = null;
		if(dto.getAuthkey1() != null) {
			authkey1 = dto.getAuthkey1();
		}
		String apikey = dto.getApikey();
		// apikey must be non-null because split is called on it directly; "a,b" gives the list [a,
		// b], and Arrays.asList makes it fixed-size.
		List<String> listApikey = Arrays.asList(apikey.split(","));
		HashMap<String, String> map = new HashMap<>();
		return null;
	}
	
}
