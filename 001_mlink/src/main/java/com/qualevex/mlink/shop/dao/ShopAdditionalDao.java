/*
 * Reads shop category rows from the shopcategorys table through one shared instance, using Commons
 * DbUtils to map columns onto ShoppingMallCategoryDto beans. Each call borrows a connection from
 * DBCPInit and closes it in finally.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.Yd.data.dao.DBCPInit;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

public class ShopAdditionalDao {

	/**
	 * Created eagerly when the class loads, so get() always returns this same object.
	 */
	private static ShopAdditionalDao instance = new ShopAdditionalDao();
	
	public static ShopAdditionalDao get() {
		return instance;
	}
	
	/**
	 * If the query throws, the exception is printed and the empty list is returned instead; a
	 * failure to get or close the connection still propagates.
	 */
	public List<ShoppingMallCategoryDto> getShopCategoryInfo(String shopCode) throws Exception {
		List<ShoppingMallCategoryDto> result = new ArrayList<>();
		ResultSetHandler<List<ShoppingMallCategoryDto>> validateRsHandler = new BeanListHandler<>(ShoppingMallCategoryDto.class);
		QueryRunner run = new QueryRunner();
		Connection con = DBCPInit.getInstance().getConnection();
		try {
			StringBuilder validate = new StringBuilder();
			validate.append("SELECT * FROM shopcategorys WHERE SHOPCD=?");
			
			// The shop code is bound to the placeholder, and BeanListHandler gives one bean per
			// matching row, or an empty list when none match.
			result = run.query(con, validate.toString(), validateRsHandler, shopCode);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			con.close();
		}
		return result;
	}

	/**
	 * No matching row gives null, and a failed query throws its exception. If several rows
	 * match, only the first is mapped.
	 */
	public ShoppingMallCategoryDto getKakaoCategoryInfo(String shopCode, String categoryCode) throws Exception {
		// This fresh instance is always replaced by the query result or abandoned when the
		// exception is rethrown.
		ShoppingMallCategoryDto result = new ShoppingMallCategoryDto();
		ResultSetHandler<ShoppingMallCategoryDto> validateRsHandler = new BeanHandler<>(ShoppingMallCategoryDto.class);
		QueryRunner run = new QueryRunner();
		Connection con = DBCPInit.getInstance().getConnection();
		try {
			StringBuilder validate = new StringBuilder();
			validate.append("SELECT * FROM shopcategorys WHERE SHOPCD=?");
			validate.append(" AND CODE=?");
			
			result = run.query(con, validate.toString(), validateRsHandler, shopCode, categoryCode);
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			con.close();
		}
		return result;
	}
}
