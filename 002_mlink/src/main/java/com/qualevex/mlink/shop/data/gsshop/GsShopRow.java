/*
 * Holds one JAXB-bound result row: the id attribute and the cell elements in document order.
 * getCell returns null for a missing list or an out-of-range index, never throwing.
 */
package com.qualevex.mlink.shop.data.gsshop;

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

    public String getCell(int index) {
        if(cells != null  && (index >= 0 && index < cells.size())) {
            return cells.get(index);
        }
        return null;
    }
}
