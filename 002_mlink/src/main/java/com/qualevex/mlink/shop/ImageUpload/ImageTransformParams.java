/*
 * Carries the product and the image options chosen for one image job, and the is… methods turn its
 * "Y"/"N" string flags into booleans. requiresTransform reports whether any flagged transform
 * applies. The download and re-upload checks pass shop and other codes to ShopCommon and return
 * its answer. The numeric angle and scalePercent values are plain holders and play no part in any
 * decision made here.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;

public class ImageTransformParams {
    private ShopProductDto 	shopProductDto;
    
    /**
     * Read by isChangeSize. The four size strings that follow it are only stored and returned;
     * nothing else in this class reads them.
     */
    private String changesize;
    private String changeSizeX;
    private String changeSizeY;
    private String changeSizeW;
    private String changeSizeH;

    private String imgThreeOnFour;
    
    private String removeImgTextYN;

    private String mirrorImgYN;

    private String imageresize;
    
    private String imageresize1;

    private double angle;

    private double scalePercent;


    public ShopProductDto getShopProductDto() {
        return shopProductDto;
    }
    public void setShopProductDto(ShopProductDto shopProductDto) {
        this.shopProductDto = shopProductDto;
    }
    
    public String getChangesize() {
        return changesize;
    }
    public void setChangesize(String changesize) {
        this.changesize = changesize;
    }
    public String getChangeSizeX() {
        return changeSizeX;
    }
    public void setChangeSizeX(String changeSizeX) {
        this.changeSizeX = changeSizeX;
    }
    public String getChangeSizeY() {
        return changeSizeY;
    }
    public void setChangeSizeY(String changeSizeY) {
        this.changeSizeY = changeSizeY;
    }
    public String getChangeSizeW() {
        return changeSizeW;
    }
    public void setChangeSizeW(String changeSizeW) {
        this.changeSizeW = changeSizeW;
    }
    public String getChangeSizeH() {
        return changeSizeH;
    }
    public void setChangeSizeH(String changeSizeH) {
        this.changeSizeH = changeSizeH;
    }
    public String getImgThreeOnFour() {
        return imgThreeOnFour;
    }
    public void setImgThreeOnFour(String imgThreeOnFour) {
        this.imgThreeOnFour = imgThreeOnFour;
    }
    
    public String getRemoveImgTextYN() {
        return removeImgTextYN;
    }
    public void setRemoveImgTextYN(String removeImgTextYN) {
        this.removeImgTextYN = removeImgTextYN;
    }
    
    public String getMirrorImgYN() {
        return mirrorImgYN;
    }
    public void setMirrorImgYN(String mirrorImgYN) {
        this.mirrorImgYN = mirrorImgYN;
    }
    public String getImageresize() {
        return imageresize;
    }
    public void setImageresize(String imageresize) {
        this.imageresize = imageresize;
    }
    public String getImageresize1() {
        return imageresize1;
    }
    public void setImageresize1(String imageresize1) {
        this.imageresize1 = imageresize1;
    }
    public double getAngle() {
        return angle;
    }
    public void setAngle(double angle) {
        this.angle = angle;
    }
    public double getScalePercent() {
        return scalePercent;
    }
    public void setScalePercent(double scalePercent) {
        this.scalePercent = scalePercent;
    }

    /**
     * Every flag check compares against "Y" ignoring case, so "y" counts as true, while null, "N"
     * or any other text counts as false.
     */
    public boolean isImageresize() {
        return "Y".equalsIgnoreCase(imageresize);
    }
    public boolean isMirror() {
        return "Y".equalsIgnoreCase(mirrorImgYN);
    }
    public boolean isChangeSize() {
        return "Y".equalsIgnoreCase(changesize);
    }
    public boolean isImgThreeOnFour() {
        return "Y".equalsIgnoreCase(imgThreeOnFour);
    }
    
    public boolean isRemoveImgTextYN() {
        return "Y".equalsIgnoreCase(removeImgTextYN);
    }
    /**
     * Reads removeImgTextYN, the same flag as isRemoveImgTextYN, so the two always return the same
     * value.
     */
    public boolean isBgFineEdges() {
    	return "Y".equalsIgnoreCase(removeImgTextYN);
	}
    
    /**
     * True if any of the five flags is Y; angle, scalePercent, imageresize1 and the size strings
     * have no effect on it.
     */
    public boolean requiresTransform() {
        return isMirror() || isChangeSize() || isImgThreeOnFour() || isImageresize() || isRemoveImgTextYN();
    }
    
    public boolean requiresDownload(String shopCd, String domeCd) {
        return ShopCommon.requiresLocalDownload(shopCd, domeCd);
    }
    
    public boolean needsReuploadAfterRemove(String shopCd) {
    	return ShopCommon.requiresFtpUpload(shopCd);
	}
    
    public boolean handleDownloadAndReupload(String shopCd) {
        return ShopCommon.requiresFtpUploadExclCoupang(shopCd);
    }
    
	/**
	 * Passes the product's shop code and its goods_keyword as the second code, so shopProductDto
	 * must be set first or this throws NullPointerException.
	 */
	public boolean requiresDownload() {
		return ShopCommon.requiresLocalDownload(shopProductDto.getShopcd(), shopProductDto.getGoods_keyword());
	}
    
	/**
	 * A substring test on imageresize1, which must be non-null. With imageresize1 "1000", a size
	 * of "100" also matches, while "500" does not.
	 */
	public boolean requiresTransformWithMax1000(String size) {
		return imageresize1.contains(size);
	}
    
}
