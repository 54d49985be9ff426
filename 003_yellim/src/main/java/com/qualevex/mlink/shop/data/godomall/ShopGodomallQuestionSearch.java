/*
 * Collects shop Q&A posts from a remote board API and turns them into QuestListDto rows. excute
 * first fetches the board inventory, then for the "goodsqa" and "qa" boards it fetches the posts
 * registered in the date range taken from the first input element. Each post is checked against
 * the QNALIST table with checkExit and kept only if not already stored. New rows are numbered from
 * checkQnaSeq, and the number continues across both boards within one call. Nested JAXB classes
 * map the two XML replies, and getDateFromString turns the compact start and end dates into the
 * form the list endpoint is sent.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

public class ShopGodomallQuestionSearch extends ShopGodomallQuestionContext{

	/**
	 * Always returns false; collection in this class goes through excute.
	 */
	@Override
	public boolean search(String URL, String startdt, String enddt) throws Exception
	{
		return false;
	}

	/**
	 * JAXB mapping of the inventory reply: a header with a result code and message, and a list of
	 * boards whose bdId picks which boards excute reads.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallBoardInventory {

		  @XmlElement(name = "header")
		  public Header header;
		  
		  @XmlElement(name = "return")
		  public Return return1;

		  @XmlRootElement(name = "header")
		  public static class Header{
		    @XmlElement(name = "code")
		    int code;
		    @XmlElement(name = "msg")
		    String msg;
		  }
		  
		  @XmlRootElement(name = "return")
		  public static class Return{
		    @XmlElement(name = "board_data")
		    public java.util.List<Board_data> board_data = new ArrayList<>();
		    @XmlRootElement(name = "board_data")
		    public static class Board_data{
		      @XmlElement(name = "bdId")
		      String bdId;
		      
		      @XmlElement(name = "bdNm")
		      String bdNm;
		      
		      @XmlElement(name = "bdUsePcFl")
		      String bdUsePcFl;
		      
		      @XmlElement(name = "bdUseMobileFl")
		      String bdUseMobileFl;
		      
		      @XmlElement(name = "bdKind")
		      String bdKind;
		      
		      @XmlElement(name = "bdUploadFl")
		      String bdUploadFl;
		      
		      @XmlElement(name = "bdUploadMaxSize")
		      String bdUploadMaxSize;
		      
		      @XmlElement(name = "bdSecretFl")
		      String bdSecretFl;
		      
		      @XmlElement(name = "bdReplyFl")
		      String bdReplyFl;
		      
		      @XmlElement(name = "bdMemoFl")
		      String bdMemoFl;
		    }
		  }
	}

	/**
	 * JAXB mapping of one board's post list; each Board_data2 is a single question with any
	 * answer, and excute copies its fields into a QuestListDto.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GodomallBoardList {

		  @XmlElement(name = "header")
		  public Header header;
		  
		  @XmlElement(name = "return")
		  public Return2 return2;

		  @XmlRootElement(name = "header")
		  public static class Header{
		    @XmlElement(name = "code")
		    int code;
		    @XmlElement(name = "msg")
		    String msg;
		  }
		  
		  @XmlRootElement(name = "return")
		  public static class Return2{
		    @XmlElement(name = "board_data")
		    public java.util.List<Board_data2> board_data2 = new ArrayList<>();
		    @XmlRootElement(name = "board_data")
		    public static class Board_data2{
		      @XmlElement(name = "sno")
		      String sno;
		      
		      @XmlElement(name = "isNotice")
		      String isNotice;
		      
		      @XmlElement(name = "writerNm")
		      String writerNm;
		      
		      @XmlElement(name = "subject")
		      String subject;
		      
		      @XmlElement(name = "content")
		      String content;
		      
		      @XmlElement(name = "isSecret")
		      String isSecret;
		      
		      @XmlElement(name = "writerMobile")
		      String writerMobile;
		      
		      @XmlElement(name = "writerEmail")
		      String writerEmail;
		      
		      @XmlElement(name = "urlLink")
		      String urlLink;
		      
		      
		      @XmlElement(name = "hit")
		      String hit;
		      
		      
		      @XmlElement(name = "memoCnt")
		      String memoCnt;
		      
		      
		      /**
		       * Bound as int, so a goodsNo that is not a number fails unmarshalling and with it
		       * the whole excute call.
		       */
		      @XmlElement(name = "goodsNo")
		      int goodsNo;
		      
		      
		      
		      @XmlElement(name = "regDt")
		      String regDt;
		    
		      @XmlElement(name = "updDt")
		      String updDt;
		    
		      @XmlElement(name = "answerSubject")
		      String answerSubject;
		      
		      @XmlElement(name = "answerContents")
		      String answerContents;
		      
		    }
		  }
	}
	
	
	
	/**
	 * \brief 고도몰 답변, 문의글 가져오기
	 * 
	 * 
	 * \param   List<QuestListDto>
	 *           
	 * 
	 * \return List<QuestListDto>
	 *     
	 */
	
	@SuppressWarnings("null")
	@Override
	public List<QuestListDto> excute(List<QuestListDto> prodList) throws Exception {
		// Accumulates new rows from every board read in this call; its size also drives the qnaseq
		// numbering below.
		List<QuestListDto> DTO_ARR = new ArrayList<>();

		String response = "";
		// Only the first element of prodList is read, for credentials, shop identity and dates, so
		// the list must not be empty.
		String Params = "?partner_key=" + prodList.get(0).getAuthkey1()  + "&key=" + prodList.get(0).getApikey();
		try {
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/board/Board_Inventory.php" + Params);
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("GET");
			// The reply lines are joined with no separator, which is enough for JAXB because the
			// XML is parsed as a whole.
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				response += line;
			}
			br.close();
			
			JAXBContext jaxbContext = JAXBContext.newInstance(GodomallBoardInventory.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	
			// The unmarshal result is cast to the root class; a reply whose root does not match
			// makes JAXB throw, and the catch below turns that into the generic error.
			GodomallBoardInventory gd = (GodomallBoardInventory) jaxbUnmarshaller.unmarshal(new StringReader(response));
	
			// A nonzero header code ends the call with an empty list and no exception.
			if (gd.header.code == 0) {
				// Boards other than goodsqa and qa are passed over, and each matching board makes
				// one more HTTPS request.
				for (int i = 0; i < gd.return1.board_data.size(); i++) {
					String bdId = gd.return1.board_data.get(i).bdId;
					
					String startDate = prodList.get(0).getStartDt();
					String endDate = prodList.get(0).getEndDt();
					// 20000714121110 -> 2000 07 14 12 11 10
					// 날짜만 필요함
					startDate = startDate.substring(0, 8);
					// Both dates must have at least eight characters, or substring throws and the
					// whole call fails through the catch below.
					endDate = endDate.substring(0, 8);

					// The list endpoint is sent dashed dates, so the eight digits in yyyyMMdd form
					// become yyyy-MM-dd.
					String startDt = getDateFromString(startDate, "yyyyMMdd");
					String endDt = getDateFromString(endDate, "yyyyMMdd");
					
					if(bdId.equals("goodsqa")) {
						
						String response2 = "";
						// Restricts the list to posts whose registration date falls between
						// startDt and endDt.
						String Params2 = "?partner_key=" + prodList.get(0).getAuthkey1() + "&key=" + prodList.get(0).getApikey() +"&bdId=goodsqa&dateType=regDt&startDate="+ startDt +"&endDate=" + endDt;
						URL obj2 = new URL("https://openhub.godo.co.kr/godomall5/board/Board_List.php" + Params2);
						HttpsURLConnection conn2 = (HttpsURLConnection) obj2.openConnection();
						conn2.setDoOutput(true);
						conn2.setRequestMethod("GET");
						BufferedReader br2 = new BufferedReader(new InputStreamReader(conn2.getInputStream(), "UTF-8"));
						String line2;
						while ((line2 = br2.readLine()) != null) {
							response2 += line2;
						}
						br2.close();
						
						JAXBContext jaxbContext2 = JAXBContext.newInstance(GodomallBoardList.class);
						Unmarshaller jaxbUnmarshaller2 = jaxbContext2.createUnmarshaller();
		
						GodomallBoardList gd2 = (GodomallBoardList) jaxbUnmarshaller2.unmarshal(new StringReader(response2));

						if (gd2.header.code == 0) {
							// Read once per board, before any row from this call is stored, so for
							// the second board it returns the same value again and adding
							// DTO_ARR.size() keeps the numbers running on.
							int qnaSeq = checkQnaSeq(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid());
							
							for (int k = 0; k < gd2.return2.board_data2.size(); k++) {
								
								QuestListDto DTO = new QuestListDto();
								List<GodomallBoardList.Return2.Board_data2> bd = gd2.return2.board_data2;
								
								// A count of 0 means no QNALIST row has this sno with the
								// product-question stat; any other count, or a value left at 0 by
								// a failed lookup, decides whether the post is kept.
								int value = checkExit(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid(), gd2.return2.board_data2.get(k).sno, "상품문의");
								
								// Only the product-question branch sets Mprodid, from the post's
								// goodsNo.
								if(value == 0) {
									  DTO.setMprodid(String.valueOf(bd.get(k).goodsNo));
									  DTO.setSubject(bd.get(k).subject);
								      DTO.setQuests(bd.get(k).content);
								      DTO.setInsdm(bd.get(k).writerNm);
								      DTO.setRegdm(YDMATimeUtil.getCurrentTime());
								      DTO.setShopid(prodList.get(0).getShopid());
								      DTO.setShopnm(prodList.get(0).getShopnm());
								      if(qnaSeq != 0) {
								    	  // The number is qnaSeq plus the count of posts already
								    	  // collected in this call, from any board. Posts skipped
								    	  // as already stored take no number. For example,
								    	  // with qnaSeq 5 and two rows collected, the next gets 7. When
								    	  // qnaSeq is 0 the lookup failed and Qnaseq stays unset.
								    	  DTO.setQnaseq(String.valueOf((qnaSeq + DTO_ARR.size())));
								      }
								      // Insdm is set a second time here, so the value it ends with
								      // is regDt with its dashes removed, not the writer name set
								      // above.
								      DTO.setInsdm(bd.get(k).regDt.replace("-", ""));
								      DTO.setStat("상품문의");
								      DTO.setSno(bd.get(k).sno);
								      // String.valueOf turns a null isSecret into the text "null"
								      // rather than leaving the field empty.
								      DTO.setSecret(String.valueOf(bd.get(k).isSecret));
								      // A non-empty answer gives status 103 and copies the answer,
								      // and Senddt becomes regDt with spaces, dashes and colons
								      // removed; an empty answer gives status 100.
								      if(!bd.get(k).answerContents.equals("")) {
									      	  DTO.setAnsws(bd.get(k).answerContents);
									          DTO.setAnswstitle(bd.get(k).answerSubject);
									          DTO.setQnastat("103");
									          DTO.setSenddt(bd.get(k).regDt.replaceAll(" |-|:", ""));
								      }else {
								    	  	  DTO.setQnastat("100");
								      }
								      DTO_ARR.add(DTO);
								}   
							}
						}
					}else if(bdId.equals("qa")) {
						
						String response2 = "";
						// Same request as the goodsqa branch with bdId=qa; those posts are stored
						// with the customer-question stat.
						String Params2 = "?partner_key=" + prodList.get(0).getAuthkey1() + "&key=" + prodList.get(0).getApikey() +"&bdId=qa&dateType=regDt&startDate="+ startDt +"&endDate=" + endDt;
						URL obj2 = new URL("https://openhub.godo.co.kr/godomall5/board/Board_List.php" + Params2);
						HttpsURLConnection conn2 = (HttpsURLConnection) obj2.openConnection();
						conn2.setDoOutput(true);
						conn2.setRequestMethod("GET");
						BufferedReader br2 = new BufferedReader(new InputStreamReader(conn2.getInputStream(), "UTF-8"));
						String line2;
						while ((line2 = br2.readLine()) != null) {
							response2 += line2;
						}
						br2.close();
						
						JAXBContext jaxbContext2 = JAXBContext.newInstance(GodomallBoardList.class);
						Unmarshaller jaxbUnmarshaller2 = jaxbContext2.createUnmarshaller();
		
						GodomallBoardList gd2 = (GodomallBoardList) jaxbUnmarshaller2.unmarshal(new StringReader(response2));

						if (gd2.header.code == 0) {
							int qnaSeq = checkQnaSeq(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid());
							
							for (int k = 0; k < gd2.return2.board_data2.size(); k++) {
								
								QuestListDto DTO = new QuestListDto();
								List<GodomallBoardList.Return2.Board_data2> bd = gd2.return2.board_data2;
								
								// The duplicate check uses the customer-question stat, so the same
								// sno under the product-question stat is counted separately.
								int value = checkExit(prodList.get(0).getShopnm(), prodList.get(0).getShopseq(), prodList.get(0).getShopid(), gd2.return2.board_data2.get(k).sno, "고객문의");
								
								if(value == 0) {
								      DTO.setSubject(bd.get(k).subject);
								      DTO.setQuests(bd.get(k).content);
								      DTO.setInsdm(bd.get(k).writerNm);
								      DTO.setRegdm(YDMATimeUtil.getCurrentTime());
								      DTO.setShopid(prodList.get(0).getShopid());
								      DTO.setShopnm(prodList.get(0).getShopnm());
								      // With qnaSeq 1 and nothing collected yet, the number is 1 +
								      // k, and k also counts rows skipped as already stored: if
								      // rows 0 and 1 exist, row 2 gets 3.
								      if(qnaSeq == 1 && DTO_ARR.size() == 0) {
								    	  DTO.setQnaseq(String.valueOf((qnaSeq + k)));
								      }else if(qnaSeq == 1 && DTO_ARR.size() > 0){
								    	  // With qnaSeq 1 and rows already collected, the number
								    	  // is the count plus one: after two rows, the next gets
								    	  // 3.
								    	  DTO.setQnaseq(String.valueOf(DTO_ARR.size()+1 ));
								      }else if(qnaSeq != 0) {
								    	  // For any other nonzero qnaSeq the rule matches the
								    	  // goodsqa branch: with qnaSeq 8 and three rows
								    	  // collected, the next gets 11.
								    	  DTO.setQnaseq(String.valueOf((qnaSeq + DTO_ARR.size() )));
								      }
								      DTO.setInsdm(bd.get(k).regDt.replace("-", ""));
								      DTO.setStat("고객문의");
								      DTO.setSno(bd.get(k).sno);
								      DTO.setSecret(String.valueOf(bd.get(k).isSecret));
								      if(!bd.get(k).answerContents.equals("")) {
								    	  	DTO.setAnsws(bd.get(k).answerContents);
								            DTO.setAnswstitle(bd.get(k).answerSubject);
								            DTO.setQnastat("103");
								            DTO.setSenddt(bd.get(k).regDt.replaceAll(" |-|:", ""));
								      }else {
								    	  	DTO.setQnastat("100");
								      }
								      DTO_ARR.add(DTO);
								}   
							}
						}
					}
				}
			} else {
				// A failed inventory header returns the still empty list.
				return DTO_ARR;
			}
		}catch(Exception e){
			// Network, parse and substring failures all end up here; callers see only this
			// message, and the cause is not attached.
			throw new Exception("고도몰 문의 수집 중 에러가 발생했습니다.");
		}
	      return DTO_ARR;
	}

		
	//QNA SEQ 조회
	public static int checkQnaSeq(String shopNm, String shopSeq, String shopId) {
		// Stays 0 if the query throws, and excute reads 0 as "no number", so such rows get no
		// Qnaseq.
		int _result = 0;
		try (Connection conn = DBCPInit.getInstance().getConnection();) {
			
			// Gives the next free sequence for this shop and company: MAX(QNASEQ)+1, or 1 via
			// IFNULL when no row matches, so a successful call never returns 0.
			String sql = "SELECT IFNULL((SELECT MAX(QNASEQ) + 1 FROM QNALIST WHERE SHOPNM = ? AND SHOPID = ? AND COMPNO = ? AND SHOPSEQ = ? ), 1) AS CNT";
			// Uppercasing the SQL is harmless here because it holds no lowercase literals, only
			// the ? placeholders.
			sql = sql.toUpperCase();
			
			try (PreparedStatement stmt = conn.prepareStatement(sql);) {
				stmt.setString(1, shopNm);
				stmt.setString(2, shopId);
				// The company number comes from YDMASessonUtil, so the result depends on that
				// session state as well as on the arguments.
				stmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
				stmt.setString(4, shopSeq);
				
				YDMAStringUtil.Print("[존재 유무]" + stmt.toString());
				
				try (ResultSet rs = stmt.executeQuery();) {
					while (rs.next()) {
						// The scalar subquery yields exactly one row, so the loop assigns once.
						_result = rs.getInt(1);
					}
				}
			}
		} catch (Exception ex) {
			// The error is printed and swallowed; the caller gets 0.
			ex.printStackTrace();
		}
		return _result;
	}
	
	
	/**
	 * \brief QNA 존재 유무 체크
	 * 
	 * 
	 * \param   String shopNm
	 * \param   String shopSeq
	 * \param   String shopId
	 * \param   String sno
	 * \param   String bdId
	 * 
	 * \return int result
	 *     
	 */
	
	
	//QNA 존재 유무
	public static int  checkExit(String shopNm, String shopSeq, String shopId, String sno, String bdId) {
		// Holds 0 when no row matches and also when the query fails, so a failed check treats the
		// post as new.
		int _result = 0;
		try (Connection conn = DBCPInit.getInstance().getConnection();) {
			
			// Matches on shop, company, sequence, sno and stat; the parameter named bdId carries
			// the stat label, not the board id.
			String sql = "SELECT COUNT(*) FROM QNALIST WHERE SHOPNM = ? AND SHOPID = ? AND COMPNO = ? AND SHOPSEQ = ? AND SNO = ? AND STAT = ?";
			sql = sql.toUpperCase();
			
			try (PreparedStatement stmt = conn.prepareStatement(sql);) {
				stmt.setString(1, shopNm);
				stmt.setString(2, shopId);
				stmt.setString(3, YDMASessonUtil.getCompnoInfo().getCompno());
				stmt.setString(4, shopSeq);
				stmt.setString(5, sno);
				// excute passes the stat label of the branch here, so each board's posts are
				// checked only against rows with that stat.
				stmt.setString(6, bdId);
				
			
				YDMAStringUtil.Print("[존재 유무]" + stmt.toString());
				
				try (ResultSet rs = stmt.executeQuery();) {
					while (rs.next()) {
						// COUNT(*) always returns one row, so the result is the number of matching
						// rows.
						_result = rs.getInt(1);
					}
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Callers compare the result with 0 only, so any positive count is treated as already
		// stored.
		return _result;
	}
	


	/**
	 * Parses dt with the given pattern and returns it as yyyy-MM-dd; a string that does not fit
	 * the pattern makes parse throw a ParseException.
	 */
	public static String getDateFromString(String dt, String format) throws Exception {

		SimpleDateFormat formatter;

		formatter = new SimpleDateFormat(format);
		// Parsing and formatting both run in the default zone, so the calendar day comes out as it
		// went in.
		formatter.setTimeZone (TimeZone.getDefault());
		Date date1 = new Date();
		// SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
		// over into the next year instead of failing.
		date1 = formatter.parse(dt);
		// The output pattern is fixed whatever format the input had.
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		String date = formatter.format(date1);
		date = new SimpleDateFormat("yyyy-MM-dd").format(date1);
		
		return date;
	}

}
