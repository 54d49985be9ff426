/*
 * Reads display-category rows from the shopcategorys table with Apache Commons DbUtils, mapping
 * result columns onto ShoppingMallCategoryDto properties by name. One instance is created with the
 * class and returned by get(); it holds no other state, so each call takes its own connection from
 * the DBCPInit pool and closes it before returning. One method returns every row for a shop code,
 * the other a single row for a shop code and category code.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/////////////////////////////////////////////////////////////////////////
//
// Class Name	: 	ShopAdditionalDao
//
// Description	:	쇼핑몰 추가 관련 Dao Class 
//
//
////////////////////////////////////////////////////////////////////////

public class ShopAdditionalDao {

	/**
	 * Created once when the class is loaded, so get() never returns null.
	 */
	private static ShopAdditionalDao instance = new ShopAdditionalDao();
	
	public static ShopAdditionalDao get() {
		return instance;
	}
	
	//쇼핑몰 별 전시 카테고리 정보
	public List<ShoppingMallCategoryDto> getShopCategoryInfo(String shopCode) throws Exception {
	     
		List<ShoppingMallCategoryDto> result = new ArrayList<ShoppingMallCategoryDto>();
	    
	    // BeanListHandler turns each result row into one ShoppingMallCategoryDto; a shop code with
	    // no rows gives an empty list, not null.
	    ResultSetHandler<List<ShoppingMallCategoryDto>> h = new BeanListHandler<ShoppingMallCategoryDto>(ShoppingMallCategoryDto.class);
	    QueryRunner run = new QueryRunner();
	    // The connection is taken before the try block, so if getConnection throws there is
	    // nothing to close and the exception goes straight to the caller.
	    Connection conn = DBCPInit.getInstance().getConnection();
	    
	    try {
		    // The shop code is bound as a parameter rather than joined into the SQL text.
		    String sqlString ="SELECT * FROM shopcategorys WHERE SHOPCD=?";
		    result = run.query(conn, sqlString, h, shopCode);
		    
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	// A query failure is printed and passed on to the caller. The finally block still closes
	    	// the connection.
	    	throw e;
	    } finally {
	    	conn.close();
	    }
	    
	    return result;
	}
	
	//카카오 전시 카테고리 정보
	public ShoppingMallCategoryDto getKakaoCategoryInfo(String shopCode, String categoryCode) throws Exception {
	     
		ShoppingMallCategoryDto result = new ShoppingMallCategoryDto();
	    
	    // BeanHandler maps only the first row and returns null when SHOPCD and CODE match nothing,
	    // so callers must check the result for null.
	    BeanHandler<ShoppingMallCategoryDto> h = new BeanHandler<ShoppingMallCategoryDto>(ShoppingMallCategoryDto.class);
	    QueryRunner run = new QueryRunner();
	    Connection conn = DBCPInit.getInstance().getConnection();
	    
	    try {
		    String sqlString ="SELECT * FROM shopcategorys WHERE SHOPCD=? AND CODE=?";
		    result = run.query(conn, sqlString, h, shopCode, categoryCode);
		    
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw e;
	    } finally {
	    	// Closing here runs whether the query succeeded or threw, so the pooled connection is
	    	// handed back in both cases.
	    	conn.close();
	    }
	    
	    return result;
	}
}
