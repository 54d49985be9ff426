/*
 * Reads which goods codes of the current company sit in which product folder from shopprodfolders,
 * mapping each row to a ProductFolderDTO with commons-dbutils through one shared instance.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.ProductFolderDTO;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Product folders of the company (shopprodfolders: which goods code is in which folder).
 */
public class ProductOperatingDAO {

	private static ProductOperatingDAO instance = new ProductOperatingDAO();

	public static ProductOperatingDAO get() {
		return instance;
	}

	/** Every (folder, goods code) row of the company, by folder; the screens group them by folder and count. */
	public List<ProductFolderDTO> getProductFolders() {
		// Rows whose FOLDER is null or empty are dropped by the IFNULL test. BeanListHandler fills
		// ProductFolderDTO properties by these column labels.
		String sql = "SELECT FOLDER AS FOLDER, COMPAYNY_GOODS_CD AS COMPAYNY_GOODS_CD FROM shopprodfolders "
				+ "WHERE COMPNO = ? AND IFNULL(FOLDER, '') <> '' ORDER BY FOLDER, COMPAYNY_GOODS_CD";
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanListHandler<ProductFolderDTO>(ProductFolderDTO.class),
					YDMASessonUtil.getCompnoInfo().getCompno());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			// A database failure gives an empty list, so callers cannot tell it from a company
			// with no folders.
			return new java.util.ArrayList<>();
		}
	}
}
