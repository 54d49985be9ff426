/*
 * Holds the request bodies sent by the LotteOn delivery commands. DeliveryProgressStateList is the
 * confirm line, DeliveryProgressist has its own nested line type, then come InvoceNmModify and
 * ReqWhOutCompleteProcess. Apart from two int fields of ReqWhOutCompleteProcess, every value is a
 * String, including sequence numbers and quantities, so numbers travel as text.
 * ReqWhOutCompleteProcess also maps courier codes to names, so setting dvCoCd through its setter
 * fills dvCoNm.
 */
package com.qualevex.mlink.shop.data.lotteon;

import java.util.List;

/**
 * Request bodies of the LotteOn delivery API (order confirm, shipping, invoice change). The field
 * names are the JSON keys; the commands serialize them with field visibility.
 */
public class LotteOnOrderDto {

	/** One order line of the LotteOn delivery progress (order confirm) request. */
	public static class DeliveryProgressStateList {
		/**
		 * All fields are public Strings with plain getters and setters, and an unset field stays
		 * null. slQty, odSeq and procSeq are text, so the caller formats them.
		 */
		public String dvRtrvDvsCd;
		public String dvTrcStatDttm;
		public String odNo;
		public String odPrgsStepCd;
		public String odSeq;
		public String procSeq;
		public String sitmNo;
		public String slQty;
		public String spdNo;

		public String getDvRtrvDvsCd() {
			return dvRtrvDvsCd;
		}

		public void setDvRtrvDvsCd(String dvRtrvDvsCd) {
			this.dvRtrvDvsCd = dvRtrvDvsCd;
		}

		public String getDvTrcStatDttm() {
			return dvTrcStatDttm;
		}

		public void setDvTrcStatDttm(String dvTrcStatDttm) {
			this.dvTrcStatDttm = dvTrcStatDttm;
		}

		public String getOdNo() {
			return odNo;
		}

		public void setOdNo(String odNo) {
			this.odNo = odNo;
		}

		public String getOdPrgsStepCd() {
			return odPrgsStepCd;
		}

		public void setOdPrgsStepCd(String odPrgsStepCd) {
			this.odPrgsStepCd = odPrgsStepCd;
		}

		public String getOdSeq() {
			return odSeq;
		}

		public void setOdSeq(String odSeq) {
			this.odSeq = odSeq;
		}

		public String getProcSeq() {
			return procSeq;
		}

		public void setProcSeq(String procSeq) {
			this.procSeq = procSeq;
		}

		public String getSitmNo() {
			return sitmNo;
		}

		public void setSitmNo(String sitmNo) {
			this.sitmNo = sitmNo;
		}

		public String getSlQty() {
			return slQty;
		}

		public void setSlQty(String slQty) {
			this.slQty = slQty;
		}

		public String getSpdNo() {
			return spdNo;
		}

		public void setSpdNo(String spdNo) {
			this.spdNo = spdNo;
		}

	}

	/** LotteOn delivery progress state request (shipping). */
	public static class DeliveryProgressist {
		/**
		 * Inside DeliveryProgressist, the name DeliveryProgressStateList means the nested class
		 * below, not the confirm line class of the same name. Lines built as
		 * LotteOnOrderDto.DeliveryProgressStateList cannot be put in this list.
		 */
		public List<DeliveryProgressStateList> deliveryProgressStateList;

		public List<DeliveryProgressStateList> getDeliveryProgressStateList() {
			return deliveryProgressStateList;
		}

		/**
		 * The list is stored as given, without a copy, so later changes to it show in the request.
		 */
		public void setDeliveryProgressStateList(List<DeliveryProgressStateList> deliveryProgressStateList) {
			this.deliveryProgressStateList = deliveryProgressStateList;
		}

		/** One order line of the delivery progress (shipping) request. */
		public static class DeliveryProgressStateList {
			/**
			 * The shipping line keeps its fields private behind the accessors. Besides the confirm
			 * line's fields it adds orglProcSeq, clmNo, invcNbr, invcNo, dvCoCd and further
			 * fields.
			 */
			private String dvRtrvDvsCd;
			private String odNo;
			private String odSeq;
			private String procSeq;
			private String orglProcSeq;
			private String clmNo;
			private String odPrgsStepCd;
			private String dvTrcStatDttm;
			/**
			 * invcNbr and invcNo are separate fields and each must be set on its own, since no
			 * setter copies one into the other.
			 */
			private String invcNbr;
			/**
			 * Unlike ReqWhOutCompleteProcess, this class's setDvCoCd stores only the code, and no
			 * courier name is derived here.
			 */
			private String dvCoCd;
			private String invcNo;
			private String spdNo;
			private String spdNm;
			private String sitmNo;
			private String itmNm;
			private String itmSlPrc;
			private String slQty;
			private String dvTrcStatCd;
			private String dvArclNm;
			private String dvArclTelNo;
			private String dvLocCnts;
			private String eofcTelNo;

			public String getDvRtrvDvsCd() {
				return dvRtrvDvsCd;
			}

			public void setDvRtrvDvsCd(String dvRtrvDvsCd) {
				this.dvRtrvDvsCd = dvRtrvDvsCd;
			}

			public String getOdNo() {
				return odNo;
			}

			public void setOdNo(String odNo) {
				this.odNo = odNo;
			}

			public String getOdSeq() {
				return odSeq;
			}

			public void setOdSeq(String odSeq) {
				this.odSeq = odSeq;
			}

			public String getProcSeq() {
				return procSeq;
			}

			public void setProcSeq(String procSeq) {
				this.procSeq = procSeq;
			}

			public String getOrglProcSeq() {
				return orglProcSeq;
			}

			public void setOrglProcSeq(String orglProcSeq) {
				this.orglProcSeq = orglProcSeq;
			}

			public String getClmNo() {
				return clmNo;
			}

			public void setClmNo(String clmNo) {
				this.clmNo = clmNo;
			}

			public String getOdPrgsStepCd() {
				return odPrgsStepCd;
			}

			public void setOdPrgsStepCd(String odPrgsStepCd) {
				this.odPrgsStepCd = odPrgsStepCd;
			}

			public String getDvTrcStatDttm() {
				return dvTrcStatDttm;
			}

			public void setDvTrcStatDttm(String dvTrcStatDttm) {
				this.dvTrcStatDttm = dvTrcStatDttm;
			}

			public String getInvcNbr() {
				return invcNbr;
			}

			public void setInvcNbr(String invcNbr) {
				this.invcNbr = invcNbr;
			}

			public String getDvCoCd() {
				return dvCoCd;
			}

			public void setDvCoCd(String dvCoCd) {
				this.dvCoCd = dvCoCd;
			}

			public String getInvcNo() {
				return invcNo;
			}

			public void setInvcNo(String invcNo) {
				this.invcNo = invcNo;
			}

			public String getSpdNo() {
				return spdNo;
			}

			public void setSpdNo(String spdNo) {
				this.spdNo = spdNo;
			}

			public String getSpdNm() {
				return spdNm;
			}

			public void setSpdNm(String spdNm) {
				this.spdNm = spdNm;
			}

			public String getSitmNo() {
				return sitmNo;
			}

			public void setSitmNo(String sitmNo) {
				this.sitmNo = sitmNo;
			}

			public String getItmNm() {
				return itmNm;
			}

			public void setItmNm(String itmNm) {
				this.itmNm = itmNm;
			}

			public String getItmSlPrc() {
				return itmSlPrc;
			}

			public void setItmSlPrc(String itmSlPrc) {
				this.itmSlPrc = itmSlPrc;
			}

			public String getSlQty() {
				return slQty;
			}

			public void setSlQty(String slQty) {
				this.slQty = slQty;
			}

			public String getDvTrcStatCd() {
				return dvTrcStatCd;
			}

			public void setDvTrcStatCd(String dvTrcStatCd) {
				this.dvTrcStatCd = dvTrcStatCd;
			}

			public String getDvArclNm() {
				return dvArclNm;
			}

			public void setDvArclNm(String dvArclNm) {
				this.dvArclNm = dvArclNm;
			}

			public String getDvArclTelNo() {
				return dvArclTelNo;
			}

			public void setDvArclTelNo(String dvArclTelNo) {
				this.dvArclTelNo = dvArclTelNo;
			}

			public String getDvLocCnts() {
				return dvLocCnts;
			}

			public void setDvLocCnts(String dvLocCnts) {
				this.dvLocCnts = dvLocCnts;
			}

			public String getEofcTelNo() {
				return eofcTelNo;
			}

			public void setEofcTelNo(String eofcTelNo) {
				this.eofcTelNo = eofcTelNo;
			}

		}

	}

	/** LotteOn invoice change request: invcNo is the registered invoice, modInvcNo its replacement. */
	public static class InvoceNmModify {
		/**
		 * Uses the same odNo, odSeq, procSeq, orglProcSeq and clmNo fields as the shipping line.
		 * modDvCoCd is a plain field, so unlike dvCoCd of ReqWhOutCompleteProcess no courier name
		 * is derived for it.
		 */
		public String odNo;
		public String odSeq;
		public String procSeq;
		public String orglProcSeq;
		public String clmNo;
		public String invcNo;
		public String modDvCoCd;
		public String modInvcNo;

		public String getOdNo() {
			return odNo;
		}

		public void setOdNo(String odNo) {
			this.odNo = odNo;
		}

		public String getOdSeq() {
			return odSeq;
		}

		public void setOdSeq(String odSeq) {
			this.odSeq = odSeq;
		}

		public String getProcSeq() {
			return procSeq;
		}

		public void setProcSeq(String procSeq) {
			this.procSeq = procSeq;
		}

		public String getOrglProcSeq() {
			return orglProcSeq;
		}

		public void setOrglProcSeq(String orglProcSeq) {
			this.orglProcSeq = orglProcSeq;
		}

		public String getClmNo() {
			return clmNo;
		}

		public void setClmNo(String clmNo) {
			this.clmNo = clmNo;
		}

		public String getInvcNo() {
			return invcNo;
		}

		public void setInvcNo(String invcNo) {
			this.invcNo = invcNo;
		}

		public String getModDvCoCd() {
			return modDvCoCd;
		}

		public void setModDvCoCd(String modDvCoCd) {
			this.modDvCoCd = modDvCoCd;
		}

		public String getModInvcNo() {
			return modInvcNo;
		}

		public void setModInvcNo(String modInvcNo) {
			this.modInvcNo = modInvcNo;
		}

	}

	/** Body of the LotteOn "warehouse out complete" (ship) request; field names are the API keys. */
	public static class ReqWhOutCompleteProcess {
		/**
		 * Every field is a public String except cmbnPckGrpNo and cmbnPckSeq. Fields the caller
		 * leaves unset stay null, and dvCoNm is the only field this class fills itself.
		 */
		public String chk;
		public String clmNo;
		public String cmbnDvGrpNo;
		public String cmbnDvGrpNoCd;
		public String cmbnDvPsbYn;
		/**
		 * These two are int, so when not set they hold 0 rather than null like the String fields.
		 */
		public int cmbnPckGrpNo;
		public int cmbnPckSeq;
		public String ctrtTypCd;
		public String dnDvRcptOptCd;
		public String dnDvVstMthdCd;
		/**
		 * Assigning dvCoCd directly, which its public visibility allows, skips setDvCoCd and
		 * leaves dvCoNm unchanged.
		 */
		public String dvCoCd;
		/**
		 * Filled by setDvCoCd. getDvCoNm does not read this field; it works the name out from
		 * dvCoCd on each call.
		 */
		public String dvCoNm;
		public String dvCst;
		public String dvEndTm;
		public String dvMnsCd;
		public String dvMnsNm;
		public String dvMsg;
		public String dvNo;
		public String dvpCustNm;
		public String dvPdTypCd;
		public String dvPdTypNm;
		public String dvpMphnNo;
		public String dvpStnmDtlAddr;
		public String dvpZipNo;
		public String dvpZipNoSeq;
		public String dvRtrvDvsCd;
		public String dvStrtTm;
		public String dvTrcUrl;
		public String dvTypCd;
		public String eitmNo;
		public String epdNo;
		public String excelUploadMsg;
		public String excpProcDvsCd;
		public String excpProcDvsNm;
		public String hpDvDttm;
		public String indvCstmPclrNo;
		public String inrmYn;
		public String invcNbr;
		public String invcNo;
		public String invSendSaveTag;
		public String jejuYn;
		public String jntFtdrPwd;
		public String mbLinId;
		public String mphnNo;
		public String no;
		public String odAccpDttm;
		public String odCmptDttm;
		public String odFgLst;
		public String odNo;
		public String odNoCd;
		public String odPrgsStepCd;
		public String odQty;
		public String odrNm;
		public String odSeq;
		public String odTypCd;
		public String odTypDtlCd;
		public String orglProcSeq;
		public String owhRtrvIstrnDttm;
		public String pdAdtnOptJsn;
		public String pdPrepDttm;
		public String pdTypCd;
		public String pdTypNm;
		public String pprCrdMsg;
		public String pprCrdMsgOk;
		public String pprCrdMsgYn;
		public String pprCrdRcvrNm;
		public String pprCrdSndpNm;
		public String procSeq;
		public String prstMsgCrdAplyYn;
		public String prstPckYn;
		public String prstYn;
		public String purLrtrNm;
		public String purLrtrNo;
		public String purTrNm;
		public String purTrNo;
		public String rowStatus;
		public String shopCnvMsg;
		public String sitmNm;
		public String sitmNo;
		public String slAmt;
		public String slPrc;
		public String slTypCd;
		public String slTypNm;
		public String sndAgrdDttm;
		public String sndCustNm;
		public String sndMphnNo;
		public String sndStnmDtlAddr;
		public String sndStnmZipAddr;
		public String sndZipNo;
		public String spdNm;
		public String spdNo;
		public String spicTypCd;
		public String spicTypNm;
		public String sucsYn;
		public String thdyPdYn;
		public String trDvsCd;
		public String versTag;

		/** LotteOn courier code -> name. */
		private static final java.util.Map<String, String> COMPANY = new java.util.HashMap<>();
		static {
			// Adding a courier means adding a put here. A code missing from the map gets the code
			// itself as its name.
			COMPANY.put("0001", "롯데택배");
			COMPANY.put("0002", "CJ대한통운");
			COMPANY.put("0003", "현대택배");
			COMPANY.put("0004", "우체국택배");
			COMPANY.put("0005", "로젠택배");
			COMPANY.put("0006", "한진택배");
			COMPANY.put("0014", "GTX 로지스 택배");
			COMPANY.put("0016", "KGB택배");
			COMPANY.put("0023", "건영택배");
			COMPANY.put("0024", "경동택배");
			COMPANY.put("0027", "대신정기화물택배");
			COMPANY.put("0028", "대신택배");
			COMPANY.put("0031", "드림택배");
			COMPANY.put("0037", "엘로우캡택배");
			COMPANY.put("0040", "이노지스택배");
			COMPANY.put("0042", "일양택배");
			COMPANY.put("0043", "천일택배");
			COMPANY.put("0044", "편의점택배");
			COMPANY.put("0046", "하나로택배");
			COMPANY.put("0048", "한의사랑택배");
			COMPANY.put("0049", "합동택배");
			COMPANY.put("0050", "호남택배");
			COMPANY.put("9999", "기타택배");
		}

		/**
		 * Returns the stored code as it was set, without checking it against COMPANY.
		 */
		public String getDvCoCd() {
			return dvCoCd;
		}

		/** Sets the LotteOn courier code and its name. */
		public void setDvCoCd(String dvCoCd) {
			this.dvCoCd = dvCoCd;
			// Order matters: the code is stored first because getDvCoNm reads the field.
			// setDvCoCd("0002") stores "0002" and then the name mapped to it. Setting null stores
			// null and makes dvCoNm "".
			this.dvCoNm = getDvCoNm();
		}

		/** Name of the courier code; the code itself when it is not a LotteOn courier code. */
		public String getDvCoNm() {
			// A null code gives "" rather than null, so dvCoNm is never null after setDvCoCd.
			if (dvCoCd == null)
				return "";
			String name = COMPANY.get(dvCoCd);
			// An unknown code such as "1234" comes back unchanged as its own name.
			return name == null ? dvCoCd : name;
		}

	}
}
