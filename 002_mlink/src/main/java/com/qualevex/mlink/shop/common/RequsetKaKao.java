/*
 * Sends HTTPS GET and POST requests that pose as a Chrome browser and carry a login session from
 * call to call through cookies. The constructor takes a Selenium Chrome driver only to read the
 * browser version for the User-Agent, then closes it. post and get both call saveCookie after the
 * status arrives, which keeps an allow-listed set of cookies in CookieContainer and rebuilds
 * m_cookie. post always sends m_cookie, while get sends it only when the previous response set
 * m_session. Results go into the public fields resultText and errorMessage rather than return
 * values, so callers read them right after each call.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.openqa.selenium.chrome.ChromeDriver;

public class RequsetKaKao {
	
    private String Encoding = "";
    
    private String Referer = "";
    
    private String UserAgent = "";
    
    private String ContentType;
    
    public String resultText = "";
    
    public String errorMessage = "";
    
    private String Url;
    
    HttpsURLConnection httpsConn = null;

    /**
     * Extra request headers that get applies after its own defaults, so an entry here replaces a
     * default of the same name, except Content-Type, which get sets afterwards; post does not send
     * these at all.
     */
    private Map<String, String> Header = null;
    
    /**
     * Cookie name to value, filled only by saveCookie; a later Set-Cookie for the same name
     * replaces the old value, and no entry is ever removed.
     */
    private Map<String, String> CookieContainer = null;
    
    public boolean AllowAutoRedirect;
    
    /**
     * Set by saveCookie to whether the last response had a Set-Cookie header; get sends the Cookie
     * header only when it is true, so one response without cookies stops the next get from sending
     * the stored ones.
     */
    private boolean m_session;
    
    /**
     * Path part of the URL of the most recent post, without host or query; get does not change it.
     */
    private String lastUrl = "";
        
    /**
     * Cookie header value built from every CookieContainer entry as "name=value; " pairs, so it
     * ends with a trailing "; ".
     */
    String m_cookie = "";
    
    public String getLoginCheckUrl() {
		return lastUrl;
	}
    
    public String getCookie() {
		return m_cookie;
	}

    public Map<String, String> getMapCookies() {
		return CookieContainer;
	}

	/**
	 * Gets a driver from ChromeExtention, stores its reported browser version in the shared
	 * chromeVersion map, closes and quits that driver, then reads the version back into the
	 * User-Agent. Redirects default to off and a no-cache header is preset for get.
	 */
	public RequsetKaKao() {
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		IShopCommonLogin.chromeVersion.put("version", driver.getCapabilities().getVersion());
		driver.close();
		driver.quit();
        this.Encoding = "UTF-8";
        this.Header = new HashMap<>();
        this.UserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " 
                        + "Chrome/" +IShopCommonLogin.chromeVersion.get("version")+" Safari/537.36";
        this.Referer = "";
        this.CookieContainer = new HashMap<String, String>();
        this.addHeader("Cache-Control", "no-cache");
        this.resultText = "";
        this.AllowAutoRedirect = false;
    }
	
	/**
	 * Only get sends these headers; a second call with the same name replaces the earlier value.
	 */
	public void addHeader(String name, String value) 
    {
        this.Header.remove(name);
        this.Header.put(name , value);
    }
	
	/**
	 * Joins each entry as key=value with ";" between entries and no URL encoding, in the map's
	 * iteration order: a HashMap holding a=1 and b=2 may give "a=1;b=2" or "b=2;a=1", and an empty
	 * map gives "".
	 */
	public String ConvertDictionaryToParameter(Map<String, String> parameters) 
    {
        List<String> list = new ArrayList<>();
        for(String key : parameters.keySet())  
        {  
        	String value = parameters.get(key);
        	list.add(key + "=" + value);
        }
        return list.stream().collect(Collectors.joining(";"));
    }
	
	/**
	 * Example: a header "_kawlt=abc; Path=/; Secure" splits into "_kawlt=abc", " Path=/" and "
	 * Secure"; only the first has exactly two parts and a listed name, so only _kawlt=abc is
	 * stored.
	 */
	public void saveCookie(HttpURLConnection conn) 
    {
		Map<String, List<String>> imap = conn.getHeaderFields();
		if (imap.containsKey("Set-Cookie")) {
			List<String> lString = imap.get("Set-Cookie");
			for (int i = 0; i < lString.size(); i++) {
				List<String> val = Arrays.asList(lString.get(i).split(";"));
				for (String c : val) {
					// A value that itself holds "=" splits into more than two parts, and a part
					// with no "=" into one, so both fail the length check and are not kept.
					String[] arr = c.split("=");
					// 카카오 로그인/세션 유지에 필요한 쿠키만 보관
					if (arr.length == 2 
							&& (
								arr[0].equals("UUID")
								|| arr[0].equals("MUID")
								|| arr[0].equals("SUID")
								|| arr[0].equals("RUID")
								|| arr[0].equals("XUID")
								|| arr[0].equals("_kadub")
								|| arr[0].equals("_maldive_oauth_webapp_session_key")
								|| arr[0].equals("TIARA")
								|| arr[0].equals("_kadu")
								|| arr[0].equals("_kawlt")
								|| arr[0].equals("_kawltea")
								|| arr[0].equals("_karmt")
								|| arr[0].equals("_karmtea")
								|| arr[0].equals("COMMERCE_SELLER_SESSION")
								|| arr[0].equals("_kc_auto_")
								|| arr[0].equals("__token__")
								)
							) {
						CookieContainer.put(arr[0], arr[1])	; 
					}
				}
			}
            // Rebuilt from the whole container, not just this response, so cookies from earlier
            // responses keep being sent.
            m_cookie = CookieContainer.entrySet().stream()
                    .map(k -> k.getKey().concat("=").concat(k.getValue()).concat("; "))
                    .collect(Collectors.joining());
			m_session = true;
		} else
			m_session = false;
	}

	/**
	 * Writes data as the request body and reads the reply as UTF-8 into resultText, joining lines
	 * with no separator. Unlike get it lets exceptions propagate, ignores the Header map and
	 * AllowAutoRedirect, and always sends m_cookie even when it is empty.
	 */
	public void post(String urlString, String data, String referer) throws Exception {
        URL url = new URL(urlString);
        this.httpsConn = (HttpsURLConnection) url.openConnection();
    
        httpsConn.setRequestMethod("POST");
        httpsConn.setRequestProperty("Accept", "*/*");
        httpsConn.setRequestProperty("Cache-Control", "no-cache");
        httpsConn.setRequestProperty("User-Agent", this.UserAgent);
        httpsConn.setRequestProperty("Accept-Language", "ko");
        httpsConn.setRequestProperty("x-requested-with", "XMLHttpRequest");
        httpsConn.setRequestProperty("Origin", "https://accounts.kakao.com");
        httpsConn.setRequestProperty("Referer", referer);
        httpsConn.setRequestProperty("Connection", "keep-alive");
        httpsConn.setConnectTimeout(10000);
        httpsConn.setReadTimeout(5000);
        httpsConn.setDoInput(true); 
        httpsConn.setDoOutput(true);
        httpsConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        httpsConn.setRequestProperty("Cookie", m_cookie);
        
        this.lastUrl = url.getPath();
        YDMAStringUtil.Print("=================url 시작" + lastUrl + "============================");
        YDMAStringUtil.Print("=================url 끝" + lastUrl + "============================");
        // A TLS context initialised with nulls uses the JVM's default key and trust managers.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        
        httpsConn.setSSLSocketFactory(context.getSocketFactory());
        
        httpsConn.connect();
        
        DataOutputStream wr = new DataOutputStream(httpsConn.getOutputStream());
        // writeBytes writes only the low eight bits of each char, so data must already be ASCII,
        // such as URL-encoded form text.
        wr.writeBytes(data);
        wr.flush();
        wr.close();

        // getResponseCode sends the request and waits for the status; cookies are saved before the
        // body is read, so they are kept even when getInputStream throws for a 4xx or 5xx status.
        int responseCode = httpsConn.getResponseCode();
        YDMAStringUtil.Print("\nSending 'POST' request to URL : " + url);
        YDMAStringUtil.Print("Response Code : " + responseCode);

        this.saveCookie(httpsConn);

        YDMAStringUtil.Print(this.m_session);

        final Charset charset = Charset.forName("UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(httpsConn.getInputStream(), charset));
        
        StringBuffer response = new StringBuffer();
 
        String inputLine;
 
        while ((inputLine = in.readLine()) != null) 
        {
            response.append(inputLine);
        }
 
        in.close();
        resultText = response.toString();
        YDMAStringUtil.Print(resultText);
	}
	
    /**
     * Failures inside the try are caught, leaving resultText empty and errorMessage set to the
     * exception message, and the connection is disconnected in every case.
     */
    public void get(String urlString, String contentType, String referer) throws IOException
    {
    	Url = urlString;
    	// Cleared first so a failed call leaves no text from the previous one.
    	this.resultText = "";
        errorMessage = "";
        String line = null;
        InputStream in = null;

        StringBuilder sbResult = new StringBuilder();
        try {
            URL url = new URL(urlString);
            httpsConn = (HttpsURLConnection) url.openConnection();
    
            httpsConn.setDoInput(true);             // 서버에서 읽기 모드지정
            httpsConn.setDoOutput(true);            // 서버로 쓰기 모드 지정
            httpsConn.setUseCaches(false);
            httpsConn.setDefaultUseCaches(false);
            
            // Both timeouts are one second here, far shorter than post's 10 and 5 seconds.
            httpsConn.setReadTimeout(1000);
            httpsConn.setConnectTimeout(1000);
            httpsConn.setRequestMethod("GET");
            httpsConn.setRequestProperty("Accept", "*.*");
            httpsConn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            httpsConn.setRequestProperty("Connection", "keep-alive");            
            httpsConn.setRequestProperty("User-Agent", UserAgent);
            httpsConn.setRequestProperty("Referer", referer);
            YDMAStringUtil.Print("reffer:" + referer);
            
            // Applied after the defaults above, so a Header entry named Accept, User-Agent,
            // Referer or Cache-Control replaces the value set earlier.
            for(String key : Header.keySet())
            { 
            	if (key.equals("Accept"))
            		httpsConn.setRequestProperty("Accept", Header.get(key));
            	else
            		httpsConn.setRequestProperty(key, Header.get(key));
            }
            
            // Set after the Header loop, so this value wins over any Content-Type entry in Header.
            httpsConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if(m_session)
            {
            	 httpsConn.setRequestProperty("Cookie", m_cookie);
            	 YDMAStringUtil.Print("=================url 시작" + url + "============================");
            	 YDMAStringUtil.Print("=================url 끝" + url + "============================");
            }
            
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);       
            httpsConn.setSSLSocketFactory(context.getSocketFactory());

            this.httpsConn.connect();

            if (this.AllowAutoRedirect)            	
        		this.httpsConn.setInstanceFollowRedirects(true);
        	else
        		this.httpsConn.setInstanceFollowRedirects(false);
            
            int responseCode = httpsConn.getResponseCode();

            this.saveCookie(this.httpsConn);

            // Any status other than 200, including a 3xx when redirects are not followed, takes
            // the error stream, so the body of such a response still ends up in resultText.
            if (responseCode == HttpsURLConnection.HTTP_OK) { 	// 정상 응답 
                in = httpsConn.getInputStream();
            } else {       														// 에러 발생 
                in = httpsConn.getErrorStream();
            }

            // The body is decoded as gzip when the response says so and read with the platform
            // default charset. Each line gets "\n" appended. A response with no stream gives "".
            if (in != null) {
            	if ("gzip".equalsIgnoreCase(httpsConn.getContentEncoding()))
            		in = new GZIPInputStream(in);
	            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
		            while ((line = reader.readLine()) != null) 
		            {
		                sbResult.append(String.format("%s\n", line));
		            }
				}
            }
            this.resultText = sbResult.toString();
        } catch (Exception e) {
        	this.resultText = "";
            errorMessage = e.getMessage();
        } finally {
            if (httpsConn != null) {
                httpsConn.disconnect();
            }
        }
    }
}
