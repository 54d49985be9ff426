/*
 * Jackson binds the list answer into resultCode and a nested page of products, ignoring unknown
 * fields. data and its list both start as empty objects, and their setters swap a JSON null for a
 * new empty one, so data.list can be looped over even on an error answer. resultCode alone may
 * stay null.
 */
package com.qualevex.mlink.tot.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the Wemakeprice product list: result code ("200" when done) and one page of products.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WemarketResponse {
	private String resultCode;
	private Data data = new Data();

	/** The page of products. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Data {
		private List<WemarketProductResponse> list = new ArrayList<>();

		public List<WemarketProductResponse> getList() {
			return list;
		}

		public void setList(List<WemarketProductResponse> list) {
			this.list = list == null ? new ArrayList<>() : list;
		}
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data == null ? new Data() : data;
	}
}
