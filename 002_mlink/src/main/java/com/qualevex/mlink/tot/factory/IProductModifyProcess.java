package com.qualevex.mlink.tot.factory;

import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;

/**
 * Changes one product at a mall (delete, stop or resume the sale, as dto.getPROCESS_STATUS() says).
 * ProductProcessFactory.getProductModifyObject gives the implementation for a mall code.
 */
public interface IProductModifyProcess {

	/** Applies dto's PROCESS_STATUS to dto's product; jobType and logMsg go to the job log. */
	ResultProcessDTO modifyProcess(ProductModifyProcessDTO dto, String jobType, String logMsg) throws Exception;

	/** Sends the options (stock, sold-out) of dto's product to the mall. */
	ResultProcessDTO optionModifyProcess(ProductModifyProcessDTO dto) throws Exception;
}
