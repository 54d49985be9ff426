package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for extra shop order data. Each constructor stores its caller in exactly one opener field
 * and leaves the other openers null.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {
	ProductSetDialog opener;
	private List<ShopDeliveryDto> datasource = null;
	private List<ProductIforDto> attrsource = null;
	ShopOrderMstDto dto;
	ShopGodomallAdditionalDto addiDto;
	String status;
	private ShopAdditionalSendDialog opener2;
	private Product11stManager opener3;
	private IShopProgress loading;
	private ProductSetDialog opener4;
	private String shoppingId;
	private String shopSeq;
	private Text infoValue14;
	private Button btnNewButton_15;
	private Button stockFlN;

	/**
	 * Create the dialog opened from a product set dialog with a shopping id and
	 * shop sequence.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading, String shoppingId,
			String shopSeq) {
		super(parentShell);
		// This constructor keeps the product set dialog in opener4, while the other product set
		// constructors keep it in opener.
		this.opener4 = managerE;
		this.dto = dto;
		this.status = status;
		this.loading = loading;
		this.addiDto = addiDto;
		this.shoppingId = shoppingId;
		// Only this constructor sets shoppingId and shopSeq; in all others they stay null.
		this.shopSeq = shopSeq;
		try {
			// The delivery list depends on the order's shop id, so dto must be set before this
			// lookup runs.
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			// A failed lookup is only printed: the dialog is still built, and datasource and
			// attrsource stay null.
			e.printStackTrace();
		}
	}

	/**
	 * No status is passed here, so status stays null.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, IShopProgress loading) {
		super(parentShell);
		this.opener = managerE;
		this.dto = dto;
		this.loading = loading;
		this.addiDto = addiDto;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener = managerE;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opened from the send dialog; status stays null.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog sendDialog,
			ShopOrderMstDto dto, ShopGodomallAdditionalDto addiDto, IShopProgress loading) {
		super(parentShell);
		this.opener2 = sendDialog;
		this.dto = dto;
		this.addiDto = addiDto;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ShopGodomallAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog sendDialog,
			ShopOrderMstDto dto, ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener2 = sendDialog;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opened from the product manager; it is kept in opener3.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, Product11stManager manager, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener3 = manager;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
