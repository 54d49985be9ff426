/*
 * Maps the JAXB root element rows with field access: pageIdx and totalCount come from attributes,
 * and the userdata and row children fill the two lists. The order commands compare totalCount with
 * the page number times 50 to decide when to stop fetching.
 */
package com.qualevex.mlink.shop.data.gsshop;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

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
