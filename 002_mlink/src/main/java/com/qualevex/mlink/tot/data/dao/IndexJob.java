/*
 * Plain mutable bean read and written only through its accessors; nothing is checked or copied on
 * set.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One pending statement of index_distribution: its id and the SQL text to run.
 */
public class IndexJob {

	/**
	 * Stays zero until setId is called.
	 */
	private long id;
	private String sqlText;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

}
