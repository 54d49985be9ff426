/*
 * Maps an XML order response onto nested classes: the root DATA holds one INFO, and INFO holds one
 * PRODUCT, each as a single field rather than a list. The outer class has no fields and only
 * groups the types. Every value binds as text, so prices, quantities and dates need converting
 * before any arithmetic or comparison. DATA and INFO bind with field access, while PRODUCT binds
 * only annotated fields, so the two levels follow different rules when members are added.
 */
package com.qualevex.mlink.shop.hubseller;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

public class HubsellerOrderDto {

	/**
	 * Unmarshalling target whose root element must be named DATA.
	 */
	@XmlRootElement(name = "DATA")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ResponseOrderSearch{
		@XmlElement(name = "INFO")
		public INFO info;
		@XmlRootElement(name = "INFO")
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class INFO{
			@XmlElement(name = "SELLER_ID")
			public String seller_id;
			@XmlElement(name = "ORDER_NO")
			public String order_no;
			@XmlElement(name = "ORDER_KEY")
			public String order_key;
			@XmlElement(name = "ORDER_REG_DT")
			public String order_reg_dt;
			@XmlElement(name = "J_NAME")
			public String j_name;
			@XmlElement(name = "J_HP")
			public String j_hp;
			@XmlElement(name = "J_PHONE")
			public String j_phone;
			@XmlElement(name = "B_NAME")
			public String b_name;
			@XmlElement(name = "B_HP")
			public String b_hp;
			@XmlElement(name = "B_PHONE")
			public String b_phone;
			@XmlElement(name = "B_ZIP")
			public String b_zip;
			@XmlElement(name = "B_ADDR1")
			public String b_addr1;
			@XmlElement(name = "B_ADDR2")
			public String b_addr2;
			@XmlElement(name = "B_MEMO")
			public String b_memo;
			@XmlElement(name = "ORDER_SHIPPING_NO")
			public String order_shipping_no;
			@XmlElement(name = "ORDER_STATUS")
			public String order_status;
			@XmlElement(name = "ORDER_USE_POINT")
			public String order_use_point;
			@XmlElement(name = "ORDER_TOT_DLV_PRICE")
			public String order_tot_dlv_price;
			/**
			 * Order totals arrive as strings exactly as sent, with no numeric check.
			 */
			@XmlElement(name = "ORDER_TOTAL_PRICE")
			public String order_total_price;
			@XmlElement(name = "ORDER_TOT_SPRICE")
			public String order_tot_sprice;
			@XmlElement(name = "ORDER_PAY_TP")
			public String order_pay_tp;
			@XmlElement(name = "ORDER_APPR_DT")
			public String order_appr_dt;
			/**
			 * Only one PRODUCT child is held per INFO.
			 */
			@XmlElement(name = "PRODUCT")
			public Product product;
			@XmlRootElement(name = "PRODUCT")
			@XmlAccessorType(XmlAccessType.NONE)
			public static class Product{
				@XmlElement(name = "PROD_CART_NO")
				public String prod_cart_no;
				@XmlElement(name = "PROD_VEN_CODE")
				public String prod_ven_code;
				@XmlElement(name = "PROD_CODE")
				public String prod_code;
				@XmlElement(name = "PROD_NAME")
				public String prod_name;
				@XmlElement(name = "PROD_OPT_NM1")
				public String prod_opt_nm1;
				@XmlElement(name = "PROD_OPT_NM2")
				public String prod_opt_nm2;
				@XmlElement(name = "PROD_OPT_NM3")
				public String prod_opt_nm3;
				@XmlElement(name = "PROD_OPT_VAL1")
				public String prod_opt_val1;
				@XmlElement(name = "PROD_OPT_VAL2")
				public String prod_opt_val2;
				@XmlElement(name = "PROD_OPT_VAL3")
				public String prod_opt_val3;
				@XmlElement(name = "PROD_OPT_ITEM")
				public String prod_opt_item;
				/**
				 * Quantity and price are kept as text and must be parsed before use.
				 */
				@XmlElement(name = "PROD_QTY")
				public String prod_qty;
				@XmlElement(name = "PROD_PRICE")
				public String prod_price;
				@XmlElement(name = "PROD_DELIVRY_MTH")
				public String prod_delivry_mth;
				@XmlElement(name = "PROD_DELIVRY_PRICE")
				public String prod_delivry_price;
				@XmlElement(name = "PROD_ORDER_STATUS")
				public String prod_order_status;
				@XmlElement(name = "PROD_ORDER_REQ_STATUS")
				public String prod_order_req_status;
				/**
				 * The request and registration dates are raw strings whose format is not checked
				 * here.
				 */
				@XmlElement(name = "PROD_CANCEL_REQ_DT")
				public String prod_cancel_req_dt;
				@XmlElement(name = "PROD_CANCEL_REG_DT")
				public String prod_cancel_reg_dt;
				@XmlElement(name = "PROD_EXCHANGE_REQ_DT")
				public String prod_exchange_req_dt;
				@XmlElement(name = "PROD_EXCHANGE_REG_DT")
				public String prod_exchange_reg_dt;
				@XmlElement(name = "PROD_RETURN_REQ_DT")
				public String prod_return_req_dt;
				@XmlElement(name = "PROD_RETURN_REG_DT")
				public String prod_return_reg_dt;
				@XmlElement(name = "PROD_REFUND_REQ_DT")
				public String prod_refund_req_dt;
				@XmlElement(name = "PROD_REFUND_REG_DT")
				public String prod_refund_reg_dt;
				@XmlElement(name = "PROD_DELIVERY_STATUS")
				public String prod_delivery_status;
				@XmlElement(name = "PROD_DELIVERY_COM")
				public String prod_delivery_com;
				@XmlElement(name = "PROD_DELIVERY_NUM")
				public String prod_delivery_num;
				@XmlElement(name = "PROD_DELIVERY_ST_DT")
				public String prod_delivery_st_dt;
				@XmlElement(name = "PROD_DELIVERY_END_DT")
				public String prod_delivery_end_dt;
				@XmlElement(name = "PROD_SELLER_MEMO1")
				public String prod_seller_memo1;
				@XmlElement(name = "PROD_SELLER_MEMO2")
				public String prod_seller_memo2;
				/**
				 * This field takes its value from a SELLER_ID element inside PRODUCT, not from the
				 * SELLER_ID under INFO.
				 */
				@XmlElement(name = "SELLER_ID")
				public String PROD_SELLER_MEMO3;
			}
		}

	}
}
