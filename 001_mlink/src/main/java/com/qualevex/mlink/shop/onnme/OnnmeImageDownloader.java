/*
 * Loads an image URL in the given WebDriver, takes a screenshot of the first img element on that
 * page and shows it on an SWT Label, resized by ShopCommon.resize to 120 by 120. The driver
 * navigates away from the page it was on.
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.common.ShopCommon;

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

    public void downloadImage(String imageUrl, Label imglabel) {
    	Image imgValue = null;
        try {
            // 이미지 URL이 null이 아닐 경우에만 실행
            if (imageUrl != null) {
                // 이미지 URL로 이동
                driver.get(imageUrl);

                // 브라우저 내의 이미지 요소 가져오기
                WebElement imageElement = driver.findElement(By.tagName("img"));

                // 이미지 스크린샷 생성 및 바이트 배열로 변환
                TakesScreenshot ts = (TakesScreenshot) imageElement;
                // The bytes are an element screenshot of the rendered image, not the original file
                // from the URL.
                byte[] imageBytes = ts.getScreenshotAs(OutputType.BYTES);

                // 바이트 배열을 BufferedImage로 변환
                InputStream in = new ByteArrayInputStream(imageBytes);
                // ImageIO.read returns null instead of throwing when no reader accepts the bytes,
                // which the else branch reports.
                BufferedImage image = ImageIO.read(in);

                // 이미지를 SWT Image로 변환하여 Label에 설정
                if (image != null) {
                	image = ShopCommon.resize(image, 120, 120);
                	ImageData data = ShopCommon.convertToSWT2b(image);
                	Display display = Display.getDefault();
                	imgValue = new Image(display, data);
                	// A null imageUrl, or any exception, leaves the label's current image
                	// unchanged.
                	imglabel.setImage(imgValue);
                } else {
                    System.err.println("이미지 가져오기 실패 : " + imageUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
