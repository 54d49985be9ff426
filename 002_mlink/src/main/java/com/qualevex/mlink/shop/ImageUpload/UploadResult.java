/*
 * Immutable holder for an uploaded asset's public id, URL and version number, which the manager
 * feeds into its transformation-URL builders.
 */
package com.qualevex.mlink.shop.ImageUpload;

public class UploadResult {
    private final String publicId;
    private final String secureUrl;
    private final long version;

    public UploadResult(String publicId, String secureUrl, long version) {
        this.publicId = publicId;
        this.secureUrl = secureUrl;
        this.version = version;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getSecureUrl() {
        return secureUrl;
    }

    public long getVersion() {
        return version;
    }
}
