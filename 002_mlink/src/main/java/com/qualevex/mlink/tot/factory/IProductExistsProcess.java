package com.qualevex.mlink.tot.factory;

import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;

/**
 * Looks a product up at a mall. ProductProcessFactory.getProductExistsService gives the implementation
 * for a mall code.
 */
public interface IProductExistsProcess {

	/** Returns the mall's product number of dto's product, or "" when the mall does not have it. */
	String isExistsProduct(ProductExistsProcessDTO dto) throws Exception;
}
