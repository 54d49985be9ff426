/*
 * Inserts one sendmsg row per message inside a single DaoSupport.tx work, taking company and user
 * from DaoSupport and the insert time from the database.
 */
package com.qualevex.mlink.tot.data.dao;

import java.sql.Connection;
import java.util.List;

/**
 * Outgoing faxes: each message is queued in sendmsg for the fax sender, which picks up rows whose
 * status is 'R' (ready).
 */
public class SendMsgDao {

	/** Queues the messages; true when every one was queued. */
	public boolean sendFax(final List<SendMsgDto> messages) throws Exception {
		// A null or empty list returns false without touching the database, the same answer as an
		// incomplete write.
		if (messages == null || messages.isEmpty()) {
			return false;
		}
		return DaoSupport.tx(new DaoSupport.Work<Boolean>() {
			public Boolean run(Connection c) throws Exception {
				int n = 0;
				for (SendMsgDto m : messages) {
					n += DaoSupport.update(c, "INSERT INTO sendmsg (compno, msgtype, sendno, recvno, recvnm, title, content, status, insertid, insertdt) "
							+ "VALUES (?, 'FAX', ?, ?, ?, ?, ?, 'R', ?, NOW())",
							DaoSupport.compno(), m.getSendno(), m.getRecvno(), m.getRecvnm(), m.getTitle(), m.getContent(), DaoSupport.userId());
				}
				// Three messages each inserting one row give 3 == 3, true; any other count gives
				// false.
				return n == messages.size();
			}
		});
	}
}
