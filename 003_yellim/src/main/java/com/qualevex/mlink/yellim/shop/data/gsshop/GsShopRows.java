/*
 * Root object that search unmarshals from the XML reply's rows element: the pageIdx and totalCount
 * attributes plus repeated userdata and row children.
 */
package com.qualevex.mlink.yellim.shop.data.gsshop;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access lets JAXB fill the private fields directly, without setters; an int attribute
 * absent from the XML stays 0.
 */
@XmlRootElement(name = "rows")
@XmlAccessorType(XmlAccessType.FIELD)
public class GsShopRows {

    @XmlAttribute
    private int pageIdx;

    @XmlAttribute
    private int totalCount;

    @XmlElement(name = "userdata")
    private List<GsShopUserData> userdataList;

    @XmlElement(name = "row")
    private List<GsShopRow> rows;

    public int getPageIdx() {
        return pageIdx;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<GsShopUserData> getUserdataList() {
        return userdataList;
    }

    public List<GsShopRow> getRows() {
        return rows;
    }
}
