/*
 * Jackson binding classes for a three-level envelope: ItemList holds Result, Result holds status
 * texts and a list of Items groups, and each group holds Item rows with id, name, sale status code
 * and registration time. Every class ignores unknown JSON keys, so extra fields in the answer
 * don't fail binding.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers of the SSG item list API (/item/om/itemmng/itemList/getOmItemList.ssg):
 * {"result":{"resultCode":"00", ..., "items":[{"item":[{...}]}]}}.
 */
public class SSGCategoryDto {

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ItemList {
		private Result result;

		public Result getResult() {
			return result;
		}

		public void setResult(Result result) {
			this.result = result;
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Result {
			private String resultCode;
			private String resultMessage;
			private String resultDesc;
			/**
			 * The items list is read by ShopProductSSGSync.SSGInpItemDeserializer instead of
			 * default binding, and starts empty so it stays non-null when the key is absent.
			 */
			@JsonDeserialize(using = ShopProductSSGSync.SSGInpItemDeserializer.class)
			private List<Items> items = new ArrayList<>();

			public String getResultCode() {
				return resultCode;
			}

			public void setResultCode(String resultCode) {
				this.resultCode = resultCode;
			}

			public String getResultMessage() {
				return resultMessage;
			}

			public void setResultMessage(String resultMessage) {
				this.resultMessage = resultMessage;
			}

			public String getResultDesc() {
				return resultDesc;
			}

			public void setResultDesc(String resultDesc) {
				this.resultDesc = resultDesc;
			}

			public List<Items> getItems() {
				return items;
			}

			public void setItems(List<Items> items) {
				this.items = items;
			}

			/** One page group of items. */
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Items {
				/**
				 * Starts empty, so a group without an item key yields no rows rather than null.
				 */
				private List<Item> item = new ArrayList<>();

				public List<Item> getItem() {
					return item;
				}

				public void setItem(List<Item> item) {
					this.item = item;
				}

				/** One product of the seller. */
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Item {
					/**
					 * All Item values are kept as strings, so numeric ids and codes bind as their
					 * text.
					 */
					private String itemId;
					private String itemNm;
					private String sellStatCd;
					private String regDt;

					public String getItemId() {
						return itemId;
					}

					public void setItemId(String itemId) {
						this.itemId = itemId;
					}

					public String getItemNm() {
						return itemNm;
					}

					public void setItemNm(String itemNm) {
						this.itemNm = itemNm;
					}

					public String getSellStatCd() {
						return sellStatCd;
					}

					public void setSellStatCd(String sellStatCd) {
						this.sellStatCd = sellStatCd;
					}

					public String getRegDt() {
						return regDt;
					}

					public void setRegDt(String regDt) {
						this.regDt = regDt;
					}
				}
			}
		}
	}
}
