/*
 * Immutable pair of an upload pin code and an upload path, which UploadTask uses to build its
 * upload and referer URLs.
 */
package com.qualevex.mlink.shop.ImageUpload;

class UploadSession {
    private final String pincode;
    private final String uploadPath;

    public UploadSession(String pincode, String uploadPath) {
        this.pincode = pincode;
        this.uploadPath = uploadPath;
    }

    public String getPincode() {
        return pincode;
    }

    public String getUploadPath() {
        return uploadPath;
    }
}
