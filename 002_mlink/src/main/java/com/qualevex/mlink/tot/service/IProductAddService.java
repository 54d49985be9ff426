package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.tot.dto.ProductAddOptionDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reads the products of one mall account (ProductAddTmon, ProductAddCafe24, ...), in the period of
 * searchOption, with the account's login cookies; prodlist limits it to those goods codes when not empty.
 */
public interface IProductAddService {

	/** Starts the reading; returns the products read so far. */
	List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception;

	/** Reads all products of the period and stores them; returns them. */
	List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies,
			List<String> prodlist, IProgressMonitor monitor) throws Exception;
}
