package com.qualevex.mlink.shop.ImageUpload;

/** An image upload, usage check or delete that failed; the message says which and why. */
public class UploadException extends Exception {

	private static final long serialVersionUID = 1L;

	public UploadException(String message) {
		super(message);
	}

	public UploadException(String message, Exception cause) {
		super(message, cause);
	}
}
