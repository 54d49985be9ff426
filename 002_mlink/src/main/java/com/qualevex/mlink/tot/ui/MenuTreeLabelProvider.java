/*
 * Supplies the text and icon for each MenuModel node shown in a JFace menu tree. Text comes from
 * the inherited LabelProvider behaviour. Icons are chosen by the node's id. An id equal to the
 * empty string gets the workbench folder icon, and an id listed in the switch gets an icon loaded
 * from the plug-in bundle, which is created once and kept in a per-provider cache. Any other id
 * gets a workbench shared element image. Only the bundle images are owned by this provider, and
 * dispose() releases them when the viewer drops the provider.
 */
package com.qualevex.mlink.tot.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

class MenuTreeLabelProvider extends LabelProvider {

	/**
	 * Cache from menu id to an Image this provider created itself. Shared workbench images are
	 * never stored here, so dispose() only frees images this class owns. One entry exists per
	 * distinct listed id, even when two ids load the same file.
	 */
	private final Map<String, Image> images = new HashMap<>();

	/**
	 * 이름 표시.
	 * 
	 * @param object
	 */
	@Override
	public String getText(Object object) {
		// LabelProvider returns the element's toString(), or an empty string for a null element,
		// so the label depends on how MenuModel renders itself.
		return super.getText(object);
	}

	/**
	 * 이미지 표시.
	 * 
	 * @param element
	 */
	@Override
	public Image getImage(Object element) {
		// Every element must be a MenuModel with a non-null id. Any other type fails the cast, and
		// a null id fails the equals check below.
		Image result = null;
		// Key looked up in the workbench shared image registry by the default branch for ids the
		// switch does not list.
		String imbObjElements = "IMG_OBJ_ELEMENTS";

		MenuModel MenuID = (MenuModel) element;

		// The empty-id case is checked first and its image is not cached. The folder image belongs
		// to the workbench, and putting it in the map would make dispose() free it.
		if (MenuID.getId().equals("")) {
			result = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
		} else if (images.containsKey(MenuID.getId())) {
			result = images.get(MenuID.getId());
		} else {
			// A string switch matches with equals, so ids must match these literals exactly,
			// including the trailing ".ID". A near miss falls to the default icon without any
			// error.
			switch (MenuID.getId()) {
			case "com.qualevex.mlink.tot.command.CustomerManager.ID":
				// The plug-in id and icon path must match a file bundled in that plug-in.
				// Otherwise imageDescriptorFromPlugin returns null and createImage() throws
				// NullPointerException. The Image is built once per id and kept until dispose().
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N스케쥴러.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.SupplyManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N출고.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N주문내역.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OrderListManage.ID":
				// This case and the JobLogManager case load the same file but still produce two
				// separate cached Image objects.
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N로그.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OrderListUpload.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N도매몰주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OrderListUpload11stManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N주문연동.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.JobLogManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N로그.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.SabangNetProduct.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/샤방넷.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.EcountProduct.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/이카운트.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ShopTaskManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N작업관리.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ShoppingMallManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N환경설정.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.QuestionsShoppingMallManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N문의연동.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.CSShoppingMallManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/NCS메모관리.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ProductManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품관리.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.Product11stManager.ID":
				// Several ids share one icon file, but each id still creates its own Image
				// instance. Sharing the file does not mean sharing the Image.
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품관리.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ProductUpdateManagement.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.WholesaleInformationPortal.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ProductManagementDosin.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품수신.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.SendKakaoDialog.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N문자.png").createImage();
				break;

			case "com.qualevex.mlink.tot.command.HousingManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품검색.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.WarehouseProductList.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품검색.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.StatisticalInfoManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N통계정보.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ClaimReceiveManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N주문CS.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ClaimSolveManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N일괄답변.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ClaimProcTypeManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N송장입력.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.UserInfo.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N환경설정.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.EcountStock.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/이카운트.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OverStockList.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.SalesRankItem.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ProductExp.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N발송.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.WarePeriodProdList.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N미리보기.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteNewOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/신규주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteConfirmedOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/발주후주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteShippingOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/배송중주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteDeliveredOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/배송완료주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteConfirmedPurchaseOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/구매확정주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteIntegratedOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/주문관리.png").createImage();
				break;
				
			case "com.qualevex.mlink.tot.command.BaseStockManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품수신.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteCancelOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/취소주문.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.LiteReturnOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/반품주문.png").createImage();
				break;	
			case "com.qualevex.mlink.tot.command.LiteExchangeOrderManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/교환주문.png").createImage();
				break;	
			case "com.qualevex.mlink.tot.command.LocationMoveManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N화살표우.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.OrderSaleWareListDialog.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N매칭대기로복구.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.RackPickupList.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N문서.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.PickupExpListViewManager.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품수정.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.YellowLimeCategoryMapping.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N키워드검색.png").createImage();
				break;
			case "com.qualevex.mlink.tot.command.ProductRack.ID":
				result = AbstractUIPlugin.imageDescriptorFromPlugin("com.qualevex.mlink.tot", "/icons/N상품매칭.png").createImage();
				break;
			// Unknown ids end here. For example, an id such as "a.b.Other.ID" gets the shared
			// element image on every call.
			default:
				result = PlatformUI.getWorkbench().getSharedImages().getImage(imbObjElements);
				// Returning here skips the put below. The shared image therefore never enters the
				// map and is never disposed by this provider.
				return result;
			}
			// Reached only after a listed case created a new image, so the map holds only
			// provider-owned images. The next call for the same id returns from the cache branch.
			images.put(MenuID.getId(), result);
		}
		return result;
	}

	@Override
	public void dispose() {
		// Releases each bundle image created by getImage. The folder and default images were never
		// cached and stay valid for the workbench.
		for (Image image : images.values()) {
			image.dispose();
		}
		// Empties the map so that later lookups cannot return a disposed Image. A repeat dispose()
		// then finds nothing left to free.
		images.clear();
		// The base class cleanup runs after this provider's own images are released.
		super.dispose();
	}
}
