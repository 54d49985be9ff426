/*
 * Process-wide singleton that turns a depth string from "1" to "5" into the matching level command
 * singleton and remembers the last choice in ctx.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;

public class Cafe24CategoryContext {
	public static Cafe24CategoryContext context=new Cafe24CategoryContext();
	IShopCategoryCommand ctx=null;
	public Cafe24CategoryContext() {
		
	}
	public static Cafe24CategoryContext get() {
		return context;
	}
	/**
	 * Stores the chosen command in the shared ctx field and also returns it.
	 */
	public IShopCategoryCommand setContext(String command) throws Exception {
		ctx=getBean(command);
		return ctx;
	}
	
	/**
	 * Only the exact strings "1" through "5" are accepted. Any other value throws, and a null
	 * command throws NullPointerException from the string switch.
	 */
	public IShopCategoryCommand getBean(String command) throws Exception {
		IShopCategoryCommand getBean=null;
		try {
			switch (command) {
			case "1":
				getBean=Cafe24CategoryLevel1Command.getInstance();
				break;
			case "2":
				getBean=Cafe24CategoryLevel2Command.getInstance();
				break;
			case "3":
				getBean=Cafe24CategoryLevel3Command.getInstance();
				break;
			case "4":
				getBean=Cafe24CategoryLevel4Command.getInstance();
				break;
			case "5":
				getBean=Cafe24CategoryLevel5Command.getInstance();
				break;
			default:
				throw new Exception("인터파크에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
			}
		} catch (Exception e) {
			throw e;
		}
		return getBean;
	}
	
}
