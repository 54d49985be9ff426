/*
 * Reads a company's wholesale mall accounts, with their mall names, as DomemallDTO beans through
 * one base SELECT that every query extends with its own tail. query binds the logged-in company
 * number as the only parameter. It gives an empty list when the database call fails.
 */
package com.qualevex.mlink.tot.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.dto.DomemallDTO;

import java.sql.Connection;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * The company's wholesale (dome) mall accounts (shopdtldome, with the mall name from shopinfodome).
 * CODE_DIVISION is the goods-code prefix of the products that come from the mall.
 */
public class DomemallDAO {

	private static DomemallDAO instance = new DomemallDAO();

	/**
	 * The trailing space lets tails begin directly with ORDER BY or AND; the LEFT JOIN keeps
	 * accounts whose mall has no info row, and their SHOPNM comes back as ''.
	 */
	private static final String SELECT = "SELECT d.SHOPSEQ AS SHOPSEQ, IFNULL(d.SHOPCD, '') AS SHOPCD, IFNULL(i.SHOPNM, '') AS SHOPNM, "
			+ "IFNULL(d.SHOPPINGID, '') AS SHOPPINGID, IFNULL(d.NICKNM1, '') AS NICKNM1, IFNULL(d.CODEDIVISION, '') AS CODE_DIVISION "
			+ "FROM shopdtldome AS d LEFT JOIN shopinfodome AS i ON d.SHOPCD = i.SHOPCD WHERE d.COMPNO = ? ";

	public static DomemallDAO get() {
		return instance;
	}

	private List<DomemallDTO> query(String sql) {
		YDMAStringUtil.Print(sql);
		try (Connection conn = DBCPInit.getInstance().getConnection()) {
			return new QueryRunner().query(conn, sql, new BeanListHandler<DomemallDTO>(DomemallDTO.class),
					YDMASessonUtil.getCompnoInfo().getCompno());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
			return new java.util.ArrayList<>();
		}
	}

	/** Every wholesale mall account of the company. */
	public List<DomemallDTO> selectDomemallInfos() {
		return query(SELECT + "ORDER BY d.SHOPCD, d.SHOPSEQ");
	}

	/** One entry per wholesale mall (its first account), for the mall pickers of the product screens. */
	public List<DomemallDTO> selectDomemallQuickInfo() {
		// The correlated subquery keeps each mall's smallest SHOPSEQ: a mall with accounts 3 and 5
		// gives only account 3.
		return query(SELECT + "AND d.SHOPSEQ = (SELECT MIN(x.SHOPSEQ) FROM shopdtldome AS x WHERE x.COMPNO = d.COMPNO AND x.SHOPCD = d.SHOPCD) "
				+ "ORDER BY i.SHOPNM, d.SHOPCD");
	}
}
