/*
 * Plain data holders for product Q&A traffic. QnaSearchList nests a Result, whose qnaList holds
 * QnaList wrappers, each with one Qna record. AnsQna carries the outcome of posting an answer.
 * RequestParameter and RequestParameter2 carry two filter and paging sets, and RequestAA holds
 * answer entries. Every field is a String or a list, so numbers and dates travel as text and
 * callers format or parse them themselves.
 */
package com.qualevex.mlink.shop.data.lotteon;

import java.util.List;

public class LotteOnProductQnaDto {


    /**
     * The whole payload sits under result, so a reader must go through result before reaching
     * resultCode or any question.
     */
    public static class QnaSearchList {
        public Result result;

        public static class Result {
            public String resultCode;
            public String resultMessage;
            public String resultDesc;
            /**
             * totalCount is kept as text, so any paging arithmetic with it needs a parse first.
             */
            public String totalCount;
            public List<QnaList> qnaList;

            /**
             * Each list element wraps its record in the qna field instead of holding the fields
             * directly, so a question is reached as result.qnaList.get(i).qna.
             */
            public static class QnaList {
                public Qna qna;

                public Qna getQna() {
                    return qna;
                }

                public void setQna(Qna qna) {
                    this.qna = qna;
                }
            }

            /**
             * Carries a per-record returnCode and message next to the question fields. Fields are
             * public and also have plain getters and setters, so either access path reads and
             * writes the same value.
             */
            public static class Qna {


                public String returnCode;
                public String message;
                public String trGrpCd;
                public String trNo;
                public String pdQndNo;
                public String qstTypCd;
                public String qnaStatCd;
                public String spdNo;
                public String sitmNo;
                public String qstCnts;
                public String regDttm;

                public String getReturnCode() {
                    return returnCode;
                }

                public void setReturnCode(String returnCode) {
                    this.returnCode = returnCode;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getTrGrpCd() {
                    return trGrpCd;
                }

                public void setTrGrpCd(String trGrpCd) {
                    this.trGrpCd = trGrpCd;
                }

                public String getTrNo() {
                    return trNo;
                }

                public void setTrNo(String trNo) {
                    this.trNo = trNo;
                }

                public String getPdQndNo() {
                    return pdQndNo;
                }

                public void setPdQndNo(String pdQndNo) {
                    this.pdQndNo = pdQndNo;
                }

                public String getQstTypCd() {
                    return qstTypCd;
                }

                public void setQstTypCd(String qstTypCd) {
                    this.qstTypCd = qstTypCd;
                }

                public String getQnaStatCd() {
                    return qnaStatCd;
                }

                public void setQnaStatCd(String qnaStatCd) {
                    this.qnaStatCd = qnaStatCd;
                }

                public String getSpdNo() {
                    return spdNo;
                }

                public void setSpdNo(String spdNo) {
                    this.spdNo = spdNo;
                }

                public String getSitmNo() {
                    return sitmNo;
                }

                public void setSitmNo(String sitmNo) {
                    this.sitmNo = sitmNo;
                }

                public String getQstCnts() {
                    return qstCnts;
                }

                public void setQstCnts(String qstCnts) {
                    this.qstCnts = qstCnts;
                }

                public String getRegDttm() {
                    return regDttm;
                }

                public void setRegDttm(String regDttm) {
                    this.regDttm = regDttm;
                }
            }
        }
    }

    /**
     * Holds the reply to posting an answer; postngId is the identifier returned with the result
     * code, message and description.
     */
    public static class AnsQna {
        public Result result;

        public static class Result {
            public String resultCode;
            public String resultMessage;
            public String resultDesc;
            public String postngId;
        }
    }
    /**
     * Filters by registration date range and qnaStatCd, with pageNo and rowsPerPage as text that
     * the caller must format.
     */
    public static class RequestParameter {
        public String trGrpCd;
        public String trNo;
        public String regStrDttm;
        public String regEndDttm;
        public String qnaStatCd;
        public String pageNo;
        public String rowsPerPage;
    }
    /**
     * A second filter set: a date range (scStrtDt to scEndDt), a keyword, seller product and item
     * numbers and names, lrtrNo, and the same text-typed paging pair.
     */
    public static class RequestParameter2 {
        public String scStrtDt;
        public String scEndDt;
        public String vocLcsfCd;
        public String slrInqProcStatCd;
        public String scKwd;
        public String spdNo;
        public String spdNm;
        public String sitmNo;
        public String sitmNm;
        public String lrtrNo;
        public String pageNo;
        public String rowsPerPage;
    }

    /**
     * Unlike the other holders, these fields have no public modifier and no accessors, so only
     * code in this package can fill them directly.
     */
    public static class RequestAA {
        List<AnsInfo> ansInfo;

        /**
         * One answer entry: ansCnts is the answer text, addressed by trGrpCd, trNo and pdQnaNo
         * together with spdNo and sitmNo.
         */
        public static class AnsInfo {
            String trGrpCd;
            String trNo;
            String pdQnaNo;
            String spdNo;
            String sitmNo;
            String ansCnts;
        }
    }



}
