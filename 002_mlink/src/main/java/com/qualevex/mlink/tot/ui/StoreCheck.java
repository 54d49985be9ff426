/*
 * Holds three strings of a store entry (channel name, default channel number and role number),
 * each with a getter and a setter. There is no other logic, and all three are null until set.
 */
package com.qualevex.mlink.tot.ui;

/**
 * One Naver commerce channel (store) of an account, as listed by the seller centre when the
 * account's stores are looked up in ShoppingMallDetailEdit (스토어 선택하기).
 */
public class StoreCheck {

	private String channelName;
	private String defaultChannelNo;
	private String roleNo;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getDefaultChannelNo() {
		return defaultChannelNo;
	}

	public void setDefaultChannelNo(String defaultChannelNo) {
		this.defaultChannelNo = defaultChannelNo;
	}

	public String getRoleNo() {
		return roleNo;
	}

	public void setRoleNo(String roleNo) {
		this.roleNo = roleNo;
	}
}
