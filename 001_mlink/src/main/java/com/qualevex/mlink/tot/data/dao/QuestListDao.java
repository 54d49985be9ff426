/*
 * Reads and writes the question records of a shop back office: the qnalist question table, the
 * qnainner header and footer text table, the questionmst flag table and the shop_matprodinfo
 * product mapping. Each method follows the same steps. It borrows a connection from the DBCPInit
 * singleton, uppercases its SQL text, binds its values and logs the statement through
 * YDMAStringUtil.Print, then executes it and hands the connection back in a finally block. Most
 * statements are limited to the company number held by YDMASessonUtil, and some also to the
 * session user. Results come back either as positional List<String> rows or as QuestListDto
 * objects. Some methods rethrow failures, while others print them and return normally.
 */
package com.qualevex.mlink.tot.data.dao;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so calls share no state apart from the connection pool and the session lookups,
 * and methods can be called in any order.
 */
public class QuestListDao 
{
	//문의관리조회
	public List<List<String>> getQuestsManagerList(int dateint,int sortOrder,int search,String clmdtFrom,String clmdtTo,String name,String shopping, String shopid,String btntotal,String orderlist) throws Exception
	{

		// Each row becomes a list of 21 strings: a 1-based row counter at index 0, then the 20
		// selected columns in SELECT order, so qnastat is at index 1 and qnaseq at index 20.
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int i = 0;
		// j is the JDBC placeholder index. It starts at 1 for compno and is advanced once per
		// placeholder, in the same order that the SQL fragments below are appended.
		int j = 1;
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();
	
			// The base text ends with "and ", so a date-range clause must follow it. dateint 0, 1
			// and 2 choose regdm, insdm and senddt, and each adds two placeholders for the
			// inclusive bounds.
			String sql = " SELECT qnastat,shopnm "
					+ ",shopid"
					+ ",shopseq"
					+ ",insdm"
					+ ",regdm"
					+ ",qgubun"
					+ ",prodid"
					+ ",mprodid"
					+ ",ordid"
					+ ",subject"
					+ ",prodnm"
					+ ",quests"
					+ ",answs"
					+ ",insnm"
					+ ",updnm"
					+ ",upddm"
					+ ",senddt"
					+ ",goodcd"
					+ ",qnaseq"
					+ " FROM qnalist  where compno = ? and ";
									

			switch(dateint)
			{
				case 0: sql = sql+" regdm >= ? and regdm <= ? "; break;
					
				case 1: sql = sql+" insdm >= ? and insdm <= ? "; break;
					
				case 2: sql = sql+" senddt >= ? and senddt <= ? "; break;
								
				
			}
		
		
				// An empty name adds no keyword filter. Otherwise search 0 to 6 chooses the column
				// matched with LIKE, and that adds one placeholder.
				if(name.equals(""))
				{
					sql = sql+ "";
				}
				else
				{

						switch(search)
						{
							case 0: sql = sql+" and mprodid like ? ";break;
							case 1: sql = sql+" and prodid like ? ";break;
							case 2: sql = sql+" and ordid like ? ";break;
							case 3: sql = sql+" and prodnm like ? ";break;
							case 4: sql = sql+" and insnm like ? ";break;
							case 5: sql = sql+" and shopid like ? ";break;
							case 6: sql = sql+" and updnm like ? ";break;
							
						}
				}
				
				// An empty btntotal means no status filter; any other value must equal qnastat
				// exactly.
				if(btntotal.equals(""))
				{
					sql = sql+" ";
				}
				else
				{
					sql = sql+" and qnastat = ?";
				}
				
				
				// The literals 쇼핑몰선택 and 쇼핑몰ID mean that no shop name or no shop id was chosen.
				// The three branches add one or two placeholders; for example, shopping "A" with
				// shopid still 쇼핑몰ID adds only "shopnm = ?". When both inputs still hold their
				// marker, no shop clause is added.
				if(!shopping.equals("쇼핑몰선택") && shopid.equals("쇼핑몰ID"))
				{
					sql = sql+" and shopnm = ? ";
				}
				else if(!shopping.equals("쇼핑몰선택") && !shopid.equals("쇼핑몰ID"))
				{
					sql = sql+" and shopnm = ? and shopid = ? ";
				}
				else if(shopping.equals("쇼핑몰선택") && !shopid.equals("쇼핑몰ID"))
				{
					sql = sql+" and shopid = ? ";
				}
					
				
				
				// sortOrder picks the sort column, and values 2 and 3 both sort by senddt. Each
				// clause ends in a space, so orderlist 오름차순 or 내림차순 appends asc or desc directly
				// after it.
				switch(sortOrder)
				{
					case 0: sql = sql+" order by regdm "; break;
					case 1: sql = sql+" order by insdm "; break;
					case 2: sql = sql+" order by senddt "; break;
					case 3: sql = sql+" order by senddt "; break;
				}
				
				switch(orderlist)
				{
				case "오름차순":sql = sql+"asc";break;
				case "내림차순":sql = sql+"desc";break;
				}

	
			// Uppercasing runs on the SQL text before any values are bound, so bound values such
			// as the keyword and the shop name keep their original case.
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			// The first placeholder always takes the session company number, which limits the
			// result to that company's questions.
			pstmt.setString(j, YDMASessonUtil.getCompnoInfo().getCompno());
			
			
			// These bindings mirror the SQL-building branches above, in the same order. Adding or
			// reordering a clause there needs the same change here, or values land on the wrong
			// placeholders. For example, dateint 1 with a name and btntotal set binds compno to 1,
			// from to 2, to to 3, the pattern to 4 and the status to 5.
			switch(dateint)
			{
				case 0: j++;
						pstmt.setString(j, clmdtFrom);
						j++;
						pstmt.setString(j, clmdtTo);
						
						break;
					
				case 1: j++;
						pstmt.setString(j, clmdtFrom);
						j++;
						pstmt.setString(j, clmdtTo);
						break;
					
				case 2: j++;
						pstmt.setString(j, clmdtFrom);
						j++;
						pstmt.setString(j, clmdtTo);
						break;
			}

			// The keyword is wrapped as %name%, so it matches anywhere in the column. Every search
			// case binds the same way; only the column chosen earlier differs.
			if(!name.equals(""))
			{
				switch(search)
				{
					case 0: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 1: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 2: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 3: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 4: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 5: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
					case 6: j++;
							pstmt.setString(j, "%"+name+"%");
							break;
				}
			}
			
			if(!btntotal.equals(""))
			{
				j++;
				pstmt.setString(j, btntotal);
			}
			
			
			//쇼핑몰관련로직 
			if(!shopping.equals("쇼핑몰선택") && shopid.equals("쇼핑몰ID"))
			{
				// These conditions must repeat the shop branches used to build the SQL. When both
				// inputs are chosen, shopping is bound before shopid, matching "shopnm = ? and
				// shopid = ?".
				j++;
				pstmt.setString(j, shopping);
			}
			else if(!shopping.equals("쇼핑몰선택") && !shopid.equals("쇼핑몰ID"))
			{
				j++;
				pstmt.setString(j, shopping);
				j++;
				pstmt.setString(j, shopid);
				
			}
			else if(shopping.equals("쇼핑몰선택") && !shopid.equals("쇼핑몰ID"))
			{
				j++; 
				pstmt.setString(j, shopid);
			}
			
			
			// Logged before execution, so the statement still appears in the log when the query
			// fails.
			YDMAStringUtil.Print("[getQuestsManagerList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			// k numbers the rows from 1 in result order, apart from any column. i is reset for
			// every row, so getString reads columns 1 through 20.
			int k = 1;
			while(rs.next())
			{
				i = 0;
				List<String> list = new ArrayList<String>();

				list.add(String.valueOf(k++));
				i++;list.add(rs.getString(i));//qnastat
				i++;list.add(rs.getString(i));//shopnm
				i++;list.add(rs.getString(i));//shopid
				i++;list.add(rs.getString(i));//shopseq
				i++;list.add(rs.getString(i));//insdm
				i++;list.add(rs.getString(i));//regdm
				i++;list.add(rs.getString(i));//qgubun
				i++;list.add(rs.getString(i));//prodid
				i++;list.add(rs.getString(i));//mprodid
				i++;list.add(rs.getString(i));//ordid
				i++;list.add(rs.getString(i));//subject
				i++;list.add(rs.getString(i));//prodnm
				i++;list.add(rs.getString(i));//quests
				i++;list.add(rs.getString(i));//answs
				i++;list.add(rs.getString(i));//insnm
				i++;list.add(rs.getString(i));//updnm
				i++;list.add(rs.getString(i));//upddm
				i++;list.add(rs.getString(i));//senddt
				i++;list.add(rs.getString(i));//goodcd
				i++;list.add(rs.getString(i));//qnaseq
				
				contents.add(list);
			}
			
		}
		catch(Exception ex)
		{
			// The exception is printed and then rethrown, so callers see the failure while the
			// finally block still returns the connection, statement and result set to the pool.
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		// Returns an empty list when no row matches.
		return contents;
	}
	
	/**
	 * Stores the answer text for one question of the session company and sets its qnastat to
	 * '002'. It returns the number of rows updated, which is 0 when num matches no qnaseq.
	 */
	public int getQuestsManagerUpdate(String num,String qnaansws) throws Exception
	{
		int result=0;

		Connection connection = null;
		PreparedStatement pstmt = null;
		
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();
			
			// toUpperCase leaves the '002' literal unchanged, because digits have no case.
			String sql = "  update qnalist set answs = ?,qnastat = '002'  where qnaseq = ? and compno = ? ";
	

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1,qnaansws);
			pstmt.setString(2,num);
			pstmt.setString(3,YDMASessonUtil.getCompnoInfo().getCompno());



			YDMAStringUtil.Print("[getQuestsManagerUpdate]"+pstmt.toString());
			 result = pstmt.executeUpdate();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt,null);
		}
		return result;
	}
	
	/**
	 * Writes the same answer into the row for each entry of editdata, running one executeUpdate
	 * per entry rather than a batch. Failures are printed and not rethrown, and the method always
	 * returns null.
	 */
	public Object getEditdataUpdate(String answs,List<List<String>> editdata) throws Exception
	{

		Connection connection = null;
		PreparedStatement pstmt = null;
		
		
		try
		{
			connection = DBCPInit.getInstance().getConnection();

			String sql = "  update qnalist set answs = ? where qnaseq = ? and compno = ? ";
	

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			for(List<String> edit : editdata)
			{
			pstmt.setString(1,answs);
			// Element 19 of each inner list is the value matched against qnaseq, so every inner
			// list needs at least 20 entries.
			pstmt.setString(2,edit.get(19));
			pstmt.setString(3,YDMASessonUtil.getCompnoInfo().getCompno());

			pstmt.executeUpdate();
			}

			// Logged after the loop, so the log shows the bindings of the last entry, or no
			// bindings at all when editdata is empty.
			YDMAStringUtil.Print("[getEditdataUpdate]"+pstmt.toString());
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
		return null;
	}
	
	/**
	 * Sets qnastat to '004' for the question whose key is element 17 of list. Failures inside the
	 * try block are printed and not passed to the caller.
	 */
	public void getTransSwitchUpdate(List<String> list) throws Exception
	{

		Connection connection = null;
		PreparedStatement pstmt = null;
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();
			
			
			String sql = "  update qnalist set qnastat = '004'  where qnaseq = ? and compno = ? ";


			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			// list must hold at least 18 elements, or get throws IndexOutOfBoundsException, which
			// the catch block then prints.
			pstmt.setString(1,list.get(17));
			pstmt.setString(2,YDMASessonUtil.getCompnoInfo().getCompno());

			pstmt.executeUpdate();
		
			YDMAStringUtil.Print("[getTransSwitchUpdate]"+pstmt.toString());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
		
	}
	
	
	/**
	 * Works like getTransSwitchUpdate, with the same key position, but writes status '003'.
	 */
	public void getSendreplyUpdate(List<String> list) throws Exception
	{

		Connection connection = null;
		PreparedStatement pstmt = null;
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();

			String sql = "  update qnalist set qnastat = '003'  where qnaseq = ? and compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1,list.get(17));
			pstmt.setString(2,YDMASessonUtil.getCompnoInfo().getCompno());
			

			pstmt.executeUpdate();

			YDMAStringUtil.Print("[getSendreplyUpdate]"+pstmt.toString());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
	}
	
	//문구관리 등록 처리리스트
	public void getPreFtInsert(String header,String bottom,int seq) throws Exception
	{

		// Upserts the header and bottom text for the session user and company. A new key inserts a
		// row; a key that already exists, according to the table's unique index, updates HEADER
		// and BOTTOM from placeholders 5 and 6. Errors are printed, not rethrown.
		Connection connection = null;
		PreparedStatement pstmt = null;
		
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();

			String sql = "insert into qnainner(compno,USERID,HEADER,BOTTOM) values(?, ? , ? , ?) ON DUPLICATE KEY UPDATE\r\n" + 
					"    HEADER = ?,BOTTOM =?";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1,YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2,YDMASessonUtil.getUserInfo().getUserId());
			pstmt.setString(3,header);
			pstmt.setString(4,bottom);
			pstmt.setInt(5,seq);	
			pstmt.setString(5,header);
			pstmt.setString(6,bottom);		

			pstmt.executeUpdate();

			YDMAStringUtil.Print("[getPreFtInsert]"+pstmt.toString());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
	
	}
	/**
	 * Returns every qnainner row of the company, keeping only the first four columns of SELECT *,
	 * so what each inner list holds depends on the table's column order. If an error occurs
	 * midway, the rows read so far are returned.
	 */
	public List<List<String>> PreFtList() throws Exception
	{
		List<List<String>> contents = new ArrayList<List<String>>();

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int i = 0;
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();

			String sql = " SELECT * from qnainner where compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			
			YDMAStringUtil.Print("[PreFtList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				i = 0;
				List<String> list = new ArrayList<String>();
				
				i++;list.add(rs.getString(i));
				i++;list.add(rs.getString(i));
				i++;list.add(rs.getString(i));
				i++;list.add(rs.getString(i));
				contents.add(list);

			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return contents;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents; 
	}
	
	/**
	 * Returns the contents of the 머리말 entry with the given subject. When several rows match, the
	 * last one read wins; when none match or the query fails, it returns "".
	 */
	public String getheadSelect(String subject) throws Exception
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String content = "";
		try
		{
			connection = DBCPInit.getInstance().getConnection();
			// Hangul has no upper-case form, so toUpperCase leaves the '머리말' literal as written
			// and it still matches stored values.
			String sql = " SELECT contents from qnainner where gubun = '머리말' and subject = ? and compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1, subject);
			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());		
	
			YDMAStringUtil.Print("[getheadSelect]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{

				content = rs.getString(1);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return content;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return content; 
	}
	
	/**
	 * The same lookup as getheadSelect, for 꼬리말 entries; the last matching row wins and "" is
	 * returned when nothing is found.
	 */
	public String getFooterSelect(String subject) throws Exception
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String content = "";
		try
		{
			connection = DBCPInit.getInstance().getConnection();
			String sql = " SELECT contents from qnainner where gubun = '꼬리말' and subject = ? and compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1, subject);
			pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());		
	
			YDMAStringUtil.Print("[getFooterSelect]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{

				content = rs.getString(1);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return content;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return content; 
	}
	
	/**
	 * Always returns null without reading input.
	 */
	public List<String> questionsApi(String input)
	{
		
		return null;
		
	}
	
	
	/**
	 * Deletes the qnainner row whose seq equals content within the session company and returns the
	 * number of rows deleted. With no catch block, any exception reaches the caller after the
	 * finally block has released the connection.
	 */
	public int commentDelete(String content) throws Exception 
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		
		try
		{
		connection = DBCPInit.getInstance().getConnection();
		
		String sql = " delete from qnainner where seq = ? and compno = ? ";
		
		sql = sql.toUpperCase();
		
		pstmt = connection.prepareStatement(sql);
		
		pstmt.setString(1, content);
		pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
		
		
		YDMAStringUtil.Print("[commentDelete]"+pstmt.toString());
		
		return pstmt.executeUpdate();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
	}
	
	/**
	 * Overwrites gubun, subject and contents of one qnainner entry, chosen by seq within the
	 * company. Errors are printed and not rethrown.
	 */
	public void getPreFtUpdate(String subject,String content,String gubun,String seq) throws Exception
	{

		Connection connection = null;
		PreparedStatement pstmt = null;
		
		
		try
		{

			connection = DBCPInit.getInstance().getConnection();

			String sql = "update qnainner set gubun = ? ,subject=?,contents=? where seq= ? and compno = ? ";
			
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1, gubun);
			pstmt.setString(2, subject);
			pstmt.setString(3, content);
			pstmt.setString(4, seq);	
			pstmt.setString(5, YDMASessonUtil.getCompnoInfo().getCompno());		

			pstmt.executeUpdate();

			YDMAStringUtil.Print("[getPreFtInsert]"+pstmt.toString());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
	
	}
	
	//빠른 답변관리의 등록
	public void ShopQuestionListSave(List<List<String>> sheetContents, String questTo) throws Exception
	{
		// Inserts each sheet row as a new qnalist question in a single JDBC batch. Every row gets
		// the session company, qnaseq "SHOP2" and qnastat "000"; the other values come from fixed
		// positions in the row (1, 2, 3, 6, 8, 9, 10 and 4), so each row needs at least 11
		// elements.
		Connection connection = null;
		PreparedStatement pstmt = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

		
		int i = 0;
		
		try
		{
			connection = DBCPInit.getInstance().getConnection();

			String sql = "insert into qnalist(compno,qnaseq,qnastat,shopnm,regdm,mprodid,prodnm,quests,insnm,insdm,senddt,qgubun) "
					+ " values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
			
			sql = sql.toUpperCase();

			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			

			for(List<String> list : sheetContents)
			{
				i=0;

				i++;pstmt.setString(i, YDMASessonUtil.getCompnoInfo().getCompno());
				i++;pstmt.setString(i, "SHOP2");	//SHOP2 쇼핑몰연동으로 등록된 정보
				i++;pstmt.setString(i, "000");
				
				i++;pstmt.setString(i,list.get(1));//쇼핑몰
				// questTo becomes regdm for every row in the batch.
				i++;pstmt.setString(i, questTo);//등록일자
				i++;pstmt.setString(i,list.get(2));//쇼핑몰품번
				i++;pstmt.setString(i,list.get(3));//쇼핑몰제품명
				i++;pstmt.setString(i,list.get(6));//질문내용
				i++;pstmt.setString(i,list.get(8));//질문자
				// splitMark removes the "/" separators, so "ab/cd" is stored as "abcd".
				i++;pstmt.setString(i,splitMark(list.get(9)));//질문일자
				i++;pstmt.setString(i,splitMark(list.get(10)));//답변일자
				i++;pstmt.setString(i, list.get(4));//문의구분
				
				// addBatch records the current bindings, so clearParameters afterwards only resets
				// the statement for the next row and loses nothing already queued.
				pstmt.addBatch();
				
				pstmt.clearParameters();
				
			}

			YDMAStringUtil.Print("[ShopQuestionListSave]"+pstmt.toString());
			
			// All rows run together in one batch after the loop, and an empty sheet runs an empty
			// batch. Failures are printed and swallowed, so the caller gets no signal about
			// whether any rows were inserted.
			pstmt.executeBatch();
			pstmt.clearParameters();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt,null);
		}

	}
	
	/**
	 * Counts the company's qnalist rows for each STAT value with INSDM between dateFrom and
	 * dateTo, both inclusive; each inner list is [STAT, count]. On any error it returns the rows
	 * gathered so far, possibly none, and it never throws.
	 */
	public List<List<String>> getPersonalQnaStatus(String dateFrom, String dateTo)
	{
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			connection = DBCPInit.getInstance().getConnection();

			// GROUP BY STAT already yields one row per status, so DISTINCT does not change the
			// result.
			String sql = "  SELECT distinct STAT,COUNT(*) as CNT \r\n"
					+ "   FROM qnalist \r\n"
					+ " WHERE compno=? \r\n"
					+ "     AND INSDM >= ? AND INSDM <= ? \r\n"
					+ "  GROUP BY STAT";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);

			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, dateFrom);
			pstmt.setString(3, dateTo);

			YDMAStringUtil.Print("[getPersonalQnaStatus]"+pstmt.toString());
			
			rs = pstmt.executeQuery();

			while (rs.next()) 
			{
				List<String> list = new ArrayList<String>();
			
				list.add(rs.getString("STAT"));
				list.add(rs.getString("CNT"));

				contents.add(list);
			}
			
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		} 
		finally 
		{
			// The release has its own try block so that a pool error cannot escape the finally
			// block; this is what lets the method leave out a throws clause.
			try 
			{
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		return contents;
	}
	
	//쇼핑몰문의조회
	public List<QuestListDto> getShopQuestionsList(String search,int datetime, String from, String to,int sccode) throws Exception
	{
		// Returns questions joined with the matching shopdtl row on company, shop code and shop
		// sequence, so each QuestionListDto also carries that shop's PASSWORD, APIKEY, authkey
		// values and nickname. The LEFT JOIN keeps questions with no shopdtl match, and IFNULL
		// turns their missing fields into "".
		List<QuestListDto> contents = new ArrayList<QuestListDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try
		{
			connection = DBCPInit.getInstance().getConnection();

			// The column order must match the sequence of setters in the read loop below: 32
			// columns, each read once by position.
			String sql = " SELECT IFNULL(a.shopnm,''), IFNULL(a.regdm,''), IFNULL(a.mprodid,''), IFNULL(a.PRODNM,''), IFNULL(a.subject,''), IFNULL(a.quests,''), IFNULL(a.insnm,''), IFNULL(a.insdm,''), IFNULL(a.senddt,''),IFNULL(a.qgubun,''),IFNULL(a.answs,''),IFNULL(b.PASSWORD,''), IFNULL(b.APIKEY,''),ifnull(a.shopid,''),ifnull(a.shopseq,''),a.qnaseq,ifnull(a.prodid,''),ifnull(a.qnastat,''), "
					+ "  ifnull(a.oldstat,''), "
					+ " ifnull(a.answstitle,''), "
					+ " ifnull(a.stat,''), "
					+ " ifnull(a.prodnm,''), "
					+ " ifnull(a.ordid,'')"
					+ ",ifnull( a.insnm2,'') , "
					+ " ifnull(b.authkey1,''),"
					+ "ifnull(b.authkey2,'')"
					+ ",ifnull(b.NICKNM2,''),"
					+ "ifnull(b.SHOPSEQ,''),"
					+ "ifnull(a.upddm,''),"
					+ "ifnull(a.ansno,''), ifnull(a.sno,''), ifnull(a.secret,'')"
					+ " from qnalist a "
					+ "LEFT JOIN shopdtl B ON a.COMPNO = b.COMPNO "
					+ "AND a.shopnm = b.SHOPCD "
					+ "AND a.SHOPSEQ = b.SHOPSEQ "
					+ "WHERE a.COMPNO = ? ";

			// datetime 0 compares insdm against from and to as given. Any other value pads the
			// bounds to full timestamps, so "X" becomes "X000000" and "X235959" and the whole end
			// day is included.
			if(datetime == 0)
			{
				sql = sql+" and insdm >= ? and insdm <= ?  ";

					
			}
			else
			{
				from = from+"000000";
				to = to+"235959";
				sql = sql+" and regdm >= ? and regdm <= ?  ";
			}

			// sccode picks the LIKE column, and every branch sorts by INSERTDT, newest first.
			// Placeholder 4 always takes %search%.
			switch(sccode)
			{
			case 0: sql = sql+" and mprodid like ? order by INSERTDT desc"; break;
			case 1: sql = sql+" and PRODNM like ? order by INSERTDT desc";break;
			case 2: sql = sql+" and quests like ? order by INSERTDT desc";break;
			case 3: sql = sql+" and insnm like ? order by INSERTDT desc";break;

			}
			
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, from);
			pstmt.setString(3, to);
			pstmt.setString(4, "%" + search + "%");
		
			YDMAStringUtil.Print("[getSelectList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				int i = 0;
				QuestListDto dto = new QuestListDto();
				
				i++;dto.setShopnm(rs.getString(i));
				i++;dto.setRegdm(rs.getString(i));
				i++;dto.setMprodid(rs.getString(i));
				i++;dto.setProdnm(rs.getString(i));
				i++;dto.setSubject(rs.getString(i)); 
				i++;dto.setQuests(rs.getString(i));
				
				i++;dto.setInsnm(rs.getString(i));
				i++;dto.setInsdm(rs.getString(i));
				i++;dto.setSenddt(rs.getString(i));
				i++;dto.setQgubun(rs.getString(i));
				i++;dto.setAnsws(rs.getString(i));
				i++;dto.setShopPw(rs.getString(i));
				i++;dto.setApikey(rs.getString(i));
				i++;dto.setShopid(rs.getString(i));
				i++;dto.setShopseq(rs.getString(i));
				i++;dto.setQnaseq(rs.getString(i));
				i++;dto.setProdid(rs.getString(i));
				i++;dto.setQnastat(rs.getString(i));
				i++;dto.setOldstat(rs.getString(i));
				i++;dto.setAnswstitle(rs.getString(i));
				i++;dto.setStat(rs.getString(i));
				// Column 22 is prodnm a second time, so setProdnm runs twice and this value
				// replaces the one read from column 4.
				i++;dto.setProdnm(rs.getString(i));
				i++;dto.setOrdid(rs.getString(i));
				i++;dto.setInsnm2(rs.getString(i));
				i++;dto.setAuthkey1(rs.getString(i));
				i++;dto.setAuthkey2(rs.getString(i));
				i++;dto.setNickname(rs.getString(i));
				// Column 27, shopdtl NICKNM2, goes to setNickname, and column 28, shopdtl SHOPSEQ,
				// goes to setOrdseq.
				i++;dto.setOrdseq(rs.getString(i));
				i++;dto.setUpddm(rs.getString(i));
				i++;dto.setAnsno(rs.getString(i));
				i++;dto.setSno(rs.getString(i));
				i++;dto.setSecret(rs.getString(i));
				contents.add(dto);
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * Saves the answer and title for one question, sets qnastat to the value carried by the dto,
	 * and returns the number of rows updated. Failures are rethrown after printing.
	 */
	public int AnswerContentSave(QuestListDto list, String answer,String title) throws Exception
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
	
		int result = 0;
		try
		{
			connection = DBCPInit.getInstance().getConnection();

			String sql = "update qnalist set qnastat = ?, ANSWS=?, answstitle = ? where qnaseq = ? and compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			
			int i = 0;
			
			i++;pstmt.setString(i,list.getQnastat());
			i++;pstmt.setString(i,answer);
			i++;pstmt.setString(i,title);
			i++;pstmt.setString(i,list.getQnaseq());
			i++;pstmt.setString(i, YDMASessonUtil.getCompnoInfo().getCompno());
				
			YDMAStringUtil.Print("[AnswerContentSave]"+pstmt.toString());
			
			result = pstmt.executeUpdate();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	}
	
	/**
	 * Inserts one questionmst row holding the sendfrom and sendto values with orderingyn 'Y'. This
	 * table is not limited by company, and exceptions reach the caller.
	 */
	public int QuestionOrderingyn(String questFrom,String questTo) throws Exception
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

		int result = 0;
		
		try
		{
		connection = DBCPInit.getInstance().getConnection();
		
		String sql = "insert into questionmst(sendfrom, sendto, orderingyn) values(?,?,?)";

		sql = sql.toUpperCase();
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		int i = 0;
		
		i++;pstmt.setString(i,questFrom);
		i++;pstmt.setString(i, questTo);
		i++;pstmt.setString(i, "Y");
		
		YDMAStringUtil.Print("[QuestionOrderingyn]"+pstmt.toString());
			
		result = pstmt.executeUpdate();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}

		return result;
	}
	
	/**
	 * Deletes every questionmst row for all companies; exceptions reach the caller.
	 */
	public void QuestionDelete() throws Exception 
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		
		try
		{
		connection = DBCPInit.getInstance().getConnection();
		
		String sql = " delete from questionmst ";
		
		sql = sql.toUpperCase();
		
		pstmt = connection.prepareStatement(sql);
				
		
		YDMAStringUtil.Print("[QuestionDelete]"+pstmt.toString());
		
		pstmt.executeUpdate(); 
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, null);
		}
		
	}
	
	/**
	 * Returns ORDERINGYN from the last questionmst row read, 'Y' when that column is null and ""
	 * when the table is empty. It reads the table that QuestionOrderingyn fills and QuestionDelete
	 * clears.
	 */
	public String getPythonToJava() throws Exception
	{
		
		String result = "";
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
			
		try
		{
				
			connection = DBCPInit.getInstance().getConnection();
						
			String sql = " SELECT ifnull(ORDERINGYN,'Y') from questionmst";
					
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			YDMAStringUtil.Print("[getPythonToJava]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				int i = 0;

				i++;result = rs.getString(i);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return result;
	
	}
	
	public void setPythonToJava() throws Exception 
	{

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
			
		try
		{
				
			connection = DBCPInit.getInstance().getConnection();
						
			String sql = " update set questionmst  pytojava = 'N' ";
					
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			YDMAStringUtil.Print("[getPythonToJava]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
				
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
	}
	
	/**
	 * Joins the pieces of text split on "/", trimming the running result after each piece. For "ab
	 * /cd", "ab " is trimmed to "ab" and then becomes "abcd"; for "ab/ cd" the result is "ab cd",
	 * because the leading space of a later piece sits inside the string. String.split drops empty
	 * trailing pieces, and a null text throws NullPointerException.
	 */
	public String splitMark(String text)
	{
		String[] split = text.split("/");
		String complite = "";
		
		for(int j=0; j<split.length; j++)
		{
			complite += split[j];
			complite = complite.trim(); 
		}
		
		return complite;
	}
	
	//문의일괄작업조회리스트
	public List<QuestListDto> getShopAllQuestionsList() throws Exception
	{
		// Returns every question of the company, without filter or sort, as 17 positional columns.
		// Here shopdtl is joined on a.SHOPID = b.SHOPPINGID, not on shop sequence as in
		// getShopQuestionsList.
		List<QuestListDto> contents = new ArrayList<QuestListDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
	
		try
		{
			connection = DBCPInit.getInstance().getConnection();

			String sql = "SELECT IFNULL(a.shopnm,''), IFNULL(a.regdm,''), IFNULL(a.mprodid,''), IFNULL(a.PRODNM,''), IFNULL(a.subject,''), IFNULL(a.quests,''), IFNULL(a.insnm,''), IFNULL(a.insdm,''),  IFNULL(a.senddt,''),IFNULL(a.qgubun,''),IFNULL(a.answs,''),IFNULL(b.PASSWORD,''), IFNULL(b.APIKEY,''),ifnull(a.shopid,''),ifnull(a.shopseq,''),a.qnaseq,ifnull(prodid,'') from qnalist a LEFT JOIN shopdtl b ON a.COMPNO = b.COMPNO AND  a.shopnm = b.SHOPCD AND a.SHOPID = b.SHOPPINGID WHERE a.COMPNO = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());

			YDMAStringUtil.Print("[getSelectList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				int i = 0;
				QuestListDto dto = new QuestListDto();
				
				i++;dto.setShopnm(rs.getString(i));
				i++;dto.setRegdm(rs.getString(i));
				i++;dto.setMprodid(rs.getString(i));
				i++;dto.setProdnm(rs.getString(i));
				i++;dto.setSubject(rs.getString(i)); 
				i++;dto.setQuests(rs.getString(i));
				
				i++;dto.setInsnm(rs.getString(i));
				i++;dto.setInsdm(rs.getString(i));
				i++;dto.setSenddt(rs.getString(i));
				i++;dto.setQgubun(rs.getString(i));
				i++;dto.setAnsws(rs.getString(i));
				i++;dto.setShopPw(rs.getString(i));
				i++;dto.setApikey(rs.getString(i));
				i++;dto.setShopid(rs.getString(i));
				i++;dto.setShopseq(rs.getString(i));
				i++;dto.setQnaseq(rs.getString(i));
				i++;dto.setProdid(rs.getString(i));//prodid
				
				contents.add(dto);
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		return contents;
	}
	
	/**
	 * Applies one title and answer to every dto in a single batch, and each row keeps the qnastat
	 * taken from its own dto. Errors are printed, not rethrown.
	 */
	public void setAllListAnswer(List<QuestListDto> list,String title,String answs) throws Exception
	{
		Connection connection = null;
		PreparedStatement pstmt = null;
		
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
	
		try
		{
			connection = DBCPInit.getInstance().getConnection();

			String sql = "update qnalist set qnastat = ?, ANSWS=?, ANSWSTITLE = ? where qnaseq = ? and compno = ? ";

			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			
			for(QuestListDto dto : list)
			{
				int i = 0;
								
				i++;pstmt.setString(i,dto.getQnastat());
				i++;pstmt.setString(i,answs);
				i++;pstmt.setString(i,title);
				i++;pstmt.setString(i,dto.getQnaseq());
				i++;pstmt.setString(i, YDMASessonUtil.getCompnoInfo().getCompno());
				
				
				// The bindings are queued before clearParameters resets them, so every dto adds
				// exactly one update to the batch.
				pstmt.addBatch();
				
				pstmt.clearParameters();
			}
				
			YDMAStringUtil.Print("[ShopQuestionListSave]"+pstmt.toString());
			
			pstmt.executeBatch();
			pstmt.clearParameters();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt,null);
		}
	}
	
/**
 * Deletes the listed questions by qnaseq within the session company in one batch; an empty list
 * runs an empty batch. Errors are printed, not rethrown.
 */
public void QuestionListDelete(List<QuestListDto> contents) throws Exception
{
	Connection connection = null;
	PreparedStatement pstmt = null;
	
	List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();

	try
	{
		connection = DBCPInit.getInstance().getConnection();

		String sql = "delete from qnalist where qnaseq = ? and compno = ? ";

		sql = sql.toUpperCase();
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		for(QuestListDto dto : contents)
		{
			int i = 0;
			
			i++;pstmt.setString(i,dto.getQnaseq());
			i++;pstmt.setString(i,YDMASessonUtil.getCompnoInfo().getCompno());
			
			pstmt.addBatch();
			
			pstmt.clearParameters();
		}
			
		YDMAStringUtil.Print("[ShopQuestionListSave]"+pstmt.toString());
		
		pstmt.executeBatch();
		pstmt.clearParameters();

	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
	finally
	{
		DBCPInit.getInstance().freeConnection(connection, pstmt,null);
	}

}

/**
 * Returns the SEQ of the last qnainner row read for the session user and company. It returns 0
 * when no row matches or the query fails; the SEQ value is read through its alias CNT.
 */
public int questionSeq() 
{
	int result = 0;
	Connection connection = null;
	PreparedStatement pstmt_orddtl = null;
	ResultSet rs = null;

	try
	{
		connection = DBCPInit.getInstance().getConnection();
		
		String sql_orddtl = "SELECT SEQ AS CNT FROM qnainner where userid=? and compno=? ";
		sql_orddtl = sql_orddtl.toUpperCase();

		pstmt_orddtl = connection.prepareStatement(sql_orddtl);
		pstmt_orddtl.setString(1, YDMASessonUtil.getUserInfo().getUserId());
		pstmt_orddtl.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
		
		YDMAStringUtil.Print("[존재 유무]"+pstmt_orddtl.toString());
		
		rs = pstmt_orddtl.executeQuery();
		
		while(rs.next())
		{
			result = rs.getInt("CNT");
		}
				
	}
	catch (Exception ex) 
	{
		ex.printStackTrace();
	} 
	finally 
	{
		try 
		{
			DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	return result;
}

/**
 * Returns [HEADER, BOTTOM] of the user's qnainner entry with the given seq, with nulls replaced by
 * "". The list is empty when nothing matches and gains two entries for each further matching row.
 */
public List<String> PreFtList1(int seq) throws Exception
{
	List<String> contents = new ArrayList<String>();

	Connection connection = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	
	try
	{

		connection = DBCPInit.getInstance().getConnection();

		String sql = " SELECT IFNULL(HEADER,''), IFNULL(BOTTOM,'') from qnainner where userid = ? and compno = ? and seq =? ";

		sql = sql.toUpperCase();
		pstmt = connection.prepareStatement(sql);

		pstmt.setString(1, YDMASessonUtil.getUserInfo().getUserId());
		pstmt.setString(2, YDMASessonUtil.getCompnoInfo().getCompno());
		pstmt.setInt(3, seq);
		
		
		YDMAStringUtil.Print("[PreFtList]"+pstmt.toString());
		
		rs = pstmt.executeQuery();
		
		while(rs.next())
		{
			
			int i = 0;
			
			i++;contents.add(rs.getString(i));
			i++;contents.add(rs.getString(i));

		}
		
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
		return contents;
	}
	finally
	{
		DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
	}
	return contents; 
}



/**
 * Upserts the mapping from a shop product, given by mprodid, shop code, shop sequence and shop id,
 * to the value of dtoItem.getProdgubun(). That value is bound both for the insert and for the
 * duplicate-key update of PRODSEQ. Returns the executeUpdate count and rethrows failures.
 */
public int prodordermatch(QuestListDto qnaList, ProductMstDto dtoItem) throws Exception {
	
	
	int result = 0;
	
	Connection connection = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	
	try {
		connection = DBCPInit.getInstance().getConnection();
		
		String sql = "insert into shop_matprodinfo(COMPNO,SHOPPRODNO,SHOPCD,SHOPSEQ,SHOP_USERID,PRODSEQ )"
				+ "values(?,?,?,?,?,?) ON DUPLICATE KEY UPDATE PRODSEQ = ?";
		
		sql = sql.toUpperCase();
		
		pstmt = connection.prepareStatement(sql);
		int rowIdx = 0;
		rowIdx++;pstmt.setString(rowIdx, YDMASessonUtil.getCompnoInfo().getCompno());
		rowIdx++;pstmt.setString(rowIdx, qnaList.getMprodid());//MPRODID
		rowIdx++;pstmt.setString(rowIdx, qnaList.getShopnm());//SHOPNM
		rowIdx++;pstmt.setString(rowIdx, qnaList.getShopseq());//SHOPSEQ
		rowIdx++;pstmt.setString(rowIdx, qnaList.getShopid());//SHOPID
		rowIdx++;pstmt.setString(rowIdx, dtoItem.getProdgubun());//PRODSEQ
		rowIdx++;pstmt.setString(rowIdx, dtoItem.getProdgubun());//PRODSEQ
		
		YDMAStringUtil.Print("[prodordermatch]"+pstmt.toString());
		
		result = pstmt.executeUpdate();	
		

	}
	catch(Exception ex)
	{
		ex.printStackTrace();
		throw ex;
	}
	finally
	{
		DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
	}
	
	return result;
}

/**
 * Copies dtoItem's product code into PRODID on every qnalist row of the company with the same
 * MPRODID and SHOPNM, so one call can update many questions. Failures are rethrown after printing.
 */
public void prodordermatch1(QuestListDto qnaList, ProductMstDto dtoItem) throws Exception {

	Connection connection = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	try {
		connection = DBCPInit.getInstance().getConnection();

		String sql = "update qnalist set PRODID=?"
				+ "where MPRODID =?"
				+ "and compno=?"
				+ "and SHOPNM =?";

		pstmt = connection.prepareStatement(sql);
		int rowIdx = 0;

		rowIdx++;pstmt.setString(rowIdx, dtoItem.getProdcd());
		rowIdx++;pstmt.setString(rowIdx, qnaList.getMprodid());
		rowIdx++;pstmt.setString(rowIdx, YDMASessonUtil.getCompnoInfo().getCompno());
		rowIdx++;pstmt.setString(rowIdx, qnaList.getShopnm());

		YDMAStringUtil.Print("[COMPANY_GOODS_CD MATCH]"+pstmt.toString());

		pstmt.executeUpdate();

	} catch (Exception ex) {
		ex.printStackTrace();
		throw ex;
	} finally {
		DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
	}

}

}
