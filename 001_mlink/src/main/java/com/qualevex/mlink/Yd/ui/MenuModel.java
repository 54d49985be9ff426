/*
 * Menu tree node: each MenuModel links to its parent, keeps children in child, shows name through
 * toString and returns the command id from getId.
 */
package com.qualevex.mlink.Yd.ui;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
	public MenuModel parent;
	public List<MenuModel> child =  new ArrayList<MenuModel>();
	String name;
	String id;
	
	public MenuModel(MenuModel parent, String name, String cmdId) {		
		this.parent = parent;
		this.name = name;
		this.id = cmdId;
		
	}
	
	public String getId() {
		return id;
	}

	
	public String toString() {
		return name;
    }
	
}
