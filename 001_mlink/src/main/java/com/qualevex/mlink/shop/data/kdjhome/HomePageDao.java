/*
 * Loads home-page data over HTTP: the session user's charge balance, formatted as a won amount,
 * and the FAQ and notice lists from a notice server, turned into the DTOs returned to callers.
 * Callers reach the one shared instance through get(). Each method catches any exception and
 * returns whatever it had built by then, so a failed call yields an empty DTO or an empty or
 * partial list.
 */
package com.qualevex.mlink.shop.data.kdjhome;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.NoticesListDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomePageDao {
	static HomePageDao instance = new HomePageDao();

	public static HomePageDao get(){
		return instance;
	}

	public ReservedListDto PersonalB2bReserved(){
		ReservedListDto reserve = new ReservedListDto();

		try{
			String urlcarry = String.format("http://api.vendor.example:8080/api/v1/smschargeselect?userid=%s",YDMASessonUtil.getUserInfo().getUserId());

			OkHttpClient client = new OkHttpClient().newBuilder().build();
			MediaType.parse("application/json");
			okhttp3.Request request = new okhttp3.Request.Builder().url(urlcarry).method("GET", null).addHeader("Content-Type", "application/json").build();
			okhttp3.Response response = client.newCall(request).execute();

			// 응답 배열의 다섯 번째 값을 금액으로 표시
			String tmp = response.body().string();
			// Keeps only the text between the first '[' and the first ']'. For a reply like
			// {"v":["a","b","c","d","12000"]}, stripping the quotes and splitting on commas leaves
			// 12000 as the fifth item. A reply with no ']' or fewer than five items throws, and
			// mycash stays unset.
			tmp = tmp.substring(tmp.indexOf("[")+1,tmp.indexOf("]"));
			tmp = tmp.replaceAll("\"", "");
			List<String> smschargemst = Arrays.asList(tmp.split(","));

			DecimalFormat myFormatter = new DecimalFormat("###,###,###");
			// parseInt needs a plain integer, so 12000.5 throws; 1234567 is grouped by threes into
			// 1,234,567 and shown as ￦ 1,234,567.
			String output = myFormatter.format(Integer.parseInt(smschargemst.get(4)));
			reserve.setMycash("￦ ".concat(output));
		} catch(Exception e){
			e.getStackTrace();
		}

		return reserve;
	}


	public List<PersonalNoticesDto> getB2bFaq(){
		List<PersonalNoticesDto> persNoticeInfo = new ArrayList<>();

		try{
			String result;
			String tmp,postBody;

			tmp = "/API/faq.php";
			result=null;
			postBody="";
			HttpClientEx ex = HttpClientEx.get()
					.addParam("ContentType","application/x-www-form-urlencoded");
			MLinkCommon.get();
			// An empty body is posted; a null or empty reply skips parsing and the list stays
			// empty.
			result = ex.Post("http://notice.vendor.example".concat(tmp),postBody);

			if(result != null && result.length() > 0 ){

				ObjectMapper mapper = new ObjectMapper();
				NoticesListDto faq = mapper.readValue(result, NoticesListDto.class);

				// Each FAQ entry becomes a received-message item with fixed status, type, sender
				// and shop code; only subject, write date and URL come from the entry. A null
				// lists field throws and leaves the list empty.
				for(NoticesDto dto : faq.lists){
					PersonalNoticesDto perlist = new PersonalNoticesDto();

					perlist.setStatus("확인필요");
					perlist.setMtype("받은메시지");
					perlist.setSubject(dto.getSubject());
					perlist.setOrder_dname("관리자");
					perlist.setWriter("엠링크");
					perlist.setQ_datetime(dto.getW_date());
					perlist.setUrl(dto.url);
					perlist.setShopcd("mlink000");

					persNoticeInfo.add(perlist);
				}
			}
		}  catch(Exception e){ e.getStackTrace(); }

		return persNoticeInfo;
	}



	public List<NoticesDto> B2bNotices(){
		NoticesListDto noticeInfo = new NoticesListDto();
		List<NoticesDto> list = new ArrayList<>();

		try{
			String result;
			String tmp,postBody;

			tmp = "/API/notice.php";
			result=null;
			postBody="";
			HttpClientEx ex = HttpClientEx.get()
					.addParam("ContentType","application/x-www-form-urlencoded");
			MLinkCommon.get();
			result = ex.Post("http://notice.vendor.example".concat(tmp),postBody);

			if(result != null && result.length() > 0 ){

				ObjectMapper mapper = new ObjectMapper();
				noticeInfo = mapper.readValue(result, NoticesListDto.class);

				// Every notice gets the fixed shop code before it is copied into the returned
				// list.
				Arrays.stream(noticeInfo.lists).forEach(s->s.setShopcd("mlink000"));

				for(NoticesDto ntdto : noticeInfo.lists){
					list.add(ntdto);
				}
			}
		}  catch(Exception e){ e.getStackTrace(); }

		return list;
	}
}
