/*
 * Supplies the label and icon for each MenuModel node of a JFace tree viewer's menu tree. The text
 * comes unchanged from the base LabelProvider. getImage picks the icon by the node's id: the
 * folder key and unmatched ids get workbench shared images, and matched command ids get an Image
 * loaded from the plugin bundle. Loaded images are kept in a map keyed by id, so the first request
 * for an id creates the image and later requests reuse it. The map owns those images until dispose
 * releases them. Shared workbench images never enter the map, so this class never disposes them.
 */
package com.qualevex.mlink.Yd.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

class MenuTreeLabelProvider extends LabelProvider {
	/**
	 * Maps a menu id to the Image created for it. Only images created in the switch are stored.
	 * Each id keeps its own Image object, even where two ids load the same file.
	 */
	private final Map<String, Image> images = new HashMap<>();

	/**
	 * The base LabelProvider returns the element's toString, or an empty string for null, so the
	 * tree shows whatever MenuModel's toString gives.
	 */
	public String getText(Object element) {
		return super.getText(element);
	}
	/**
	 * Every element must be a MenuModel, or the cast below throws ClassCastException. An empty id
	 * marks a folder node. A known command id gets its plugin icon, and any other id falls back to
	 * a shared workbench image. A plugin icon is made once per id and disposed with the provider.
	 */
	public Image getImage(Object element) {
		// Stays null unless a switch case assigns it. Only a case that assigned it reaches the
		// cache put and return below the switch.
		Image image =null;
		// Shared image key for ordinary entries. It is swapped for the folder key when the id is
		// empty, and it is used for every id that no case matches.
		String iName = "IMG_OBJ_ELEMENTS";
		MenuModel MenuID  = (MenuModel) element;
		// A null element or a null id throws NullPointerException here. An empty id goes straight
		// to the final return, so folder nodes never touch the cache or the switch.
		if (MenuID .getId().equals(""))
			iName = "IMG_OBJ_FOLDER";
		else if (images.containsKey(MenuID .getId()))
			return images.get(MenuID .getId());
		else {
			// Reached only for a non-empty id that is not cached yet. For example, the first call
			// with the OrderManager command id loads its icon, stores it under that id and returns
			// it. A second call finds the id in the map and returns that same Image without
			// loading the file again.
			switch (MenuID .getId()) {
			case "com.qualevex.mlink.Yd.command.ProductManager.ID":
				// Loads the icon from the "/icons" folder of the com.qualevex.mlink.Yd bundle.
				// Several command ids below point to the same file.
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품관리.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.Product11stManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품관리.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.HousingManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품검색.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ProductManagementDosin.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품수신.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.BaseStockManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품수신.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ProductUpdateManagement.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.WholesaleInformationPortal.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OrderManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N주문내역.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ClaimReceiveManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N주문CS.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OrderSaleWareListDialog.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N매칭대기로복구.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OrderListUpload.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N도매몰주문.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OrderListUpload11stManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N주문연동.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.RackPickupList.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N문서.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.SupplyManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N출고.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.LocationMoveManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N화살표우.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.StatisticalInfoManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N통계정보.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ShoppingMallManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N환경설정.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.SabangNetProduct.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/샤방넷.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.YellowLimeCategoryMapping.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N키워드검색.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.EcountProduct.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/이카운트.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.EcountStock.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/이카운트.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.SendKakaoDialog.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N문자.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.QuestionsShoppingMallManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N문의연동.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.CSShoppingMallManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/NCS메모관리.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.CustomerManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N스케쥴러.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ProductRack.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품매칭.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ClaimSolveManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N일괄답변.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ClaimProcTypeManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N송장입력.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OverStockList.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.UserInfo.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N환경설정.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.OrderListManage.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N로그.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.PickupExpListViewManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.SalesRankItem.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.WarePeriodProdList.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.WarehouseProductList.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N상품검색.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ShopTaskManager.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N작업관리.png").createImage();
				break;
			case "com.qualevex.mlink.Yd.command.ProductExp.ID":
				image=AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.Yd", "/icons/N발송.png").createImage();
				break;
				
			// Unmatched ids return the shared element image without caching it, so each later call
			// for such an id runs the switch again and gets the same shared image. The workbench
			// owns that image, so callers must not dispose it.
			default:
				return PlatformUI.getWorkbench().getSharedImages().getImage(iName);
			}
			// Storing the image before returning it lets the containsKey check above return this
			// same image next time, and lets dispose find it.
			images.put(MenuID .getId(), image);
			return image;
		}
		// Reached only for the empty id, where iName holds the folder key.
		return PlatformUI.getWorkbench().getSharedImages().getImage(iName);
	}

	/**
	 * Disposes every cached image, because SWT images hold native resources that garbage
	 * collection does not free.
	 */
	public void dispose() {
		for (Image image : images.values())
			image.dispose();
		// Clearing stops the map from handing out already disposed images if getImage is called
		// again. A later call would load a fresh image instead.
		images.clear();
		// The base dispose runs last, after the cached images are released and the map is empty.
		super.dispose();
	}
}
