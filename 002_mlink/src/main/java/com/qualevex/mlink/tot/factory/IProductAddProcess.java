package com.qualevex.mlink.tot.factory;

import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Imports the products of one mall account into the company's tables (shopprodinfo/shopprodin with their
 * options). ProductProcessFactory.getProductAddObject gives the implementation for a mall code.
 */
public interface IProductAddProcess {

	/** Imports every product of the account in the period of dto. */
	ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception;

	/** Imports only the products whose goods codes are in specificCodes (all when the list is empty). */
	ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception;

	/** Same as addProcess(dto, specificCodes), reporting to a progress monitor, for the account shopInfo. */
	ResultProcessDTO addProcess2(ProductAddProcessDTO dto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO shopInfo) throws Exception;
}
