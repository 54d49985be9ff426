/*
 * Carries one fax's numbers, receiver name and text to SendMsgDao.sendFax, which copies sendno,
 * recvno, recvnm, title and content into a sendmsg row; the setters store values as given, with no
 * checks.
 */
package com.qualevex.mlink.tot.data.dao;

/**
 * One message (fax) to send: receiver, sender, title and content.
 */
public class SendMsgDto {

	private String sendno;
	private String recvno;
	private String recvnm;
	private String title;
	private String content;

	public String getSendno() {
		return sendno;
	}

	public void setSendno(String sendno) {
		this.sendno = sendno;
	}

	public String getRecvno() {
		return recvno;
	}

	public void setRecvno(String recvno) {
		this.recvno = recvno;
	}

	public String getRecvnm() {
		return recvnm;
	}

	public void setRecvnm(String recvnm) {
		this.recvnm = recvnm;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
