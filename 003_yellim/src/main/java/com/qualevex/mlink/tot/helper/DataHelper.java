/*
 * Builds SQL statement text and comma-joined IN-list strings for the product tables described by
 * DBCode (SHOPPRODIN, SHOPPRODINFO, SHOP_OPTPRODIN and SHOP_OPTPRODINFO). Each query builder takes
 * a lowercase table key and reads that table's name and column arrays from DBCode. It then emits a
 * statement with one ? per column, so the caller binds values in the array's order and appends its
 * own WHERE or other clauses. An unrecognised non-null key makes each query builder return an
 * empty string instead of throwing. All methods are static and share no mutable state.
 */
package com.qualevex.mlink.tot.helper;

import com.qualevex.mlink.tot.code.DBCode;
import com.qualevex.mlink.tot.dto.ProductDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/*
 * 데이터에 관련된 보조 기능 모음
 */
public class DataHelper {

	/**
	 * These are the flag values that getInQueryParametersJoinString matches. Because the constants
	 * are private, outside callers must pass the literal strings "SENDSEQ" or "COMPAYNY_GOODS_CD".
	 */
	private static final String SEND_SEQ = "SENDSEQ";
	private static final String COMPAYNY_GOODS_CD = "COMPAYNY_GOODS_CD";
	
	/*
	 * 상품정보 리스트의 데이터를 parameter가 in 쿼리에 사용될 수 있도록 쉼표(,) 로 묶어준다.
	 */
	public static String getInQueryParametersJoinString(List<ProductDTO> DTOs, String flag) {
		// The result stays "" when the list is null or empty or when the flag matches neither
		// case, so callers get an empty string, never null. flag must be non-null, because a
		// switch on a null String throws NullPointerException.
		String inQueryParameters = "";
		if(DTOs != null && DTOs.size() > 0) {
			switch(flag) {
				case SEND_SEQ: 
					// Values are joined with a bare comma, with no quotes or spaces added. For
					// example, SENDSEQ values "10" and "11" give "10,11". The caller decides how
					// this text goes into an IN clause.
					inQueryParameters = DTOs.stream().map(p -> p.getSENDSEQ()).collect(Collectors.joining(","));
					break;
				case COMPAYNY_GOODS_CD: 
					inQueryParameters = DTOs.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.joining(","));
					break;
			}
		}
		return inQueryParameters;
	}
	
	/*
	 * insert 문 sql 컬럼명 리턴
	 */
	public static String getQueryInsertColumns(String tableName) {
		String result = "";
		// The four cases differ only in which DBCode entry they read. Any other key returns "".
		switch(tableName) {
			case "shopprodin":
				// The column list is joined with ", ", so columns [A, B] give "INSERT INTO t (A,
				// B) \r\nVALUES (".
				result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODIN.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOPPRODIN.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				// Writes one ? per column, and the last iteration writes the closing parenthesis;
				// three columns give "VALUES (?,?,?)". Because the ")" is only written inside the
				// loop, the column array must hold at least one entry.
				for(int i = 0 ; i < DBCode.SHOPPRODIN.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOPPRODIN.insert_columns.length - 1) {
						result = result.concat(")");
					} else {
						result = result.concat(",");
					}
				}
				// The trailing CRLF and space let a caller concatenate further SQL directly onto
				// the statement.
				result = result.concat("\r\n ");
				break;
				
			case "shopprodinfo":
				result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODINFO.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOPPRODINFO.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				for(int i = 0 ; i < DBCode.SHOPPRODINFO.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOPPRODINFO.insert_columns.length - 1) {
						result = result.concat(")");
					} else {
						result = result.concat(",");
					}
				}
				result = result.concat("\r\n ");
				break;
				
			case "shop_optprodin":
				result = result.concat("INSERT INTO ").concat(DBCode.SHOP_OPTPRODIN.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOP_OPTPRODIN.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				for(int i = 0 ; i < DBCode.SHOP_OPTPRODIN.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOP_OPTPRODIN.insert_columns.length - 1) {
						result = result.concat(")");
					} else {
						result = result.concat(",");
					}
				}
				result = result.concat("\r\n ");
				break;
				
			case "shop_optprodinfo":
				result = result.concat("INSERT INTO ").concat(DBCode.SHOP_OPTPRODINFO.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOP_OPTPRODINFO.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				for(int i = 0 ; i < DBCode.SHOP_OPTPRODINFO.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOP_OPTPRODINFO.insert_columns.length - 1) {
						result = result.concat(")");
					} else {
						result = result.concat(",");
					}
				}
				result = result.concat("\r\n ");
				break;
		}
		return result;
	}
	
	/*
	 * update 문 sql 컬럼명 리턴
	 */
	public static String getQueryUpdateColumns(String tableName) {
		String result = "";
		switch(tableName) {
			case "shopprodin":
				result = result.concat("UPDATE " + DBCode.SHOPPRODIN.tableName + "  \r\n");
				// shopprodin and shopprodinfo take their SET list from insert_columns, while the
				// two option tables use update_columns. Changing insert_columns therefore also
				// changes which columns these UPDATE statements overwrite.
				for(int i = 0 ; i < DBCode.SHOPPRODIN.insert_columns.length ; i++) {
					if(i == 0) {
						// For columns [A, B] the result is "UPDATE t", then "SET A = ?", then ", B
						// = ?", one clause per line. No WHERE is emitted, so the caller must
						// append one and bind its parameters after the SET values.
						result = result.concat("   SET " + DBCode.SHOPPRODIN.insert_columns[i] + " = ?  \r\n");
					} else {
						result = result.concat("     , " + DBCode.SHOPPRODIN.insert_columns[i] + " = ?  \r\n");
					}
				}
				break;
				
			case "shopprodinfo":
				result = result.concat("UPDATE " + DBCode.SHOPPRODINFO.tableName + "  \r\n");
				for(int i = 0 ; i < DBCode.SHOPPRODINFO.insert_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("   SET " + DBCode.SHOPPRODINFO.insert_columns[i] + " = ?  \r\n");
					} else {
						result = result.concat("     , " + DBCode.SHOPPRODINFO.insert_columns[i] + " = ?  \r\n");
					}
				}
				break;
				
			case "shop_optprodin":
				result = result.concat("UPDATE " + DBCode.SHOP_OPTPRODIN.tableName + "  \r\n");
				// The option tables read update_columns, which can differ in length and order from
				// their insert_columns. Bind values by this array's order.
				for(int i = 0 ; i < DBCode.SHOP_OPTPRODIN.update_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("   SET " + DBCode.SHOP_OPTPRODIN.update_columns[i] + " = ?  \r\n");
					} else {
						result = result.concat("     , " + DBCode.SHOP_OPTPRODIN.update_columns[i] + " = ?  \r\n");
					}
				}
				break;
				
			case "shop_optprodinfo":
				result = result.concat("UPDATE " + DBCode.SHOP_OPTPRODINFO.tableName + "  \r\n");
				for(int i = 0 ; i < DBCode.SHOP_OPTPRODINFO.update_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("   SET " + DBCode.SHOP_OPTPRODINFO.update_columns[i] + " = ?  \r\n");
					} else {
						result = result.concat("     , " + DBCode.SHOP_OPTPRODINFO.update_columns[i] + " = ?  \r\n");
					}
				}
				break;
		}
		return result;
	}
	
	/*
	 * select 문 sql 컬럼명 리턴
	 */
	public static String getQuerySelectColumns(String tableName) {
		String result = "";
		// Only three tables have a case here. "shop_optprodinfo" matches nothing and returns "".
		switch(tableName) {
			case "shopprodin":
				result = result.concat("SELECT  \r\n");
				for(int i = 0 ; i < DBCode.SHOPPRODIN.select_columns.length ; i++) {
					if(i == 0) {
						// The first column gets leading spaces and the rest get ", ", so [A, B]
						// lists "A" then ", B", each on its own line.
						result = result.concat("      " + DBCode.SHOPPRODIN.select_columns[i] + "  \r\n");
					} else {
						result = result.concat("    , " + DBCode.SHOPPRODIN.select_columns[i] + "  \r\n");
					}
				}
				// The statement ends at the FROM clause, so any filtering or ordering is appended
				// by the caller.
				result = result.concat("  FROM " + DBCode.SHOPPRODIN.tableName + "  \r\n");
				break;
				
			case "shopprodinfo":
				result = result.concat("SELECT  \r\n");
				for(int i = 0 ; i < DBCode.SHOPPRODINFO.select_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("      " + DBCode.SHOPPRODINFO.select_columns[i] + "  \r\n");
					} else {
						result = result.concat("    , " + DBCode.SHOPPRODINFO.select_columns[i] + "  \r\n");
					}
				}
				result = result.concat("  FROM " + DBCode.SHOPPRODINFO.tableName + "  \r\n");
				break;
				
			case "shop_optprodin":
				result = result.concat("SELECT  \r\n");
				for(int i = 0 ; i < DBCode.SHOP_OPTPRODIN.select_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("      " + DBCode.SHOP_OPTPRODIN.select_columns[i] + "  \r\n");
					} else {
						result = result.concat("    , " + DBCode.SHOP_OPTPRODIN.select_columns[i] + "  \r\n");
					}
				}
				result = result.concat("  FROM " + DBCode.SHOP_OPTPRODIN.tableName + "  \r\n");
				break;
		}
		return result;
	}
	
	/*
	 * merge(replace) 문 sql 컬럼명 리턴
	 */
	public static String getQueryMergeColumns(String tableName) {
		String result = "";
		// Only shopprodin and shopprodinfo are supported. Any other key, including the two option
		// tables, returns "".
		switch(tableName) {
			case "shopprodin":
				result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODIN.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOPPRODIN.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				for(int i = 0 ; i < DBCode.SHOPPRODIN.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOPPRODIN.insert_columns.length - 1) {
						// Unlike getQueryInsertColumns, this closing ")" carries its own trailing
						// spaces and CRLF, so ON DUPLICATE KEY starts on a new line.
						result = result.concat(")  \r\n");
					} else {
						result = result.concat(",");
					}
				}
				// This is MySQL-style upsert syntax: when the insert would violate a primary or
				// unique key, the existing row is updated instead of a new one being inserted.
				result = result.concat("ON DUPLICATE KEY  \r\n");
				result = result.concat("UPDATE  \r\n");
				// Each column, including any key columns, is set to VALUES(col), the value the
				// rejected insert would have written. This half therefore adds no placeholders,
				// and the number of bound parameters stays equal to insert_columns.length.
				for(int i = 0 ; i < DBCode.SHOPPRODIN.insert_columns.length ; i++) {
					if(i == 0) {
						// For [A, B] this produces "A = VALUES(A)" and then ", B = VALUES(B)", one
						// per line.
						result = result.concat("      ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ").concat("VALUES(" + DBCode.SHOPPRODIN.insert_columns[i] + ")").concat("  \r\n");
					} else {
						result = result.concat("    , ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ").concat("VALUES(" + DBCode.SHOPPRODIN.insert_columns[i] + ")").concat("  \r\n");
					}
				}
				break;
				
			case "shopprodinfo":
				// This case builds the same INSERT-then-update shape as shopprodin, but over
				// SHOPPRODINFO's table name and insert_columns.
				result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODINFO.tableName).concat(" (")
						.concat(Arrays.stream(DBCode.SHOPPRODINFO.insert_columns).collect(Collectors.joining(", ")))
						.concat(") \r\n")
						.concat("VALUES (");
				for(int i = 0 ; i < DBCode.SHOPPRODINFO.insert_columns.length ; i++) {
					result = result.concat("?");
					if(i == DBCode.SHOPPRODINFO.insert_columns.length - 1) {
						result = result.concat(")  \r\n");
					} else {
						result = result.concat(",");
					}
				}
				result = result.concat("ON DUPLICATE KEY  \r\n");
				result = result.concat("UPDATE  \r\n");
				// As above, every SHOPPRODINFO insert column is reassigned from VALUES(col), so
				// the caller binds exactly one value per insert column.
				for(int i = 0 ; i < DBCode.SHOPPRODINFO.insert_columns.length ; i++) {
					if(i == 0) {
						result = result.concat("      ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ").concat("VALUES(" + DBCode.SHOPPRODINFO.insert_columns[i] + ")").concat("  \r\n");
					} else {
						result = result.concat("    , ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ").concat("VALUES(" + DBCode.SHOPPRODINFO.insert_columns[i] + ")").concat("  \r\n");
					}
				}
				break;
		}
		// Returns "" for unlisted keys; a null key throws at the switch.
		return result;
	}
}
