/*
 * Holds one scheduling set: an int key, a name and three strings for day, hour and minute, with
 * plain getters and setters only.
 */
package com.qualevex.mlink.shop.dao;

public class SchSetMstDTO {
	
	  private int set_seq;
	  private String set_name;
	  /**
	   * The useSet values are kept as strings with no range checks, and unset fields stay null.
	   */
	  private String useSetDay;
	  private String useSetHour;
	  private String useSetMin;
	  
	  
	public int getSet_seq() {
		return set_seq;
	}
	public void setSet_seq(int set_seq) {
		this.set_seq = set_seq;
	}
	public String getSet_name() {
		return set_name;
	}
	public void setSet_name(String set_name) {
		this.set_name = set_name;
	}
	public String getUseSetDay() {
		return useSetDay;
	}
	public void setUseSetDay(String useSetDay) {
		this.useSetDay = useSetDay;
	}
	public String getUseSetHour() {
		return useSetHour;
	}
	public void setUseSetHour(String useSetHour) {
		this.useSetHour = useSetHour;
	}
	public String getUseSetMin() {
		return useSetMin;
	}
	public void setUseSetMin(String useSetMin) {
		this.useSetMin = useSetMin;
	}
	
}
