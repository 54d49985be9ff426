/*
 * Carries one option item of a product: seller and vendor ids, name, stock count, option codes,
 * two prices and an item number, all as Strings except the sort key rowNum. Each of the three
 * constructors fills a different subset of fields and leaves the rest null. compareTo orders items
 * by rowNum, and toString prints only name, optspecdes, cnt and amt.
 */
package com.qualevex.mlink.shop.dao;

public class ShopOptionDto {
    private String sellerProductItemId; // 판매자상품코드
    private String vendorItemId; // 상품아이템id
    /**
     * Boxed Integer, so it stays null unless the five-argument constructor or setRowNum sets it.
     */
    private Integer rowNum; // 정렬용
    private String name; // 아이템명
    private String cnt; // 재고수량
    private String optcompanycd; // 업체옵션(업체지정)
    private String optspecdes; // 옵션 설명
    private String limit_price; // 고객판매가
    private String skuseq; // 아이템번호
    private String amt;       // 유통가


    
    public String getSkuseq() {
		return skuseq;
	}
	public void setSkuseq(String skuseq) {
		this.skuseq = skuseq;
	}
	public String getSellerProductItemId() {
		return sellerProductItemId;
	}
	public void setSellerProductItemId(String sellerProductItemId) {
		this.sellerProductItemId = sellerProductItemId;
	}
	public String getVendorItemId() {
		return vendorItemId;
	}
	public void setVendorItemId(String vendorItemId) {
		this.vendorItemId = vendorItemId;
	}
	public String getLimit_price() {
	return limit_price;
	}
	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}
	public String getOptspecdes() {
		return optspecdes;
	}
	public void setOptspecdes(String optspecdes) {
		this.optspecdes = optspecdes;
	}
	
	public String getOptcompanycd() {
		return optcompanycd;
	}
	public void setOptcompanycd(String optcompanycd) {
		this.optcompanycd = optcompanycd;
	}
	public ShopOptionDto() {
        // 기본 생성자
    }
    /**
     * Leaves out ids, codes, price and skuseq, so two items that differ only in those fields print
     * the same.
     */
    @Override
    public String toString() {
        return "Option{" +
                "name='" + name + '\'' +
                "optspecdes='" + optspecdes + '\'' +
                ", cnt='" + cnt + '\'' +
                ", amt='" + amt + '\'' +
                '}';
    }

    /**
     * Compares rowNum values numerically: rowNum 2 against 5 gives a negative result, and 5
     * against 2 a positive one. Both objects need rowNum set, because unboxing a null Integer
     * throws NullPointerException.
     */
    public int compareTo(ShopOptionDto o) {
        return Integer.compare(this.rowNum, o.rowNum);
    }

    public ShopOptionDto(String name, String cnt, String amt, String limit_price) {
        this.name = name;
        this.cnt = cnt;
        this.amt = amt;
        this.limit_price = limit_price;
    }

	
    public ShopOptionDto(int rowNum, String name, String cnt, String amt, String limit_price) {
        this.rowNum = rowNum;
        this.name = name;
        this.cnt = cnt;
        this.amt = amt;
        this.limit_price = limit_price;
    }
    
    /**
     * Fills every field except rowNum, so items built this way need setRowNum before getRowNum or
     * compareTo.
     */
    public ShopOptionDto(String sellerProductItemId, String vendorItemId, String name, String cnt, String optcompanycd, String optspecdes, String limit_price, String skuseq, String amt) {
    	this.sellerProductItemId = sellerProductItemId;
    	this.vendorItemId = vendorItemId;
        this.name = name;
        this.cnt = cnt;
        this.optcompanycd = optcompanycd;
        this.optspecdes = optspecdes;
        this.limit_price = limit_price;
        this.skuseq = skuseq;
        this.amt = amt;
      }
    
    /**
     * Unboxes rowNum, so it throws NullPointerException when rowNum is null.
     */
    public int getRowNum() {
		return rowNum;
	}
	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}
	public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCnt() {
        return cnt;
    }
    public void setCnt(String cnt) {
        this.cnt = cnt;
    }
    public String getAmt() {
        return amt;
    }
    public void setAmt(String amt) {
        this.amt = amt;
    }
}
