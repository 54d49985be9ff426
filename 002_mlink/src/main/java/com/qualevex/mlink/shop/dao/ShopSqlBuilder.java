/*
 * Builds the WHERE-clause parts of product search SQL by appending AND conditions to a
 * StringBuffer that the caller passes in. Each part starts with AND and ends with CRLF, so the
 * caller must already have a WHERE clause over a table aliased A (and also B for the alias-B
 * builder). The four public builders run the same keyword, folder, category and search-text steps.
 * They differ only in what comes after: the proddup builder adds the exclusion from
 * appendProddupCondition, the plain builder adds the EXISTS_SHOPPING test, and the IN builders add
 * neither. buildShopGrpSql produces the quoted list that the proddup builder takes as sqlGrp.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public class ShopSqlBuilder {

    /**
     * All members are static, so nothing ever creates an instance.
     */
    private ShopSqlBuilder() {}

    /**
     * 상품조회/재등록/다시보내기 공통 WHERE 조건 빌더
     * @param sql       StringBuffer 누적 SQL
     * @param compno    업체번호
     * @param shopCd    쇼핑몰코드
     * @param shopSeq   쇼핑몰순서
     * @param proddup1  전송안된 상품만 조회
     * @param proddup2  쇼핑몰이 같으면 전송안된 상품만 조회
     * @param proddup3  아예 쇼핑몰이 달라도 전송안된 상품만 조회
     * @param dome      키워드
     * @param folder    폴더
     * @param categ     표준카테고리
     * @param searchgubun 검색구분
     * @param searchtxt   검색어
     * @param sqlGrp    쇼핑몰그룹 SQL IN 목록 문자열
     */
    public static void appendCommonProddupConditions(StringBuffer sql, String compno, String shopCd, String shopSeq,
            String proddup1, String proddup2, String proddup3,
            String dome, String folder, String categ, String searchgubun, String searchtxt, String sqlGrp) {
        // A non-empty keyword adds a ? placeholder instead of the value, so the caller must bind
        // dome at this spot in the parameter order whenever it is non-empty; any mismatch shifts
        // every later bound parameter.
        if (dome != null && !dome.isEmpty()) {
            sql.append("           AND GOODS_KEYWORD = ? \r\n");
        }
        // A null folder or "None" adds nothing. An empty folder keeps products that have no folder
        // row matching NOT_%. Any other value keeps products filed in exactly that folder.
        if (folder != null && !folder.equals("None")) {
            if (folder.isEmpty()) {
                // The %s slot takes the constant pattern NOT_%, where the underscore is itself a
                // LIKE wildcard, so a folder named NOTE also matches. compno is written as a bare
                // token without quotes, so it must be numeric text.
                sql.append(String.format("           AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER LIKE '%s') \r\n", compno, "NOT_%"));
            } else {
                // quoteEscape doubles quotes, so a folder named O'Neil is written as
                // FOLDER='O''Neil'.
                sql.append(String.format("           AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER='%s') \r\n", compno, quoteEscape(folder)));
            }
        }
        // This is a prefix match: categ 0101 yields CLASS_CD3 LIKE '0101%', which matches every
        // code that starts with 0101. The trailing % is appended outside String.format so that
        // format does not read it as a specifier.
        if (categ != null && !categ.isEmpty() && !categ.equals("None")) {
            sql.append(String.format("           AND CLASS_CD3 LIKE '%s", quoteEscape(categ))).append("%' \r\n");
        }
        // searchgubun is read only when searchtxt is non-empty, and it must then be non-null. The
        // four money-style columns go to buildNumericCondition, GOODS_SEARCH_CNT gets a comma
        // count, EXISTS_SHOPPING is left to the step below, and any other column goes through a
        // LIKE clause.
        if (searchtxt != null && !searchtxt.isEmpty()) {
            if (searchgubun.equals("GOODS_COST") || searchgubun.equals("DESCRITION") || searchgubun.equals("DELV_COST") || searchgubun.equals("RETURN_DELV_COST")) {
                sql.append(YDMAStringUtil.buildNumericCondition(searchgubun, searchtxt));
            } else if (searchgubun.equals("GOODS_SEARCH_CNT")) {
                // The expression counts the commas in GOODS_SEARCH by comparing its length before
                // and after they are removed. searchtxt 5 keeps rows with fewer than five commas.
                sql.append("           AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ").append(numericLiteral(searchtxt)).append("\r\n");
            } else if (!searchgubun.equals("EXISTS_SHOPPING")) {
                // columnName throws IllegalArgumentException before any text is appended if
                // searchgubun is not identifier-shaped.
                sql.append(YDMAStringUtil.buildLikeClause(columnName(searchgubun), searchtxt));
            }
        }
        // 쇼핑중인상품 조건 — searchgubun 분기 + appendProddupCondition
        if ("EXISTS_SHOPPING".equals(searchgubun)) {
            // "0" keeps products that have no shopprodin row, "1" keeps products that have at
            // least one, and any other text adds nothing. In this branch the send-status exclusion
            // is skipped.
            if ("0".equals(searchtxt)) {
                sql.append("           AND NOT EXISTS (SELECT 1 FROM shopprodin AS B WHERE A.COMPNO = B.COMPNO AND A.PRODSEQ = B.PRODSEQ)\r\n");
            } else if ("1".equals(searchtxt)) {
                sql.append("           AND EXISTS (SELECT 1 FROM shopprodin AS B WHERE A.COMPNO = B.COMPNO AND A.PRODSEQ = B.PRODSEQ)\r\n");
            }
        } else {
            // Every other searchgubun, including null or an empty search, always gets exactly one
            // NOT EXISTS exclusion against SHOPPRODIN.
            appendProddupCondition(sql, compno, shopCd, shopSeq, proddup1, proddup2, proddup3, sqlGrp);
        }
    }

    /**
     * 공통 WHERE 조건 빌더
     * proddup 계열 조건 없음
     */
    public static void appendCommonConditions(StringBuffer sql, String compno,
            String dome, String folder, String categ, String searchgubun, String searchtxt) {
        // The four builders repeat the keyword, folder, category and search-text steps separately,
        // so a change to any of them must be made in all four to keep results consistent.
        if (dome != null && !dome.isEmpty()) {
            sql.append("           AND GOODS_KEYWORD = ? \r\n");
        }
        if (folder != null && !folder.equals("None")) {
            if (folder.isEmpty()) {
                sql.append(String.format("           AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER LIKE '%s') \r\n", compno, "NOT_%"));
            } else {
                sql.append(String.format("           AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER='%s') \r\n", compno, quoteEscape(folder)));
            }
        }
        if (categ != null && !categ.isEmpty() && !categ.equals("None")) {
            sql.append(String.format("           AND CLASS_CD3 LIKE '%s", quoteEscape(categ))).append("%' \r\n");
        }
        if (searchtxt != null && !searchtxt.isEmpty()) {
            if (searchgubun.equals("GOODS_COST") || searchgubun.equals("DESCRITION") || searchgubun.equals("DELV_COST") || searchgubun.equals("RETURN_DELV_COST")) {
                sql.append(YDMAStringUtil.buildNumericCondition(searchgubun, searchtxt));
            } else if (searchgubun.equals("GOODS_SEARCH_CNT")) {
                sql.append("           AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ").append(numericLiteral(searchtxt)).append("\r\n");
            } else if (!searchgubun.equals("EXISTS_SHOPPING")) {
                sql.append(YDMAStringUtil.buildLikeClause(columnName(searchgubun), searchtxt));
            }
        }
        // 쇼핑중인상품 조건: "0"미전송만, "1"전송된만
        if ("EXISTS_SHOPPING".equals(searchgubun)) {
            // An EXISTS_SHOPPING value other than 0 or 1 leaves the query unrestricted, and any
            // other searchgubun adds no shopprodin test at all.
            if ("0".equals(searchtxt)) {
                sql.append("           AND NOT EXISTS (SELECT 1 FROM shopprodin AS B WHERE A.COMPNO = B.COMPNO AND A.PRODSEQ = B.PRODSEQ)\r\n");
            } else if ("1".equals(searchtxt)) {
                sql.append("           AND EXISTS (SELECT 1 FROM shopprodin AS B WHERE A.COMPNO = B.COMPNO AND A.PRODSEQ = B.PRODSEQ)\r\n");
            }
        }
    }

    /**
     * IN 서브쿼리용 공통 WHERE 조건 빌더
     * EXISTS_SHOPPING 케이스 없음
     */
    public static void appendCommonConditionsIN(StringBuffer sql, String compno,
            String dome, String folder, String categ, String searchgubun, String searchtxt) {
        // When searchgubun is EXISTS_SHOPPING, this builder adds nothing for the search, because
        // the text branch skips it and there is no shopping branch.
        if (dome != null && !dome.isEmpty()) {
            sql.append("           AND GOODS_KEYWORD = ? \r\n");
        }
        if (folder != null && !folder.equals("None")) {
            if (folder.isEmpty()) {
                sql.append(String.format("           AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER LIKE '%s') \r\n", compno, "NOT_%"));
            } else {
                sql.append(String.format("           AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER='%s') \r\n", compno, quoteEscape(folder)));
            }
        }
        if (categ != null && !categ.isEmpty() && !categ.equals("None")) {
            sql.append(String.format("           AND CLASS_CD3 LIKE '%s", quoteEscape(categ))).append("%' \r\n");
        }
        if (searchtxt != null && !searchtxt.isEmpty()) {
            if (searchgubun.equals("GOODS_COST") || searchgubun.equals("DESCRITION") || searchgubun.equals("DELV_COST") || searchgubun.equals("RETURN_DELV_COST")) {
                sql.append(YDMAStringUtil.buildNumericCondition(searchgubun, searchtxt));
            } else if (searchgubun.equals("GOODS_SEARCH_CNT")) {
                sql.append("           AND (LENGTH(GOODS_SEARCH)-LENGTH(REPLACE(GOODS_SEARCH, ',', ''))) < ").append(numericLiteral(searchtxt)).append("\r\n");
            } else if (!searchgubun.equals("EXISTS_SHOPPING")) {
                sql.append(YDMAStringUtil.buildLikeClause(columnName(searchgubun), searchtxt));
            }
        }
    }

    /**
     * alias B 사용 공통 WHERE 조건 빌더
     * (B.GOODS_KEYWORD / B.CLASS_CD3 / B.GOODS_SEARCH 를 직접 참조)
     * EXISTS_SHOPPING 케이스 없음
     */
    public static void appendCommonConditionsINAliaseB(StringBuffer sql, String compno,
            String dome, String folder, String categ, String searchgubun, String searchtxt) {
        // The keyword, category, comma-count and LIKE columns are qualified with B, but the folder
        // subqueries still correlate on A.COMPAYNY_GOODS_CD, so the outer query must expose both
        // aliases. buildNumericCondition receives the bare searchgubun.
        if (dome != null && !dome.isEmpty()) {
            sql.append("           AND B.GOODS_KEYWORD = ? \r\n");
        }
        if (folder != null && !folder.equals("None")) {
            if (folder.isEmpty()) {
                sql.append(String.format("           AND NOT EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER LIKE '%s') \r\n", compno, "NOT_%"));
            } else {
                sql.append(String.format("           AND EXISTS (SELECT 1 FROM shopprodfolders AS F WHERE COMPNO=%s AND F.COMPAYNY_GOODS_CD = A.COMPAYNY_GOODS_CD AND FOLDER='%s') \r\n", compno, quoteEscape(folder)));
            }
        }
        if (categ != null && !categ.isEmpty() && !categ.equals("None")) {
            sql.append(String.format("           AND B.CLASS_CD3 LIKE '%s", quoteEscape(categ))).append("%' \r\n");
        }
        if (searchtxt != null && !searchtxt.isEmpty()) {
            if (searchgubun.equals("GOODS_COST") || searchgubun.equals("DESCRITION") || searchgubun.equals("DELV_COST") || searchgubun.equals("RETURN_DELV_COST")) {
                sql.append(YDMAStringUtil.buildNumericCondition(searchgubun, searchtxt));
            } else if (searchgubun.equals("GOODS_SEARCH_CNT")) {
                sql.append("           AND (LENGTH(B.GOODS_SEARCH)-LENGTH(REPLACE(B.GOODS_SEARCH, ',', ''))) < ").append(numericLiteral(searchtxt)).append("\r\n");
            } else if (!searchgubun.equals("EXISTS_SHOPPING")) {
                // B. is added only after columnName has validated the bare name; GOODS_SEARCH
                // becomes B.GOODS_SEARCH.
                sql.append(YDMAStringUtil.buildLikeClause("B." + columnName(searchgubun), searchtxt));
            }
        }
    }

    /** proddup1/2/3 분기 — 쇼핑중인상품 제외 조건 */
    private static void appendProddupCondition(StringBuffer sql, String compno,
            String shopCd, String shopSeq, String proddup1, String proddup2, String proddup3, String sqlGrp) {
        // proddup1, proddup2 and proddup3 are tested in that order, and only the first Y counts.
        // Each branch drops products that have a SHOPPRODIN row whose SHOPSENDSTATUS is not 9000.
        // The scope narrows from the shop group, to shopCd, to any shop, and by default to the
        // exact pair of shopCd and shopSeq.
        if ("Y".equals(proddup1)) {
            // 전송안된 상품만 조회 & 같은 쇼핑몰 그룹내에 전송된 상품 제외
            sql.append("           AND NOT EXISTS (SELECT 1 FROM SHOPPRODIN AS B \r\n")
               .append("                            WHERE A.COMPNO=B.COMPNO \r\n")
               .append("                              AND A.PRODSEQ=B.PRODSEQ \r\n")
               .append("                              AND B.SHOPSENDSTATUS <> 9000 \r\n")
               .append(String.format("                              AND B.SHOPCD='%s' \r\n", quoteEscape(shopCd)));
            // Both branches close the subquery's parenthesis. A null or empty sqlGrp makes this
            // behave like proddup2. sqlGrp is inserted as given, so it must already be a quoted
            // list such as 'X','Y'.
            if (sqlGrp != null && !sqlGrp.isEmpty()) {
                sql.append(String.format("                              AND B.ShopSeq in (%s) ) \r\n", sqlGrp));
            } else {
                sql.append(") \r\n");
            }
        } else if ("Y".equals(proddup2)) {
            // 전송안된 상품만 조회 & 같은 쇼핑몰내에 전송된 상품 제외
            sql.append("           AND NOT EXISTS (SELECT 1 FROM SHOPPRODIN AS B \r\n")
               .append("                            WHERE A.COMPNO=B.COMPNO \r\n")
               .append("                              AND A.PRODSEQ=B.PRODSEQ \r\n")
               .append("                              AND B.SHOPSENDSTATUS <> 9000 \r\n")
               .append(String.format("                              AND B.SHOPCD='%s') \r\n", quoteEscape(shopCd)));
        } else if ("Y".equals(proddup3)) {
            // 전송안된 상품만 조회
            sql.append("           AND NOT EXISTS (SELECT 1 FROM SHOPPRODIN AS B \r\n")
               .append("                            WHERE A.COMPNO=B.COMPNO \r\n")
               .append("                              AND A.PRODSEQ=B.PRODSEQ \r\n")
               .append("                              AND B.SHOPSENDSTATUS <> 9000) \r\n");
        } else {
            // 동일 쇼핑몰 기본 조건
            sql.append("           AND NOT EXISTS (SELECT 1 FROM SHOPPRODIN AS B \r\n")
               .append("                            WHERE A.COMPNO=B.COMPNO \r\n")
               .append("                              AND A.PRODSEQ=B.PRODSEQ \r\n")
               .append("                              AND B.SHOPSENDSTATUS <> 9000 \r\n")
               .append(String.format("                              AND B.SHOPCD='%s' \r\n", quoteEscape(shopCd)))
               .append(String.format("                              AND B.ShopSeq='%s') \r\n", quoteEscape(shopSeq)));
        }
    }

    /** SQL 문자열 리터럴에 넣을 값의 작은따옴표 이스케이프 */
    private static String quoteEscape(String value) {
        // it's becomes it''s. A null value passes through, and String.format then writes the text
        // null into the literal.
        return value == null ? null : value.replace("'", "''");
    }

    /** SQL 숫자 리터럴로 쓸 값 변환 (숫자가 아니면 NumberFormatException) */
    private static String numericLiteral(String value) {
        // trim removes surrounding spaces, and toPlainString avoids exponent form, so " 1E+2 " is
        // written as 100. Non-numeric text throws NumberFormatException, and null throws
        // NullPointerException.
        return new BigDecimal(value.trim()).toPlainString();
    }

    /** SQL 컬럼명으로 쓸 값 검사 */
    private static String columnName(String name) {
        // The name must start with a letter or underscore, then continue with letters, digits,
        // underscores or dots. GOODS_SEARCH and B.X pass; a leading digit, a space, a quote or
        // null is rejected.
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IllegalArgumentException("Invalid column name: " + name);
        }
        return name;
    }

    /**
     * 쇼핑몰그룹 SQL IN 목록 빌더.
     * 그룹의 각 항목을 작은따옴표로 감싸 쉼표로 연결한다.
     */
    public static String buildShopGrpSql(String shopCd, String shopSeq) throws Exception {
        // The returned list is used as it is. An empty list yields an empty string, which
        // appendProddupCondition treats the same as no group.
        List<String> shopgrp = ShopCommonDao.get().getShopGroupWithShopseq(shopCd, shopSeq);
        // Each entry is wrapped in single quotes and the entries are joined by commas, so X and Y
        // give 'X','Y', ready to go inside the IN (...) list.
        return shopgrp.stream()
                      .map(s -> "'" + s + "'")
                      .collect(Collectors.joining(","));
    }
}
