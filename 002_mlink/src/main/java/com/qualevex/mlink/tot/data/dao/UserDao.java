/*
 * Reads and writes the usermst and userlog tables through static DaoSupport helpers. Each method
 * runs one parameterized statement, with its arguments bound in the order of the placeholders.
 * Login builds a UserDto from one matched row. Insert and update stamp their time columns with the
 * database's NOW(), not the application clock.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.List;

/**
 * Users of the back office (usermst) and their login log (userlog).
 */
public class UserDao {

	/**
	 * IFNULL turns NULL into '' for every column except compno and userid, so the DTO gets empty
	 * strings instead of nulls there. The order of these twelve columns is the index order read
	 * into the DTO below.
	 */
	private static final String USER_COLUMNS = "compno, userid, IFNULL(usernam,''), IFNULL(userpwd,''), IFNULL(email,''), "
			+ "IFNULL(useyn,''), IFNULL(brandcd,''), IFNULL(ltype,''), IFNULL(startuse,''), IFNULL(enduse,''), "
			+ "IFNULL(pricetype,''), IFNULL(progcd,'') ";

	/** The user with this company, id and password, or null when there is none. */
	public UserDto getUserInfoLogin(String compno, String userid, String userpwd) throws Exception {
		// The lookup holds the matched row's columns in USER_COLUMNS order, and an empty list
		// means no user matched all three values.
		List<String> r = DaoSupport.row("SELECT " + USER_COLUMNS + " FROM usermst WHERE compno = ? AND userid = ? AND userpwd = ?",
				compno, userid, userpwd);
		if (r.isEmpty()) {
			return null;
		}
		UserDto dto = new UserDto();
		// rowno is fixed to "1" because this method builds only a single DTO.
		dto.setRowno("1");
		dto.setCompno(r.get(0));
		dto.setUserId(r.get(1));
		dto.setUsernam(r.get(2));
		dto.setUserpwd(r.get(3));
		dto.setEmail(r.get(4));
		dto.setUseyn(r.get(5));
		dto.setBrandcd(r.get(6));
		dto.setLtype(r.get(7));
		dto.setStartuse(r.get(8));
		dto.setEnduse(r.get(9));
		dto.setPricetype(r.get(10));
		dto.setProgcd(r.get(11));
		return dto;
	}

	/** True when a user with this id exists in any company. */
	public boolean checkExistUser(String userid) throws Exception {
		// Only userid is matched, with no compno filter, so an id used in any one company counts
		// as taken everywhere.
		return DaoSupport.exists("SELECT userid FROM usermst WHERE userid = ?", userid);
	}

	/** Adds a user; ltype 0 is a warehouse user, 1/2 a market user. Returns the inserted row count. */
	public int insertUser(String usernam, String userid, String userpwd, String email, String useyn, String compno,
			String ltype, int brandcd) throws Exception {
		// brandcd is bound as an int while the other values are strings. The argument list must
		// follow the column list, and is not in the method's parameter order.
		return DaoSupport.update("INSERT INTO usermst (compno, userid, usernam, userpwd, email, useyn, brandcd, ltype, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, NOW())",
				compno, userid, usernam, userpwd, email, useyn, brandcd, ltype);
	}

	/** Saves the user's name, password, mail, use flag and brand; returns the updated row count. */
	public int updateUser(String usernam, String userid, String userpwd, String email, String useyn, String compno,
			int brandcd) throws Exception {
		// The WHERE values compno and userid come last to match the statement's placeholder order.
		// ltype is never changed here.
		return DaoSupport.update("UPDATE usermst SET usernam = ?, userpwd = ?, email = ?, useyn = ?, brandcd = ?, updatedt = NOW() "
				+ "WHERE compno = ? AND userid = ?",
				usernam, userpwd, email, useyn, brandcd, compno, userid);
	}

	/** Sets the use flag of the user with this company, id and password. */
	public void updateUseyn(String compno, String userid, String userpwd, String useyn) throws Exception {
		// The row changes only when the password also matches. The row count is discarded, so a
		// failed match is silent to the caller.
		DaoSupport.update("UPDATE usermst SET useyn = ?, updatedt = NOW() WHERE compno = ? AND userid = ? AND userpwd = ?",
				useyn, compno, userid, userpwd);
	}

	/** Records a login of this user id. */
	public void LoggingUser(String userid) throws Exception {
		// compno comes from DaoSupport.compno() rather than from a parameter, so every log row is
		// stamped with that company.
		DaoSupport.update("INSERT INTO userlog (compno, userid, logindt) VALUES (?, ?, NOW())",
				DaoSupport.compno(), userid);
	}
}
