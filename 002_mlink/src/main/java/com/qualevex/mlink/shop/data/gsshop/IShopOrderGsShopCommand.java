package com.qualevex.mlink.shop.data.gsshop;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

/**
 * Base for the GS Shop order commands. Every command method here does nothing and returns 0 or
 * null, so subclasses override Completed for real work. isOrderCheck matches a search row to an
 * order line, and orderRow finds that row.
 */
public class IShopOrderGsShopCommand implements IShopOrderCommand {
    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return 0;
    }

    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        return 0;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        return null;
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        return null;
    }

    // 주문번호, 상품번호, 속성상품번호가 모두 같은지 확인
    protected boolean isOrderCheck(ShopOrderMstDto dto, String orderId, String productId, String expid) {
        // A null order id, product id or option code taken from a row just fails the match. A null
        // field on dto throws NullPointerException, which ends the rest of the current pass.
        if (dto.getOrder_id().equals(orderId) && dto.getMall_product_id().equals(productId) && dto.getMall_exp_cd().equals(expid)) {
            return true;
        }

        return false;
    }

    /** The search row of dto's order line; throws NoSuchElementException when rows holds none. */
    protected GsShopRow orderRow(GsShopRows rows, ShopOrderMstDto dto) {
        return rows.getRows().stream().filter(r -> isOrderCheck(dto, r.getCell(GsShopOrderColumn.ORD_NO.idx),
                r.getCell(GsShopOrderColumn.PRD_CD.idx), r.getCell(GsShopOrderColumn.ATTR_PRD_CD.idx))).findFirst().get();
    }
}
