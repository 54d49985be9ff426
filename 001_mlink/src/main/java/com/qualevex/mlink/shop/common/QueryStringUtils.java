/*
 * Builds parameterized SQL text from a column-name list and a table name, with every value left as
 * a ? placeholder for later binding. Names are inserted exactly as given.
 */
package com.qualevex.mlink.shop.common;

import java.util.List;
import java.util.stream.Collectors;

public class QueryStringUtils {

	/**
	 * Example: fields [a, b] and table t give "INSERT INTO t(a, b) VALUES (?, ?)"; an empty list
	 * gives "INSERT INTO t() VALUES ()".
	 */
	public static String queryStringInsert(List<String> fileds, String tableName){
		
			StringBuilder sb = new StringBuilder();
			sb.append(String.format("INSERT INTO %s(" , tableName));
			String v_fileds = fileds.stream()
								   .collect(Collectors.joining(", "));
			sb.append(v_fileds);
			sb.append(") VALUES (");
			String val =  fileds.stream()
				                .map((field)->(String.valueOf("?")))
			            	    .collect(Collectors.joining(", "));
			sb.append(val);
			sb.append(")");
			
		return sb.toString();
	}
	
	
	/**
	 * Example: [a, b] gives "UPDATE t SET a = ?,b = ?", joined with no space and ending without a
	 * WHERE clause.
	 */
	public static String queryStringUpdate(List<String> fileds, String tableName){
			StringBuilder sb = new StringBuilder();
			
			sb.append(String.format("UPDATE %s SET " , tableName));
			
			
			String str_update = fileds.stream()
									  .map((field) -> (field.concat(" = ?")))
					     			  .collect(Collectors.joining(","));
			
			sb.append(str_update);
			
		return sb.toString();
	}
	
	
	/**
	 * Uses the MySQL ON DUPLICATE KEY UPDATE form, which has 2n placeholders. The binder supplies
	 * each value twice, first in insert order and then again for the update part. Example: [a, b]
	 * gives "INSERT INTO t(a, b) VALUES (?, ?) ON DUPLICATE KEY UPDATE a = ?,b = ?" with four
	 * parameters.
	 */
	public static String queryStringInsertOrUpdate(List<String> fileds, String tableName){
		
			StringBuilder sb = new StringBuilder();
			sb.append(String.format("INSERT INTO %s(" , tableName));
			String v_fileds = fileds.stream()
								   .collect(Collectors.joining(", "));
			sb.append(v_fileds);
			sb.append(") VALUES (");
			String val =  fileds.stream()
				                .map((field)->(String.valueOf("?")))
			            	    .collect(Collectors.joining(", "));
			sb.append(val);
			sb.append(") ");
			
			sb.append("ON DUPLICATE KEY UPDATE ");
			
			String str_update = fileds.stream()
					  .map((field) -> (field.concat(" = ?")))
	     			  .collect(Collectors.joining(","));
			
			sb.append(str_update);
			
		return sb.toString();
	}
}
