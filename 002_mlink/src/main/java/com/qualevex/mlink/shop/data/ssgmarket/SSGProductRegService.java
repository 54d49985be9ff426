/*
 * Only response binding types live here: ResponseOption wraps Result, whose single Option carries
 * itemId, splVenItemId, sellprc and nested lists of option units. Each class ignores unknown keys,
 * and every value, prices included, is kept as a string.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * SSG item option API types (/item/om/itemedit/option/0.1/getOption.ssg), read when products are
 * synchronised and after status changes.
 */
public class SSGProductRegService {

	/** {"result":{"resultCode":"00", ..., "option":{...}}} */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ResponseOption {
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
			 * A single object, not a list; null when the answer has no option key.
			 */
			private Option option;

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

			public Option getOption() {
				return option;
			}

			public void setOption(Option option) {
				this.option = option;
			}

			/** The item's seller code, price and option units. */
			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Option {
				private String itemId;
				private String splVenItemId;
				private String sellprc;
				/**
				 * ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone object stand where a list is expected,
				 * so "optionNms":{...} binds as a one-element list; the list starts empty when the
				 * key is absent.
				 */
				@JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
				private List<OptionNms> optionNms = new ArrayList<>();

				public String getItemId() {
					return itemId;
				}

				public void setItemId(String itemId) {
					this.itemId = itemId;
				}

				public String getSplVenItemId() {
					return splVenItemId;
				}

				public void setSplVenItemId(String splVenItemId) {
					this.splVenItemId = splVenItemId;
				}

				public String getSellprc() {
					return sellprc;
				}

				public void setSellprc(String sellprc) {
					this.sellprc = sellprc;
				}

				public List<OptionNms> getOptionNms() {
					return optionNms;
				}

				public void setOptionNms(List<OptionNms> optionNms) {
					this.optionNms = optionNms;
				}

				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class OptionNms {
					/**
					 * Same single-value rule one level down: one option unit sent as an object
					 * still gives a list of one.
					 */
					@JsonFormat(with = JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
					private List<OptionNm> optionNm = new ArrayList<>();

					public List<OptionNm> getOptionNm() {
						return optionNm;
					}

					public void setOptionNm(List<OptionNm> optionNm) {
						this.optionNm = optionNm;
					}

					/** One option unit: id, the option values and its price. */
					@JsonIgnoreProperties(ignoreUnknown = true)
					public static class OptionNm {
						/**
						 * uitemOptnNm1 and uitemOptnNm2 are two option value slots; either stays
						 * null when its key is absent.
						 */
						private String uitemId;
						private String uitemOptnNm1;
						private String uitemOptnNm2;
						/**
						 * This unit's own sellprc, separate from the item-level sellprc on Option.
						 */
						private String sellprc;

						public String getUitemId() {
							return uitemId;
						}

						public void setUitemId(String uitemId) {
							this.uitemId = uitemId;
						}

						public String getUitemOptnNm1() {
							return uitemOptnNm1;
						}

						public void setUitemOptnNm1(String uitemOptnNm1) {
							this.uitemOptnNm1 = uitemOptnNm1;
						}

						public String getUitemOptnNm2() {
							return uitemOptnNm2;
						}

						public void setUitemOptnNm2(String uitemOptnNm2) {
							this.uitemOptnNm2 = uitemOptnNm2;
						}

						public String getSellprc() {
							return sellprc;
						}

						public void setSellprc(String sellprc) {
							this.sellprc = sellprc;
						}
					}
				}
			}
		}
	}
}
