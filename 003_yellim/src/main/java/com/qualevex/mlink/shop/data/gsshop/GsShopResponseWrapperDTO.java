/*
 * Jackson target for the reply's outputAll text, which searchProdDetail passes to
 * extractJsonFromJs.
 */
package com.qualevex.mlink.shop.data.gsshop;

// DTO (JS 응답 래퍼)
public class GsShopResponseWrapperDTO {
    private String outputAll;

    public String getOutputAll() {
        return outputAll;
    }

    public void setOutputAll(String outputAll) {
        this.outputAll = outputAll;
    }
}
