/*
 * Loads an image URL in a WebDriver, screenshots the first img element, shrinks it to 120 by 120
 * and shows it on an SWT label. The driver given to the constructor is reused for every download
 * and navigates away from whatever page it was showing.
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class OnnmeImageDownloader {
	private WebDriver driver;

	public OnnmeImageDownloader(WebDriver driver) {
		this.driver = driver;
	}

	/**
	 * Does nothing for a null URL. Any failure, such as a page with no img, is printed, and the
	 * label keeps its previous image. The result is a screenshot of the rendered element, not the
	 * file's own bytes.
	 */
	public void downloadImage(String imageUrl, Label label) {
		Image imgValue = null;
		try {
			if (imageUrl != null) {

				// 이미지 페이지 열고 이미지 요소 찾기
				driver.get(imageUrl);
				WebElement imageElement = driver.findElement(By.tagName("img"));

				// 이미지 요소의 스크린샷을 바이트 형태로 가져오기
				byte[] imageBytes = ((TakesScreenshot) imageElement).getScreenshotAs(OutputType.BYTES);

				// ByteArrayInputStream을 사용하여 InputStream으로 변환
				InputStream in = new ByteArrayInputStream(imageBytes);

				// BufferedImage로 변환
				BufferedImage image = ImageIO.read(in);

				// ImageIO.read returns null when no registered reader accepts the bytes; the label
				// is then left unchanged.
				if (image != null) {
					image = ShopCommon.resize(image, 120, 120);
					ImageData data = ShopCommon.convertToSWT2b(image);
					Display display = Display.getDefault();
					imgValue = new Image(display, data);
					label.setImage(imgValue);
				} else {
					// 이미지 다운로드 실패
					YDMAStringUtil.Print("이미지 가져오기 실패 : " + imageUrl);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
