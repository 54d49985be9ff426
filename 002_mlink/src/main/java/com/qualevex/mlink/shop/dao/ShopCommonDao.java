package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common data of the shop side: the company's system settings (systemconf), common codes, mall
 * accounts with their cookies (shopdtl / shopdtldome), product folders, the Naver category and
 * image-host (Cloudinary / easy cloud) API accounts, the standard category map and its per-mall
 * codes, mall categories, notice attributes, couriers (shopexpress) and product status changes.
 */
public class ShopCommonDao {
	private static ShopCommonDao instance = new ShopCommonDao();

	public static ShopCommonDao get() {
		return instance;
	}

	/** Host of the category/notice sync API (the stand-in answers on loopback). */
	private static final String SYNC_API = "http://api.shop-sync.example:8080/api/v1/";

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static String cmp() {
		return ShopDb.compno();
	}

	// ------------------------------------------------------------------ system settings

	/** Settings of the company; a row with the default values is created on first use. */
	public ShopPreferencesDto getSystemConf() throws Exception {
		ShopPreferencesDto dto = ShopDb.one(ShopPreferencesDto.class, "SELECT * FROM systemconf WHERE compno = ?", cmp());
		if (dto == null) {
			ShopDb.update("INSERT IGNORE INTO systemconf (compno) VALUES (?)", cmp());
			dto = ShopDb.one(ShopPreferencesDto.class, "SELECT * FROM systemconf WHERE compno = ?", cmp());
		}
		return dto;
	}

	public boolean isCompno() throws Exception {
		return ShopDb.exists("SELECT compno FROM systemconf WHERE compno = ?", cmp());
	}

	private static final String[] CONF_COLS = { "suggprocnt", "ordperiod", "ordstatus", "ordimptper", "prodmng", "prodlink",
			"prodfail", "excepkeywdyn", "excepkeywd", "prodnm_lenmngyn", "stscperiod", "enddate", "deliverynm", "deliverycost",
			"prodsearchyn", "prodsearchyn2", "proddup1", "proddup2", "proddup3", "prodcpyyn", "prodcpy_loc", "url_prodrecv",
			"autostat", "displayhome", "secondauth11styn", "selfmod_no", "selfchangeyn", "slackyn", "slackid", "slackkey",
			"saveproductlogyn", "outofprodinfo", "allowlossorder", "modify_no_sale_action", "modify_yes_sale_action",
			"soldout_no_sale_action", "soldout_yes_sale_action", "startmenu", "y_startmenu" };

	private static Object[] confValues(ShopPreferencesDto d) {
		return new Object[] { d.getSuggprocnt(), d.getOrdperiod(), d.getOrdstatus(), d.getOrdimptper(), d.getProdmng(),
				d.getProdlink(), d.getProdfail(), d.getExcepkeywdyn(), d.getExcepkeywd(), d.getProdnm_lenmngyn(),
				d.getStscperiod(), d.getEnddate(), d.getDeliverynm(), d.getDeliverycost(), d.getProdsearchyn(),
				d.getProdsearchyn2(), d.getProddup1(), d.getProddup2(), d.getProddup3(), d.getProdcpyyn(), d.getProdcpy_loc(),
				d.getUrl_prodrecv(), d.getAutostat(), d.getDisplayHome(), d.getSecondAuth11styn(), d.getSelfmod_no(),
				d.getSelfchangeyn(), d.getSlackyn(), d.getSlackid(), d.getSlackkey(), d.getSaveproductlogyn(),
				d.getOutofprodinfo(), d.getAllowLossOrder(), d.getModify_no_sale_action(), d.getModify_yes_sale_action(),
				d.getSoldout_no_sale_action(), d.getSoldout_yes_sale_action(), d.getStartMenu(), d.getY_startMenu() };
	}

	public int systemConfInsert(ShopPreferencesDto dto) throws Exception {
		Object[] v = confValues(dto);
		Object[] p = new Object[v.length + 1];
		p[0] = cmp();
		System.arraycopy(v, 0, p, 1, v.length);
		return ShopDb.update("INSERT INTO systemconf (compno, " + String.join(", ", CONF_COLS) + ") VALUES ("
				+ ShopDb.marks(p.length) + ")", p);
	}

	public int systemConfUpdate(ShopPreferencesDto dto) throws Exception {
		Object[] v = confValues(dto);
		Object[] p = new Object[v.length + 1];
		System.arraycopy(v, 0, p, 0, v.length);
		p[v.length] = cmp();
		return ShopDb.update("UPDATE systemconf SET " + String.join(" = ?, ", CONF_COLS) + " = ? WHERE compno = ?", p);
	}

	/**
	 * The scheduler runs when the company has a product schedule set that is switched on or a
	 * job setting (scheduleinfo, e.g. 문의연동) in use.
	 */
	public boolean isJobScheduler() {
		try {
			return ShopDb.exists("SELECT set_seq FROM set_sche_mst WHERE compno = ? AND use_yn = 'Y' "
					+ "UNION ALL SELECT jobcd FROM scheduleinfo WHERE compno = ? AND jobstat = 'Y'", cmp(), cmp());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Common codes: code group, code and name of every code in use. */
	public List<List<String>> getCommonCode() throws Exception {
		return ShopDb.rows("SELECT code_mng, code, IFNULL(name,'') FROM com_code_detail WHERE use_yn = 'Y' ORDER BY code_mng, code");
	}

	// ------------------------------------------------------------------ mall accounts

	private static final String DTL_SELECT = "SELECT d.*, d.codedivision AS code_division, d.nicknm1 AS nickname, IFNULL(i.shopnm,'') AS shopnm, "
			+ "IFNULL(m.dealtrade,'') AS dealtrade, IFNULL(m.idnum,'') AS idnum ";

	private static String dtlFrom(String dtl, String info, String mst) {
		return " FROM " + dtl + " d LEFT JOIN " + info + " i ON i.shopcd = d.shopcd LEFT JOIN " + mst
				+ " m ON m.shopcd = d.shopcd AND m.compno = d.compno ";
	}

	/** Every mall account of the company (malls that sell). */
	public List<ShoppingMallDetailDto> ShoppingMallDetailList() throws Exception {
		return ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtl", "shopinfo", "shopmst")
				+ "WHERE d.compno = ? ORDER BY d.shopcd, d.shopseq", cmp());
	}

	/** Every wholesale-mall account of the company. */
	public List<ShoppingMallDetailDto> DomeMallDetailList() throws Exception {
		return ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtldome", "shopinfodome", "shopmstdome")
				+ "WHERE d.compno = ? ORDER BY d.shopcd, d.shopseq", cmp());
	}

	/** Accounts of one mall code and account sequence. */
	public List<ShoppingMallDetailDto> getShoppingMallDetail(String shopcd, String shopseq) throws Exception {
		return ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtl", "shopinfo", "shopmst")
				+ "WHERE d.compno = ? AND d.shopcd = ? AND d.shopseq = ? ORDER BY d.shopseq", cmp(), shopcd, shopseq);
	}

	/** Accounts with their saved login cookies (sell and wholesale malls). */
	public List<ShoppingMallDetailDto> getShopCookies() throws Exception {
		List<ShoppingMallDetailDto> list = ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT
				+ dtlFrom("shopdtl", "shopinfo", "shopmst") + "WHERE d.compno = ?", cmp());
		list.addAll(ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtldome", "shopinfodome", "shopmstdome")
				+ "WHERE d.compno = ?", cmp()));
		return list;
	}

	/** One account by mall code and sequence, looked up among the sell malls and then the wholesale malls; null when none. */
	public ShoppingMallDetailDto getShopDtlIdWithDome(String shopcd, String shopseq) throws Exception {
		ShoppingMallDetailDto dto = ShopDb.one(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtldome", "shopinfodome", "shopmstdome")
				+ "WHERE d.compno = ? AND d.shopcd = ? AND d.shopseq = ?", cmp(), shopcd, shopseq);
		if (dto == null) {
			dto = ShopDb.one(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtl", "shopinfo", "shopmst")
					+ "WHERE d.compno = ? AND d.shopcd = ? AND d.shopseq = ?", cmp(), shopcd, shopseq);
		}
		return dto;
	}

	/** First account (lowest sequence) of a mall code; null when the company has none. */
	public ShoppingMallDetailDto getShopDtlOneIdWithDome(String shopcd) throws Exception {
		List<ShoppingMallDetailDto> list = getShopDtlListWithDome(shopcd);
		return list.isEmpty() ? null : list.get(0);
	}

	/** All accounts of a mall code, wholesale malls first. */
	public List<ShoppingMallDetailDto> getShopDtlListWithDome(String shopcd) throws Exception {
		List<ShoppingMallDetailDto> list = ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT
				+ dtlFrom("shopdtldome", "shopinfodome", "shopmstdome") + "WHERE d.compno = ? AND d.shopcd = ? ORDER BY d.shopseq",
				cmp(), shopcd);
		list.addAll(ShopDb.list(ShoppingMallDetailDto.class, DTL_SELECT + dtlFrom("shopdtl", "shopinfo", "shopmst")
				+ "WHERE d.compno = ? AND d.shopcd = ? ORDER BY d.shopseq", cmp(), shopcd));
		return list;
	}

	/** Registration limit of an account (regcnt, excessyn, excesscnt). */
	public ShoppingMallDetailDto getShopDtlRegCount(String shopcd, String shopseq) throws Exception {
		return ShopDb.one(ShoppingMallDetailDto.class, "SELECT shopcd, shopseq, shoppingid, IFNULL(regcnt,'0') AS regcnt, "
				+ "IFNULL(excessyn,'N') AS excessyn, IFNULL(excesscnt,'0') AS excesscnt FROM shopdtl "
				+ "WHERE compno = ? AND shopcd = ? AND shopseq = ?", cmp(), shopcd, shopseq);
	}

	/** Account sequences of the mall that share the group of the given account (the account itself included). */
	public List<String> getShopGroupWithShopseq(String shopcd, String shopseq) throws Exception {
		return ShopDb.column("SELECT d.shopseq FROM shopdtl d JOIN shopdtl g ON g.compno = d.compno AND g.shopcd = d.shopcd "
				+ "AND g.shopgrp = d.shopgrp WHERE g.compno = ? AND g.shopcd = ? AND g.shopseq = ? ORDER BY d.shopseq",
				cmp(), shopcd, shopseq);
	}

	/** Shopping id of an account. */
	public static String getShopId(String shopcd, int shopseq) throws Exception {
		return ShopDb.value("SELECT shoppingid FROM shopdtl WHERE compno = ? AND shopcd = ? AND shopseq = ?", cmp(), shopcd, shopseq);
	}

	private static final String ACCOUNT_AS_ORDER = "SELECT d.shopcd AS shopid, d.shopseq, d.shoppingid AS shop_userid, "
			+ "d.password AS shoppw, d.apikey, d.authkey1, d.authkey2, d.editapikey, d.editauthkey1, d.suppstditem, "
			+ "d.suppstdrati, d.nicknm1 AS nickname, d.nicknm2 AS nickname2, IFNULL(d.vendorid,'') AS vendorid, "
			+ "IFNULL(i.shopnm,'') AS shopnm, d.compno FROM shopdtl d LEFT JOIN shopinfo i ON i.shopcd = d.shopcd ";

	/** Account of an order's mall (shopid = mall code, shop_userid = shopping id) in order form; the order itself when none. */
	public ShopOrderMstDto ShoppingMallDetailOneChoice(ShopOrderMstDto order) throws Exception {
		ShopOrderMstDto dto = ShopDb.one(ShopOrderMstDto.class, ACCOUNT_AS_ORDER
				+ "WHERE d.compno = ? AND d.shopcd = ? AND d.shoppingid = ?", cmp(), order.getShopid(), order.getShop_userid());
		return dto == null ? order : dto;
	}

	// ------------------------------------------------------------------ folders

	public List<ShopProdFolderDto> getShopProdFolders() throws Exception {
		return ShopDb.list(ShopProdFolderDto.class, "SELECT folder, compayny_goods_cd AS company_goods_cd FROM shopprodfolders "
				+ "WHERE compno = ? ORDER BY folder, compayny_goods_cd", cmp());
	}

	/** One row per folder; company_goods_cd holds the folder's product codes (the grid's 자체상품코드 column). */
	public List<ShopProdFolderDto> getShopProdFoldersForGrid() throws Exception {
		return ShopDb.list(ShopProdFolderDto.class, "SELECT folder, GROUP_CONCAT(compayny_goods_cd ORDER BY compayny_goods_cd SEPARATOR ', ') AS company_goods_cd FROM shopprodfolders "
				+ "WHERE compno = ? GROUP BY folder ORDER BY folder", cmp());
	}

	public List<ShopProdFolderDto> getShopprodfoldersByFolder(String folder) throws Exception {
		return ShopDb.list(ShopProdFolderDto.class, "SELECT folder, compayny_goods_cd AS company_goods_cd FROM shopprodfolders "
				+ "WHERE compno = ? AND folder = ? ORDER BY compayny_goods_cd", cmp(), folder);
	}

	public int clearShopProdFolders() throws Exception {
		return ShopDb.update("DELETE FROM shopprodfolders WHERE compno = ?", cmp());
	}

	/** Replaces the company's folders by items in one transaction: {rows deleted, rows added}; a failed step changes nothing. */
	public int[] replaceShopProdFolders(final List<ShopProdFolderDto> items) throws Exception {
		return ShopDb.tx(new ShopDb.Work<int[]>() {
			public int[] run(Connection c) throws Exception {
				int deleted = ShopDb.update(c, "DELETE FROM shopprodfolders WHERE compno = ?", cmp());
				int n = 0;
				for (ShopProdFolderDto d : items) {
					n += ShopDb.update(c, "INSERT IGNORE INTO shopprodfolders (compno, folder, compayny_goods_cd) VALUES (?, ?, ?)",
							cmp(), d.getFolder(), d.getCompany_goods_cd());
				}
				return new int[] { deleted, n };
			}
		});
	}

	public int insertShopprodfoldersByFolder(String folder, String companyGoodsCd) throws Exception {
		return ShopDb.update("INSERT IGNORE INTO shopprodfolders (compno, folder, compayny_goods_cd) VALUES (?, ?, ?)", cmp(), folder,
				companyGoodsCd);
	}

	/** Removes the products of the given folders from them; 0 when done. */
	public int deleteShopProdFolders(final List<String> folders) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (String f : folders) {
					ShopDb.update(c, "DELETE FROM shopprodfolders WHERE compno = ? AND folder = ?", cmp(), f);
				}
				return 0;
			}
		});
		return 0;
	}

	public int deleteShopProdFolders_folder(String folder) throws Exception {
		return ShopDb.update("DELETE FROM shopprodfolders WHERE compno = ? AND folder = ?", cmp(), folder);
	}

	public int deleteShopProdFolders_company_goods_cd(String folder, String companyGoodsCd) throws Exception {
		return ShopDb.update("DELETE FROM shopprodfolders WHERE compno = ? AND folder = ? AND compayny_goods_cd = ?", cmp(), folder,
				companyGoodsCd);
	}

	// ------------------------------------------------------------------ Owner clan "my items"

	public List<String> selectOwnerClanMyItemInfo(OwnerClanMyItemInfo dto) throws Exception {
		return ShopDb.column("SELECT company_goods_cd FROM ownerclanmyiteminfo WHERE compno = ? AND shopcd = ? AND shopseq = ? "
				+ "AND shoppingid = ? ORDER BY company_goods_cd", cmp(), dto.getShopcd(), dto.getShopseq(), dto.getShoppingid());
	}

	public int deleteOwnerClanMyItemInfo(OwnerClanMyItemInfo dto) throws Exception {
		return ShopDb.update("DELETE FROM ownerclanmyiteminfo WHERE compno = ? AND shopcd = ? AND shopseq = ? AND shoppingid = ?",
				cmp(), dto.getShopcd(), dto.getShopseq(), dto.getShoppingid());
	}

	public int insertOwnerClanMyItemInfo(final List<OwnerClanMyItemInfo> items) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (OwnerClanMyItemInfo d : items) {
					n += ShopDb.update(c, "INSERT IGNORE INTO ownerclanmyiteminfo (compno, shopcd, shopseq, shoppingid, company_goods_cd) "
							+ "VALUES (?, ?, ?, ?, ?)", cmp(), d.getShopcd(), d.getShopseq(), d.getShoppingid(), d.getCompany_goods_cd());
				}
				return n;
			}
		});
	}

	// ------------------------------------------------------------------ Naver category API accounts

	public List<NaverCateApiInfoDto> getNaverCateApiInfos() throws Exception {
		return ShopDb.list(NaverCateApiInfoDto.class, "SELECT clientid, clientsecret, compno FROM navercateapiinfo WHERE compno = ? "
				+ "ORDER BY clientid", cmp());
	}

	public int insertNaverCateApiInfo(NaverCateApiInfoDto dto) throws Exception {
		return ShopDb.update("INSERT INTO navercateapiinfo (compno, clientid, clientsecret) VALUES (?, ?, ?)", cmp(), dto.getClientID(),
				dto.getClientSecret());
	}

	public int updateNaverCateApiInfo(String clientId, NaverCateApiInfoDto dto) throws Exception {
		return ShopDb.update("UPDATE navercateapiinfo SET clientid = ?, clientsecret = ? WHERE compno = ? AND clientid = ?",
				dto.getClientID(), dto.getClientSecret(), cmp(), clientId);
	}

	public int deleteNaverCateApiInfos(String clientId) throws Exception {
		return ShopDb.update("DELETE FROM navercateapiinfo WHERE compno = ? AND clientid = ?", cmp(), clientId);
	}

	public int clearNaverCateApiInfos() throws Exception {
		return ShopDb.update("DELETE FROM navercateapiinfo WHERE compno = ?", cmp());
	}

	public int setNaverCateInfos(final List<NaverCateApiInfoDto> items) throws Exception {
		return ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				int n = 0;
				for (NaverCateApiInfoDto d : items) {
					n += ShopDb.update(c, "INSERT INTO navercateapiinfo (compno, clientid, clientsecret) VALUES (?, ?, ?) "
							+ "ON DUPLICATE KEY UPDATE clientsecret = VALUES(clientsecret)", cmp(), d.getClientID(), d.getClientSecret());
				}
				return n;
			}
		});
	}

	// ------------------------------------------------------------------ image hosts (Cloudinary, easy cloud)

	private static final String IMG_COLS = "SELECT seq, compno, id, pw, cloudname, apikey, apisecret, use_yn, use_limit FROM imgapiinfo ";

	/** The Cloudinary account in use (first enabled one). */
	public Optional<CloudinaryApiInfoDto> getCloudinaryApiInfo() throws Exception {
		return Optional.ofNullable(ShopDb.one(CloudinaryApiInfoDto.class, IMG_COLS
				+ "WHERE compno = ? AND apitype = 'CLOUDINARY' AND use_yn = 'Y' ORDER BY seq", cmp()));
	}

	public List<CloudinaryApiInfoDto> getListCloudinaryApiInfo() throws Exception {
		return ShopDb.list(CloudinaryApiInfoDto.class, IMG_COLS + "WHERE compno = ? AND apitype = 'CLOUDINARY' ORDER BY seq", cmp());
	}

	public boolean chk_useCloudinary() throws Exception {
		return ShopDb.exists("SELECT seq FROM imgapiinfo WHERE compno = ? AND apitype = 'CLOUDINARY' AND use_yn = 'Y'", cmp());
	}

	public int insertCloudinaryApiInfo(CloudinaryApiInfoDto d) throws Exception {
		return ShopDb.update("INSERT INTO imgapiinfo (compno, apitype, id, pw, cloudname, apikey, apisecret, use_yn, use_limit, insertdt) "
				+ "VALUES (?, 'CLOUDINARY', ?, ?, ?, ?, ?, ?, ?, NOW())", cmp(), d.getId(), d.getPw(), d.getCloudname(), d.getApikey(),
				d.getApisecret(), d.getUse_yn() == null || d.getUse_yn().isEmpty() ? "Y" : d.getUse_yn(), d.getUse_limit());
	}

	public int updateCloudinaryApiInfo(int seq, CloudinaryApiInfoDto d) throws Exception {
		return ShopDb.update("UPDATE imgapiinfo SET id = ?, pw = ?, cloudname = ?, apikey = ?, apisecret = ?, use_yn = ?, use_limit = ? "
				+ "WHERE compno = ? AND seq = ?", d.getId(), d.getPw(), d.getCloudname(), d.getApikey(), d.getApisecret(),
				d.getUse_yn(), d.getUse_limit(), cmp(), seq);
	}

	public int deleteCloudinaryApiInfo(int seq) throws Exception {
		return ShopDb.update("DELETE FROM imgapiinfo WHERE compno = ? AND seq = ?", cmp(), seq);
	}

	public int clearCloudinaryApiInfo() throws Exception {
		return ShopDb.update("DELETE FROM imgapiinfo WHERE compno = ? AND apitype = 'CLOUDINARY'", cmp());
	}

	public int setCloudinaryApiInfo(List<CloudinaryApiInfoDto> items) throws Exception {
		int n = 0;
		for (CloudinaryApiInfoDto d : items) {
			n += insertCloudinaryApiInfo(d);
		}
		return n;
	}

	/** Switches an account off when its quota is used up; the reason is kept. */
	public void updateCloudinaryApiInfoToDisabled(String seq, String compno, String cloudname, String reason) throws Exception {
		ShopDb.update("UPDATE imgapiinfo SET use_yn = 'N', disabled_dt = NOW(), memo = ? WHERE compno = ? AND seq = ? AND cloudname = ?",
				reason, compno == null || compno.isEmpty() ? cmp() : compno, seq, cloudname);
	}

	/** Switches accounts that were switched off in an earlier month back on (the quota renews monthly). */
	public void re_useCloudinary() throws Exception {
		ShopDb.update("UPDATE imgapiinfo SET use_yn = 'Y', disabled_dt = NULL WHERE compno = ? AND use_yn = 'N' "
				+ "AND disabled_dt IS NOT NULL AND DATE_FORMAT(disabled_dt,'%Y%m') < DATE_FORMAT(NOW(),'%Y%m')", cmp());
	}

	/** The easy-cloud (FTP image server) account in use; its apikey holds the bytes used this month. */
	public CloudinaryApiInfoDto getEasyCloudInfo() throws Exception {
		return ShopDb.one(CloudinaryApiInfoDto.class, IMG_COLS + "WHERE compno = ? AND apitype = 'EASYCLOUD' AND use_yn = 'Y' ORDER BY seq",
				cmp());
	}

	public List<CloudinaryApiInfoDto> getEasyCloudUsage2() throws Exception {
		return ShopDb.list(CloudinaryApiInfoDto.class, IMG_COLS + "WHERE compno = ? AND apitype = 'EASYCLOUD' ORDER BY seq", cmp());
	}

	/** Adds uploaded bytes to the month's usage. */
	public void updateEasyCloudUsage(String seq, String cloudname, String bytes) throws Exception {
		ShopDb.update("UPDATE imgapiinfo SET apikey = CAST(IFNULL(NULLIF(apikey,''),'0') AS UNSIGNED) + ? WHERE compno = ? AND seq = ? "
				+ "AND cloudname = ?", Long.parseLong(bytes), cmp(), seq, cloudname);
	}

	/** Stores the measured traffic and whether the server may still be used. */
	public void updateEasyCloudUsageApisecret(String seq, String cloudname, String traffic, String useYn) throws Exception {
		ShopDb.update("UPDATE imgapiinfo SET apisecret = ?, use_yn = ? WHERE compno = ? AND seq = ? AND cloudname = ?", traffic, useYn,
				cmp(), seq, cloudname);
	}

	// ------------------------------------------------------------------ notice attributes

	public List<ProductIforDto> getAttrCode() throws Exception {
		return ShopDb.list(ProductIforDto.class, "SELECT attrcd, attrnm FROM prodattr ORDER BY attrcd");
	}

	public void setProdAttrInsertNUpdate(final List<ShopProdAttrnmDto.ProdAttrList> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProdAttrnmDto.ProdAttrList d : list) {
					ShopDb.update(c, "INSERT INTO prodattr (attrcd, attrnm) VALUES (?, ?) ON DUPLICATE KEY UPDATE attrnm = VALUES(attrnm)",
							d.getAttrcd(), d.getAttrnm());
				}
				return list.size();
			}
		});
	}

	public void setProdAttrNMInsertNUpdate(final List<ShopProdAttrnmDto.ProdAttrNMList> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProdAttrnmDto.ProdAttrNMList d : list) {
					ShopDb.update(c, "INSERT INTO prodattrnm (attrcd, colseq, attrnm) VALUES (?, ?, ?) "
							+ "ON DUPLICATE KEY UPDATE attrnm = VALUES(attrnm)", d.getAttrcd(), ShopDb.toInt(d.getColseq()), d.getAttrnm());
				}
				return list.size();
			}
		});
	}

	public void setShopAttrInfoInsertNUpdate(final List<ShopProdAttrnmDto.ShopAttrInfoInf> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopProdAttrnmDto.ShopAttrInfoInf d : list) {
					ShopDb.update(c, "INSERT INTO shopattrinfo (shopcd, attrcd, colseq, intercode, interapicode, interapitype, itemcode, "
							+ "noticetype) VALUES (?, ?, ?, ?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE intercode = VALUES(intercode), "
							+ "interapicode = VALUES(interapicode), interapitype = VALUES(interapitype), itemcode = VALUES(itemcode), "
							+ "noticetype = VALUES(noticetype)", d.getShopcd(), d.getAttrcd(), ShopDb.toInt(d.getColseq()), d.getIntercode(),
							d.getInterapicode(), d.getInterapitype(), d.getItemcode(), d.getNoticetype());
				}
				return list.size();
			}
		});
	}

	// ------------------------------------------------------------------ standard categories and their mall codes

	/** One page of the standard category map from the category sync API. */
	public ShopCateDto getCategoryMapAPI(int page) throws Exception {
		return callSyncApi(String.format(SYNC_API + "searchCategoryMap?page=%s", page));
	}

	private static ShopCateDto callSyncApi(String url) throws Exception {
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder().url(url).method("GET", null).addHeader("Content-Type", "application/json").build();
		try (Response response = client.newCall(request).execute()) {
			return MAPPER.readValue(response.body().string(), ShopCateDto.class);
		}
	}

	/** Stores the standard categories with their mall codes (insert or update by id). */
	public void setCategoryMapInsertNUpdate(final List<ShopCateDto.CategoryMapList> list) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				for (ShopCateDto.CategoryMapList d : list) {
					ShopDb.update(c, "INSERT INTO category (id, name, level, parent_code, full_name, shopcate) VALUES (?, ?, ?, ?, ?, ?) "
							+ "ON DUPLICATE KEY UPDATE name = VALUES(name), level = VALUES(level), parent_code = VALUES(parent_code), "
							+ "full_name = VALUES(full_name), shopcate = VALUES(shopcate)", d.getId(), d.getName(), ShopDb.toInt(d.getLevel()),
							d.getParent_code(), d.getFull_name(), d.getShopcate());
				}
				return list.size();
			}
		});
	}

	/** A standard category (id, name, mall codes, wholesale codes); an empty one when the id is unknown. */
	public ShopCateDto getCategoryAPI(String id) throws Exception {
		ShopCateDto dto = ShopDb.one(ShopCateDto.class, "SELECT id, name, IFNULL(shopcate,'') AS shopcate, IFNULL(domecatg,'') AS domecatg "
				+ "FROM category WHERE id = ?", id);
		return dto == null ? new ShopCateDto() : dto;
	}

	/** Wholesale codes and mall codes (JSON) of a standard category: [domecatg, shopcate]. */
	public List<String> getCategoryMapList(String id) throws Exception {
		List<String> r = ShopDb.row("SELECT IFNULL(domecatg,'[]'), IFNULL(shopcate,'[]') FROM category WHERE id = ?", id);
		if (r.isEmpty()) {
			r.add("[]");
			r.add("[]");
		}
		return r;
	}

	public void setNewCategoryMapUpdate(String id, String shopJson, String domeJson) throws Exception {
		ShopDb.update("UPDATE category SET shopcate = ?, domecatg = ? WHERE id = ?", shopJson, domeJson, id);
	}

	public void setCategoryMapUpdateApi(String id, String shopJson, String domeJson) throws Exception {
		setNewCategoryMapUpdate(id, shopJson, domeJson);
	}

	/** One mall-code entry of a category's shopcate JSON. */
	static class CateEntry {
		public String shopcd = "";
		public String esm_gmarket = "";
		public String esm_auction = "";
		public String cid = "";
	}

	/** One wholesale entry of a category's domecatg JSON. */
	static class DomeEntry {
		public String shopcd = "";
		public String cid = "";
	}

	private static List<CateEntry> cateEntries(String json) throws Exception {
		if (json == null || json.trim().isEmpty()) {
			return new ArrayList<CateEntry>();
		}
		return MAPPER.readValue(json, new TypeReference<List<CateEntry>>() {
		});
	}

	private static List<DomeEntry> domeEntries(String json) throws Exception {
		if (json == null || json.trim().isEmpty()) {
			return new ArrayList<DomeEntry>();
		}
		return MAPPER.readValue(json, new TypeReference<List<DomeEntry>>() {
		});
	}

	/**
	 * Mall codes of a product: the stored mall codes of its standard category, with the codes the
	 * wholesale item brings filling the malls that have none.
	 */
	public String getCategoryShopApiSetting(String shopJson, ProductItemDto item) throws Exception {
		Map<String, CateEntry> map = new LinkedHashMap<String, CateEntry>();
		for (CateEntry e : cateEntries(shopJson)) {
			map.put(e.shopcd, e);
		}
		for (CateEntry e : cateEntries(DomesinShopDao.getCateJson(item))) {
			CateEntry old = map.get(e.shopcd);
			if (old == null) {
				map.put(e.shopcd, e);
			} else {
				if (isBlank(old.cid)) {
					old.cid = e.cid;
				}
				if (isBlank(old.esm_gmarket)) {
					old.esm_gmarket = e.esm_gmarket;
				}
				if (isBlank(old.esm_auction)) {
					old.esm_auction = e.esm_auction;
				}
			}
		}
		return MAPPER.writeValueAsString(new ArrayList<CateEntry>(map.values()));
	}

	public String getCategoryShopApiSetting2(String shopJson, ProductItemDto item) throws Exception {
		return getCategoryShopApiSetting(shopJson, item);
	}

	/** Wholesale codes of a product: its wholesale mall (search) with its category there (cid). */
	public String getCateDomeJson(ProductItemDto item) throws Exception {
		return getCategoryDomeSetting("[]", item.getSearch(), item.getCid());
	}

	/** The wholesale codes JSON with the entry of one wholesale mall set to the given category. */
	public String getCategoryDomeSetting(String domeJson, String domeShopcd, String cid) throws Exception {
		List<DomeEntry> list = domeEntries(domeJson);
		DomeEntry found = null;
		for (DomeEntry e : list) {
			if (e.shopcd != null && e.shopcd.equals(domeShopcd)) {
				found = e;
			}
		}
		if (found == null) {
			found = new DomeEntry();
			found.shopcd = domeShopcd == null ? "" : domeShopcd;
			list.add(found);
		}
		found.cid = cid == null ? "" : cid;
		return MAPPER.writeValueAsString(list);
	}

	/** The mall codes JSON with one mall's category code set. */
	public String getCategorySetting(String shopJson, String shopcd, String code) throws Exception {
		return getEsmCategorySetting(shopJson, shopcd, code, null);
	}

	/** The mall codes JSON with one mall's category code (and its ESM code for G market / Auction) set. */
	public String getEsmCategorySetting(String shopJson, String shopcd, String code, String esmCode) throws Exception {
		List<CateEntry> list = cateEntries(shopJson);
		CateEntry found = null;
		for (CateEntry e : list) {
			if (e.shopcd != null && e.shopcd.equals(shopcd)) {
				found = e;
			}
		}
		if (found == null) {
			found = new CateEntry();
			found.shopcd = shopcd;
			list.add(found);
		}
		found.cid = code == null ? "" : code;
		if (esmCode != null) {
			if (shopcd.startsWith("shop0068")) {
				found.esm_gmarket = esmCode;
			} else if (shopcd.startsWith("shop0067")) {
				found.esm_auction = esmCode;
			}
		}
		return MAPPER.writeValueAsString(list);
	}

	/** "id|name" of the standard category whose smart store (shop0055) code is the given one; "" when none. */
	public String getEsCodeNaver(String naverCode) throws Exception {
		for (List<String> r : ShopDb.rows("SELECT id, IFNULL(name,''), IFNULL(shopcate,'') FROM category WHERE shopcate LIKE ?",
				"%" + naverCode + "%")) {
			for (CateEntry e : cateEntries(r.get(2))) {
				if ("shop0055".equals(e.shopcd) && naverCode.equals(e.cid)) {
					return r.get(0) + "|" + r.get(1);
				}
			}
		}
		return "";
	}

	/** Mall category code of a full category name at a mall; "" when the mall has no such category. */
	public String getCategoryMatch(String fullName, String shopcd) throws Exception {
		return ShopDb.value("SELECT code FROM shopcategorys WHERE shopcd = ? AND shopcatenm = ?", shopcd, fullName);
	}

	/** Full name of a mall category code; "" when unknown. */
	public String getCategoryMatchCode(String shopcd, String code) throws Exception {
		return ShopDb.value("SELECT IFNULL(shopcatenm,'') FROM shopcategorys WHERE shopcd = ? AND code = ?", shopcd, code);
	}

	public void setShopCategorysDelete(String shopcd) throws Exception {
		ShopDb.update("DELETE FROM shopcategorys WHERE shopcd = ?", shopcd);
	}

	public void setShopCategorysInsertNUpdate(final List<ShopCateDto.MallCategoryList> list, final String shopcd) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				return insertShopCategorys(c, list, shopcd);
			}
		});
	}

	private static int insertShopCategorys(Connection c, List<ShopCateDto.MallCategoryList> list, String shopcd) throws SQLException {
		for (ShopCateDto.MallCategoryList d : list) {
			ShopDb.update(c, "INSERT INTO shopcategorys (shopcd, code, shopcatenm, esmcode, esmshopcatenm) VALUES (?, ?, ?, ?, ?) "
					+ "ON DUPLICATE KEY UPDATE shopcatenm = VALUES(shopcatenm), esmcode = VALUES(esmcode), "
					+ "esmshopcatenm = VALUES(esmshopcatenm)", shopcd, d.getCode(), ShopDb.nz(d.getShopcatenm()),
					ShopDb.nz(d.getEsmcode()), ShopDb.nz(d.getEsmshopcatenm()));
		}
		return list.size();
	}

	/** Replaces a mall's categories by list in one transaction; a failed insert leaves the old ones. */
	public void replaceShopCategorys(final List<ShopCateDto.MallCategoryList> list, final String shopcd) throws Exception {
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				ShopDb.update(c, "DELETE FROM shopcategorys WHERE shopcd = ?", shopcd);
				return insertShopCategorys(c, list, shopcd);
			}
		});
	}

	/** Category of a mall by full name (shopcatinf of the company). */
	public ShopCatInfDto getShopCateInfName(String fullName, String shopcd) throws Exception {
		ShopCatInfDto dto = ShopDb.one(ShopCatInfDto.class, "SELECT * FROM shopcatinf WHERE compno = ? AND shopcd = ? AND shopcatsitenm = ?",
				cmp(), shopcd, fullName);
		return dto == null ? new ShopCatInfDto() : dto;
	}

	/** Categories of a wholesale mall: the mall's stored categories are replaced by the given ones. */
	public void setDomeCategInsertDelete(final List<ShopCategoryDto> list) throws Exception {
		if (list.isEmpty()) {
			return;
		}
		ShopDb.tx(new ShopDb.Work<Integer>() {
			public Integer run(Connection c) throws Exception {
				ShopDb.update(c, "DELETE FROM domecategory WHERE shopcd = ?", list.get(0).getShopcd());
				for (ShopCategoryDto d : list) {
					ShopDb.update(c, "INSERT INTO domecategory (shopcd, catlrgcd, catlrgnm, catmidcd, catmidnm, catsmacd, catsmanm, "
							+ "catdtlcd, catdtlnm) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", d.getShopcd(), ShopDb.nz(d.getCatlrgcd()),
							ShopDb.nz(d.getCatlrgnm()), ShopDb.nz(d.getCatmidcd()), ShopDb.nz(d.getCatmidnm()), ShopDb.nz(d.getCatsmacd()),
							ShopDb.nz(d.getCatsmanm()), ShopDb.nz(d.getCatdtlcd()), ShopDb.nz(d.getCatdtlnm()));
				}
				return list.size();
			}
		});
	}

	// ------------------------------------------------------------------ product counts by mall / category

	private static final String COUNT_SELECT = "SELECT A.shopcd, A.shopseq, IFNULL(A.shopuserid,'') AS shopuserid, COUNT(*) AS counts ";

	/** Products sent to the malls, counted per mall account, within the search conditions of the product screen. */
	public List<ShopProductDto> getProductInCount(String dome, String folder, String categ, String searchgubun, String searchtxt,
			String prodFrom, String prodTo) throws Exception {
		StringBuffer sql = new StringBuffer(COUNT_SELECT + " FROM shopprodin A WHERE A.compno = ? \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		inConditions(sql, p, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" GROUP BY A.shopcd, A.shopseq, A.shopuserid");
		return ShopDb.list(ShopProductDto.class, sql.toString(), p.toArray());
	}

	/** Conditions on shopprodin (alias A): status lists ("6000,7000") for SHOPSENDSTATUS/STATUS, otherwise the common ones. */
	static void inConditions(StringBuffer sql, List<Object> p, String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo) {
		if (("SHOPSENDSTATUS".equals(searchgubun) || "STATUS".equals(searchgubun)) && searchtxt != null && !searchtxt.isEmpty()) {
			String[] values = searchtxt.split(",");
			sql.append(" AND A.").append(searchgubun).append(" IN (").append(ShopDb.marks(values.length)).append(")\r\n");
			for (String v : values) {
				p.add(v.trim());
			}
			searchtxt = "";
		}
		if (dome != null && !dome.isEmpty()) {
			p.add(dome);
		}
		ShopSqlBuilder.appendCommonConditions(sql, quoted(ShopDb.compno()), dome, folder, categ, searchgubun, searchtxt);
		if (prodFrom != null && !prodFrom.isEmpty() && prodTo != null && !prodTo.isEmpty()) {
			sql.append(" AND A.insertdt BETWEEN ? AND ?\r\n");
			p.add(prodFrom);
			p.add(prodTo);
		}
	}

	static String quoted(String s) {
		return "'" + (s == null ? "" : s.replace("'", "''")) + "'";
	}

	/** Products sent to the malls, counted per mall account, for one wholesale source (all when empty). */
	public List<ShopProductDto> getProductInCountSum(String dome) throws Exception {
		if (dome == null || dome.isEmpty()) {
			return ShopDb.list(ShopProductDto.class, COUNT_SELECT + " FROM shopprodin A WHERE A.compno = ? "
					+ "GROUP BY A.shopcd, A.shopseq, A.shopuserid", cmp());
		}
		return ShopDb.list(ShopProductDto.class, COUNT_SELECT + " FROM shopprodin A WHERE A.compno = ? AND A.goods_keyword = ? "
				+ "GROUP BY A.shopcd, A.shopseq, A.shopuserid", cmp(), dome);
	}

	/** Products of the company (shopprodinfo) counted per standard category, with every level of the category tree. */
	public List<ShopCateDto.CategoryMapLevelList> getProductInfoCountWithCateg(String dome, String folder, String categ,
			String searchgubun, String searchtxt, String prodFrom, String prodTo) throws Exception {
		StringBuffer sql = new StringBuffer("SELECT c.id, IFNULL(c.parent_code,'0') AS pid, c.name, CAST(c.level AS CHAR) AS level, "
				+ "c.full_name, IFNULL(x.cnt,0) AS count FROM category c LEFT JOIN (SELECT A.class_cd3 AS id, COUNT(*) AS cnt "
				+ "FROM shopprodinfo A WHERE A.compno = ? \r\n");
		List<Object> p = new ArrayList<Object>();
		p.add(cmp());
		infoConditions(sql, p, dome, folder, categ, searchgubun, searchtxt, prodFrom, prodTo);
		sql.append(" GROUP BY A.class_cd3) x ON x.id = c.id ORDER BY c.level, c.id");
		List<ShopCateDto.CategoryMapLevelList> list = ShopDb.list(ShopCateDto.CategoryMapLevelList.class, sql.toString(), p.toArray());
		for (ShopCateDto.CategoryMapLevelList d : list) {
			if (d.getPid() == null || d.getPid().isEmpty()) {
				d.setPid("0");
			}
		}
		return list;
	}

	/** As getProductInfoCountWithCateg, with the counts of the lower levels added up into the top-level categories. */
	public List<ShopCateDto.CategoryMapLevelList> getProductInfoCountWithCategTopLevel(String dome, String folder, String categ,
			String searchgubun, String searchtxt, String prodFrom, String prodTo) throws Exception {
		List<ShopCateDto.CategoryMapLevelList> all = getProductInfoCountWithCateg(dome, folder, categ, searchgubun, searchtxt, prodFrom,
				prodTo);
		Map<String, ShopCateDto.CategoryMapLevelList> byId = new LinkedHashMap<String, ShopCateDto.CategoryMapLevelList>();
		for (ShopCateDto.CategoryMapLevelList d : all) {
			byId.put(d.getId(), d);
		}
		List<ShopCateDto.CategoryMapLevelList> top = new ArrayList<ShopCateDto.CategoryMapLevelList>();
		for (ShopCateDto.CategoryMapLevelList d : all) {
			if ("1".equals(d.getLevel())) {
				top.add(d);
			}
		}
		for (ShopCateDto.CategoryMapLevelList d : all) {
			if (!"1".equals(d.getLevel()) && d.getCount() > 0) {
				ShopCateDto.CategoryMapLevelList up = byId.get(d.getPid());
				int guard = 0;
				while (up != null && !"1".equals(up.getLevel()) && guard++ < 10) {
					up = byId.get(up.getPid());
				}
				if (up != null) {
					up.setCount(up.getCount() + d.getCount());
				}
			}
		}
		return top;
	}

	static void infoConditions(StringBuffer sql, List<Object> p, String dome, String folder, String categ, String searchgubun,
			String searchtxt, String prodFrom, String prodTo) {
		if (dome != null && !dome.isEmpty()) {
			p.add(dome);
		}
		ShopSqlBuilder.appendCommonConditions(sql, quoted(ShopDb.compno()), dome, folder, categ, searchgubun, searchtxt);
		if (prodFrom != null && !prodFrom.isEmpty() && prodTo != null && !prodTo.isEmpty()) {
			sql.append(" AND A.insertdt BETWEEN ? AND ?\r\n");
			p.add(prodFrom);
			p.add(prodTo);
		}
	}

	// ------------------------------------------------------------------ product status

	/** Send status of a product at a mall (shopprodin row). */
	public int setProductStatusIn(ShopProductDto dto, int status) throws Exception {
		return ShopDb.update("UPDATE shopprodin SET shopsendstatus = ?, modifydt = NOW() WHERE compno = ? AND sendseq = ?", status, cmp(),
				dto.getSendseq());
	}

	/** Send status of the company's product (shopprodinfo row). */
	public int setProductStatusInfo(ShopProductDto dto, int status) throws Exception {
		return ShopDb.update("UPDATE shopprodinfo SET shopsendstatus = ?, modifydt = NOW() WHERE compno = ? AND prodseq = ?", status, cmp(),
				dto.getProdseq());
	}

	/** Send status of the product at the mall and of the company's product. */
	public int setProductStatusInWithinfo(ShopProductDto dto, int status) throws Exception {
		int n = 0;
		if (dto.getSendseq() != null && !dto.getSendseq().isEmpty()) {
			n += setProductStatusIn(dto, status);
		}
		n += setProductStatusInfo(dto, status);
		return n;
	}

	/** Goods code of the company for a mall product number. */
	public String getCompanyGoodsCd(String shopProdNo, String shopcd) throws Exception {
		return ShopDb.value("SELECT compayny_goods_cd FROM shopprodin WHERE compno = ? AND shopprodno = ? AND shopcd = ? ORDER BY sendseq DESC",
				cmp(), shopProdNo, shopcd);
	}

	// ------------------------------------------------------------------ couriers

	private static final String EXP_SELECT = "SELECT e.shopcd, e.dlvid, e.divnm, IFNULL(e.ds_code,'') AS ds_code, IFNULL(x.code,'') AS urlcode "
			+ "FROM shopexpress e LEFT JOIN expressdeliverys x ON x.name = e.ds_code ";

	/** Couriers a mall knows (its courier id, name, the standard courier name and its expressdeliverys code). */
	public List<ShopDeliveryDto> getExpress(String shopcd) throws Exception {
		return ShopDb.list(ShopDeliveryDto.class, EXP_SELECT + "WHERE e.shopcd = ? ORDER BY e.sortno, e.divnm", shopcd);
	}

	/** Couriers of a mall in the company's order (shopparcel.expseq), then the rest. */
	public List<ShopDeliveryDto> getExpress_ExpSeq(String shopcd) throws Exception {
		return ShopDb.list(ShopDeliveryDto.class, EXP_SELECT + "LEFT JOIN shopparcel p ON p.compno = ? AND p.shopcd = e.shopcd "
				+ "AND p.expcd = e.dlvid WHERE e.shopcd = ? ORDER BY IFNULL(p.expseq, 9999), e.sortno, e.divnm", cmp(), shopcd);
	}

	public List<ShopDeliveryDto> getExpressAll() throws Exception {
		return ShopDb.list(ShopDeliveryDto.class, EXP_SELECT + "ORDER BY e.shopcd, e.sortno, e.divnm");
	}

	/** Courier of an order (by its mall and courier id). */
	public ShopDeliveryDto getShippingInfo(ShopOrderMstDto order) throws Exception {
		ShopDeliveryDto dto = ShopDb.one(ShopDeliveryDto.class, EXP_SELECT + "WHERE e.shopcd = ? AND e.dlvid = ?", order.getShopid(),
				order.getDelivery_id());
		return dto == null ? new ShopDeliveryDto() : dto;
	}

	/** Courier name of a mall's courier id; "" when unknown. */
	public String getDeliveryName(String shopcd, String dlvid) throws Exception {
		return ShopDb.value("SELECT divnm FROM shopexpress WHERE shopcd = ? AND dlvid = ?", shopcd, dlvid);
	}

	/** Stores the courier and invoice number of an order. */
	public void UpdateInvoiceOrder1(int ordseq, String deliveryId, String invoiceNo) throws Exception {
		ShopDb.update("UPDATE shopordmst SET delivery_id = ?, invoice_no = ?, updatedt = NOW() WHERE compno = ? AND ordseq = ?", deliveryId,
				invoiceNo, cmp(), ordseq);
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
