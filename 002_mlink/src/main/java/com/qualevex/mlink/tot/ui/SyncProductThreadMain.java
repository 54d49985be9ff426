/*
 * Runs one product synchronisation for a shopping mall as a progress-reporting job. run picks the
 * sync implementation by the mall's shop code, executes it with the stored inputs and monitor,
 * then passes the resulting rows to ShopProductSyncDetail through a static call.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;

public class SyncProductThreadMain implements IRunnableWithProgress {
	ShoppingMallDetailDto dto;
	GridTableViewer gridTableViewer;
	List<String> prodlist;
	boolean saveFlag;

	public SyncProductThreadMain(ShoppingMallDetailDto dto, List<String> prodlist, boolean saveFlag) {
		this.dto = dto;
		this.prodlist = prodlist;
		this.saveFlag = saveFlag;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			ProductSyncService service = new ProductSyncService(IShopProductSync.getSearchBean(dto.getShopcd()));
			List<ShopProductDto> list = service.excute(dto, prodlist, saveFlag, monitor);
			ShopProductSyncDetail.setGridTableSetting(list);
		} catch (Exception e) {
			// Any failure is rethrown as InterruptedException with only its message, so callers
			// see an interruption and the first exception is not attached as a cause.
			throw new InterruptedException(e.getMessage());
		}
	}

}
