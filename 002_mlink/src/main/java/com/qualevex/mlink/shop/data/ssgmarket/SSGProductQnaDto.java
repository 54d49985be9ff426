/*
 * Plain public-field types bound by Jackson: QnaSearchList reads the answer, in which every list
 * entry wraps its question under a qna key, and RequestParameter holds the two period strings of
 * the request body.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * SSG product Q&A API (/api/postng/qnaList.ssg): the request period and the answer
 * {"result":{"resultCode":"00","qnaList":[{"qna":{...}}]}}. Field names are the JSON keys.
 */
public class SSGProductQnaDto {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class QnaSearchList {
		public Result result;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			public String resultCode;
			public String resultMessage;
			public String resultDesc;
			/**
			 * Starts empty, so an answer without qnaList leaves an empty list.
			 */
			public List<QnaList> qnaList = new ArrayList<>();

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class QnaList {
				/**
				 * Null when an entry has no qna object.
				 */
				public Qna qna;
			}

			/** One customer question. */
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Qna {
				public String postngId;
				public String postngTitleNm;
				public String postngCntt;
				public String itemId;
				public String itemNm;
				public String ordNo;
				public String regDts;
				public String regpeId;
			}
		}
	}

	/** Request body {"postngReq":{"qnaStartDt":"yyyyMMddHHmm","qnaEndDt":"..."}}. */
	public static class RequestParameter {
		public PostngReq postngReq;

		public static class PostngReq {
			public String qnaStartDt;
			public String qnaEndDt;
		}
	}
}
