/*
 * Posts answers to product questions on the shop's site and records each result on the question
 * objects. excute logs in once with the first entry's credentials. It then passes each entry whose
 * stat is the product-question label to productQnaAns, which sends one form POST per entry with
 * the shared cookie map and appends the updated entry to the result list.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ShopMelchiQuestionEnrollment extends ShopMelchiQuestionContext implements IShopCommonLogin {

	OkHttpClient client = new OkHttpClient().newBuilder().build();
	
	
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		
        List<QuestListDto> dtoArray = new ArrayList<>();
        
        Map<String, String> loginCookie = null; 
        
        // Credentials come from the first entry only, so every entry must belong to the same
        // account. An empty list throws here, outside the try below.
        loginCookie = loginCookie(
        		prodList.get(0).getShopid(),  // id
        		prodList.get(0).getShopPw(),  // pw
                "shop0106", 
                true, 
                "", 
                "", 
                ""
        );
        
        // An exception from any entry ends the loop; the catch prints it, and the entries already
        // handled are still returned.
        try {
        	
			for(QuestListDto questListDto : prodList ) {
				
				// Entries with any other stat are skipped and left out of the result. A null stat
				// throws and stops the loop.
				if( questListDto.getStat().equals("상품문의") ) {
					
					productQnaAns(questListDto,prodList,dtoArray,loginCookie);	
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return dtoArray;
	}
    private void productQnaAns(QuestListDto questListDto, List<QuestListDto> prodList, List<QuestListDto> dtoArray
    							,Map<String, String> loginCookie) throws Exception {
        
            // Only the answer text is URL-encoded, and a null answer becomes the text null. For
            // qnaseq 7 and answer "a b" the body is parentSeq=7&api_id=&api_seq=&contents=a+b.
            String json = "parentSeq="+questListDto.getQnaseq()+"&api_id=&api_seq=&contents="
            		+URLEncoder.encode(String.valueOf(questListDto.getAnsws()), "UTF-8");
            
            MediaType mediaType = MediaType.parse("");
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
              .url("https://scm.smelchi.com/member/board/qna/product/add/answer.json")
              .method("POST", body)
              .addHeader("Cookie", loginCookie.entrySet().stream().map(c -> c.getKey() + "=" + c.getValue()).collect(Collectors.joining("; ")) )
              .addHeader("Accept", "application/json, text/javascript, */*; q=0.01")
              .addHeader("Accept-Language", "ko")
              .addHeader("X-Timezone", "GMT+09:00")
              .addHeader("Content-Type", "application/x-www-form-urlencoded")
              .addHeader("Referer", "https://scm.smelchi.com/member/board/qna/product/list")
              .addHeader("Host", "scm.smelchi.com")
              .build();
            
            try (Response response = client.newCall(request).execute()) {
            	
                // Only status 200 sets qnastat. Any other status is recorded as code 400 with
                // qnastat unchanged, and both branches add the entry so the caller sees every
                // attempt.
                if( response.code() == 200) {
                	
        			questListDto.setQnastat("103"); //처리완료
        			questListDto.setCode(String.valueOf(response.code()));
        			
        			dtoArray.add(questListDto);
        			
                }else {
                	
        			questListDto.setCode("400");
        			
        			dtoArray.add(questListDto);
                	
                }
              
            }catch (Exception e) {
            		// The rethrow reaches excute, whose catch ends the loop.
            		throw new Exception(e);
            }
    	
    }

	
}
