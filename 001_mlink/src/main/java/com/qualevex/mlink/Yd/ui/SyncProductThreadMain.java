/*
 * A runnable for a progress dialog that synchronizes shop products. run picks the sync
 * implementation by the mall's shop code and lets ProductSyncService process the given product
 * codes, reporting through the monitor. It then hands the resulting list to
 * ShopProductSyncDetail's static grid setter.
 */
package com.qualevex.mlink.Yd.ui;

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
			// The search bean chosen by shop code decides which mall-specific sync the service
			// performs.
			ProductSyncService service 		= new ProductSyncService(IShopProductSync.getSearchBean(dto.getShopcd()));
			List<ShopProductDto> list		= service.excute(dto, prodlist, saveFlag, monitor);
			ShopProductSyncDetail.setGridTableSetting(list);
		} catch (Exception e) {
			// Any failure is rethrown as InterruptedException carrying only the message; the
			// original exception is not attached as its cause.
			throw new InterruptedException(e.getMessage());
		}
	}

}
