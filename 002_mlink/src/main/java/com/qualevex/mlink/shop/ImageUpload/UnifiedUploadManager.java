/*
 * Turns a product's image paths into final image URLs or local paths, using Cloudinary when that
 * service reports itself enabled and otherwise local Java2D editing plus FTP.
 * processAndUploadImages gathers the DTO's image slots and picks one pipeline for the whole list.
 * Only the first image is edited: either by building one chained Cloudinary transformation URL, or
 * by downloading it and editing local files. Later images may be downloaded and re-uploaded,
 * depending on shop rules. Text removal on either path runs an external executable on copies in
 * the thumbnail folder and collects its out_-prefixed results. The ImageTransformParams object is
 * shared state, because resetDefaultParams writes defaults back into it before crop values are
 * read.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.cloudinary.Transformation;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnifiedUploadManager {
	 private static final Logger logger = LoggerFactory.getLogger(UnifiedUploadManager.class);

	    private final CloudinaryUploadService cloudSvc = CloudinaryUploadService.get();
	    private final FtpUploadService      ftpSvc      = new FtpUploadService();

	    public UnifiedUploadManager() throws UploadException {}

	    /** 단일 업로드: 공개 API */
	    public String upload(Path localFile) throws UploadException {
	        if (localFile == null) throw new IllegalArgumentException("Local file path must not be null");
	        // Cloudinary is tried first only when enabled. An UploadException from it is logged
	        // and the FTP service takes over, while any other exception propagates. FTP failures
	        // are not caught here.
	        if (cloudSvc.isEnabled()) {
	            try {
	                return cloudSvc.upload(localFile);
	            } catch (UploadException e) {
	            	 logger.warn("Cloudinary upload failed, falling back to FTP.", e);
	            }
	        }
	        return ftpSvc.upload(localFile);
	    }

	    /** 다수 업로드 + 변환: 공개 API (변환본/리사이즈본 등 URL배열 반환) */
	    public List<String> processAndUploadImages(ImageTransformParams params) throws Exception {
	        if (params == null || params.getShopProductDto() == null)
	            throw new IllegalArgumentException("Invalid ImageTransformParams");

	        ShopProductDto dto = params.getShopProductDto();
	        // Reads the 25 slots img_path through img_path24 in order and drops null or empty
	        // ones, so indexes shift. For example, if img_path is empty and img_path1 is set,
	        // img_path1 becomes index 0 and is the image that gets transformed.
	        List<String> imageInputs = Arrays.asList(
	                dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(), dto.getImg_path3(),
	                dto.getImg_path4(), dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(),
	                dto.getImg_path8(), dto.getImg_path9(), dto.getImg_path10(), dto.getImg_path11(),
	                dto.getImg_path12(), dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(),
	                dto.getImg_path16(), dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(),
	                dto.getImg_path20(), dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(),
	                dto.getImg_path24()
	        ).stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());

	        // The choice is made once for the whole list; there is no per-image fallback between
	        // the two pipelines.
	        if (cloudSvc.isEnabled()) {
	            return processWithCloudinary(dto, imageInputs, params);
	        }
	        return processLocally(dto, imageInputs, params);
	    }

	    /** Cloudinary 파이프라인 (변환/리사이즈본은 여기서 즉석 URL 생성) */
	    private List<String> processWithCloudinary(ShopProductDto dto,
	                                               List<String> imageUrls,
	                                               ImageTransformParams params
	    ) throws Exception {
	        List<String> urls = new ArrayList<>(imageUrls.size());
	
	        // Computed once per call from the shop code and keyword, then applied to every image,
	        // including the first after its transform.
	        final boolean requiresDownload = params.requiresDownload(dto.getShopcd(), dto.getGoods_keyword());

	        for (int i = 0; i < imageUrls.size(); i++) {
	            String src = imageUrls.get(i);
	            // Only index 0 is transformed. It is normalised to a public id and version, then
	            // replaced by a generated transformation URL. With text removal on, that URL is
	            // downloaded and cleaned, and the result is either re-uploaded to Cloudinary or
	            // kept as a local path, depending on the shop.
	            if (i == 0 && params.requiresTransform()) {
	                UploadResult res = prepareUploadResult(src);
	                src = applyCombinedTransforms(res.getPublicId(), res.getVersion(), params, dto.getShopcd());
	                if (params.isRemoveImgTextYN()) {
	                	// On any failure inside, this returns the last value src held, so either
	                	// the transformation URL or the downloaded local path flows on.
	                	String noTextLocal = downloadAndRemoveText(src, dto, i);
	                    
	                    if (params.needsReuploadAfterRemove(dto.getShopcd())) {
	                    	// 3) 재업로드 → 최종 URL
	                    	src  =cloudSvc.upload(Paths.get(noTextLocal));
	                    } else {
	                    	src = noTextLocal;                   
	                    	}
	                    }
	                	
	            }

	            // 여기까지 왔어도 “다운로드 필요”한 셀러면 보정 후 업로드

	            if(requiresDownload) {
	            	// For sellers needing a download, each image (index 0 included) is fetched to
	            	// a local file, while non-http sources come back unchanged.
	            	// handleDownloadAndReupload then decides per shop whether the file is
	            	// re-uploaded or its local path is kept.
	            	String noTextLocal = generateCloudinaryFetchUrl(src, dto, i);
	                
	                if (params.handleDownloadAndReupload(dto.getShopcd())) {
	                    src = cloudSvc.upload(Paths.get(noTextLocal));
	                } else {
	                	src = noTextLocal;                   
	                	}
	                }
	            
	            urls.add(src);
	        }
	        // One entry per input, in the same order; an empty input gives an empty list.
	        return urls;
	    }

	    /* Cloudinary – 변환/리사이즈 로직 */
	    private String applyTransforms(UploadResult res,
	            ImageTransformParams params,
	            String shopCd
	) throws UploadException {
		String url = res.getSecureUrl();
		      if (params.isImageresize() && params.requiresTransformWithMax1000("1000")) {
		    	  url = resizeImage(url);

		      } else if (params.isMirror()) {
		    	  url = flipImage(url);

		      } else if (params.isChangeSize()) {
		    	  url = cropRotateZoomImage(url, params);

		      } else if (params.isImgThreeOnFour()) {
		    	  url = resize34Image(url, shopCd);

		      }
		      return url;
	}
	    
	    /**
	     * Builds one delivery URL for an already uploaded asset by chaining up to four steps in
	     * fixed order: 1000×1000 fill, crop/rotate/zoom, horizontal flip, then 3:4 fill. chain()
	     * separates the steps so each applies to the previous result. For example, with resize and
	     * mirror both set, the chain is fill 1000×1000 followed by hflip. The output format is
	     * always jpg.
	     */
	    public String applyCombinedTransforms(String publicId,
	            long version,
	            ImageTransformParams params,
	            String shopCd) {
	        Transformation t = new Transformation();
	        String outFormat = "jpg"; // 필요하면 params로 옮기기

	        // 1) 리사이즈(1000 고정) — AND 조건
	        if (params.isImageresize() && params.requiresTransformWithMax1000("1000")) {
	            t.crop("fill").width(1000).height(1000);
	            t.chain();
	        }

	        // 2) 크롭/회전/줌 — 독립 처리
	        if (params.isChangeSize()) {
	        	// Writes defaults into params before reading them, so a scale of 0 becomes 100 and
	        	// an angle of -5 becomes 0, both here and for any later use of the same params.
	        	resetDefaultParams(params);
	            // The change-size values are strings; a non-numeric value throws
	            // NumberFormatException, which propagates to the caller.
	            int x = Integer.parseInt(params.getChangeSizeX());
	            int y = Integer.parseInt(params.getChangeSizeY());
	            int w = Integer.parseInt(params.getChangeSizeW());
	            int h = Integer.parseInt(params.getChangeSizeH());
	            // Rounded to whole degrees, e.g. 12.6 becomes 13.
	            int angle = (int) Math.round(params.getAngle());
	            double zoom =  params.getScalePercent();

	            t.crop("crop").x(x).y(y).width(w).height(h).angle(angle).zoom(zoom);
	            t.chain();
	        }

	        // 3) 미러(좌우 반전)
	        if (params.isMirror()) {
	            t.angle("hflip");
	            t.chain();
	        }

	        // 4) 3:4 리사이즈
	        if (params.isImgThreeOnFour()) {
	            final int rw, rh;
	            // Both sizes keep a 3:4 ratio: high-resolution thumbnail shops get 600×800, others
	            // get 450×600. As the last step, this one needs no chain() call.
	            if (ShopCommon.isHighResThumbnailShop(shopCd)) {
	                rw = 600; rh = 800;
	            } else {
	                rw = 450; rh = 600;
	            }
	            t.crop("fill").width(rw).height(rh);
	        }

	        return cloudSvc.generateUrlWithTransformation(publicId, version, t, outFormat);
	    }

	    
	    
	    /**
	     * Saves the URL to the product's local path for this index, runs text removal on that
	     * single file, and returns the out_ result or the local copy. Exceptions are printed and
	     * swallowed.
	     */
	    private String downloadAndRemoveText(String src, ShopProductDto dto, int i) {
        	try {
        		String savePath = buildLocalPath(dto, i);
        		src = CloudinaryUploadService.downloadByUrl(src, savePath);
                List<String> images = setImgRemoveText(dto,
                        Collections.singletonList(src));
                
                src = images.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
	        return src;
	    }

	    /**
	     * Returns a local file path for http(s) sources. Cloudinary-hosted URLs are downloaded as
	     * they are, other http(s) URLs go through the 600×600 JPG download, and non-http input is
	     * returned trimmed.
	     */
	    private String generateCloudinaryFetchUrl(String src, ShopProductDto dto, int index) {
	        String trimmed = src.trim();
	        try {
	            URI uri = new URI(trimmed);
	            boolean isHttp = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
	            boolean isCloudinary = isHttp && uri.getHost().endsWith("res.cloudinary.com");
	            if(!isHttp) {return trimmed;}
	            
	            String savePath = buildLocalPath(dto, index);
	            
	            if(isCloudinary) {
	            	return CloudinaryUploadService.downloadByUrl(trimmed, savePath);
	            	}else{
	            		return ShopCommon.downloadImgFileJPG(trimmed, 600, 600, dto, index);
	            	}
	        } catch (Exception e) {
	            // Any failure, including a malformed URI, is logged, and the trimmed input is
	            // returned so the pipeline continues with the original source.
	            logger.warn("downloadIfNeeded 실패 ({}): {}", src, e.getMessage());
	            return trimmed;
	        }
	    }

	    /**
	     * Mutates params: a scale of zero or less becomes 100 percent and a negative angle becomes
	     * 0, while positive values are left alone.
	     */
	    private void resetDefaultParams(ImageTransformParams params) {
	    	 if (params.getScalePercent() <= 0) params.setScalePercent(100f);
	         if (params.getAngle() < 0)   params.setAngle(0f);

	    }
    
		/**
		 * Names the file from the company goods code and index under the image folder, e.g. code
		 * G100 and index 2 give imgPath/G100_2.jpg. The same product and index always map to the
		 * same file, so a later download overwrites an earlier one.
		 */
		private String buildLocalPath(ShopProductDto dto, int index) throws Exception {
			String base = ShopCommon.getImgPath();
			String name = dto.getCompayny_goods_cd() + "_" + index + ".jpg";
			return Paths.get(base, name).toString();
		}
	    
	    /* ---- Cloudinary 저수준 변환 호출들 ----
	       내부에서 prepareUploadResult(url) 후 필요한 변환 URL을 즉석 생성 */
	    public String resizeImage(String src) throws UploadException {
	        // Each of these helpers first normalises src, uploading it when it is a local path or
	        // an http URL, and then asks the service for a transformation URL built from the
	        // public id and version.
	        UploadResult res = prepareUploadResult(src);
	        return cloudSvc.getResize1000Url(res.getPublicId(), res.getVersion());
	    }

	    public String flipImage(String src) throws UploadException {
	    	UploadResult res = prepareUploadResult(src);
	        return cloudSvc.getFlippedUrl(res.getPublicId(), res.getVersion());
	    }

	    public String cropRotateZoomImage(String src, ImageTransformParams params) throws UploadException {
	    	UploadResult res = prepareUploadResult(src);
	        return cloudSvc.getCropRotateZoomUrl(
	                res.getPublicId(),
	                res.getVersion(),
	                Integer.parseInt(params.getChangeSizeX()),
	                Integer.parseInt(params.getChangeSizeY()),
	                Integer.parseInt(params.getChangeSizeW()),
	                Integer.parseInt(params.getChangeSizeH()),
	                params.getAngle(),
	                params.getScalePercent()
	        );
	    }

	    public String resize34Image(String src, String shopCd) throws UploadException {
	        int width, height;
	        // Same size rule as the 3:4 step in applyCombinedTransforms.
	        if (ShopCommon.isHighResThumbnailShop(shopCd)) {
	            width = 600; height = 800;
	        } else {
	            width = 450; height = 600;
	        }
	        UploadResult res = prepareUploadResult(src);
	        return cloudSvc.getResize34Url(res.getPublicId(), res.getVersion(), width, height);
	    }

	    /** src가 원격/Cloudinary URL/로컬 경로 모두 가능 → 항상 UploadResult로 정규화 */
	    private UploadResult prepareUploadResult(String src) throws UploadException {
	        // Any http-prefixed source goes through uploadImageWithFallback, whether or not it is
	        // hosted on Cloudinary. Anything else is treated as a local file path: it is uploaded,
	        // and its public id and version are parsed back out of the returned URL.
	        if (src.startsWith("http") && !src.contains("res.cloudinary.com")) {
	            // 외부 URL → 먼저 업로드 후 식별자 확보
	            return cloudSvc.uploadImageWithFallback(src); // 외부→Cloud
	        } else if (src.startsWith("http") && src.contains("res.cloudinary.com")) {
	            // 이미 Cloudinary URL
	            return cloudSvc.uploadImageWithFallback(src);
	        } else {
	            // 로컬 경로
	            src = cloudSvc.upload(Paths.get(src));
	            String publicId = cloudSvc.extractFileName(src);
	            long version = CloudinaryUploadService.extractVersion(src);
	            // The uploaded URL is stored as the secure URL of the result.
	            return new UploadResult(publicId, src, version); 
	        }
	    }

	    /** FTP 폴백 파이프라인: 로컬 편집 → (원격이면 그대로 URL) → (로컬이면 FTP 업로드) */
	    private List<String> processLocally(ShopProductDto dto, List<String> imageInputs, ImageTransformParams params
	    ) throws Exception {
	        // Local editing runs first for all images; only afterwards are local paths pushed to
	        // FTP.
	        List<String> localEdited = editProductImage(dto, imageInputs, params); // ShopCommon 기반 편집 로직
	        final boolean needFtp = ShopCommon.requiresFtpUpload(dto.getShopcd());

	        List<String> result = new ArrayList<>(localEdited.size());
	        for (int i = 0; i < localEdited.size(); i++) {
	            String raw = localEdited.get(i).trim();
	            // Edited entries that are already http(s) URLs pass through untouched.
	            boolean isHttp = raw.startsWith("http://") || raw.startsWith("https://");
	            if (isHttp) {
	                result.add(raw); // 편집으로 원격 URL이 반환된 경우
	                continue;
	            }
	            if (needFtp) {
	                Path localFile = Paths.get(raw);
	                try {
	                    result.add(ftpSvc.upload(localFile));
	                } catch (UploadException e) {
	                    // An FTP failure does not abort the batch; the local path is kept in that
	                    // slot so the result stays aligned with localEdited.
	                    logger.error("FTP 업로드 실패: " + localFile, e);
	                    result.add(raw); // 마지막 보루: 로컬 경로 유지
	                }
	            } else {
	                // FTP 업로드 불필요: 로컬 경로 그대로 유지
	                result.add(raw);
	            }
	        }
	        return result;
	    }

	    /* ----------------- 로컬 편집 로직 (ShopCommon 사용) ----------------- */
	    private List<String> editProductImage(ShopProductDto dto,
	                                          List<String> imgs,
	                                          ImageTransformParams params) throws Exception {
	        List<String> ret = new ArrayList<>();
	        // Evaluated once, and applied only to images that do not take the transform branch.
	        final boolean reqDown = params.requiresDownload(dto.getShopcd(), dto.getGoods_keyword());
	        
	        for (int i = 0; i < imgs.size(); i++) {
	            String img = imgs.get(i);
	            
	            // The first image is downloaded as a 1000×1000 JPG when the 1000 resize applies,
	            // otherwise as 600×600. It is then edited in the order mirror, crop/rotate/zoom,
	            // 3:4 resize, text removal, with each step reading the previous step's output
	            // file.
	            if (i == 0 && params.requiresTransform()) {
	                // 변환 필요 → 1000 리사이즈 or 600 다운로드
	                if (params.isImageresize() && params.requiresTransformWithMax1000("1000")) {
	                    img = ShopCommon.downloadImgFileJPG(imgs.get(i), 1000, 1000, dto, i);
	                } else {
	                    img = ShopCommon.downloadImgFileJPG(imgs.get(i), 600, 600, dto, i);
	                }
	                // An empty download result skips all edits and drops the first image from the
	                // list entirely.
	                if (!img.equals("")) {
	                    if (params.isMirror()) {
	                        img = cropImageWithmirrored(img);
	                    }
	                    if (params.isChangeSize()) {
	                    	resetDefaultParams(params);
	                        img = cropImage(
	                            img,
	                            Integer.parseInt(params.getChangeSizeX()),
	                            Integer.parseInt(params.getChangeSizeY()),
	                            Integer.parseInt(params.getChangeSizeW()),
	                            Integer.parseInt(params.getChangeSizeH()),
	                            params.getAngle(),
	                            params.getScalePercent()
	                         );
	                    }
	                    if (params.isImgThreeOnFour()) {
	                        if (ShopCommon.isHighResThumbnailShop(dto.getShopcd())) {
	                            // Passes the edited file through downloadImgFileJPG at the 3:4
	                            // size for the shop.
	                            img = ShopCommon.downloadImgFileJPG(img, 600, 800, dto, i);
	                        } else {
	                            img = ShopCommon.downloadImgFileJPG(img, 450, 600, dto, i);
	                        }
	                    }
	                    if (params.isRemoveImgTextYN()) {
		                    List<String> images = setImgRemoveText(dto,
		                                            Collections.singletonList(img));
		                    img = images.get(0);
	                    }
	                    
	                    // This check is independent of text removal, so a shop that needs reupload
	                    // gets the first image sent by FTP even when removal is off.
	                    if (params.needsReuploadAfterRemove(dto.getShopcd())) {
	                    	// 3) 재업로드 → 최종 URL
	                    	img  =ftpSvc.upload(Paths.get(img));
	                    }
	                    ret.add(img);
	                }
	            } else {
	            	
	                // 추가 이미지(변환 대상 아님)
	            	if(reqDown) {
	            		// Non-http paths come back unchanged; http ones are saved as 600×600 JPGs.
	            		String noTextLocal = generateFtpFetchUrl(img, dto, i);
	            		
	                    if (params.handleDownloadAndReupload(dto.getShopcd())) {
	                    	img = ftpSvc.upload(Paths.get(noTextLocal));
	                    } else {
	                    	img = noTextLocal;
	                    	}
	            	}
	            	ret.add(img);
	            }
	        }

	        // Null and empty entries are dropped, so the returned list can be shorter than imgs,
	        // and its indexes no longer match the DTO slots.
	        return ret.stream().filter(p -> p != null && !p.isEmpty())
	                   .collect(Collectors.toList());
	    }
	    
	    /**
	     * FTP-side counterpart of generateCloudinaryFetchUrl: every http(s) URL, whether on
	     * Cloudinary or not, is saved as a 600×600 JPG. On any failure, the trimmed input is
	     * returned.
	     */
	    private String generateFtpFetchUrl(String src, ShopProductDto dto, int index) {
	        String trimmed = src.trim();
	        try {
	            URI uri = new URI(trimmed);
	            boolean isHttp = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
	            if(!isHttp) {return trimmed;}
	            
	            return ShopCommon.downloadImgFileJPG(trimmed, 600, 600, dto, index);
	            	
	        } catch (Exception e) {
	            logger.warn("downloadIfNeeded 실패 ({}): {}", src, e.getMessage());
	            return trimmed;
	        }
	    }
	    
	    
	    /* ---- 로컬 이미지 편집 유틸 ---- */
	    public String cropImageWithmirrored(String img) {
	        // Mirrors the image horizontally by scaling x by -1 and shifting by the width, so
	        // pixel column 0 lands at width-1. The output goes beside the input with m inserted
	        // before the first .jpg, e.g. /img/G100_0.jpg becomes /img/G100_0m.jpg, and its
	        // absolute path is returned. An IOException gives null.
	        java.io.File filePath = new java.io.File(img);
	        StringBuffer sb = new StringBuffer();
	        try {
	            java.awt.image.BufferedImage originalImgage = javax.imageio.ImageIO.read(filePath);
	            int width = originalImgage.getWidth();
	            int height = originalImgage.getHeight();
	            // Keeps the source image type so the copy matches the original's pixel layout.
	            java.awt.image.BufferedImage mirrored = new java.awt.image.BufferedImage(width, height, originalImgage.getType());
	            java.awt.Graphics2D g2d = mirrored.createGraphics();
	            g2d.scale(-1, 1);
	            g2d.translate(-originalImgage.getWidth(), 0);
	            g2d.drawImage(originalImgage, 0, 0, null);
	            g2d.dispose();
	            sb.append(img);
	            int p = img.indexOf(".jpg");
	            sb.insert(p, "m");
	            java.io.File targetfilePath = new java.io.File(sb.toString());
	            javax.imageio.ImageIO.write(mirrored, "jpg", targetfilePath);
	            return targetfilePath.getAbsolutePath();
	        } catch (IOException e) {
	            e.printStackTrace();
	            return null;
	        }
	    }

	    /**
	     * Rotates the whole image about its centre, scales it by scalePercent, then crops w×h from
	     * the centre. The passed x and y are overwritten with 0 and do not affect the crop.
	     */
	    public String cropImage(String img, int x, int y, int w, int h, double angle, double scalePercent) {
	        x = 0; y = 0;
	        java.io.File filePath = new java.io.File(img);
	        StringBuffer sb = new StringBuffer();
	        try {
	            java.awt.image.BufferedImage originalImage = javax.imageio.ImageIO.read(filePath);
	            // w and h are capped at the original size here, and again at the zoomed size
	            // before cropping.
	            if (w > originalImage.getWidth())  w = originalImage.getWidth();
	            if (h > originalImage.getHeight()) h = originalImage.getHeight();

	            // 1) 회전 (전체, 캔버스 기반 — 외곽 손실 있을 수 있음)
	            java.awt.geom.AffineTransform rotateTransform = new java.awt.geom.AffineTransform();
	            // Rotation keeps the original canvas size, so corners turned outside it are lost,
	            // and uncovered areas stay transparent in the ARGB canvas.
	            rotateTransform.rotate(Math.toRadians(angle),
	                    originalImage.getWidth() / 2.0,
	                    originalImage.getHeight() / 2.0);
	            java.awt.image.BufferedImage rotatedImage =
	                    new java.awt.image.BufferedImage(originalImage.getWidth(), originalImage.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
	            java.awt.Graphics2D rotatedGraphics = rotatedImage.createGraphics();
	            rotatedGraphics.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
	                    java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	            rotatedGraphics.transform(rotateTransform);
	            rotatedGraphics.drawImage(originalImage, 0, 0, null);
	            rotatedGraphics.dispose();

	            // 2) 줌 (회전된 결과를 비율로 확대/축소)
	            double scaledWidth  = rotatedImage.getWidth()  * scalePercent / 100.0;
	            double scaledHeight = rotatedImage.getHeight() * scalePercent / 100.0;
	            java.awt.geom.AffineTransform scaleTransform = new java.awt.geom.AffineTransform();
	            scaleTransform.scale(scaledWidth / rotatedImage.getWidth(),
	                                 scaledHeight / rotatedImage.getHeight());
	            java.awt.image.BufferedImage scaledImage =
	                    new java.awt.image.BufferedImage((int)scaledWidth, (int)scaledHeight, java.awt.image.BufferedImage.TYPE_INT_ARGB);
	            java.awt.Graphics2D scaledGraphics = scaledImage.createGraphics();
	            scaledGraphics.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
	                    java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	            scaledGraphics.drawImage(rotatedImage, scaleTransform, null);
	            scaledGraphics.dispose();

	            // 3)  정확히 같은 W×H 로 '중앙 크롭'
	            w = Math.min(w, scaledImage.getWidth());
	            h = Math.min(h, scaledImage.getHeight());
	            int cropX = Math.max(0, (scaledImage.getWidth()  - w) / 2);
	            int cropY = Math.max(0, (scaledImage.getHeight() - h) / 2);
	            java.awt.image.BufferedImage croppedImage =
	                    scaledImage.getSubimage(cropX, cropY, w, h); // TYPE_INT_ARGB 유지

	            // 저장
	            sb.append(img);
	            // The letter c goes before the first .jpg, e.g. G100_0.jpg becomes G100_0c.jpg.
	            int p = img.indexOf(".jpg");
	            sb.insert(p, "c");
	            java.io.File targetfilePath = new java.io.File(sb.toString());
	            // PNG로 쓰면 투명 영역 보존 (원하면 "jpg"로 ARGB→RGB 변환 필요)
	            javax.imageio.ImageIO.write(croppedImage, "png", targetfilePath);

	            return targetfilePath.getAbsolutePath();

	        } catch (IOException e) {
	            // Read or write failures return null without logging.
	            return null;
	        }
	    }
	    
	    
			/**
			 * Copies the images into the thumbnail folder under new names, runs the configured
			 * executable on them, drains its output, then maps each image to its out_ result. Any
			 * exception is printed and rethrown as a plain Exception carrying only the message.
			 * Null and empty entries are removed from the result.
			 */
			public List<String> setImgRemoveText(ShopProductDto dto, List<String> listImages) throws Exception {
			    List<String> ret = new ArrayList<>();
			    try {
			        String exeDirectory = ShopCommon.getImgPathLocalThumnail();
			        String exeFile = exeDirectory + File.separator + YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
	
			        String[] orgImages = listImages.toArray(new String[listImages.size()]);
			        String[] convImages = ShopCommon.writeImageLocalFolder(dto.getCompayny_goods_cd(), orgImages, exeDirectory);
	
			        Process activeProcess = execImgConvert(convImages, exeFile, exeDirectory);
	
			        // Output must be drained here before returnFolderInConverImage calls waitFor;
			        // otherwise a child that fills its output pipe could block, and waitFor would
			        // never return.
			        waitResult(activeProcess);
	
			        ret = returnFolderInConverImage(orgImages, convImages, exeDirectory, activeProcess);
			    } catch (Exception e) {
			        e.printStackTrace();
			        throw new Exception(e.getMessage());
			    }
			    return ret.stream()
			              .filter(p -> p != null && !p.isEmpty()) // null과 빈 문자열 필터링
			              .collect(Collectors.toList());
			}
	
			
	
			public Process execImgConvert(String[] convImages, String exeFile, String exeDirectory) throws IOException {
			    // For example, copies a.jpg and b.jpg give the single argument "1,a.jpg,b.jpg",
			    // with the double quotes as part of the string. The process runs in exeDirectory,
			    // so bare names resolve there.
			    String imagesToProcess = String.join(",", convImages);                // 콤마로 연결
			    String commandImagesArg = String.format("\"1,%s\"", imagesToProcess); // -l 파라미터 : 1,이미지링크로
			
			    ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
			    builder.directory(new File(exeDirectory));
			    builder.redirectErrorStream(true);  // 프로세스 오류 스트림과 표준 출력 스트림을 합침.
			    return builder.start();
			}
	
	
	
			public void waitResult(Process activeProcess) throws Exception {
			    // Reads and discards every line until end of stream, which comes when the process
			    // closes its output; the reader then closes the stream.
			    try (BufferedReader reader = new BufferedReader(new InputStreamReader(activeProcess.getInputStream()))) {
			        while (reader.readLine() != null) {
			        }
			    }
			}
	
	
			/**
			 * Blocks until the process exits. Only exit code 0 yields entries: for each original,
			 * exeDirectory/out_ plus the copy name is used if it exists, otherwise the original
			 * path, and the copy is deleted either way. Any other code returns an empty list and
			 * leaves the copies in place. orgImages and convImages must line up index by index.
			 */
			public List<String> returnFolderInConverImage(String[] orgImages, String[] convImages, String exeDirectory, Process activeProcess) throws Exception {
			    List<String> processedList = new ArrayList<>();
			    int exitCode = activeProcess.waitFor();
			    if (exitCode == 0) {
			        for (int i = 0; i < orgImages.length; i++) {
			            String outputImagePath = exeDirectory + File.separator + "out_" + convImages[i];
			            if (new File(outputImagePath).exists()) {
			                processedList.add(outputImagePath);
			            } else {
			                processedList.add(orgImages[i]);
			            }
			            // 현재 convImages[i] 사용 (out_ 파일명과 맞추기)
			            new File(exeDirectory + File.separator + convImages[i]).delete();									// convImages[i] 파일 제거
			        }
			    }
			    return processedList;
			}
}
