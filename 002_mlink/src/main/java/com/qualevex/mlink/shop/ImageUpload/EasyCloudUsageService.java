/*
 * Tracks the monthly traffic of image servers listed in the database and marks each one usable or
 * not. chk_EasyCloudUsageParser resolves each server's host to an IP, logs in to the hosting panel
 * and scrapes that IP's traffic from the server list. chk_EasyCloudUsageAPI takes the figure from
 * MLinkAPI instead. Both write the figure and a Y/N flag back through ShopCommonDao, after
 * isEnabled has filtered the rows, and get() returns the shared instance.
 */
package com.qualevex.mlink.shop.ImageUpload;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.mlink.MLinkAPI;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class EasyCloudUsageService {
	private static EasyCloudUsageService daoInstance = new EasyCloudUsageService();
	private static final String BASE_URL = "https://mypage.iteasy.co.kr/cloud/main/";
	private static final String BASE_ID = "YOUR_EASYCLOUD_ID";
	private static final String BASE_PW = "YOUR_EASYCLOUD_PASSWORD";

	public static EasyCloudUsageService get() {
		return daoInstance;
	}
	
    /**
     * Returns 0 when the IP is not listed, when its traffic cell has no number, or when any step
     * throws, so a caller cannot tell a failed scrape from zero traffic.
     */
    public double fetchTraffic(String ipaddr) {
    	double useTraff = 0;

    	IShopCommonLogin l = new IShopCommonLogin() {};
    	Map<String, String> loginCookies = new HashMap<>();
        
        try {
        	loginCookies = l.loginCookie(BASE_ID, BASE_PW, "EasyCloud", true,"");
        	
            Connection.Response response = Jsoup.connect("https://cloud.iteasy.co.kr/server/panel/list/ajax01")						            
						            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36")
						            .referrer("https://cloud.iteasy.co.kr/server/panel/page01")
						            .cookies(loginCookies)
						            .data("page", "1")
						            .data("sch_col", "B.kvp_ip")
						            .data("sch_text", "")
						            .method(Connection.Method.POST)						            
						            .ignoreContentType(true)
            						.execute();
            
    		String body = response.body();
            // The reply is HTML carried with escaped slashes, so each "\/" is turned back into "/"
            // before parsing.
            body = body.replace("\\/", "/");
            
            // Jsoup drops bare tr and td tags that sit outside a table, so the fragment is wrapped
            // in a table before it is parsed.
            String cleanHtml = "<table>" + body + "</table>";

            Document doc = Jsoup.parse(cleanHtml);
            String val = "";
            
            // column 2 holds the server IP, column 7 its traffic figure
            Elements rows = doc.select("tr");
            for (Element row : rows) {
                Elements cells = row.select("td");
                
                // Rows with fewer than eight cells cannot hold both indexed columns and are
                // skipped.
                if (cells.size() < 8) continue;
                
                String currentIp  = cells.get(2).text().trim();

                if (currentIp.equals(ipaddr)) {
	                // Takes the first number in the traffic cell, e.g. "123.45 GB" gives 123.45.
	                // If several rows carry the same IP, the last one read overwrites the earlier
	                // values.
	                Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");
	                Matcher matcher = pattern.matcher(cells.get(7).text());
	                
	                if (matcher.find()) {
	                	val = matcher.group();
	                }
                }

            }
            
            
            if(!val.equals("")) {
                useTraff = Double.parseDouble(val);
            }
            
            
        } catch (Exception e) {
               e.printStackTrace();
        }
        
        return useTraff;
    }
        
    
    /**
     * Skips rows that fail isEnabled and the one host excluded by name. Only the first resolved
     * address is used; getAllByName throws rather than returning an empty array, so get(0) always
     * has an element. Example: traffic 120 against a limit of 100 gives N, 0 gives N (also the
     * result of a failed scrape), and 50 gives Y. Any exception, such as an unresolvable host,
     * stops the loop for all remaining rows.
     */
    public void chk_EasyCloudUsageParser() throws Exception {
		List<CloudinaryApiInfoDto> list = ShopCommonDao.get().getEasyCloudUsage2();
    	
		for(CloudinaryApiInfoDto dto: list) {
			if (isEnabled(dto)) {
				if(!dto.getCloudname().equals("main-server.example")) {
			      	List<String> allIps = EasyCloudUsageService.resolveAllIps(dto.getCloudname());
			      	String ipaddr = allIps.get(0);
			      	
			      	double useTraff = fetchTraffic(ipaddr);
			
					String use_yn = "Y";
					if(useTraff >= dto.getUse_limit()) use_yn = "N";
					if(useTraff == 0) use_yn = "N";
									
					ShopCommonDao.get().updateEasyCloudUsageApisecret(dto.getSeq(), dto.getCloudname(), Double.toString(useTraff), use_yn);
				}
			}
		}
    }        
    
    /**
     * Uses the same Y/N rule as chk_EasyCloudUsageParser, but the usage figure is the apisecret of
     * the DTO returned by MLinkAPI, and that string is stored back unchanged. Only rows whose
     * returned DTO has a non-null apikey are updated. A non-numeric apisecret throws
     * NumberFormatException out of the loop.
     */
    public void chk_EasyCloudUsageAPI() throws Exception {
		List<CloudinaryApiInfoDto> list = ShopCommonDao.get().getEasyCloudUsage2();
    	
		for(CloudinaryApiInfoDto dto: list) {
			if (isEnabled(dto)) {
				CloudinaryApiInfoDto dto2 = MLinkAPI.get().findEasyCloudStatus(dto);
				if(dto2.getApikey() != null) {
					
					String use_yn = "Y";
					if(Double.parseDouble(dto2.getApisecret()) >= dto2.getUse_limit()) use_yn = "N";
					if(Double.parseDouble(dto2.getApisecret()) == 0) use_yn = "N";
									
					ShopCommonDao.get().updateEasyCloudUsageApisecret(dto2.getSeq(), dto2.getCloudname(), dto2.getApisecret(), use_yn);
				}
			}
		}
    }    
    
    /**
     * True only when the DTO exists and its cloud name, api key and api secret are all non-null
     * and non-empty.
     */
    public boolean isEnabled(CloudinaryApiInfoDto dto) {
    	if(dto != null) {
    		if(dto.getCloudname()!=null && !dto.getCloudname().isEmpty()) {
				if(dto.getApikey() != null && !dto.getApikey().isEmpty()) {
					if(dto.getApisecret() != null && !dto.getApisecret().isEmpty()) {
						return true;
					}
				}
    		}
    	}
    	return false;
    }
    
    /**
     * Accepts either a bare host or a full URL and returns every resolved address as text, IPv4 or
     * IPv6, in the order InetAddress gives them.
     */
    public static List<String> resolveAllIps(String urlString)
            throws MalformedURLException, UnknownHostException {

        String host = extractHost(urlString);
        InetAddress[] addrs = InetAddress.getAllByName(host);

        return Arrays.stream(addrs)
                .map(InetAddress::getHostAddress)
                .collect(Collectors.toList());
    }

    private static String extractHost(String urlOrHost) throws MalformedURLException {
        String s = urlOrHost.trim();

        if (!s.matches("^[a-zA-Z][a-zA-Z0-9+\\-.]*://.*")) {
            s = "http://" + s;
        }

        URL url = new URL(s);
        String host = url.getHost();
        if (host == null || host.isEmpty()) {
            throw new MalformedURLException("호스트를 추출할 수 없습니다: " + urlOrHost);
        }
        return host;
    }
}
