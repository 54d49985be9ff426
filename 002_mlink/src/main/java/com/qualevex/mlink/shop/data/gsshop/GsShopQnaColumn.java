/*
 * Gives cell positions in a result row as idx values for GsShopRow.getCell. Positions between the
 * listed numbers, such as 6 to 8, have no constant.
 */
package com.qualevex.mlink.shop.data.gsshop;

public enum GsShopQnaColumn {
    QNA_STAT(0),
    INQUIRY_DATETIME(1),
    ANSWER_DEADLINE(2),
    QNA_NO(3),
    QNA_CONTENT(4),
    INQUIRY_PROD_NAME(5),
    QNA_GUBUN(9),
    STAT(10),
    REG_CUST_NO(12),
    INQUIRY_NAME(13),
    INQUIRY_NUMBER(14),
    INQUIRY_PROD_ID(18),
    INQUIRY_GOODS_CD(19),
    REG_CUST_GUBUN(24);

    public final int idx;
    GsShopQnaColumn(int idx) {
        this.idx = idx;
    }
}
