/*
 * Uploads one local image file to a remote photo service as a Callable, so it can be run through
 * an executor. Each call opens a fresh session from the login cookies and posts the file and the
 * session pin as a multipart form. The XML reply is then unmarshalled into the result DTO, with
 * its thumbnail made absolute.
 */
package com.qualevex.mlink.shop.ImageUpload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class UploadTask implements Callable<NaverUploadImageDto> {

    private final String imagePath;
    private final Map<String, String> loginCookie;

    public UploadTask(String imagePath, Map<String, String> loginCookie) {
        this.imagePath = imagePath;
        this.loginCookie = loginCookie;
    }

    @Override
    public NaverUploadImageDto call() throws Exception {
        UploadSession session = UploadSessionFactory.create(loginCookie);
        // The path's simpleUploader segment becomes simpleUpload with /0 appended, e.g.
        // /a/simpleUploader gives /a/simpleUpload/0.
        String uploadUrl = String.format("https://ecommerce.upphoto.naver.com%s/%d",
                session.getUploadPath().replace("simpleUploader", "simpleUpload"), 0);
        String uploadReferer = String.format("https://ecommerce.upphoto.naver.com%s/%s",
                session.getUploadPath().replace("simpleUpload", "simpleUploader/?pin="), session.getPincode());

        File file = new File(imagePath);
        try (FileInputStream fs = new FileInputStream(file)) {
            // The file stream stays open until execute returns, because the try block closes it
            // only afterwards; the login cookies are sent with the request as well as used for
            // session creation.
            Connection.Response response = Jsoup.connect(uploadUrl).userAgent("Mozilla")
                    .referrer(uploadReferer)
                    .header("Origin", "https://ecommerce.upphoto.naver.com")
                    .data("image", file.getName(), fs).data("pin", session.getPincode())
                    .cookies(loginCookie).method(Connection.Method.POST).timeout(60000).execute();

            // A new JAXB context is built on every call.
            JAXBContext context = JAXBContext.newInstance(NaverUploadImageDto.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            StringReader reader = new StringReader(response.body());
            NaverUploadImageDto result = (NaverUploadImageDto) unmarshaller.unmarshal(reader);
            // The thumbnail from the reply is prefixed with a fixed image host.
            result.setThumbnail("http://shop1.phinf.naver.net/" + result.getThumbnail());
            return result;
        } catch (JAXBException | IOException e) {
            throw new IOException("업로드 실패: " + imagePath + " (" + e.getMessage() + ")", e);
        }
    }
}
