/*
 * Backs up and restores database tables through pooled JDBC connections taken from DBCPInit. The
 * backup path fills one EnvironmentBackupDto step by step: getBackupCnt stores the row count,
 * getBackupSQL stores a key/value column list for JSON_OBJECT and a plain column list, and
 * getBackupPrimaryKeys turns that plain list into the non-key "col=?" update list, so it must run
 * after getBackupSQL. getEnvironmentBackup then reads rows as JSON arrays of up to 1000 objects,
 * and getRestoreCreateSQL builds an INSERT ... ON DUPLICATE KEY UPDATE from the same fields. The
 * restore setters bind DTO values by position into a caller-supplied statement, and each database
 * method returns its connection in a finally block.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Singleton holder; the private constructor leaves the eagerly created static instance as the only
 * one.
 */
public class MLinkDBBackupDao {

    /**
     * Created when the class loads, so get() never has to create it.
     */
    public static MLinkDBBackupDao instance = new MLinkDBBackupDao();

    /**
     * 생성자
     */
    private MLinkDBBackupDao() {

    }

    /**
     * 인스턴스 알아오기
     * @return MLinkDBBackupDao 인스턴스
     * */
    public static MLinkDBBackupDao get() {
        return instance;
    }

    /* 테이블 건수 조회 */
    public EnvironmentBackupDto getBackupCnt(EnvironmentBackupDto tab) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;
        int result                    = 0;

        try {
            connection =   DBCPInit.getInstance().getConnection();

            // The table name is concatenated because identifiers cannot be bound as parameters,
            // and the whole statement, table name included, is then upper-cased.
            String sql = "SELECT COUNT(*) FROM "+tab.getTname();
            sql = sql.toUpperCase();
            //-------------------------------------------------------------------------
                        // Query 실행
                        //-------------------------------------------------------------------------
            pstmt= connection.prepareStatement(sql);
                        rs = pstmt.executeQuery();
                        //-------------------------------------------------------------------------
                        // 결과 조회
                        //-------------------------------------------------------------------------
            while(rs.next()){
                result = rs.getInt(1);
                }
            } catch (Exception ex) {
            // The stack trace is printed and the exception rethrown, so tab is left without a
            // count and the caller sees the failure.
            ex.printStackTrace();
                    throw ex;
             }finally {
            DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
             }
        // Reached only when no exception escaped, after the connection is back in the pool.
        tab.setCnt(result);
        return tab;
        }


    //getMetaData
    public EnvironmentBackupDto getBackupSQL(EnvironmentBackupDto tab) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;
        List<String> columnNameSel = new ArrayList<>();
        List<String> columnNameIns = new ArrayList<>();
        try {
            connection =   DBCPInit.getInstance().getConnection();

            String sql = "SELECT * FROM "+tab.getTname();
            sql = sql.toUpperCase();
            //-------------------------------------------------------------------------
                        // Query 실행
                        //-------------------------------------------------------------------------
            pstmt= connection.prepareStatement(sql);
                        rs = pstmt.executeQuery();
            ResultSetMetaData metadata = rs.getMetaData();
            int columnCount = metadata.getColumnCount();
            //-------------------------------------------------------------------------
                        // column Name
                        //-------------------------------------------------------------------------
                        for (int i = 1; i <= columnCount; i++ ) {
                            // Each entry is a lower-case quoted key followed by the raw column
                            // name, e.g. SHOP_ID gives 'shop_id',SHOP_ID, so the joined selsql
                            // forms key/value pairs for JSON_OBJECT and the JSON keys come out in
                            // lower case.
                            columnNameSel.add("'"+metadata.getColumnName(i).toLowerCase()+"'," + metadata.getColumnName(i));
                            // The plain names, e.g. SHOP_ID,NAME, later serve as both the INSERT
                            // column list and the input to getBackupPrimaryKeys.
                            columnNameIns.add(metadata.getColumnName(i));
                        }
            } catch (Exception ex) {
            ex.printStackTrace();
                    throw ex;
             }finally {
            DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
             }
        // For columns SHOP_ID and NAME, selsql becomes 'shop_id',SHOP_ID,'name',NAME and inssql
        // becomes SHOP_ID,NAME.
        tab.setSelsql(columnNameSel.stream().collect(Collectors.joining(",")));
        tab.setInssql(columnNameIns.stream().collect(Collectors.joining(",")));
        return tab;
        }

    /* 테이블 키값조회 */
    public EnvironmentBackupDto getBackupPrimaryKeys(EnvironmentBackupDto tab) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;
        List<String> pkColumnSet = new ArrayList<>();
        List<String> result = new ArrayList<>();
        try {
                    connection =   DBCPInit.getInstance().getConnection();
            DatabaseMetaData meta = connection.getMetaData();
            // Catalog is null, the schema is the connection's current one, and the table name is
            // passed as given, without the upper-casing the other queries apply.
            rs = meta.getPrimaryKeys(null, connection.getSchema(), tab.getTname());

            while (rs.next()) {

                String pkColumnName = rs.getString("COLUMN_NAME");
                pkColumnSet.add(pkColumnName);
            }

        } catch (SQLException ex) {
                        ex.printStackTrace();
            throw ex;

        } finally {
            DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
        }

        //col에서 pk 뺀 나머지
        String [] columns = tab.getInssql().split(",");
        ArrayList<String> columnName = new ArrayList<>(Arrays.asList(columns));

        for (String colnm : columnName) {
            // A column is kept only when no key name starts with it; with key SHOP_ID, a column
            // SHOP_ID is dropped and NAME is kept.
            if( !pkColumnSet.stream().anyMatch(s1 -> s1.startsWith(colnm)) ) {
                result.add(colnm);
                }
            }
        // Kept columns NAME and ADDR give NAME=?,ADDR=?; if every column is a key, the list is
        // empty and the value is just =?.
        tab.setOrgcolums(result.stream().collect(Collectors.joining("=?,")) + "=?");
    return tab;
            }


    /* Backup Data 조회 */
    public String getEnvironmentBackup(int s, EnvironmentBackupDto tab) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;
        String result = "";

        try {
            connection =   DBCPInit.getInstance().getConnection();
            List<String> lstSelect = new ArrayList<>();
            // The three parts join into SELECT JSON_ARRAYAGG(JSON_OBJECT('shop_id',SHOP_ID,...))
            // FROM (SELECT * FROM TABLE limit ?, 1000) T, which uses MySQL syntax and needs selsql
            // from getBackupSQL.
            lstSelect.add("SELECT JSON_ARRAYAGG(JSON_OBJECT(\n");
            lstSelect.add(tab.getSelsql());
            lstSelect.add(")) FROM (SELECT * FROM "+tab.getTname().toUpperCase()+"  limit ?, 1000) T");

            String str_select = lstSelect.stream().collect(Collectors.joining());

            pstmt= connection.prepareStatement(str_select);
            // s is the offset of the first row, so offsets 0, 1000, 2000 and so on step through a
            // table whose size getBackupCnt reports.
            pstmt.setInt(1, s);
            rs = pstmt.executeQuery();

            // The aggregate yields a single row; for an offset past the last row MySQL's
            // JSON_ARRAYAGG gives NULL, so the method can return null rather than the initial
            // empty string.
            while(rs.next()){
                result = rs.getString(1);
                }

            // Returning from inside try still runs the finally block, so the connection is
            // released before the caller gets the JSON.
            return result;

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }

    /**
     * Builds restore SQL text only, without a connection; it needs inssql and orgcolums filled by
     * getBackupSQL and getBackupPrimaryKeys.
     */
    public String getRestoreCreateSQL(EnvironmentBackupDto tab) throws Exception{

        List<String> lstSelect = new ArrayList<>();
        // The column count sets the number of placeholders; an empty inssql still splits into one
        // element and yields a single ?.
        int colLst = tab.getInssql().split(",").length;
        // For 3 columns this makes ?,?,?, and the next line cuts the trailing comma to leave
        // ?,?,?.
        String repeated = String.join("", Collections.nCopies(colLst, "?,"));
                repeated = repeated.substring(0,repeated.length()-1);
        lstSelect.add("INSERT INTO "+tab.getTname() + " ("+tab.getInssql()+") \n");
        lstSelect.add("values("+ repeated + ") \n");
        // Columns SHOP_ID,NAME,ADDR with key SHOP_ID give 3 insert placeholders plus 2 in
        // NAME=?,ADDR=?, so a caller must bind 5 values.
        lstSelect.add("ON DUPLICATE KEY UPDATE "+tab.getOrgcolums());

        return lstSelect.stream().collect(Collectors.joining());
        }


    /* 환경설정 복원 */
    public void setSystemConfRestore(String sql, ShopPreferencesDto dto) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;

        try {

            connection =   DBCPInit.getInstance().getConnection();
            // Upper-casing covers the whole text, including any literals the caller put in it.
            sql = sql.toUpperCase();
            pstmt= connection.prepareStatement(sql);

            // The first block binds 19 values starting with compno; the second binds the same 18
            // without compno, 37 placeholders in all, and the statement must list its columns in
            // this exact order.
            int rowIdx = 0;
            pstmt.setString(++rowIdx, dto.getCompno());
            pstmt.setString(++rowIdx, dto.getSuggprocnt());
            pstmt.setString(++rowIdx, dto.getOrdperiod());
            pstmt.setString(++rowIdx, dto.getOrdstatus());
            pstmt.setString(++rowIdx, dto.getOrdimptper());
            pstmt.setString(++rowIdx, dto.getProdmng());
            pstmt.setString(++rowIdx, dto.getProdlink());
            pstmt.setString(++rowIdx, dto.getProdfail());
            pstmt.setString(++rowIdx, dto.getExcepkeywdyn());
            pstmt.setString(++rowIdx, dto.getExcepkeywd());
            pstmt.setString(++rowIdx, dto.getProdnm_lenmngyn());
            pstmt.setString(++rowIdx, dto.getStscperiod());
            pstmt.setString(++rowIdx, dto.getEnddate());
            pstmt.setString(++rowIdx, dto.getDeliverynm());
            pstmt.setString(++rowIdx, dto.getProdsearchyn());
            // proccnt is bound as an int, while every other value here is bound as a string.
            pstmt.setInt(++rowIdx,    dto.getProccnt());
            pstmt.setString(++rowIdx, dto.getDeliverycost());
            pstmt.setString(++rowIdx, dto.getProddup1());
            pstmt.setString(++rowIdx, dto.getProddup2());
            // This block starts the second set of placeholders, which has no compno.
            pstmt.setString(++rowIdx, dto.getSuggprocnt());
            pstmt.setString(++rowIdx, dto.getOrdperiod());
            pstmt.setString(++rowIdx, dto.getOrdstatus());
            pstmt.setString(++rowIdx, dto.getOrdimptper());
            pstmt.setString(++rowIdx, dto.getProdmng());
            pstmt.setString(++rowIdx, dto.getProdlink());
            pstmt.setString(++rowIdx, dto.getProdfail());
            pstmt.setString(++rowIdx, dto.getExcepkeywdyn());
            pstmt.setString(++rowIdx, dto.getExcepkeywd());
            pstmt.setString(++rowIdx, dto.getProdnm_lenmngyn());
            pstmt.setString(++rowIdx, dto.getStscperiod());
            pstmt.setString(++rowIdx, dto.getEnddate());
            pstmt.setString(++rowIdx, dto.getDeliverynm());
            pstmt.setString(++rowIdx, dto.getProdsearchyn());
            pstmt.setInt   (++rowIdx, dto.getProccnt());
            pstmt.setString(++rowIdx, dto.getDeliverycost());
            pstmt.setString(++rowIdx, dto.getProddup1());
            pstmt.setString(++rowIdx, dto.getProddup2());

            // The statement is printed before it is run, so the log line appears even when the
            // update then fails.
            YDMAStringUtil.Print("[setSystemConfRestore]" + pstmt.toString());
            pstmt.executeUpdate();

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }


    /* 쇼핑몰 상세 복원 */
    public void setShopDtlRestore(String sql, ShoppingMallDetailDto dto) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;

        try {

            connection =   DBCPInit.getInstance().getConnection();
            sql = sql.toUpperCase();
            pstmt= connection.prepareStatement(sql);

            int rowIdx = 0;
            // The first block binds 25 values starting with compno, shopcd and shopseq; the second
            // repeats 22 of them without those three, so the statement needs 47 placeholders in
            // this order.
            pstmt.setString(++rowIdx, dto.getCompno());
            pstmt.setString(++rowIdx, dto.getShopcd());
            pstmt.setString(++rowIdx, dto.getShopseq());
            pstmt.setString(++rowIdx, dto.getShoppingid());
            pstmt.setString(++rowIdx, dto.getPassword());
            // nicknm2 is bound before nicknm1 in both blocks, so the statement's columns must
            // follow that order.
            pstmt.setString(++rowIdx, dto.getNicknm2());
            pstmt.setString(++rowIdx, dto.getNicknm1());
            pstmt.setString(++rowIdx, dto.getAuthkey1());
            pstmt.setString(++rowIdx, dto.getAuthkey2());
            pstmt.setString(++rowIdx, dto.getOrderexcel1());
            pstmt.setString(++rowIdx, dto.getOrderexcel2());
            pstmt.setString(++rowIdx, dto.getOrderexcel3());
            pstmt.setString(++rowIdx, dto.getApikey());
            pstmt.setString(++rowIdx, dto.getSuppstditem());
            pstmt.setString(++rowIdx, dto.getSuppstdrati());
            pstmt.setString(++rowIdx, dto.getDealtread());
            pstmt.setString(++rowIdx, dto.getShopcompar());
            pstmt.setString(++rowIdx, dto.getEditauthkey1());
            pstmt.setString(++rowIdx, dto.getEditapikey());
            pstmt.setString(++rowIdx, dto.getRegcnt());
            pstmt.setString(++rowIdx, dto.getExcessyn());
            pstmt.setString(++rowIdx, dto.getExcesscnt());
            pstmt.setString(++rowIdx, dto.getShopgrp());
            pstmt.setString(++rowIdx, dto.getCookiekey());
            pstmt.setString(++rowIdx, dto.getCookies());

            // The second set of values starts here with shoppingid.
            pstmt.setString(++rowIdx, dto.getShoppingid());
            pstmt.setString(++rowIdx, dto.getPassword());
            pstmt.setString(++rowIdx, dto.getNicknm2());
            pstmt.setString(++rowIdx, dto.getNicknm1());
            pstmt.setString(++rowIdx, dto.getAuthkey1());
            pstmt.setString(++rowIdx, dto.getAuthkey2());
            pstmt.setString(++rowIdx, dto.getOrderexcel1());
            pstmt.setString(++rowIdx, dto.getOrderexcel2());
            pstmt.setString(++rowIdx, dto.getOrderexcel3());
            pstmt.setString(++rowIdx, dto.getApikey());
            pstmt.setString(++rowIdx, dto.getSuppstditem());
            pstmt.setString(++rowIdx, dto.getSuppstdrati());
            pstmt.setString(++rowIdx, dto.getDealtread());
            pstmt.setString(++rowIdx, dto.getShopcompar());
            pstmt.setString(++rowIdx, dto.getEditauthkey1());
            pstmt.setString(++rowIdx, dto.getEditapikey());
            pstmt.setString(++rowIdx, dto.getRegcnt());
            pstmt.setString(++rowIdx, dto.getExcessyn());
            pstmt.setString(++rowIdx, dto.getExcesscnt());
            pstmt.setString(++rowIdx, dto.getShopgrp());
            pstmt.setString(++rowIdx, dto.getCookiekey());
            pstmt.setString(++rowIdx, dto.getCookies());

            // 비밀번호, 인증키가 로그에 남지 않도록 바인딩 전 SQL만 출력
            YDMAStringUtil.Print("[setShopDtlRestore]" + sql);
            pstmt.executeUpdate();

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }


    /* 쇼핑몰 상세 복원 (도매) */
    public void setShopDtlDomeRestore(String sql, ShoppingMallDetailDto dto) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;

        try {

            connection =   DBCPInit.getInstance().getConnection();
            sql = sql.toUpperCase();
            pstmt= connection.prepareStatement(sql);

            int rowIdx = 0;
            // This first block of 25 values must match the statement's column order exactly, as in
            // setShopDtlRestore.
            pstmt.setString(++rowIdx, dto.getCompno());
            pstmt.setString(++rowIdx, dto.getShopcd());
            pstmt.setString(++rowIdx, dto.getShopseq());
            pstmt.setString(++rowIdx, dto.getShoppingid());
            pstmt.setString(++rowIdx, dto.getPassword());
            pstmt.setString(++rowIdx, dto.getNicknm2());
            pstmt.setString(++rowIdx, dto.getNicknm1());
            pstmt.setString(++rowIdx, dto.getAuthkey1());
            pstmt.setString(++rowIdx, dto.getAuthkey2());
            pstmt.setString(++rowIdx, dto.getOrderexcel1());
            pstmt.setString(++rowIdx, dto.getOrderexcel2());
            pstmt.setString(++rowIdx, dto.getOrderexcel3());
            pstmt.setString(++rowIdx, dto.getApikey());
            pstmt.setString(++rowIdx, dto.getSuppstditem());
            pstmt.setString(++rowIdx, dto.getSuppstdrati());
            pstmt.setString(++rowIdx, dto.getDealtread());
            pstmt.setString(++rowIdx, dto.getShopcompar());
            pstmt.setString(++rowIdx, dto.getEditauthkey1());
            pstmt.setString(++rowIdx, dto.getEditapikey());
            pstmt.setString(++rowIdx, dto.getRegcnt());
            pstmt.setString(++rowIdx, dto.getExcessyn());
            pstmt.setString(++rowIdx, dto.getExcesscnt());
            pstmt.setString(++rowIdx, dto.getShopgrp());
            pstmt.setString(++rowIdx, dto.getCookiekey());
            pstmt.setString(++rowIdx, dto.getCookies());

            // The second block again leaves out compno, shopcd and shopseq.
            pstmt.setString(++rowIdx, dto.getShoppingid());
            pstmt.setString(++rowIdx, dto.getPassword());
            pstmt.setString(++rowIdx, dto.getNicknm2());
            pstmt.setString(++rowIdx, dto.getNicknm1());
            pstmt.setString(++rowIdx, dto.getAuthkey1());
            pstmt.setString(++rowIdx, dto.getAuthkey2());
            pstmt.setString(++rowIdx, dto.getOrderexcel1());
            pstmt.setString(++rowIdx, dto.getOrderexcel2());
            pstmt.setString(++rowIdx, dto.getOrderexcel3());
            pstmt.setString(++rowIdx, dto.getApikey());
            pstmt.setString(++rowIdx, dto.getSuppstditem());
            pstmt.setString(++rowIdx, dto.getSuppstdrati());
            pstmt.setString(++rowIdx, dto.getDealtread());
            pstmt.setString(++rowIdx, dto.getShopcompar());
            pstmt.setString(++rowIdx, dto.getEditauthkey1());
            pstmt.setString(++rowIdx, dto.getEditapikey());
            pstmt.setString(++rowIdx, dto.getRegcnt());
            pstmt.setString(++rowIdx, dto.getExcessyn());
            pstmt.setString(++rowIdx, dto.getExcesscnt());
            pstmt.setString(++rowIdx, dto.getShopgrp());
            pstmt.setString(++rowIdx, dto.getCookiekey());
            pstmt.setString(++rowIdx, dto.getCookies());


            // 비밀번호, 인증키가 로그에 남지 않도록 바인딩 전 SQL만 출력
            YDMAStringUtil.Print("[setShopDtlDomeRestore]" + sql);
            pstmt.executeUpdate();

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }


    /* 쇼핑몰 마스터 복원 */
    public void setShopMstRestore(String sql, ShoppingMallDetailDto dto) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;

        try {

            connection =   DBCPInit.getInstance().getConnection();
            sql = sql.toUpperCase();
            pstmt= connection.prepareStatement(sql);

            int rowIdx = 0;
            pstmt.setString(++rowIdx, dto.getCompno());
            pstmt.setString(++rowIdx, dto.getShopcd());
            // The master methods read getDealtrade, while the detail methods read getDealtread;
            // these are two separate getters of the DTO.
            pstmt.setString(++rowIdx, dto.getDealtrade());
            pstmt.setString(++rowIdx, dto.getIdnum());
            pstmt.setString(++rowIdx, dto.getDealtrade());
            pstmt.setString(++rowIdx, dto.getIdnum());

            // Prints the statement before executing it, so the log line appears even when the
            // update then fails.
            YDMAStringUtil.Print("[setShopMstRestore]" + pstmt.toString());
            pstmt.executeUpdate();

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }


    /* 쇼핑몰 마스터 복원 (도매) */
    public void setShopMstDomeRestore(String sql, ShoppingMallDetailDto dto) throws Exception {

        Connection connection        = null;
        PreparedStatement pstmt      = null;
        ResultSet rs                 = null;

        try {

            connection =   DBCPInit.getInstance().getConnection();
            sql = sql.toUpperCase();
            pstmt= connection.prepareStatement(sql);

            int rowIdx = 0;
            // Position 1 is compno and position 2 is shopcd; positions 3 to 6 give dealtrade and
            // idnum twice.
            pstmt.setString(++rowIdx, dto.getCompno());
            pstmt.setString(++rowIdx, dto.getShopcd());
            pstmt.setString(++rowIdx, dto.getDealtrade());
            pstmt.setString(++rowIdx, dto.getIdnum());
            pstmt.setString(++rowIdx, dto.getDealtrade());
            pstmt.setString(++rowIdx, dto.getIdnum());

            YDMAStringUtil.Print("[setShopMstDomeRestore]" + pstmt.toString());
            pstmt.executeUpdate();

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }finally {
                // Runs whether or not the update succeeded, so the connection goes back to the
                // pool in both cases.
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
                        }
            }

}
