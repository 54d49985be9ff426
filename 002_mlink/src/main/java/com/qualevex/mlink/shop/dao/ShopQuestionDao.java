/*
 * Reads and writes mall questions in qnalist and answer templates in qnatemplate, always limited
 * to the company returned by ShopDb.compno(). The two list queries share Q_SELECT, which adds each
 * question's mall account keys from shopdtl. They filter by state and by a period on a date column
 * the caller chooses. Collected questions come in through SaveOrUpdate, saved answers are read
 * through QuestionAnswer, and SenddtUpdate then marks them 103. If SenddtUpdate runs before the
 * send, unsent answers drop out of the next QuestionAnswer. The list writers run all their
 * statements on one connection inside ShopDb.tx, while the template updates call ShopDb.update
 * once per row.
 */
package com.qualevex.mlink.shop.dao;

import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.sql.Connection;
import java.util.List;

/**
 * Questions collected from the malls (qnalist) with their answers, and the answer templates
 * (qnatemplate).
 *
 * Question state (qnastat, QuestionStatus): 100 new, 101 answer saved, 102 on hold, 103 answer sent, 104 checked;
 * stat holds the mall's kind of question (상품문의, 긴급알림 ...).
 */
public class ShopQuestionDao {
	/**
	 * Created eagerly and shared by every caller through get(). The class has no instance fields,
	 * so sharing one object carries no per-call state.
	 */
	private static ShopQuestionDao instance = new ShopQuestionDao();

	public static ShopQuestionDao get() {
		return instance;
	}

	private static String cmp() {
		return ShopDb.compno();
	}

	private static String nz(String s) {
		return ShopDb.nz(s);
	}

	/**
	 * The column name is joined into the SQL text rather than bound, so only letters and
	 * underscores are accepted. Anything else falls back to INSDM: "regdm" gives q.regdm, while
	 * null, "q.INSDM" or "INSDM DESC" all give INSDM.
	 */
	private static String dateColumn(String opt) {
		return opt != null && opt.matches("[A-Za-z_]+") ? opt : "INSDM";
	}

	/**
	 * The LEFT JOIN matches the account row on company, mall (shopdtl.shopcd against
	 * qnalist.shopnm) and account sequence. A question with no matching account is still returned,
	 * and IFNULL turns its key columns into empty strings. The trailing space lets WHERE be
	 * appended directly.
	 */
	private static final String Q_SELECT = "SELECT q.*, IFNULL(q.shopnm,'') AS shopname, IFNULL(d.apikey,'') AS apikey, "
			+ "IFNULL(d.authkey1,'') AS authkey1, IFNULL(d.authkey2,'') AS authkey2, IFNULL(d.password,'') AS shoppw, "
			+ "IFNULL(d.nicknm1,'') AS nickname FROM qnalist q LEFT JOIN shopdtl d ON d.compno = q.compno AND d.shopcd = q.shopnm "
			+ "AND d.shopseq = q.shopseq ";

	/** New (unanswered) questions of the period (yyyyMMddHHmmss on the given date column). */
	public List<QuestListDto> getNewQuestionList(String start, String end, String opt) throws Exception {
		String col = "q." + dateColumn(opt);
		// The REPLACE calls strip '-', ':' and ' ', so a value stored as "YYYY-MM-DD hh:mm:ss"
		// becomes fourteen digits. Those digits are compared as text with start and end, and both
		// ends are inclusive.
		return ShopDb.list(QuestListDto.class, Q_SELECT + "WHERE q.compno = ? AND q.qnastat = '100' AND REPLACE(REPLACE(REPLACE(" + col
				+ ",'-',''),':',''),' ','') BETWEEN ? AND ? ORDER BY " + col, cmp(), start, end);
	}

	/** Answered questions of the period that are still to be sent to the malls. */
	public List<QuestListDto> QuestionAnswer(String start, String end, String opt) throws Exception {
		String col = "q." + dateColumn(opt);
		// Only state 101 rows with a non-empty answer are returned; a 101 row whose answs is null
		// or '' is left out.
		return ShopDb.list(QuestListDto.class, Q_SELECT + "WHERE q.compno = ? AND q.qnastat = '101' AND IFNULL(q.answs,'') <> '' "
				+ "AND REPLACE(REPLACE(REPLACE(" + col + ",'-',''),':',''),' ','') BETWEEN ? AND ? ORDER BY " + col, cmp(), start, end);
	}

	/**
	 * Saves collected questions: a known question (mall, account, number) is updated, a new one inserted. A known
	 * question takes the collected state only while new (100), or as sent (103) over an answer saved but not sent.
	 */
	public void SaveOrUpdate(final List<QuestListDto> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (QuestListDto d : list) {
					// The first two parameters are both the collected state. A stored 100 takes
					// it; a stored 101 takes it only if it is 103; any other stored state stays.
					// For example, a stored 102 stays 102 when 100 is collected, and a stored 101
					// stays 101 when 100 is collected. answs, stat, regdm, insdm, mprodid, shopid
					// and insnm2 are not in this SET, so a saved answer survives re-collection.
					int n = ShopDb.update(c, "UPDATE qnalist SET qnastat = IF(qnastat = '100' OR (qnastat = '101' AND ? = '103'), ?, qnastat), subject = ?, quests = ?, insnm = ?, prodid = ?, prodnm = ?, "
							+ "ordid = ?, qgubun = ?, secret = ?, updnm = ?, upddm = DATE_FORMAT(NOW(),'%Y%m%d%H%i%s') WHERE compno = ? "
							+ "AND shopnm = ? AND shopseq = ? AND qnaseq = ?", nz(d.getQnastat()), nz(d.getQnastat()), nz(d.getSubject()), nz(d.getQuests()),
							nz(d.getInsnm()), nz(d.getProdid()), nz(d.getProdnm()), nz(d.getOrdid()), nz(d.getQgubun()), nz(d.getSecret()),
							ShopDb.userId(), cmp(), nz(d.getShopnm()), nz(d.getShopseq()), nz(d.getQnaseq()));
					// A row count of zero from the UPDATE is taken as "not yet stored", and the
					// question is inserted. The twenty placeholders match the twenty bound values,
					// and insertdt is filled by NOW().
					if (n == 0) {
						ShopDb.update(c, "INSERT INTO qnalist (compno, qnaseq, qnastat, shopnm, shopid, shopseq, regdm, insdm, qgubun, prodid, "
								+ "mprodid, prodnm, ordid, subject, quests, insnm, insnm2, secret, stat, answs, insertdt) VALUES (" + ShopDb.marks(20) + ", NOW())", cmp(),
								nz(d.getQnaseq()), nz(d.getQnastat()), nz(d.getShopnm()), nz(d.getShopid()), nz(d.getShopseq()), nz(d.getRegdm()),
								nz(d.getInsdm()), nz(d.getQgubun()), nz(d.getProdid()), nz(d.getMprodid()), nz(d.getProdnm()), nz(d.getOrdid()),
								nz(d.getSubject()), nz(d.getQuests()), nz(d.getInsnm()), nz(d.getInsnm2()), nz(d.getSecret()),
								nz(d.getStat()), nz(d.getAnsws()));
					}
				}
				// Returns the number of items given, not the number of rows changed.
				return list.size();
			}
		});
	}

	/** Marks the answers as sent now (103 답변송신). */
	public void SenddtUpdate(final List<QuestListDto> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (QuestListDto d : list) {
					// Sets 103 whatever the current state is, and stamps senddt as a
					// yyyyMMddHHmmss string. A key that matches no row changes nothing, and no
					// error is raised.
					ShopDb.update(c, "UPDATE qnalist SET qnastat = '103', senddt = DATE_FORMAT(NOW(),'%Y%m%d%H%i%s') WHERE compno = ? AND shopnm = ? "
							+ "AND shopseq = ? AND qnaseq = ?", cmp(), nz(d.getShopnm()), nz(d.getShopseq()), nz(d.getQnaseq()));
				}
				return list.size();
			}
		});
	}

	/** Stores the state of the questions (보류 keeps the state before it in oldstat, 보류해제 brings it back). */
	public void statsUpdate(final List<QuestListDto> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (QuestListDto d : list) {
					// Both oldstat and qnastat are written exactly as the caller put them in each
					// item. The hold and release logic is up to the caller, because this method
					// computes neither value.
					ShopDb.update(c, "UPDATE qnalist SET oldstat = ?, qnastat = ?, updnm = ?, "
							+ "upddm = DATE_FORMAT(NOW(),'%Y%m%d%H%i%s') WHERE compno = ? AND shopnm = ? AND shopseq = ? AND qnaseq = ?",
							nz(d.getOldstat()), nz(d.getQnastat()), ShopDb.userId(), cmp(), nz(d.getShopnm()), nz(d.getShopseq()),
							nz(d.getQnaseq()));
				}
				return list.size();
			}
		});
	}

	/** Answer templates mapped (답변 매핑) to a mall; all templates when the mall is empty. */
	public List<QuestListDto> getTemplateListByShopcd(String shopcd) throws Exception {
		// seq is cast into the qnaseq column so templates can reuse QuestListDto. An empty mall
		// code makes "? = ''" true, which returns every template. Otherwise only templates with
		// mappinguse 'Y' whose mappingshop contains the code as a substring are returned, so
		// "shop0076" matches any mappingshop containing that text.
		return ShopDb.list(QuestListDto.class, "SELECT CAST(seq AS CHAR) AS qnaseq, temptitle, tempansws, mappinguse, mappingkeyword, "
				+ "mappingshop FROM qnatemplate WHERE compno = ? AND (? = '' OR (mappinguse = 'Y' AND mappingshop LIKE ?)) ORDER BY seq", cmp(),
				nz(shopcd), "%" + nz(shopcd) + "%");
	}

	public void qnaTemplateSave(String title, String answer) throws Exception {
		// Stores mappinguse "N" with an empty keyword and mall. Such a template only shows up in
		// the unfiltered list, because the filtered query requires 'Y'.
		qnaTemplateSave(title, answer, "N", "", "");
	}

	public void qnaTemplateSave(String title, String answer, String mappingUse, String mappingKeyword, String mappingShop) throws Exception {
		ShopDb.update("INSERT INTO qnatemplate (compno, temptitle, tempansws, mappinguse, mappingkeyword, mappingshop, insertdt) "
				+ "VALUES (?, ?, ?, ?, ?, ?, NOW())", cmp(), nz(title), nz(answer), nz(mappingUse), nz(mappingKeyword), nz(mappingShop));
	}

	/** Changes the template(s) given as content (their qnaseq holds the template number). */
	public void qnaTemplateUpdate(String title, String answer, List<QuestListDto> content) throws Exception {
		// The same title and answer are written to every listed template. Each row is a separate
		// ShopDb.update call outside ShopDb.tx, and an empty list changes nothing.
		for (QuestListDto d : content) {
			ShopDb.update("UPDATE qnatemplate SET temptitle = ?, tempansws = ? WHERE compno = ? AND seq = ?", nz(title), nz(answer), cmp(),
					ShopDb.toInt(d.getQnaseq()));
		}
	}

	public void qnaTemplateUpdate(String title, String answer, String mappingUse, String mappingKeyword, String mappingShop,
			List<QuestListDto> content) throws Exception {
		for (QuestListDto d : content) {
			// Like the two-text version, but it also overwrites the three mapping fields of every
			// listed template.
			ShopDb.update("UPDATE qnatemplate SET temptitle = ?, tempansws = ?, mappinguse = ?, mappingkeyword = ?, mappingshop = ? "
					+ "WHERE compno = ? AND seq = ?", nz(title), nz(answer), nz(mappingUse), nz(mappingKeyword), nz(mappingShop), cmp(),
					ShopDb.toInt(d.getQnaseq()));
		}
	}
}
