/*
 * A row element bound by JAXB: the id attribute and the cell texts in document order. getCell
 * returns null instead of throwing when cells is absent or the index is out of range.
 */
package com.qualevex.mlink.yellim.shop.data.gsshop;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class GsShopRow {

    @XmlAttribute
    private String id;

    @XmlElement(name = "cell")
    private List<String> cells;

    public String getId() {
        return id;
    }

    public List<String> getCells() {
        return cells;
    }

    // 편의 메서드
    public String getCell(int idx) {
        if (cells == null || idx < 0 || idx >= cells.size()) return null;
        return cells.get(idx);
    }
}
