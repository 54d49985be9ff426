-- Schema of the program (MariaDB): every table and procedure its SQL uses, with the reference rows the jobs need.

CREATE TABLE IF NOT EXISTS `shopinfo` (
  SHOPCD      VARCHAR(20)  NOT NULL,
  SHOPNM      VARCHAR(100) DEFAULT '',
  custnm       VARCHAR(100) DEFAULT '',
  prodregis    VARCHAR(2)   DEFAULT '',
  prodmodify   VARCHAR(2)   DEFAULT '',
  prodsoldout  VARCHAR(2)   DEFAULT '',
  stocksend    VARCHAR(2)   DEFAULT '',
  ordercollect VARCHAR(2)   DEFAULT '',
  invoicsend   VARCHAR(2)   DEFAULT '',
  claimcollect VARCHAR(2)   DEFAULT '',
  question     VARCHAR(2)   DEFAULT '',
  marketcateg  VARCHAR(50)  DEFAULT '',
  url          VARCHAR(300) DEFAULT '',
  PRIMARY KEY (SHOPCD)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopdtl` (
  COMPNO      VARCHAR(20)  NOT NULL,
  SHOPCD      VARCHAR(20)  NOT NULL,
  SHOPSEQ     INT          NOT NULL,
  SHOPPINGID  VARCHAR(100) DEFAULT '',
  password          VARCHAR(200) DEFAULT '',
  nicknm1           VARCHAR(100) DEFAULT '',
  nicknm2           VARCHAR(100) DEFAULT '',
  authkey1          VARCHAR(500) DEFAULT '',
  authkey2          VARCHAR(500) DEFAULT '',
  apikey            VARCHAR(500) DEFAULT '',
  suppstditem       VARCHAR(10)  DEFAULT '0',
  suppstdrati       FLOAT        DEFAULT 0,
  shopcompar        VARCHAR(10)  DEFAULT '',
  dealtread         VARCHAR(20)  DEFAULT '',
  editauthkey1      VARCHAR(500) DEFAULT '',
  editapikey        VARCHAR(500) DEFAULT '',
  regcnt            VARCHAR(10)  DEFAULT '0',
  excessyn          VARCHAR(1)   DEFAULT 'N',
  excesscnt         VARCHAR(10)  DEFAULT '0',
  shopgrp           VARCHAR(10)  DEFAULT '0',
  forbiddenkeywords TEXT         NULL,
  codedivision      VARCHAR(50)  NULL,
  vendorid          VARCHAR(100) DEFAULT '',
  cookiekey         VARCHAR(200) DEFAULT '',
  cookies           TEXT         NULL,
  PRIMARY KEY (COMPNO, SHOPCD, SHOPSEQ)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopprodinfo` (
  prodseq                INT          NOT NULL AUTO_INCREMENT,
  compno                 VARCHAR(20)  NOT NULL,
  shopsendstatus         INT          DEFAULT 2000,
  compayny_goods_cd      VARCHAR(100) DEFAULT '',
  goods_nm               TEXT NULL,
  goods_nm_en            TEXT NULL,
  goods_nm_pr            TEXT NULL,
  goods_keyword          TEXT NULL,
  goods_search           TEXT NULL,
  goods_gubun            VARCHAR(100) DEFAULT '',
  goods_season           VARCHAR(100) DEFAULT '',
  goods_cost             VARCHAR(100) DEFAULT '',
  goods_cost2            VARCHAR(100) DEFAULT '',
  goods_price            VARCHAR(100) DEFAULT '',
  goods_consumer_price   VARCHAR(100) DEFAULT '',
  market_price           VARCHAR(100) DEFAULT '',
  goods_remarks          TEXT NULL,
  goods_remarks2         TEXT NULL,
  goods_remarks3         TEXT NULL,
  goods_remarks4         TEXT NULL,
  brand_nm               VARCHAR(100) DEFAULT '',
  maker                  VARCHAR(100) DEFAULT '',
  model_nm               VARCHAR(100) DEFAULT '',
  model_no               VARCHAR(100) DEFAULT '',
  origin                 VARCHAR(100) DEFAULT '',
  origin2                VARCHAR(100) DEFAULT '',
  material               VARCHAR(100) DEFAULT '',
  make_dm                VARCHAR(100) DEFAULT '',
  make_year              VARCHAR(100) DEFAULT '',
  expire_dm              VARCHAR(100) DEFAULT '',
  avlst_dm               VARCHAR(100) DEFAULT '',
  avled_dm               VARCHAR(100) DEFAULT '',
  sex                    VARCHAR(100) DEFAULT '',
  adult                  VARCHAR(100) DEFAULT '',
  tax_yn                 VARCHAR(100) DEFAULT '',
  itype                  VARCHAR(100) DEFAULT '',
  is_overseas            VARCHAR(100) DEFAULT '',
  islimit                VARCHAR(100) DEFAULT '',
  isreturn               VARCHAR(100) DEFAULT '',
  limit_price            VARCHAR(100) DEFAULT '',
  stock_use_yn           VARCHAR(100) DEFAULT '',
  opt_type               VARCHAR(100) DEFAULT '',
  optionyn               TEXT NULL,
  select_option          TEXT NULL,
  text_option            TEXT NULL,
  char_1_nm              VARCHAR(100) DEFAULT '',
  char_1_val             TEXT NULL,
  char_2_nm              VARCHAR(100) DEFAULT '',
  char_2_val             TEXT NULL,
  class_cd1              VARCHAR(100) DEFAULT '',
  class_cd2              VARCHAR(100) DEFAULT '',
  class_cd3              VARCHAR(100) DEFAULT '',
  class_cd4              VARCHAR(100) DEFAULT '',
  class_nm1              VARCHAR(100) DEFAULT '',
  shop_cid_info          TEXT NULL,
  delv_type              VARCHAR(100) DEFAULT '',
  delv_cost              VARCHAR(100) DEFAULT '',
  delv_r_cost            VARCHAR(100) DEFAULT '',
  delv_qty               VARCHAR(100) DEFAULT '',
  delivery_qty           VARCHAR(100) DEFAULT '',
  deliv_able_region      TEXT NULL,
  banpum_area            TEXT NULL,
  cert                   VARCHAR(100) DEFAULT '',
  cert_type              VARCHAR(100) DEFAULT '',
  certno                 VARCHAR(100) DEFAULT '',
  cert_agency            VARCHAR(100) DEFAULT '',
  certname               VARCHAR(100) DEFAULT '',
  certmodel              VARCHAR(100) DEFAULT '',
  certdate               VARCHAR(100) DEFAULT '',
  certfield              TEXT NULL,
  issuedate              VARCHAR(100) DEFAULT '',
  importno               VARCHAR(100) DEFAULT '',
  exemptiontype          VARCHAR(100) DEFAULT '',
  img_path               TEXT NULL,
  img_path1              TEXT NULL,
  img_path2              TEXT NULL,
  img_path3              TEXT NULL,
  img_path4              TEXT NULL,
  img_path5              TEXT NULL,
  img_path6              TEXT NULL,
  img_path7              TEXT NULL,
  img_path8              TEXT NULL,
  img_path9              TEXT NULL,
  img_path10             TEXT NULL,
  img_path11             TEXT NULL,
  img_path12             TEXT NULL,
  img_path13             TEXT NULL,
  img_path14             TEXT NULL,
  img_path15             TEXT NULL,
  img_path16             TEXT NULL,
  img_path17             TEXT NULL,
  img_path18             TEXT NULL,
  img_path19             TEXT NULL,
  img_path20             TEXT NULL,
  img_path21             TEXT NULL,
  img_path22             TEXT NULL,
  img_path23             TEXT NULL,
  img_path24             TEXT NULL,
  prop1_cd               VARCHAR(100) DEFAULT '',
  prop_edit_yn           VARCHAR(100) DEFAULT '',
  prop_val1              TEXT NULL,
  prop_val2              TEXT NULL,
  prop_val3              TEXT NULL,
  prop_val4              TEXT NULL,
  prop_val5              TEXT NULL,
  prop_val6              TEXT NULL,
  prop_val7              TEXT NULL,
  prop_val8              TEXT NULL,
  prop_val9              TEXT NULL,
  prop_val10             TEXT NULL,
  prop_val11             TEXT NULL,
  prop_val12             TEXT NULL,
  prop_val13             TEXT NULL,
  prop_val14             TEXT NULL,
  prop_val15             TEXT NULL,
  prop_val16             TEXT NULL,
  prop_val17             TEXT NULL,
  prop_val18             TEXT NULL,
  prop_val19             TEXT NULL,
  prop_val20             TEXT NULL,
  prop_val21             TEXT NULL,
  prop_val22             TEXT NULL,
  prop_val23             TEXT NULL,
  prop_val24             TEXT NULL,
  prop_val25             TEXT NULL,
  prop_val26             TEXT NULL,
  prop_val27             TEXT NULL,
  prop_val28             TEXT NULL,
  descrition             TEXT NULL,
  gmcategnm              VARCHAR(100) DEFAULT '',
  excepkeywd             TEXT NULL,
  excepkeywdyn           VARCHAR(100) DEFAULT '',
  prodnmlenyn            VARCHAR(100) DEFAULT '',
  partner_id             VARCHAR(100) DEFAULT '',
  dpartner_id            VARCHAR(100) DEFAULT '',
  pack_code_str          TEXT NULL,
  qty                    VARCHAR(100) DEFAULT '',
  status                 VARCHAR(100) DEFAULT '',
  salestatuscd           VARCHAR(100) DEFAULT '',
  saleenddt              VARCHAR(100) DEFAULT '',
  selfmod_no             VARCHAR(100) DEFAULT '',
  stdprdyn               VARCHAR(100) DEFAULT '',
  supply_save_yn         VARCHAR(100) DEFAULT '',
  useyn                  VARCHAR(100) DEFAULT '',
  shopmodifycontent      TEXT NULL,
  shopshowprodno         VARCHAR(100) DEFAULT '',
  insertid               VARCHAR(50)  DEFAULT '',
  insertdt               DATETIME     NULL,
  modifyid               VARCHAR(50)  DEFAULT '',
  modifydt               DATETIME     NULL,
  return_delv_cost     VARCHAR(100) DEFAULT '',
  notice     TEXT         NULL,
  PRIMARY KEY (prodseq),
  UNIQUE KEY idx_shopprodinfo_cd (compno, compayny_goods_cd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopprodin` (
  sendseq                INT          NOT NULL AUTO_INCREMENT,
  compno                 VARCHAR(20)  NOT NULL,
  prodseq                INT          DEFAULT 0,
  shopcd                 VARCHAR(20)  DEFAULT '',
  shopseq                VARCHAR(10)  DEFAULT '',
  shopuserid             VARCHAR(100) DEFAULT '',
  shopprodno             VARCHAR(100) DEFAULT '',
  shopsendstatus         INT          DEFAULT 2000,
  addiseq                INT          DEFAULT 0,
  compayny_goods_cd      VARCHAR(100) DEFAULT '',
  goods_nm               TEXT NULL,
  goods_nm_en            TEXT NULL,
  goods_nm_pr            TEXT NULL,
  goods_keyword          TEXT NULL,
  goods_search           TEXT NULL,
  goods_gubun            VARCHAR(100) DEFAULT '',
  goods_season           VARCHAR(100) DEFAULT '',
  goods_cost             VARCHAR(100) DEFAULT '',
  goods_cost2            VARCHAR(100) DEFAULT '',
  goods_price            VARCHAR(100) DEFAULT '',
  goods_consumer_price   VARCHAR(100) DEFAULT '',
  market_price           VARCHAR(100) DEFAULT '',
  goods_remarks          TEXT NULL,
  goods_remarks2         TEXT NULL,
  goods_remarks3         TEXT NULL,
  goods_remarks4         TEXT NULL,
  brand_nm               VARCHAR(100) DEFAULT '',
  maker                  VARCHAR(100) DEFAULT '',
  model_nm               VARCHAR(100) DEFAULT '',
  model_no               VARCHAR(100) DEFAULT '',
  origin                 VARCHAR(100) DEFAULT '',
  origin2                VARCHAR(100) DEFAULT '',
  material               VARCHAR(100) DEFAULT '',
  make_dm                VARCHAR(100) DEFAULT '',
  make_year              VARCHAR(100) DEFAULT '',
  expire_dm              VARCHAR(100) DEFAULT '',
  avlst_dm               VARCHAR(100) DEFAULT '',
  avled_dm               VARCHAR(100) DEFAULT '',
  sex                    VARCHAR(100) DEFAULT '',
  adult                  VARCHAR(100) DEFAULT '',
  tax_yn                 VARCHAR(100) DEFAULT '',
  itype                  VARCHAR(100) DEFAULT '',
  is_overseas            VARCHAR(100) DEFAULT '',
  islimit                VARCHAR(100) DEFAULT '',
  isreturn               VARCHAR(100) DEFAULT '',
  limit_price            VARCHAR(100) DEFAULT '',
  stock_use_yn           VARCHAR(100) DEFAULT '',
  opt_type               VARCHAR(100) DEFAULT '',
  optionyn               TEXT NULL,
  select_option          TEXT NULL,
  text_option            TEXT NULL,
  char_1_nm              VARCHAR(100) DEFAULT '',
  char_1_val             TEXT NULL,
  char_2_nm              VARCHAR(100) DEFAULT '',
  char_2_val             TEXT NULL,
  class_cd1              VARCHAR(100) DEFAULT '',
  class_cd2              VARCHAR(100) DEFAULT '',
  class_cd3              VARCHAR(100) DEFAULT '',
  class_cd4              VARCHAR(100) DEFAULT '',
  class_nm1              VARCHAR(100) DEFAULT '',
  shop_cid_info          TEXT NULL,
  delv_type              VARCHAR(100) DEFAULT '',
  delv_cost              VARCHAR(100) DEFAULT '',
  delv_r_cost            VARCHAR(100) DEFAULT '',
  delv_qty               VARCHAR(100) DEFAULT '',
  delivery_qty           VARCHAR(100) DEFAULT '',
  deliv_able_region      TEXT NULL,
  banpum_area            TEXT NULL,
  cert                   VARCHAR(100) DEFAULT '',
  cert_type              VARCHAR(100) DEFAULT '',
  certno                 VARCHAR(100) DEFAULT '',
  cert_agency            VARCHAR(100) DEFAULT '',
  certname               VARCHAR(100) DEFAULT '',
  certmodel              VARCHAR(100) DEFAULT '',
  certdate               VARCHAR(100) DEFAULT '',
  certfield              TEXT NULL,
  issuedate              VARCHAR(100) DEFAULT '',
  importno               VARCHAR(100) DEFAULT '',
  exemptiontype          VARCHAR(100) DEFAULT '',
  img_path               TEXT NULL,
  img_path1              TEXT NULL,
  img_path2              TEXT NULL,
  img_path3              TEXT NULL,
  img_path4              TEXT NULL,
  img_path5              TEXT NULL,
  img_path6              TEXT NULL,
  img_path7              TEXT NULL,
  img_path8              TEXT NULL,
  img_path9              TEXT NULL,
  img_path10             TEXT NULL,
  img_path11             TEXT NULL,
  img_path12             TEXT NULL,
  img_path13             TEXT NULL,
  img_path14             TEXT NULL,
  img_path15             TEXT NULL,
  img_path16             TEXT NULL,
  img_path17             TEXT NULL,
  img_path18             TEXT NULL,
  img_path19             TEXT NULL,
  img_path20             TEXT NULL,
  img_path21             TEXT NULL,
  img_path22             TEXT NULL,
  img_path23             TEXT NULL,
  img_path24             TEXT NULL,
  prop1_cd               VARCHAR(100) DEFAULT '',
  prop_edit_yn           VARCHAR(100) DEFAULT '',
  prop_val1              TEXT NULL,
  prop_val2              TEXT NULL,
  prop_val3              TEXT NULL,
  prop_val4              TEXT NULL,
  prop_val5              TEXT NULL,
  prop_val6              TEXT NULL,
  prop_val7              TEXT NULL,
  prop_val8              TEXT NULL,
  prop_val9              TEXT NULL,
  prop_val10             TEXT NULL,
  prop_val11             TEXT NULL,
  prop_val12             TEXT NULL,
  prop_val13             TEXT NULL,
  prop_val14             TEXT NULL,
  prop_val15             TEXT NULL,
  prop_val16             TEXT NULL,
  prop_val17             TEXT NULL,
  prop_val18             TEXT NULL,
  prop_val19             TEXT NULL,
  prop_val20             TEXT NULL,
  prop_val21             TEXT NULL,
  prop_val22             TEXT NULL,
  prop_val23             TEXT NULL,
  prop_val24             TEXT NULL,
  prop_val25             TEXT NULL,
  prop_val26             TEXT NULL,
  prop_val27             TEXT NULL,
  prop_val28             TEXT NULL,
  descrition             TEXT NULL,
  gmcategnm              VARCHAR(100) DEFAULT '',
  excepkeywd             TEXT NULL,
  excepkeywdyn           VARCHAR(100) DEFAULT '',
  prodnmlenyn            VARCHAR(100) DEFAULT '',
  partner_id             VARCHAR(100) DEFAULT '',
  dpartner_id            VARCHAR(100) DEFAULT '',
  pack_code_str          TEXT NULL,
  qty                    VARCHAR(100) DEFAULT '',
  status                 VARCHAR(100) DEFAULT '',
  salestatuscd           VARCHAR(100) DEFAULT '',
  saleenddt              VARCHAR(100) DEFAULT '',
  selfmod_no             VARCHAR(100) DEFAULT '',
  stdprdyn               VARCHAR(100) DEFAULT '',
  supply_save_yn         VARCHAR(100) DEFAULT '',
  useyn                  VARCHAR(100) DEFAULT '',
  shopmodifycontent      TEXT NULL,
  shopshowprodno         VARCHAR(100) DEFAULT '',
  insertid               VARCHAR(50)  DEFAULT '',
  insertdt               DATETIME     NULL,
  modifyid               VARCHAR(50)  DEFAULT '',
  modifydt               DATETIME     NULL,
  return_delv_cost     VARCHAR(100) DEFAULT '',
  PRIMARY KEY (sendseq),
  KEY idx_shopprodin_shop (compno, shopcd, shopseq, shopsendstatus),
  KEY idx_shopprodin_cd (compno, compayny_goods_cd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopordmst` (
  ordseq                 INT          NOT NULL AUTO_INCREMENT,
  compno                 VARCHAR(20)  NOT NULL,
  shopid                 VARCHAR(100) DEFAULT '',
  shop_userid            VARCHAR(100) DEFAULT '',
  shopseq                VARCHAR(100) DEFAULT '',
  shopnm                 VARCHAR(100) DEFAULT '',
  nickname               VARCHAR(100) DEFAULT '',
  nickname2              VARCHAR(100) DEFAULT '',
  order_id               VARCHAR(100) DEFAULT '',
  mall_order_id          VARCHAR(100) DEFAULT '',
  mall_order_seq         VARCHAR(100) DEFAULT '',
  mall_product_id        VARCHAR(100) DEFAULT '',
  product_id             VARCHAR(100) DEFAULT '',
  product_name           TEXT NULL,
  p_product_name         TEXT NULL,
  p_sku_id               VARCHAR(100) DEFAULT '',
  p_sku_value            TEXT NULL,
  p_sku_value2           TEXT NULL,
  sku_id                 VARCHAR(100) DEFAULT '',
  sku_value              TEXT NULL,
  compayny_goods_cd      VARCHAR(100) DEFAULT '',
  goods_keyword          TEXT NULL,
  goodsno                VARCHAR(100) DEFAULT '',
  order_status           VARCHAR(100) DEFAULT '',
  order_date             VARCHAR(100) DEFAULT '',
  reg_date               VARCHAR(100) DEFAULT '',
  request_date           VARCHAR(100) DEFAULT '',
  sale_cnt               VARCHAR(100) DEFAULT '',
  sale_cost              VARCHAR(100) DEFAULT '',
  total_cost             VARCHAR(100) DEFAULT '',
  pay_cost               VARCHAR(100) DEFAULT '',
  delv_cost              VARCHAR(100) DEFAULT '',
  bmdlvcst               VARCHAR(100) DEFAULT '',
  won_cost               VARCHAR(100) DEFAULT '',
  mall_won_cost          VARCHAR(100) DEFAULT '',
  goods_cost             VARCHAR(100) DEFAULT '',
  user_id                VARCHAR(100) DEFAULT '',
  user_name              VARCHAR(100) DEFAULT '',
  user_tel               VARCHAR(100) DEFAULT '',
  user_cel               VARCHAR(100) DEFAULT '',
  user_email             VARCHAR(100) DEFAULT '',
  receive_name           VARCHAR(100) DEFAULT '',
  receive_tel            VARCHAR(100) DEFAULT '',
  receive_cel            VARCHAR(100) DEFAULT '',
  receive_zipcode        VARCHAR(100) DEFAULT '',
  receive_addr           TEXT NULL,
  receive_detail         TEXT NULL,
  receive_email          VARCHAR(100) DEFAULT '',
  delv_msg               TEXT NULL,
  delv_msg1              TEXT NULL,
  etc_msg                TEXT NULL,
  delivery_id            VARCHAR(100) DEFAULT '',
  deliveryname           VARCHAR(100) DEFAULT '',
  delivery_method_str    VARCHAR(100) DEFAULT '',
  delivery_method_str2   VARCHAR(100) DEFAULT '',
  invoice_no             VARCHAR(100) DEFAULT '',
  mall_exp_cd            VARCHAR(100) DEFAULT '',
  expnm                  VARCHAR(100) DEFAULT '',
  delvcode               VARCHAR(100) DEFAULT '',
  delvurl                VARCHAR(100) DEFAULT '',
  exchangeid             VARCHAR(100) DEFAULT '',
  receiptid              VARCHAR(100) DEFAULT '',
  partner_id             VARCHAR(100) DEFAULT '',
  box_ea                 VARCHAR(100) DEFAULT '',
  copy_idx               VARCHAR(100) DEFAULT '',
  copyyn                 VARCHAR(100) DEFAULT '',
  csclose                VARCHAR(100) DEFAULT '',
  dosinoption            TEXT NULL,
  dosinorder_code        VARCHAR(100) DEFAULT '',
  dosinstatus            VARCHAR(100) DEFAULT '',
  ds_order_status        VARCHAR(100) DEFAULT '',
  dsdelv_cost            VARCHAR(100) DEFAULT '',
  dsdelv_qty             VARCHAR(100) DEFAULT '',
  dsdelv_type            VARCHAR(100) DEFAULT '',
  dsgoods_cost           VARCHAR(100) DEFAULT '',
  order_etc_1            TEXT NULL,
  order_etc_2            TEXT NULL,
  order_etc_3            TEXT NULL,
  order_etc_9            TEXT NULL,
  order_etc_13           TEXT NULL,
  order_etc_14           TEXT NULL,
  order_gubun            VARCHAR(100) DEFAULT '',
  ordimg                 TEXT NULL,
  sabordno               VARCHAR(100) DEFAULT '',
  invno                  VARCHAR(100) DEFAULT '',
  orddt                  VARCHAR(100) DEFAULT '',
  moveseq                VARCHAR(100) DEFAULT '',
  insertdt               DATETIME     NULL,
  updatedt               DATETIME     NULL,
  label      VARCHAR(100) DEFAULT '',
  inv_send_dm            VARCHAR(20)  DEFAULT '',
  hope_delv_date         VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (ordseq),
  KEY idx_shopordmst_order (compno, shopid, order_id),
  KEY idx_shopordmst_date (compno, order_date(12))
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `systemconf` (
  compno                  VARCHAR(20)  NOT NULL,
  suggprocnt              VARCHAR(10)  DEFAULT '100',
  ordperiod               VARCHAR(10)  DEFAULT '7',
  ordstatus               VARCHAR(20)  DEFAULT '100',
  ordimptper              VARCHAR(10)  DEFAULT '30',
  prodmng                 VARCHAR(10)  DEFAULT 'Y',
  prodlink                VARCHAR(10)  DEFAULT 'Y',
  prodfail                VARCHAR(10)  DEFAULT 'N',
  excepkeywdyn            VARCHAR(1)   DEFAULT 'N',
  excepkeywd              TEXT         NULL,
  prodnm_lenmngyn         VARCHAR(1)   DEFAULT 'N',
  stscperiod              VARCHAR(10)  DEFAULT '30',
  enddate                 VARCHAR(10)  DEFAULT '7',
  deliverynm              VARCHAR(50)  DEFAULT 'CJ대한통운',
  deliverycost            VARCHAR(20)  DEFAULT '3000',
  prodsearchyn            VARCHAR(1)   DEFAULT 'N',
  prodsearchyn2           VARCHAR(1)   DEFAULT 'N',
  proddup1                VARCHAR(1)   DEFAULT 'N',
  proddup2                VARCHAR(1)   DEFAULT 'Y',
  proddup3                VARCHAR(1)   DEFAULT 'N',
  prodcpyyn               VARCHAR(1)   DEFAULT 'N',
  prodcpy_loc             VARCHAR(300) DEFAULT '',
  url_prodrecv            VARCHAR(300) DEFAULT '',
  autostat                INT          DEFAULT 0,
  proccnt                 INT          DEFAULT 100,
  displayhome             VARCHAR(1)   DEFAULT 'Y',
  secondauth11styn        VARCHAR(1)   DEFAULT 'N',
  selfmod_no              VARCHAR(50)  DEFAULT '',
  selfchangeyn            VARCHAR(1)   DEFAULT 'N',
  slackyn                 VARCHAR(1)   DEFAULT 'N',
  slackid                 VARCHAR(100) DEFAULT '',
  slackkey                VARCHAR(300) DEFAULT '',
  saveproductlogyn        VARCHAR(1)   DEFAULT 'Y',
  outofprodinfo           VARCHAR(1)   DEFAULT 'N',
  allowlossorder          VARCHAR(1)   DEFAULT 'N',
  modify_no_sale_action   VARCHAR(10)  DEFAULT '',
  modify_yes_sale_action  VARCHAR(10)  DEFAULT '',
  soldout_no_sale_action  VARCHAR(10)  DEFAULT '',
  soldout_yes_sale_action VARCHAR(10)  DEFAULT '',
  startmenu               VARCHAR(100) DEFAULT 'N',
  y_startmenu             VARCHAR(100) DEFAULT 'N',
  multithreadcnt          INT          DEFAULT 1,
  PRIMARY KEY (compno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `com_code_detail` (
  code_mng   VARCHAR(50)  NOT NULL,
  code       VARCHAR(50)  NOT NULL,
  name       VARCHAR(200) DEFAULT '',
  use_yn     VARCHAR(1)   DEFAULT 'Y',
  PRIMARY KEY (code_mng, code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopprodfolders` (
  compno            VARCHAR(20)  NOT NULL,
  folder            VARCHAR(200) NOT NULL,
  compayny_goods_cd VARCHAR(100) NOT NULL,
  PRIMARY KEY (compno, folder, compayny_goods_cd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ownerclanmyiteminfo` (
  compno            VARCHAR(20)  NOT NULL,
  shopcd            VARCHAR(20)  NOT NULL,
  shopseq           INT          NOT NULL,
  shoppingid        VARCHAR(100) NOT NULL,
  company_goods_cd  VARCHAR(100) NOT NULL,
  PRIMARY KEY (compno, shopcd, shopseq, shoppingid, company_goods_cd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `navercateapiinfo` (
  compno        VARCHAR(20)  NOT NULL,
  clientid      VARCHAR(200) NOT NULL,
  clientsecret  VARCHAR(300) DEFAULT '',
  PRIMARY KEY (compno, clientid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `imgapiinfo` (
  seq          INT          NOT NULL AUTO_INCREMENT,
  compno       VARCHAR(20)  NOT NULL,
  apitype      VARCHAR(20)  DEFAULT 'CLOUDINARY',
  id           VARCHAR(200) DEFAULT '',
  pw           VARCHAR(200) DEFAULT '',
  cloudname    VARCHAR(200) DEFAULT '',
  apikey       VARCHAR(300) DEFAULT '',
  apisecret    VARCHAR(300) DEFAULT '',
  use_yn       VARCHAR(1)   DEFAULT 'Y',
  use_limit    INT          DEFAULT 0,
  memo         VARCHAR(500) DEFAULT '',
  disabled_dt  DATETIME     NULL,
  insertdt     DATETIME     NULL,
  PRIMARY KEY (seq),
  KEY idx_imgapiinfo (compno, apitype)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodattr` (
  attrcd     VARCHAR(10)  NOT NULL,
  attrnm     VARCHAR(200) DEFAULT '',
  PRIMARY KEY (attrcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodattrnm` (
  attrcd     VARCHAR(10)  NOT NULL,
  colseq     INT          NOT NULL,
  attrnm     VARCHAR(300) DEFAULT '',
  attrvl     VARCHAR(500) DEFAULT '',
  PRIMARY KEY (attrcd, colseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopattrinfo` (
  shopcd        VARCHAR(20)  NOT NULL,
  attrcd        VARCHAR(10)  NOT NULL,
  colseq        INT          NOT NULL,
  intercode     VARCHAR(200) DEFAULT '',
  interapicode  VARCHAR(200) DEFAULT '',
  interapitype  VARCHAR(100) DEFAULT '',
  itemcode      VARCHAR(100) DEFAULT '',
  noticetype    VARCHAR(100) DEFAULT '',
  PRIMARY KEY (shopcd, attrcd, colseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the items of each notice type (prodattrnm, as DB최신화 stores them) at their positions (defaultseq); the program
-- holds no wholesale mall's own positions of them
CREATE OR REPLACE VIEW `noticeinfo` AS
  SELECT attrcd, attrnm, CAST(colseq AS CHAR) AS defaultseq, '' AS funnseq, '' AS wtradingseq, '' AS tobizonseq,
         '' AS domeggookseq, '' AS ownerclanseq, '' AS hubsellseq, '' AS dosinseq
  FROM prodattrnm;

CREATE TABLE IF NOT EXISTS `category` (
  id          VARCHAR(20)  NOT NULL,
  name        VARCHAR(200) DEFAULT '',
  level       INT          DEFAULT 1,
  parent_code VARCHAR(20)  DEFAULT '',
  full_name   VARCHAR(500) DEFAULT '',
  shopcate    TEXT         NULL,
  domecatg    TEXT         NULL,
  PRIMARY KEY (id),
  KEY idx_category_parent (parent_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopcategorys` (
  shopcd        VARCHAR(20)  NOT NULL,
  code          VARCHAR(50)  NOT NULL,
  shopcatenm    VARCHAR(500) DEFAULT '',
  esmcode       VARCHAR(50)  DEFAULT '',
  esmshopcatenm VARCHAR(500) DEFAULT '',
  PRIMARY KEY (shopcd, code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopcatinf` (
  compno        VARCHAR(20)  NOT NULL,
  shopcd        VARCHAR(20)  NOT NULL,
  shopcatno     INT          NOT NULL,
  shopcatnm     VARCHAR(300) DEFAULT '',
  shopcatsitenm VARCHAR(500) DEFAULT '',
  shoplagcatcd  VARCHAR(50)  DEFAULT '',
  shopmidcatcd  VARCHAR(50)  DEFAULT '',
  shopsmlcatcd  VARCHAR(50)  DEFAULT '',
  shopdetcatcd  VARCHAR(50)  DEFAULT '',
  serviceprod   VARCHAR(100) DEFAULT '',
  use_yn        VARCHAR(1)   DEFAULT 'Y',
  shopgeneral   VARCHAR(2)   DEFAULT '01',
  shopid        VARCHAR(100) DEFAULT '',
  shopcommis    VARCHAR(20)  DEFAULT '0',
  esmcatecd     VARCHAR(50)  DEFAULT '',
  insertdt      DATETIME     NULL,
  modifydt      DATETIME     NULL,
  PRIMARY KEY (compno, shopcd, shopcatno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `domecategory` (
  seq        INT          NOT NULL AUTO_INCREMENT,
  shopcd     VARCHAR(20)  NOT NULL,
  catlrgcd   VARCHAR(50)  DEFAULT '',
  catlrgnm   VARCHAR(200) DEFAULT '',
  catmidcd   VARCHAR(50)  DEFAULT '',
  catmidnm   VARCHAR(200) DEFAULT '',
  catsmacd   VARCHAR(50)  DEFAULT '',
  catsmanm   VARCHAR(200) DEFAULT '',
  catdtlcd   VARCHAR(50)  DEFAULT '',
  catdtlnm   VARCHAR(200) DEFAULT '',
  PRIMARY KEY (seq),
  KEY idx_domecategory (shopcd, catlrgcd, catmidcd, catsmacd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopexpress` (
  shopcd     VARCHAR(20)  NOT NULL,
  dlvid      VARCHAR(50)  NOT NULL,
  divnm      VARCHAR(100) DEFAULT '',
  ds_code    VARCHAR(50)  DEFAULT '',
  sortno     INT          DEFAULT 0,
  PRIMARY KEY (shopcd, dlvid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `expressdeliverys` (
  code       VARCHAR(50)  NOT NULL,
  name       VARCHAR(100) DEFAULT '',
  url        VARCHAR(500) DEFAULT '',
  PRIMARY KEY (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopparcel` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  expcd      VARCHAR(20)  NOT NULL,
  expnm      VARCHAR(100) DEFAULT '',
  userid     VARCHAR(100) DEFAULT '',
  userpw     VARCHAR(200) DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  apiyn      VARCHAR(1)   DEFAULT '',
  expseq     INT          DEFAULT 0,
  PRIMARY KEY (compno, shopcd, expcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopordlog` (
  seq           INT          NOT NULL AUTO_INCREMENT,
  compno        VARCHAR(20)  NOT NULL,
  shopid        VARCHAR(20)  DEFAULT '',
  order_id      VARCHAR(100) DEFAULT '',
  senddt        DATETIME     NULL,
  shopuserid    VARCHAR(100) DEFAULT '',
  order_status  VARCHAR(20)  DEFAULT '',
  resultmessage TEXT         NULL,
  PRIMARY KEY (seq),
  KEY idx_shopordlog (compno, shopid, order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopordcs` (
  csseq      INT          NOT NULL AUTO_INCREMENT,
  ordseq     INT          NOT NULL,
  csmemo     TEXT         NULL,
  csclose    VARCHAR(1)   DEFAULT 'Y',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  updateid   VARCHAR(50)  DEFAULT '',
  updatedt   DATETIME     NULL,
  PRIMARY KEY (csseq),
  KEY idx_shopordcs (ordseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shop_matprodinfo` (
  compno      VARCHAR(20)  NOT NULL,
  shopcd      VARCHAR(20)  NOT NULL,
  shopseq     VARCHAR(10)  NOT NULL,
  shop_userid VARCHAR(100) NOT NULL,
  shopprodno  VARCHAR(100) NOT NULL,
  prodseq     VARCHAR(100) DEFAULT '',
  PRIMARY KEY (compno, shopcd, shopseq, shop_userid, shopprodno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `workmgrlog` (
  seq               INT          NULL,
  workgrp           VARCHAR(100) DEFAULT '',
  shopcd            VARCHAR(20)  DEFAULT '',
  shopnm            VARCHAR(100) DEFAULT '',
  shopseq           INT          DEFAULT 0,
  shoppingid        VARCHAR(100) DEFAULT '',
  nicknm1           VARCHAR(100) DEFAULT '',
  prodseq           VARCHAR(20)  DEFAULT '',
  status            VARCHAR(20)  DEFAULT '',
  message           TEXT         NULL,
  additionalseq     INT          DEFAULT 0,
  additionaltitle   VARCHAR(300) DEFAULT '',
  imgoneonone       VARCHAR(10)  DEFAULT '',
  dscamtpercent     VARCHAR(20)  DEFAULT '',
  margindc          FLOAT        DEFAULT 0,
  commdc            FLOAT        DEFAULT 0,
  changesizex       VARCHAR(20)  DEFAULT '',
  changesizey       VARCHAR(20)  DEFAULT '',
  changesizew       VARCHAR(20)  DEFAULT '',
  changesizeh       VARCHAR(20)  DEFAULT '',
  img_angle         DOUBLE       DEFAULT 0,
  img_scale_percent DOUBLE       DEFAULT 0,
  mirrorimgyn       VARCHAR(1)   DEFAULT '',
  goods_keyword     TEXT         NULL,
  class_cd3         VARCHAR(20)  DEFAULT '',
  full_name         VARCHAR(500) DEFAULT '',
  insertdt          DATETIME     NULL,
  goods_cost        INT          DEFAULT 0,
  delv_cost         INT          DEFAULT 0,
  goods_search      TEXT         NULL,
  sale_cnt          INT          DEFAULT 0,
  KEY idx_workmgrlog (shopcd, shoppingid, insertdt)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `set_sche_mst` (
  set_seq    INT          NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  set_name   VARCHAR(200) DEFAULT '',
  usesetday  VARCHAR(50)  DEFAULT '',
  usesethour VARCHAR(50)  DEFAULT '',
  usesetmin  VARCHAR(50)  DEFAULT '',
  use_yn     VARCHAR(1)   DEFAULT 'Y',
  PRIMARY KEY (set_seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `schedusite` (
  compno            VARCHAR(20)  NOT NULL,
  jobcd             INT          NOT NULL,
  shopcd            VARCHAR(20)  NOT NULL,
  shopseq           VARCHAR(10)  NOT NULL,
  shoppingid        VARCHAR(100) DEFAULT '',
  prodqty           INT          DEFAULT 0,
  exclude_date      VARCHAR(20)  DEFAULT '',
  reg_target        VARCHAR(20)  DEFAULT '',
  addition_seq      INT          DEFAULT 0,
  regqty            INT          DEFAULT 0,
  workseq           INT          DEFAULT 0,
  search_option_seq INT          DEFAULT 0,
  param             TEXT         NULL,
  modi_type         VARCHAR(20)  DEFAULT '',
  set_seq           INT          DEFAULT 0,
  PRIMARY KEY (compno, jobcd, shopcd, shopseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sch_search_option` (
  search_option_seq INT          NOT NULL AUTO_INCREMENT,
  compno            VARCHAR(20)  NOT NULL,
  shopseq           INT          DEFAULT 0,
  shopid            VARCHAR(100) DEFAULT '',
  option_name       VARCHAR(200) DEFAULT '',
  category          VARCHAR(50)  DEFAULT '',
  domemall          VARCHAR(20)  DEFAULT '',
  folder            VARCHAR(200) DEFAULT '',
  shopcd            VARCHAR(20)  DEFAULT '',
  shopsendstatus    INT          DEFAULT 0,
  date_from         VARCHAR(20)  DEFAULT '',
  date_to           VARCHAR(20)  DEFAULT '',
  search_gubun      VARCHAR(50)  DEFAULT '',
  search_text       TEXT         NULL,
  PRIMARY KEY (search_option_seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `schprodinfo` (
  seq               INT          NOT NULL AUTO_INCREMENT,
  compno            VARCHAR(20)  NOT NULL,
  prodseq           INT          DEFAULT 0,
  compayny_goods_cd VARCHAR(100) DEFAULT '',
  shopcd            VARCHAR(20)  DEFAULT '',
  shopseq           VARCHAR(10)  DEFAULT '',
  sendstatus        VARCHAR(10)  DEFAULT '',
  insertdt          DATETIME     NULL,
  PRIMARY KEY (seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `workmng` (
  compno         VARCHAR(20)  NOT NULL,
  workgrp        VARCHAR(100) NOT NULL,
  workcd         VARCHAR(10)  DEFAULT '',
  shopcd         VARCHAR(20)  DEFAULT '',
  shopseq        VARCHAR(10)  DEFAULT '',
  shop_user_id   VARCHAR(100) DEFAULT '',
  work_status    VARCHAR(10)  DEFAULT '',
  work_userid    VARCHAR(50)  DEFAULT '',
  work_startdate VARCHAR(20)  DEFAULT '',
  work_enddate   VARCHAR(20)  DEFAULT '',
  progress_rate  INT          DEFAULT 0,
  PRIMARY KEY (compno, workgrp)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `workmngdtl` (
  compno     VARCHAR(20)  NOT NULL,
  workgrp    VARCHAR(100) NOT NULL,
  seq        INT          DEFAULT 0,
  prodseq    VARCHAR(20)  NOT NULL,
  status     VARCHAR(10)  DEFAULT '',
  message    TEXT         NULL,
  insertdt   DATETIME     NULL,
  updatedt   DATETIME     NULL,
  PRIMARY KEY (compno, workgrp, prodseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodsendlog` (
  seq               INT          NOT NULL AUTO_INCREMENT,
  compno            VARCHAR(20)  NOT NULL,
  sendseq           INT          DEFAULT 0,
  prodseq           INT          DEFAULT 0,
  shopcd            VARCHAR(20)  DEFAULT '',
  shopseq           VARCHAR(10)  DEFAULT '',
  compayny_goods_cd VARCHAR(100) DEFAULT '',
  status            VARCHAR(10)  DEFAULT '',
  sendjson          LONGTEXT     NULL,
  insertdt          DATETIME     NULL,
  PRIMARY KEY (seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shop_optprodinfo` (
  compno       VARCHAR(20)  NOT NULL,
  prodseq      INT          NOT NULL,
  skuseq       INT          NOT NULL,
  prodcd       VARCHAR(100) DEFAULT '',
  optprodcd    VARCHAR(100) DEFAULT '',
  optprodnm    VARCHAR(500) DEFAULT '',
  optspecdes   VARCHAR(500) DEFAULT '',
  optaddamt    VARCHAR(20)  DEFAULT '0',
  optea        INT          DEFAULT 0,
  optvertstock INT          DEFAULT 0,
  optsafestock VARCHAR(20)  DEFAULT '0',
  optsale      VARCHAR(1)   DEFAULT 'Y',
  optsaleout   VARCHAR(1)   DEFAULT 'N',
  optnotuse    VARCHAR(1)   DEFAULT 'N',
  optdelyn     VARCHAR(1)   DEFAULT 'N',
  limit_price  INT          DEFAULT 0,
  barcode      VARCHAR(100) DEFAULT '',
  insertid     VARCHAR(50)  DEFAULT '',
  insertdt     DATETIME     NULL,
  modifyid     VARCHAR(50)  DEFAULT '',
  modifydt     DATETIME     NULL,
  status       VARCHAR(10) DEFAULT '0',
  PRIMARY KEY (compno, prodseq, skuseq),
  KEY idx_optprodinfo_cd (compno, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shop_optprodin` (
  compno         VARCHAR(20)  NOT NULL,
  sendseq        INT          NOT NULL,
  skuseq         INT          NOT NULL,
  prodseq        INT          DEFAULT 0,
  shopprodno     VARCHAR(100) DEFAULT '',
  shopprodsku    VARCHAR(100) DEFAULT '',
  shopprodsku_nm VARCHAR(500) DEFAULT '',
  prodcd         VARCHAR(100) DEFAULT '',
  optprodcd      VARCHAR(100) DEFAULT '',
  optprodnm      VARCHAR(500) DEFAULT '',
  optspecdes     VARCHAR(500) DEFAULT '',
  optea          INT          DEFAULT 0,
  optsale        VARCHAR(1)   DEFAULT 'Y',
  optsaleout     VARCHAR(1)   DEFAULT 'N',
  optnotuse      VARCHAR(1)   DEFAULT 'N',
  optsafestock   VARCHAR(20)  DEFAULT '0',
  optvertstock   VARCHAR(20)  DEFAULT '0',
  optaddamt      INT          DEFAULT 0,
  optdelyn       VARCHAR(1)   DEFAULT 'N',
  barcode        VARCHAR(100) DEFAULT '',
  limit_price    VARCHAR(20)  DEFAULT '0',
  insertid       VARCHAR(50)  DEFAULT '',
  insertdt       DATETIME     NULL,
  modifyid       VARCHAR(50)  DEFAULT '',
  modifydt       DATETIME     NULL,
  status         VARCHAR(10) DEFAULT '0',
  PRIMARY KEY (compno, sendseq, skuseq),
  KEY idx_optprodin_no (compno, shopprodno),
  KEY idx_optprodin_cd (compno, optprodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopaddprodinfo` (
  compno            VARCHAR(20)  NOT NULL,
  prodseq           INT          NOT NULL,
  skuseq            INT          NOT NULL,
  compayny_goods_cd VARCHAR(100) DEFAULT '',
  prod_type1        VARCHAR(100) DEFAULT '',
  prod_type2        VARCHAR(100) DEFAULT '',
  prod_val1         VARCHAR(300) DEFAULT '',
  prod_val2         VARCHAR(300) DEFAULT '',
  prod_amt          INT          DEFAULT 0,
  prod_cnt          INT          DEFAULT 0,
  user_code         VARCHAR(100) DEFAULT '',
  insertid          VARCHAR(50)  DEFAULT '',
  insertdt          DATETIME     NULL,
  PRIMARY KEY (compno, prodseq, skuseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopaddprodin` (
  compno         VARCHAR(20)  NOT NULL,
  sendseq        INT          NOT NULL,
  skuseq         INT          NOT NULL,
  prodseq        INT          DEFAULT 0,
  shopprodno     VARCHAR(100) DEFAULT '',
  shop_prod_code VARCHAR(100) DEFAULT '',
  prod_val1      VARCHAR(300) DEFAULT '',
  prod_val2      VARCHAR(300) DEFAULT '',
  prod_amt       INT          DEFAULT 0,
  prod_cnt       INT          DEFAULT 0,
  user_code      VARCHAR(100) DEFAULT '',
  insertid       VARCHAR(50)  DEFAULT '',
  insertdt       DATETIME     NULL,
  PRIMARY KEY (compno, sendseq, skuseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopprodinremarks` (
  seq        INT          NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  prodseq    INT          NOT NULL,
  type       INT          DEFAULT 0,
  shopcd     VARCHAR(20)  DEFAULT '',
  shopseq    INT          DEFAULT 0,
  shoppingid VARCHAR(100) DEFAULT '',
  nicknm1    VARCHAR(100) DEFAULT '',
  html_desc  MEDIUMTEXT   NULL,
  add_desc   MEDIUMTEXT   NULL,
  prmt_desc  MEDIUMTEXT   NULL,
  eng_desc   MEDIUMTEXT   NULL,
  chi_desc   MEDIUMTEXT   NULL,
  jap_desc   MEDIUMTEXT   NULL,
  PRIMARY KEY (seq),
  KEY idx_shopprodinremarks (compno, prodseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `orderexceltemplete` (
  compno     VARCHAR(20)  NOT NULL,
  shopseq    VARCHAR(10)  NOT NULL,
  colindex   INT          NOT NULL,
  colname    VARCHAR(100) DEFAULT '',
  colvalue   VARCHAR(200) DEFAULT '',
  PRIMARY KEY (compno, shopseq, colindex)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Excel forms of the order-list upload screen (UserExcelFormManager): seq numbers are taken as MAX + 1 by the code.
CREATE TABLE IF NOT EXISTS `excelformmaster` (
  SEQ            INT          NOT NULL,
  EXCELFORMNAME  VARCHAR(200) DEFAULT '',
  USEYN          VARCHAR(1)   DEFAULT 'Y',
  REGISTRANT     VARCHAR(100) DEFAULT '',
  REGISTRATIONDT DATETIME     NOT NULL DEFAULT '2000-01-01',
  MODIFIER       VARCHAR(100) DEFAULT '',
  MODIFICATIONDT DATETIME     NOT NULL DEFAULT '2000-01-01',
  PRIMARY KEY (SEQ)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `excelformdetail` (
  SEQ              INT          NOT NULL,
  MASTERSEQ        INT          NOT NULL,
  EXCELCOLUMNNAME  VARCHAR(200) DEFAULT '',
  EXCELCOLUMNINDEX INT          DEFAULT 0,
  EXCELCOLUMNVALUE VARCHAR(500) DEFAULT '',
  EXCELCOLUMNMEMO  VARCHAR(500) DEFAULT '',
  PRIMARY KEY (SEQ),
  KEY idx_excelformdetail (MASTERSEQ)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DELIMITER //
-- removes a form with its columns
CREATE OR REPLACE PROCEDURE DELETE_EXCELMASTER(IN inSeq INT)
BEGIN
  DELETE FROM excelformdetail WHERE MASTERSEQ = inSeq;
  DELETE FROM excelformmaster WHERE SEQ = inSeq;
END //
-- copies a form with its columns under the next seq; returns that seq as NewSequence (no row when the form is unknown)
CREATE OR REPLACE PROCEDURE INSERT_COPY_EXCELMASTER(IN inSeq INT)
BEGIN
  DECLARE newSeq INT;
  DECLARE dtlSeq INT;
  SELECT COALESCE(MAX(SEQ), 0) + 1 INTO newSeq FROM excelformmaster;
  SELECT COALESCE(MAX(SEQ), 0) INTO dtlSeq FROM excelformdetail;
  INSERT INTO excelformmaster (SEQ, EXCELFORMNAME, USEYN, REGISTRANT, REGISTRATIONDT)
    SELECT newSeq, CONCAT('(복사본)', EXCELFORMNAME), USEYN, REGISTRANT, NOW() FROM excelformmaster WHERE SEQ = inSeq;
  IF ROW_COUNT() > 0 THEN
    INSERT INTO excelformdetail (SEQ, MASTERSEQ, EXCELCOLUMNNAME, EXCELCOLUMNINDEX, EXCELCOLUMNVALUE, EXCELCOLUMNMEMO)
      SELECT dtlSeq + ROW_NUMBER() OVER (ORDER BY SEQ), newSeq, EXCELCOLUMNNAME, EXCELCOLUMNINDEX, EXCELCOLUMNVALUE, EXCELCOLUMNMEMO
        FROM excelformdetail WHERE MASTERSEQ = inSeq;
    SELECT newSeq AS NewSequence;
  END IF;
END //
DELIMITER ;

-- Excel forms of the lite order screens (ExcelFormManager). The screens read both dates as dates and show 2000-01-01
-- as unset, so MODIFY_DT starts there and takes the time of each update (in microseconds; the list reads a MODIFY_DT
-- equal to CREATE_DT as 2000-01-01 too).
CREATE TABLE IF NOT EXISTS `user_excel_form_master` (
  SEQ            INT          NOT NULL AUTO_INCREMENT,
  NAME           VARCHAR(200) DEFAULT '',
  USE_YN         VARCHAR(1)   DEFAULT 'Y',
  TOP_INSERT_ROW INT          DEFAULT 1,
  CREATE_USER    VARCHAR(100) DEFAULT '',
  CREATE_DT      DATETIME(6)  NOT NULL DEFAULT CURRENT_TIMESTAMP(6),
  MODIFY_USER    VARCHAR(100) DEFAULT '',
  MODIFY_DT      DATETIME(6)  NOT NULL DEFAULT '2000-01-01' ON UPDATE CURRENT_TIMESTAMP(6),
  GUBUN1         VARCHAR(50)  DEFAULT '',
  GUBUN2         VARCHAR(50)  DEFAULT '',
  GUBUN3         VARCHAR(50)  DEFAULT '',
  GUBUN4         VARCHAR(50)  DEFAULT '',
  PRIMARY KEY (SEQ)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `user_excel_form_detail` (
  DETAIL_SEQ INT          NOT NULL AUTO_INCREMENT,
  MASTER_SEQ INT          NOT NULL,
  COL_INDEX  VARCHAR(10)  DEFAULT '',
  COL_NAME   VARCHAR(200) DEFAULT '',
  COL_VALUE  VARCHAR(500) DEFAULT '',
  COL_MEMO   VARCHAR(500) DEFAULT '',
  PRIMARY KEY (DETAIL_SEQ),
  KEY idx_user_excel_form_detail (MASTER_SEQ)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `qnalist` (
  compno     VARCHAR(20)  NOT NULL,
  qnaseq     VARCHAR(100) NOT NULL,
  qnastat    VARCHAR(20)  DEFAULT '',
  shopnm     VARCHAR(100) NOT NULL,
  shopid     VARCHAR(100) DEFAULT '',
  shopseq    VARCHAR(10)  NOT NULL DEFAULT '',
  regdm      VARCHAR(20)  DEFAULT '',
  insdm      VARCHAR(20)  DEFAULT '',
  upddm      VARCHAR(20)  DEFAULT '',
  updnm      VARCHAR(50)  DEFAULT '',
  senddt     VARCHAR(20)  DEFAULT '',
  qgubun     VARCHAR(50)  DEFAULT '',
  prodid     VARCHAR(100) DEFAULT '',
  mprodid    VARCHAR(100) DEFAULT '',
  goodcd     VARCHAR(100) DEFAULT '',
  prodnm     VARCHAR(500) DEFAULT '',
  ordid      VARCHAR(100) DEFAULT '',
  subject    VARCHAR(500) DEFAULT '',
  quests     TEXT         NULL,
  answs      TEXT         NULL,
  answstitle VARCHAR(300) DEFAULT '',
  ansno      VARCHAR(100) DEFAULT '',
  insnm      VARCHAR(100) DEFAULT '',
  insnm2     VARCHAR(100) DEFAULT '',
  secret     VARCHAR(10)  DEFAULT '',
  stat       VARCHAR(10)  DEFAULT '0',
  oldstat    VARCHAR(10)  DEFAULT '',
  sno        VARCHAR(50)  DEFAULT '',
  ascdesc    VARCHAR(10)  DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, shopnm, shopseq, qnaseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `qnatemplate` (
  seq            INT          NOT NULL AUTO_INCREMENT,
  compno         VARCHAR(20)  NOT NULL,
  temptitle      VARCHAR(300) DEFAULT '',
  tempansws      TEXT         NULL,
  mappinguse     VARCHAR(1)   DEFAULT 'N',
  mappingkeyword VARCHAR(500) DEFAULT '',
  mappingshop    VARCHAR(500) DEFAULT '',
  insertdt       DATETIME     NULL,
  PRIMARY KEY (seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `kakaoshoppinguser` (
  compno     VARCHAR(20)  NOT NULL,
  apikey     VARCHAR(500) DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `JOBLOG` (
  SEQ            INT          NOT NULL AUTO_INCREMENT,
  JOBDATE        VARCHAR(20)  DEFAULT '',
  JOBTYPE        VARCHAR(50)  DEFAULT '',
  JOBMAIN        VARCHAR(50)  DEFAULT '',
  JOBSUB         VARCHAR(50)  DEFAULT '',
  JOBDETAIL      TEXT         NULL,
  PRODCD         VARCHAR(100) DEFAULT '',
  SHOPPRODNO     VARCHAR(100) DEFAULT '',
  SHOPCD         VARCHAR(20)  DEFAULT '',
  SHOPUSERID     VARCHAR(100) DEFAULT '',
  NICKNAME       VARCHAR(100) DEFAULT '',
  SHOPSEQ        INT          DEFAULT 0,
  ORDID          VARCHAR(100) DEFAULT '',
  PRODUCTNAME    VARCHAR(500) DEFAULT '',
  OPTIONNAME     VARCHAR(500) DEFAULT '',
  SALECNT        INT          DEFAULT 0,
  SALECOST       INT          DEFAULT 0,
  RECEIVE_NAME   VARCHAR(100) DEFAULT '',
  JOBRESULT      VARCHAR(20)  DEFAULT '',
  LOGMESSAGE     TEXT         NULL,
  INTERFACE_FLAG VARCHAR(1)   DEFAULT 'N',
  PRIMARY KEY (SEQ),
  KEY idx_joblog_date (JOBDATE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `usermst` (
  compno     VARCHAR(20)  NOT NULL,
  userid     VARCHAR(50)  NOT NULL,
  usernam    VARCHAR(100) DEFAULT '',
  userpwd    VARCHAR(100) DEFAULT '',
  email      VARCHAR(200) DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  brandcd    INT          DEFAULT -1,
  ltype      VARCHAR(2)   DEFAULT '0',
  startuse   VARCHAR(20)  DEFAULT '',
  enduse     VARCHAR(20)  DEFAULT '9999-12-31',
  pricetype  VARCHAR(10)  DEFAULT '',
  progcd     VARCHAR(20)  DEFAULT '',
  insertdt   DATETIME     NULL,
  updatedt   DATETIME     NULL,
  PRIMARY KEY (compno, userid),
  KEY idx_usermst_userid (userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `userlog` (
  logseq     BIGINT       NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  DEFAULT '',
  userid     VARCHAR(50)  DEFAULT '',
  logindt    DATETIME     NULL,
  PRIMARY KEY (logseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `compinfo` (
  compno     VARCHAR(20)  NOT NULL,
  compnm     VARCHAR(100) DEFAULT '',
  ceonm      VARCHAR(50)  DEFAULT '',
  zipcode    VARCHAR(10)  DEFAULT '',
  addr1      VARCHAR(200) DEFAULT '',
  addr2      VARCHAR(200) DEFAULT '',
  uptae      VARCHAR(100) DEFAULT '',
  jongmok    VARCHAR(100) DEFAULT '',
  homepage   VARCHAR(200) DEFAULT '',
  compimg    VARCHAR(300) DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  bizno      VARCHAR(20)  DEFAULT '',
  chargenm   VARCHAR(50)  DEFAULT '',
  telno      VARCHAR(30)  DEFAULT '',
  faxno      VARCHAR(30)  DEFAULT '',
  email      VARCHAR(200) DEFAULT '',
  PRIMARY KEY (compno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `brands` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  brandnm    VARCHAR(100) DEFAULT '',
  dspseq     INT          DEFAULT 0,
  useyn      VARCHAR(1)   DEFAULT 'Y',
  PRIMARY KEY (compno, brandcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `warehouse` (
  compno     VARCHAR(20)  NOT NULL,
  warecd     INT          NOT NULL,
  brandcd    INT          DEFAULT 0,
  warenm     VARCHAR(100) DEFAULT '',
  dspseq     INT          DEFAULT 0,
  useyn      VARCHAR(1)   DEFAULT 'Y',
  PRIMARY KEY (compno, warecd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `custmst` (
  compno     VARCHAR(20)  NOT NULL,
  custno     VARCHAR(20)  NOT NULL,
  custnm     VARCHAR(100) DEFAULT '',
  ceonm      VARCHAR(50)  DEFAULT '',
  telno      VARCHAR(30)  DEFAULT '',
  faxno      VARCHAR(30)  DEFAULT '',
  cphon      VARCHAR(30)  DEFAULT '',
  kakao      VARCHAR(100) DEFAULT '',
  email      VARCHAR(200) DEFAULT '',
  address    VARCHAR(300) DEFAULT '',
  jiksong    VARCHAR(1)   DEFAULT 'N',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  brandcd    INT          DEFAULT 0,
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifyid   VARCHAR(50)  DEFAULT '',
  modifydt   DATETIME     NULL,
  PRIMARY KEY (compno, custno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodinfo` (
  compno     VARCHAR(20)  NOT NULL,
  infono     VARCHAR(30)  NOT NULL,
  infonm     VARCHAR(200) DEFAULT '',
  specdes    VARCHAR(200) DEFAULT '',
  unit       VARCHAR(20)  DEFAULT '',
  barcode    VARCHAR(50)  DEFAULT '',
  inprice    VARCHAR(20)  DEFAULT '0',
  outprice   VARCHAR(20)  DEFAULT '0',
  vatyn      VARCHAR(1)   DEFAULT 'Y',
  maker      VARCHAR(100) DEFAULT '',
  origin     VARCHAR(100) DEFAULT '',
  model      VARCHAR(100) DEFAULT '',
  brandnm    VARCHAR(100) DEFAULT '',
  material   VARCHAR(100) DEFAULT '',
  color      VARCHAR(100) DEFAULT '',
  size       VARCHAR(100) DEFAULT '',
  weight     VARCHAR(50)  DEFAULT '',
  madedt     VARCHAR(20)  DEFAULT '',
  warranty   VARCHAR(200) DEFAULT '',
  asinfo     VARCHAR(200) DEFAULT '',
  memo       VARCHAR(500) DEFAULT '',
  custnm     VARCHAR(100) DEFAULT '',
  custno     VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (compno, infono)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodrack` (
  compno     VARCHAR(20)  NOT NULL,
  prodcd     VARCHAR(50)  NOT NULL,
  brandcd    INT          DEFAULT 0,
  warecd     INT          DEFAULT 0,
  neccd1     VARCHAR(10)  DEFAULT '',
  neccd2     VARCHAR(10)  DEFAULT '',
  neccd3     VARCHAR(10)  DEFAULT '',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifyid   VARCHAR(50)  DEFAULT '',
  modifydt   DATETIME     NULL,
  PRIMARY KEY (compno, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodmst` (
  compno     VARCHAR(20)  NOT NULL,
  prodcd     VARCHAR(50)  NOT NULL,
  prodnm     VARCHAR(300) DEFAULT '',
  specdes    VARCHAR(200) DEFAULT '',
  optdesc    VARCHAR(200) DEFAULT '',
  brandcd    INT          DEFAULT 0,
  prodgubun  VARCHAR(2)   DEFAULT 'S',
  cate_large VARCHAR(20)  DEFAULT '',
  cate_mid   VARCHAR(20)  DEFAULT '',
  cate_small VARCHAR(20)  DEFAULT '',
  barcode    VARCHAR(50)  DEFAULT '',
  unit       VARCHAR(20)  DEFAULT '',
  boxqty     INT          DEFAULT 0,
  price      INT          DEFAULT 0,
  woncost    INT          DEFAULT 0,
  safeqty    INT          DEFAULT 0,
  img        VARCHAR(300) DEFAULT '',
  maker      VARCHAR(100) DEFAULT '',
  origin     VARCHAR(100) DEFAULT '',
  erpcd      VARCHAR(50)  DEFAULT '',
  sabangcd   VARCHAR(50)  DEFAULT '',
  weight     VARCHAR(20)  DEFAULT '',
  expcd      VARCHAR(20)  DEFAULT '',
  shipcls    VARCHAR(20)  DEFAULT '',
  directyn   VARCHAR(1)   DEFAULT 'N',
  infono     VARCHAR(30)  DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  memo       VARCHAR(500) DEFAULT '',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifyid   VARCHAR(50)  DEFAULT '',
  modifydt   DATETIME     NULL,
  buyprice   INT          DEFAULT 0,
  expfile    VARCHAR(100) DEFAULT '',
  expbundnm  VARCHAR(200) DEFAULT '',
  expinvqty  INT          DEFAULT 0,
  prodcdm    VARCHAR(50)  DEFAULT '',
  racknm     VARCHAR(200) DEFAULT '',
  optprodcd  VARCHAR(50)  DEFAULT '',
  expinner   VARCHAR(10)  DEFAULT '',
  expcostnm  VARCHAR(100) DEFAULT '',
  PRIMARY KEY (compno, prodcd),
  KEY idx_prodmst_brand (compno, brandcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopmst` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  idnum      VARCHAR(10)  DEFAULT '0',
  dealtrade  VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (compno, shopcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shophelp` (
  shopcd     VARCHAR(20)  NOT NULL,
  help1      MEDIUMTEXT   NULL,
  help2      MEDIUMTEXT   NULL,
  help3      MEDIUMTEXT   NULL,
  help4      MEDIUMTEXT   NULL,
  help5      MEDIUMTEXT   NULL,
  help6      MEDIUMTEXT   NULL,
  PRIMARY KEY (shopcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopmallmapping` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  shopseq    VARCHAR(10)  NOT NULL,
  shopid     VARCHAR(100) NOT NULL,
  mappingkey VARCHAR(200) NOT NULL,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, shopcd, shopseq, shopid, mappingkey)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `autostopsearchset` (
  compno     VARCHAR(20)  NOT NULL,
  setname    VARCHAR(200) NOT NULL,
  setdata    TEXT         NULL,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, setname)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodreceiveset` (
  compno           VARCHAR(20)  NOT NULL,
  seq              INT          NOT NULL AUTO_INCREMENT,
  title            VARCHAR(200) DEFAULT '',
  shopcd           VARCHAR(20)  DEFAULT '',
  userid           VARCHAR(100) DEFAULT '',
  setday           VARCHAR(20)  DEFAULT '',
  sethour          VARCHAR(10)  DEFAULT '',
  setmin           VARCHAR(10)  DEFAULT '',
  start_date       VARCHAR(20)  DEFAULT '',
  end_date         VARCHAR(20)  DEFAULT '',
  date_type        VARCHAR(20)  DEFAULT '',
  max_amount       VARCHAR(20)  DEFAULT '',
  min_amount       VARCHAR(20)  DEFAULT '',
  vend_m_code_type VARCHAR(20)  DEFAULT '',
  vende_m_code     TEXT         NULL,
  cid_type         VARCHAR(20)  DEFAULT '',
  cid_arr          TEXT         NULL,
  icode_type       VARCHAR(20)  DEFAULT '',
  icode_arr        TEXT         NULL,
  delivery_type    VARCHAR(20)  DEFAULT '',
  status           VARCHAR(20)  DEFAULT '',
  is_tax           VARCHAR(10)  DEFAULT '',
  is_return        VARCHAR(10)  DEFAULT '',
  is_limit         VARCHAR(10)  DEFAULT '',
  is_overseas      VARCHAR(10)  DEFAULT '',
  keyword          TEXT         NULL,
  adult            VARCHAR(10)  DEFAULT '',
  list_option_use  VARCHAR(10)  DEFAULT '',
  param            TEXT         NULL,
  prodqty          INT          DEFAULT 0,
  exclude_date     VARCHAR(20)  DEFAULT '',
  reg_target       VARCHAR(20)  DEFAULT '',
  param2           TEXT         NULL,
  insertdt         DATETIME     NULL,
  modifydt         DATETIME     NULL,
  PRIMARY KEY (seq),
  KEY idx_prodreceiveset_comp (compno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopaddrmst` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  seq        INT          NOT NULL,
  shopseq    VARCHAR(10)  DEFAULT '',
  shopid     VARCHAR(100) DEFAULT '',
  title      VARCHAR(300) DEFAULT '',
  selltype   VARCHAR(10)  DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  tablenm    VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  updatedt   DATETIME     NULL,
  PRIMARY KEY (compno, shopcd, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shop11staddidtl` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  seq        INT          NOT NULL,
  shopseq    VARCHAR(10)  DEFAULT '',
  shopid     VARCHAR(100) DEFAULT '',
  title      VARCHAR(300) DEFAULT '',
  selltype   VARCHAR(10)  DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  data       LONGTEXT     NULL,
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  updatedt   DATETIME     NULL,
  PRIMARY KEY (compno, shopcd, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodcategory` (
  compno     VARCHAR(20)  NOT NULL,
  catecd     VARCHAR(20)  NOT NULL,
  catenm     VARCHAR(100) DEFAULT '',
  catelevel  INT          DEFAULT 1,
  parentcd   VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (compno, catecd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `expapi` (
  compno     VARCHAR(20)  NOT NULL,
  expnm      VARCHAR(50)  NOT NULL,
  userid     VARCHAR(200) DEFAULT '',
  userpw     VARCHAR(200) DEFAULT '',
  apikey     VARCHAR(500) DEFAULT '',
  custno     VARCHAR(100) DEFAULT '',
  PRIMARY KEY (compno, expnm)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `orddtl` (
  compno       VARCHAR(20)  NOT NULL,
  brandcd      INT          NOT NULL,
  orddt        VARCHAR(8)   NOT NULL,
  ordseq       INT          NOT NULL,
  seq          INT          NOT NULL,
  rorddt       VARCHAR(30)  DEFAULT '',
  rcvnam       VARCHAR(100) DEFAULT '',
  pstno        VARCHAR(10)  DEFAULT '',
  addr         VARCHAR(500) DEFAULT '',
  clpno        VARCHAR(30)  DEFAULT '',
  telno        VARCHAR(30)  DEFAULT '',
  qty          INT          DEFAULT 0,
  shpfee       VARCHAR(20)  DEFAULT '',
  credit       VARCHAR(20)  DEFAULT '',
  optdesc      VARCHAR(500) DEFAULT '',
  prodcd       VARCHAR(50)  DEFAULT '',
  messge       VARCHAR(500) DEFAULT '',
  pkgclss      VARCHAR(50)  DEFAULT '',
  shipcls      VARCHAR(50)  DEFAULT '',
  sabordno     VARCHAR(50)  DEFAULT '',
  shopid       VARCHAR(100) DEFAULT '',
  ordnm        VARCHAR(100) DEFAULT '',
  etcmsg       VARCHAR(500) DEFAULT '',
  mallcd       VARCHAR(50)  DEFAULT '',
  ordamt       INT          DEFAULT 0,
  ecountsendyn VARCHAR(1)   DEFAULT 'N',
  completeyn   VARCHAR(1)   DEFAULT 'N',
  suppdt       VARCHAR(8)   NULL,
  workstat     VARCHAR(50)  DEFAULT '',
  asignyn      VARCHAR(1)   DEFAULT 'N',
  asigndt      VARCHAR(8)   NULL,
  asignseq     INT          NULL,
  moveorddt    VARCHAR(8)   NULL,
  moveordseq   INT          NULL,
  moveseq      INT          NULL,
  clmdt        VARCHAR(8)   NULL,
  clmseq       INT          NULL,
  insertdt     DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, orddt, ordseq, seq),
  KEY idx_orddtl_asign (compno, brandcd, asigndt, asignseq),
  KEY idx_orddtl_sab (compno, sabordno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `pickupexp` (
  compno      VARCHAR(20)  NOT NULL,
  brandcd     INT          NOT NULL,
  asigndt     VARCHAR(8)   DEFAULT '',
  asignseq    INT          DEFAULT 0,
  orddt       VARCHAR(8)   NOT NULL,
  ordseq      INT          NOT NULL,
  seq         INT          NOT NULL,
  addseq      INT          NOT NULL DEFAULT 0,
  rorddt      VARCHAR(30)  DEFAULT '',
  rcvnam      VARCHAR(100) DEFAULT '',
  pstno       VARCHAR(10)  DEFAULT '',
  addr        VARCHAR(500) DEFAULT '',
  clpno       VARCHAR(30)  DEFAULT '',
  telno       VARCHAR(30)  DEFAULT '',
  qty         VARCHAR(10)  DEFAULT '',
  shpfee      VARCHAR(20)  DEFAULT '',
  credit      VARCHAR(20)  DEFAULT '',
  expprodnm   VARCHAR(500) DEFAULT '',
  messge      VARCHAR(500) DEFAULT '',
  pkgclss     VARCHAR(50)  DEFAULT '',
  shipcls     VARCHAR(50)  DEFAULT '',
  sabordno    VARCHAR(50)  DEFAULT '',
  shopid      VARCHAR(100) DEFAULT '',
  ordnm       VARCHAR(100) DEFAULT '',
  etcmsg      VARCHAR(500) DEFAULT '',
  mallcd      VARCHAR(50)  DEFAULT '',
  ordamt      VARCHAR(20)  DEFAULT '',
  prodcd      VARCHAR(50)  DEFAULT '',
  optdesc     VARCHAR(500) DEFAULT '',
  expbundnm   VARCHAR(200) DEFAULT '',
  boxcnt      VARCHAR(10)  DEFAULT '',
  expfile     VARCHAR(100) DEFAULT '',
  expcd       VARCHAR(20)  DEFAULT '',
  flagset     VARCHAR(10)  DEFAULT '',
  prodcdm     VARCHAR(50)  DEFAULT '',
  expinvqty   VARCHAR(10)  DEFAULT '',
  prodnm      VARCHAR(300) DEFAULT '',
  specdes     VARCHAR(200) DEFAULT '',
  picqty      VARCHAR(10)  DEFAULT '',
  racknm      VARCHAR(200) DEFAULT '',
  optprodcd   VARCHAR(50)  DEFAULT '',
  expinner    VARCHAR(10)  DEFAULT '',
  expcostnm   VARCHAR(100) DEFAULT '',
  expnm       VARCHAR(50)  DEFAULT '',
  invno       VARCHAR(50)  DEFAULT '',
  etc         VARCHAR(500) DEFAULT '',
  expsenddt   VARCHAR(20)  DEFAULT '',
  exprecvdt   VARCHAR(20)  DEFAULT '',
  neccd1      VARCHAR(10)  DEFAULT '',
  neccd2      VARCHAR(10)  DEFAULT '',
  neccd3      VARCHAR(10)  DEFAULT '',
  flag        VARCHAR(10)  DEFAULT '',
  suppdt      VARCHAR(8)   NULL,
  suppseq     INT          NULL,
  qty2        VARCHAR(10)  NULL,
  param3      VARCHAR(20)  DEFAULT '',
  moveorddt   VARCHAR(8)   NULL,
  moveordseq  INT          NULL,
  moveseq     INT          NULL,
  sabsendyn   VARCHAR(1)   DEFAULT 'N',
  sabsenddt   DATETIME     NULL,
  insertdt    DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, orddt, ordseq, seq, addseq),
  KEY idx_pickupexp_asign (compno, brandcd, asigndt, asignseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `expcode` (
  expcd      VARCHAR(20)  NOT NULL,
  expnm      VARCHAR(50)  DEFAULT '',
  expgroup   VARCHAR(50)  DEFAULT '',
  useyn      VARCHAR(1)   DEFAULT 'Y',
  dspseq     INT          DEFAULT 0,
  PRIMARY KEY (expcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `expaddr` (
  areaseq    INT          NOT NULL AUTO_INCREMENT,
  gubun      VARCHAR(2)   NOT NULL,
  addr1      VARCHAR(50)  DEFAULT '',
  addr2      VARCHAR(50)  DEFAULT '',
  keyword    VARCHAR(100) DEFAULT '',
  shpfee     INT          DEFAULT 0,
  PRIMARY KEY (areaseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `explocation` (
  keyword    VARCHAR(100) NOT NULL,
  flag       VARCHAR(10)  DEFAULT 'PASS',
  PRIMARY KEY (keyword)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `suppdtl` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  suppdt     VARCHAR(8)   NOT NULL,
  suppseq    INT          NOT NULL,
  ordhseq    VARCHAR(30)  NOT NULL,
  addseq     INT          NOT NULL DEFAULT 0,
  expnm      VARCHAR(50)  DEFAULT '',
  invono     VARCHAR(50)  DEFAULT '',
  orddt      VARCHAR(8)   DEFAULT '',
  ordseq     INT          DEFAULT 0,
  seq        INT          DEFAULT 0,
  rcvnam     VARCHAR(100) DEFAULT '',
  pstno      VARCHAR(10)  DEFAULT '',
  addr       VARCHAR(500) DEFAULT '',
  prodcd     VARCHAR(50)  DEFAULT '',
  prodnm     VARCHAR(300) DEFAULT '',
  qty        INT          DEFAULT 0,
  qty2       INT          DEFAULT 0,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, suppdt, suppseq, ordhseq, addseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `suppware` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  suppdt     VARCHAR(8)   NOT NULL,
  suppseq    INT          NOT NULL,
  ordhseq    VARCHAR(30)  NOT NULL,
  necseq     INT          NOT NULL,
  prodcd     VARCHAR(50)  DEFAULT '',
  warecd     INT          DEFAULT 0,
  neccd1     VARCHAR(10)  DEFAULT '',
  neccd2     VARCHAR(10)  DEFAULT '',
  neccd3     VARCHAR(10)  DEFAULT '',
  qty        INT          DEFAULT 0,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, suppdt, suppseq, ordhseq, necseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `warestock` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  warecd     INT          NOT NULL,
  neccd1     VARCHAR(10)  NOT NULL DEFAULT '',
  neccd2     VARCHAR(10)  NOT NULL DEFAULT '',
  neccd3     VARCHAR(10)  NOT NULL DEFAULT '',
  prodcd     VARCHAR(50)  NOT NULL,
  necseq     INT          DEFAULT 0,
  qty        INT          DEFAULT 0,
  modifydt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, warecd, neccd1, neccd2, neccd3, prodcd),
  KEY idx_warestock_prod (compno, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `ordauto` (
  autoseq    BIGINT       NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  directyn   VARCHAR(2)   DEFAULT '1',
  orddt      VARCHAR(8)   DEFAULT '',
  prodcd     VARCHAR(50)  DEFAULT '',
  qty        INT          DEFAULT 0,
  userid     VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (autoseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `postcode` (
  postseq    INT          NOT NULL AUTO_INCREMENT,
  zipcode    VARCHAR(10)  NOT NULL,
  oldzipcode VARCHAR(10)  DEFAULT '',
  roadaddr   VARCHAR(300) DEFAULT '',
  jibunaddr  VARCHAR(300) DEFAULT '',
  dong       VARCHAR(100) DEFAULT '',
  PRIMARY KEY (postseq),
  KEY idx_postcode_zip (zipcode),
  KEY idx_postcode_old (oldzipcode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodopt` (
  compno       VARCHAR(20)  NOT NULL,
  brandcd      INT          DEFAULT 0,
  prodcd       VARCHAR(50)  NOT NULL,
  optprodcd    VARCHAR(50)  NOT NULL,
  optprodnm    VARCHAR(300) DEFAULT '',
  optspecdes   VARCHAR(200) DEFAULT '',
  optea        VARCHAR(10)  DEFAULT '',
  optsale      VARCHAR(10)  DEFAULT '',
  optsaleout   VARCHAR(10)  DEFAULT '',
  optnotuse    VARCHAR(10)  DEFAULT '',
  optsafestock VARCHAR(10)  DEFAULT '',
  optvertstock VARCHAR(10)  DEFAULT '',
  optaddamt    VARCHAR(20)  DEFAULT '',
  optdelyn     VARCHAR(1)   DEFAULT 'N',
  erpcd        VARCHAR(50)  DEFAULT '',
  insertid     VARCHAR(50)  DEFAULT '',
  insertdt     DATETIME     NULL,
  modifyid     VARCHAR(50)  DEFAULT '',
  modifydt     DATETIME     NULL,
  PRIMARY KEY (compno, prodcd, optprodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodexp` (
  compno       VARCHAR(20)  NOT NULL,
  brandcd      INT          NOT NULL,
  prodcd       VARCHAR(50)  NOT NULL,
  expcd        VARCHAR(20)  DEFAULT '',
  expsumqty    VARCHAR(10)  DEFAULT '',
  expbundcd    VARCHAR(200) DEFAULT '',
  expinvqty    VARCHAR(10)  DEFAULT '',
  expkindnm    VARCHAR(100) DEFAULT '',
  expfile      VARCHAR(100) DEFAULT '',
  expminbunqty VARCHAR(10)  DEFAULT '',
  expout       VARCHAR(2)   DEFAULT '',
  flagrack     VARCHAR(2)   DEFAULT '',
  rackconts    VARCHAR(10)  DEFAULT '0',
  expinner     VARCHAR(2)   DEFAULT '',
  expcostnm    VARCHAR(2)   DEFAULT '',
  exptableflag VARCHAR(2)   DEFAULT '1',
  modifydt     DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodexpqty` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  prodcd     VARCHAR(50)  NOT NULL,
  rowno      INT          NOT NULL,
  col1       VARCHAR(50)  DEFAULT '',
  col2       VARCHAR(50)  DEFAULT '',
  PRIMARY KEY (compno, brandcd, prodcd, rowno)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodexpsite` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          DEFAULT 0,
  prodcd     VARCHAR(50)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  shopseq    VARCHAR(10)  NOT NULL DEFAULT '',
  PRIMARY KEY (compno, prodcd, shopcd, shopseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `recvmst` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  recvdt     VARCHAR(8)   NOT NULL,
  recvseq    INT          NOT NULL,
  gubun      VARCHAR(20)  DEFAULT '',
  recvdesc   VARCHAR(500) DEFAULT '',
  totbefqty  INT          DEFAULT 0,
  totaftqty  INT          DEFAULT 0,
  confnam    VARCHAR(50)  DEFAULT '',
  contno     VARCHAR(50)  DEFAULT '',
  realdt     VARCHAR(8)   DEFAULT '',
  plandt     VARCHAR(8)   DEFAULT '',
  autochk    VARCHAR(1)   DEFAULT 'N',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifyid   VARCHAR(50)  DEFAULT '',
  modifydt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, recvdt, recvseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `recvdtl` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  recvdt     VARCHAR(8)   NOT NULL,
  recvseq    INT          NOT NULL,
  seq        INT          NOT NULL,
  prodcd     VARCHAR(50)  DEFAULT '',
  befqty     INT          DEFAULT 0,
  aftqty     INT          DEFAULT 0,
  remark     VARCHAR(500) DEFAULT '',
  expectqty  INT          DEFAULT 0,
  pickupqty  INT          DEFAULT 0,
  plandt     VARCHAR(8)   DEFAULT '',
  PRIMARY KEY (compno, brandcd, recvdt, recvseq, seq),
  KEY idx_recvdtl_prod (compno, prodcd, recvdt)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `recvware` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  recvdt     VARCHAR(8)   NOT NULL,
  recvseq    INT          NOT NULL,
  seq        INT          NOT NULL,
  necseq     INT          NOT NULL,
  prodcd     VARCHAR(50)  DEFAULT '',
  warecd     INT          DEFAULT 0,
  neccd1     VARCHAR(10)  DEFAULT '',
  neccd2     VARCHAR(10)  DEFAULT '',
  neccd3     VARCHAR(10)  DEFAULT '',
  qty        INT          DEFAULT 0,
  realdt     VARCHAR(8)   DEFAULT '',
  PRIMARY KEY (compno, brandcd, recvdt, recvseq, seq, necseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `movemst` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  movedt     VARCHAR(8)   NOT NULL,
  moveseq    INT          NOT NULL,
  prodcd     VARCHAR(50)  DEFAULT '',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, movedt, moveseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `movedtl` (
  compno      VARCHAR(20)  NOT NULL,
  brandcd     INT          NOT NULL,
  movedt      VARCHAR(8)   NOT NULL,
  moveseq     INT          NOT NULL,
  seq         INT          NOT NULL,
  prodcd      VARCHAR(50)  DEFAULT '',
  old_warecd  INT          DEFAULT 0,
  old_neccd1  VARCHAR(10)  DEFAULT '',
  old_neccd2  VARCHAR(10)  DEFAULT '',
  old_neccd3  VARCHAR(10)  DEFAULT '',
  new_warecd  INT          DEFAULT 0,
  new_neccd1  VARCHAR(10)  DEFAULT '',
  new_neccd2  VARCHAR(10)  DEFAULT '',
  new_neccd3  VARCHAR(10)  DEFAULT '',
  qty         INT          DEFAULT 0,
  PRIMARY KEY (compno, brandcd, movedt, moveseq, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `basestkmst` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  stkdt      VARCHAR(8)   NOT NULL,
  recvdt     VARCHAR(8)   NULL,
  recvseq    INT          NULL,
  confirmyn  VARCHAR(1)   DEFAULT 'N',
  confirmdt  DATETIME     NULL,
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, stkdt)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `basestkdtl` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  stkdt      VARCHAR(8)   NOT NULL,
  prodcd     VARCHAR(50)  NOT NULL,
  qty        INT          DEFAULT 0,
  realqty    INT          DEFAULT 0,
  diffqty    INT          DEFAULT 0,
  reason     VARCHAR(500) DEFAULT '',
  confirmyn  VARCHAR(1)   DEFAULT 'N',
  PRIMARY KEY (compno, brandcd, stkdt, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `clmlist` (
  compno      VARCHAR(20)  NOT NULL,
  brandcd     INT          NOT NULL,
  clmdt       VARCHAR(8)   NOT NULL,
  clmseq      INT          NOT NULL,
  proctype    VARCHAR(50)  DEFAULT '',
  ordid       VARCHAR(100) DEFAULT '',
  orddt       VARCHAR(30)  DEFAULT '',
  expcd       VARCHAR(50)  DEFAULT '',
  mallcd      VARCHAR(100) DEFAULT '',
  rcvnam      VARCHAR(100) DEFAULT '',
  clpno       VARCHAR(30)  DEFAULT '',
  resalnam    VARCHAR(100) DEFAULT '',
  resaltel    VARCHAR(30)  DEFAULT '',
  resalinv    VARCHAR(50)  DEFAULT '',
  procdesc    VARCHAR(500) DEFAULT '',
  clmuser     VARCHAR(50)  DEFAULT '',
  suppuser    VARCHAR(50)  DEFAULT '',
  addr        VARCHAR(500) DEFAULT '',
  pstno       VARCHAR(10)  DEFAULT '',
  prodcd_1    VARCHAR(50)  DEFAULT '',
  qty_1       VARCHAR(10)  DEFAULT '',
  clmcontents TEXT         NULL,
  dirbnk      VARCHAR(50)  DEFAULT '',
  diracno     VARCHAR(50)  DEFAULT '',
  dirnam      VARCHAR(50)  DEFAULT '',
  diramt      VARCHAR(20)  DEFAULT '',
  suppaknm    VARCHAR(50)  DEFAULT '',
  suppnam     VARCHAR(50)  DEFAULT '',
  suppamt     VARCHAR(20)  DEFAULT '',
  retpaknm    VARCHAR(50)  DEFAULT '',
  retnam      VARCHAR(50)  DEFAULT '',
  retamt      VARCHAR(20)  DEFAULT '',
  expprocnm   VARCHAR(50)  DEFAULT '',
  rewdnam     VARCHAR(50)  DEFAULT '',
  rewdamt     VARCHAR(20)  DEFAULT '',
  rewdfare    VARCHAR(20)  DEFAULT '',
  rewdpakamt  VARCHAR(20)  DEFAULT '',
  oworddt     VARCHAR(8)   DEFAULT '',
  owordseq    VARCHAR(5)   DEFAULT '',
  owseq       VARCHAR(10)  DEFAULT '',
  sabangidx   VARCHAR(50)  DEFAULT '',
  autoyn      VARCHAR(1)   DEFAULT 'N',
  autouser    VARCHAR(50)  DEFAULT '',
  autodt      DATETIME     NULL,
  recvdt      VARCHAR(8)   NULL,
  recvseq     INT          NULL,
  outorddt    VARCHAR(8)   NULL,
  outordseq   INT          NULL,
  outseq      INT          NULL,
  insertid    VARCHAR(50)  DEFAULT '',
  insertdt    DATETIME     NULL,
  modifyid    VARCHAR(50)  DEFAULT '',
  modifydt    DATETIME     NULL,
  PRIMARY KEY (compno, brandcd, clmdt, clmseq),
  KEY idx_clmlist_sab (compno, sabangidx)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `clmlistdtl` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  clmdt      VARCHAR(8)   NOT NULL,
  clmseq     INT          NOT NULL,
  seq        INT          NOT NULL,
  gubun      VARCHAR(2)   DEFAULT '',
  prodcd     VARCHAR(50)  DEFAULT '',
  proddesc   VARCHAR(300) DEFAULT '',
  price      INT          DEFAULT 0,
  qty        INT          DEFAULT 0,
  bizprice   INT          DEFAULT 0,
  confirmyn  VARCHAR(1)   DEFAULT 'N',
  PRIMARY KEY (compno, brandcd, clmdt, clmseq, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `clmlistdtl2` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  clmdt      VARCHAR(8)   NOT NULL,
  clmseq     INT          NOT NULL,
  seq        INT          NOT NULL,
  memodt     VARCHAR(20)  DEFAULT '',
  memouser   VARCHAR(50)  DEFAULT '',
  content    TEXT         NULL,
  PRIMARY KEY (compno, brandcd, clmdt, clmseq, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `claimproctype` (
  compno     VARCHAR(20)  NOT NULL,
  brandcd    INT          NOT NULL,
  proctype   VARCHAR(50)  NOT NULL,
  inouttype  VARCHAR(20)  DEFAULT '',
  delvtype   VARCHAR(50)  DEFAULT '',
  dspseq     INT          DEFAULT 0,
  PRIMARY KEY (compno, brandcd, proctype)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `alimcharge` (
  compno     VARCHAR(20)  NOT NULL,
  userid     VARCHAR(50)  NOT NULL,
  contractno VARCHAR(50)  DEFAULT '',
  usedamt    INT          DEFAULT 0,
  balance    INT          DEFAULT 0,
  unitprice  INT          DEFAULT 0,
  PRIMARY KEY (compno, userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `alimsendlog` (
  logseq     BIGINT       NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  userid     VARCHAR(50)  DEFAULT '',
  contractno VARCHAR(50)  DEFAULT '',
  telno      VARCHAR(30)  DEFAULT '',
  content    TEXT         NULL,
  senddt     VARCHAR(10)  DEFAULT '',
  sendtm     VARCHAR(8)   DEFAULT '',
  sendtype   VARCHAR(20)  DEFAULT '',
  price      INT          DEFAULT 0,
  PRIMARY KEY (logseq),
  KEY idx_alimsendlog_user (compno, userid, senddt)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `smstemplate` (
  compno     VARCHAR(20)  NOT NULL,
  templatecd VARCHAR(50)  NOT NULL,
  area       VARCHAR(50)  DEFAULT '',
  content    TEXT         NULL,
  PRIMARY KEY (compno, templatecd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `tran_shopordlist` (
  compno     VARCHAR(20)  NOT NULL,
  orddt      VARCHAR(8)   NOT NULL,
  ordseq     INT          NOT NULL,
  seq        INT          NOT NULL,
  rcvnam     VARCHAR(100) DEFAULT '',
  sentdate   VARCHAR(8)   DEFAULT '',
  prodcd     VARCHAR(50)  DEFAULT '',
  sendyn     VARCHAR(1)   DEFAULT 'N',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, orddt, ordseq, seq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sendmsg` (
  msgseq     BIGINT       NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  msgtype    VARCHAR(10)  DEFAULT 'FAX',
  sendno     VARCHAR(30)  DEFAULT '',
  recvno     VARCHAR(30)  DEFAULT '',
  recvnm     VARCHAR(100) DEFAULT '',
  title      VARCHAR(200) DEFAULT '',
  content    TEXT         NULL,
  status     VARCHAR(1)   DEFAULT 'R',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  PRIMARY KEY (msgseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `apiautomation` (
  compno     VARCHAR(20)  NOT NULL,
  progcd     VARCHAR(50)  NOT NULL,
  apino      VARCHAR(10)  NOT NULL,
  autoexe    VARCHAR(2)   DEFAULT '0',
  autoexeseq VARCHAR(2)   DEFAULT '0',
  exeweek    VARCHAR(50)  DEFAULT '',
  exetime    VARCHAR(10)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifydt   DATETIME     NULL,
  PRIMARY KEY (compno, progcd, apino)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `sendlog` (
  logseq     BIGINT       NOT NULL AUTO_INCREMENT,
  compno     VARCHAR(20)  NOT NULL,
  gubun      VARCHAR(5)   NOT NULL,
  keycd      VARCHAR(100) NOT NULL,
  resultyn   VARCHAR(1)   DEFAULT 'N',
  errcd      VARCHAR(50)  DEFAULT '',
  errmsg     TEXT         NULL,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (logseq),
  KEY idx_sendlog_key (compno, gubun, keycd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `mlinkshopsend` (
  compno     VARCHAR(20)  NOT NULL,
  prodcd     VARCHAR(50)  NOT NULL,
  senddt     DATETIME     NULL,
  PRIMARY KEY (compno, prodcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `index_distribution` (
  id             BIGINT       NOT NULL AUTO_INCREMENT,
  sql_text       TEXT         NOT NULL,
  executed_flag  INT          DEFAULT 0,
  execute_after  DATETIME     NULL,
  result_msg     TEXT         NULL,
  executed_at    DATETIME     NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `scheduleinfo` (
  compno     VARCHAR(20)  NOT NULL,
  jobcd      INT          NOT NULL,
  jobname    VARCHAR(50)  DEFAULT '',
  jobgroup   VARCHAR(50)  DEFAULT '',
  jobstat    VARCHAR(1)   DEFAULT 'N',
  xmldata    MEDIUMTEXT   NULL,
  updatedt   DATETIME     NULL,
  PRIMARY KEY (compno, jobcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `qnainner` (
  seq        INT          NOT NULL AUTO_INCREMENT,
  gubun      VARCHAR(20)  DEFAULT NULL,
  subject    VARCHAR(200) DEFAULT NULL,
  contents   TEXT         NULL,
  compno     VARCHAR(20)  NOT NULL,
  userid     VARCHAR(50)  DEFAULT '',
  header     TEXT         NULL,
  bottom     TEXT         NULL,
  PRIMARY KEY (seq),
  KEY idx_qnainner_comp (compno, userid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `marginmngr` (
  compno          VARCHAR(20)  NOT NULL,
  marginseq       INT          NOT NULL AUTO_INCREMENT,
  shopcd          VARCHAR(20)  DEFAULT '',
  title           VARCHAR(200) DEFAULT '',
  shopid          VARCHAR(100) DEFAULT '',
  testprice       VARCHAR(20)  DEFAULT '0',
  sellerdiscount  VARCHAR(20)  DEFAULT '0',
  discountrate    VARCHAR(20)  DEFAULT '0',
  cumdiscount     VARCHAR(20)  DEFAULT '0',
  marginrate      VARCHAR(20)  DEFAULT '0',
  commrate        VARCHAR(20)  DEFAULT '0',
  marketselprice  VARCHAR(20)  DEFAULT '0',
  use_yn          VARCHAR(1)   DEFAULT 'Y',
  insertdt        VARCHAR(20)  DEFAULT '',
  insertid        VARCHAR(100) DEFAULT '',
  modifydt        VARCHAR(20)  DEFAULT '',
  modifyid        VARCHAR(100) DEFAULT '',
  PRIMARY KEY (marginseq),
  KEY idx_marginmngr_shop (compno, shopcd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopordstatus` (
  shopid     VARCHAR(50)  NOT NULL,
  code       VARCHAR(20)  NOT NULL,
  mall_code  VARCHAR(50)  DEFAULT '',
  name       VARCHAR(100) DEFAULT '',
  PRIMARY KEY (shopid, code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `display_column_setting` (
  class_nm          VARCHAR(100) NOT NULL,
  item_nm           VARCHAR(100) NOT NULL,
  map_field         VARCHAR(100) DEFAULT '',
  default_use_state VARCHAR(1)   DEFAULT 'Y',
  default_seq       INT          DEFAULT 0,
  default_width     INT          DEFAULT 100,
  user_use_state    VARCHAR(1)   NULL,
  user_seq          INT          NULL,
  user_width        INT          NULL,
  user_nm           VARCHAR(100) NULL,
  base_nm           VARCHAR(100) DEFAULT '',
  base_seq          INT          DEFAULT 0,
  base_position     VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (class_nm, item_nm)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS shopdtldome LIKE shopdtl;

INSERT IGNORE INTO com_code_detail (code_mng, code, name, use_yn) VALUES
 ('PRODUCT_SHOP','shop0003','11번가','Y'),
 ('PRODUCT_SHOP','shop0004','인터파크','Y'),
 ('PRODUCT_SHOP','shop0007','지에스샵','Y'),
 ('PRODUCT_SHOP','shop0055','스마트스토어','Y'),
 ('PRODUCT_SHOP','shop00671','옥션','Y'),
 ('PRODUCT_SHOP','shop00681','지마켓','Y'),
 ('PRODUCT_SHOP','shop0075','쿠팡','Y'),
 ('PRODUCT_SHOP','shop0076','티몬','Y'),
 ('PRODUCT_SHOP','shop0106','멸치쇼핑','Y'),
 ('PRODUCT_SHOP','shop0110','카페24','Y'),
 ('PRODUCT_SHOP','shop0211','고도몰','Y'),
 ('PRODUCT_SHOP','shop0233','칠이타임','Y'),
 ('PRODUCT_SHOP','shop0273','카카오스토어','Y'),
 ('PRODUCT_SHOP','shop0287','위메프','Y'),
 ('PRODUCT_SHOP','shop0372','롯데온','Y'),
 ('PRODUCT_SHOP','shop0411','SSG닷컴','Y'),
 ('PRODUCT_SHOP','shop9982','토스쇼핑','Y'),
 ('PRODUCT_SHOP','shop9984','올웨이즈','Y'),
 ('PRODUCT_SEND','2000','삭제','Y'),
 ('PRODUCT_SEND','3000','판매종료','Y'),
 ('PRODUCT_SEND','4000','품절','Y'),
 ('PRODUCT_SEND','5000','종료대기','Y'),
 ('PRODUCT_SEND','6000','자체수정','Y'),
 ('PRODUCT_SEND','6100','자체변경','Y'),
 ('PRODUCT_SEND','6200','삭제후등록','Y'),
 ('PRODUCT_SEND','7000','수정대기','Y'),
 ('PRODUCT_SEND','8000','판매중','Y'),
 ('PRODUCT_SEND','9000','전송대기','Y'),
 ('PRODUCT_SEND','9100','마스터제외','Y');

INSERT IGNORE INTO expressdeliverys (code, name, url) VALUES
 ('CJGLS','CJ대한통운','https://trace.cjlogistics.com/next/tracking.html?wblNo='),
 ('HANJIN','한진택배','https://www.hanjin.com/kor/CMS/DeliveryMgr/WaybillResult.do?mCode=MN038&wblnum='),
 ('LOTTE','롯데택배','https://www.lotteglogis.com/home/reservation/tracking/linkView?InvNo='),
 ('EPOST','우체국택배','https://service.epost.go.kr/trace.RetrieveDomRigiTraceList.comm?sid1='),
 ('LOGEN','로젠택배','https://www.ilogen.com/web/personal/trace/'),
 ('KDEXP','경동택배','https://kdexp.com/service/delivery/etc/delivery.do?barcode=');

INSERT IGNORE INTO shopexpress (shopcd, dlvid, divnm, ds_code, sortno) VALUES
 ('shop0003','00034','CJ대한통운','CJ대한통운',1),('shop0003','00011','한진택배','한진택배',2),('shop0003','00012','롯데택배','롯데택배',3),
 ('shop0003','00007','우체국택배','우체국택배',4),('shop0003','00002','로젠택배','로젠택배',5),
 ('shop00031','00034','CJ대한통운','CJ대한통운',1),('shop00031','00011','한진택배','한진택배',2),('shop00031','00012','롯데택배','롯데택배',3),
 ('shop00031','00007','우체국택배','우체국택배',4),('shop00031','00002','로젠택배','로젠택배',5),
 ('shop0055','CJGLS','CJ대한통운','CJ대한통운',1),('shop0055','HANJIN','한진택배','한진택배',2),('shop0055','HYUNDAI','롯데택배','롯데택배',3),
 ('shop0055','EPOST','우체국택배','우체국택배',4),('shop0055','KGB','로젠택배','로젠택배',5),
 ('shop0075','CJGLS','CJ대한통운','CJ대한통운',1),('shop0075','HANJIN','한진택배','한진택배',2),('shop0075','HYUNDAI','롯데택배','롯데택배',3),
 ('shop0075','EPOST','우체국택배','우체국택배',4),('shop0075','KGB','로젠택배','로젠택배',5),
 ('shop00671','10013','CJ대한통운','CJ대한통운',1),('shop00671','10007','한진택배','한진택배',2),('shop00671','10008','롯데택배','롯데택배',3),
 ('shop00671','10003','우체국택배','우체국택배',4),('shop00671','10001','로젠택배','로젠택배',5),
 ('shop00681','10013','CJ대한통운','CJ대한통운',1),('shop00681','10007','한진택배','한진택배',2),('shop00681','10008','롯데택배','롯데택배',3),
 ('shop00681','10003','우체국택배','우체국택배',4),('shop00681','10001','로젠택배','로젠택배',5),
 ('shop0372','0002','CJ대한통운','CJ대한통운',1),('shop0372','0006','한진택배','한진택배',2),('shop0372','0001','롯데택배','롯데택배',3),
 ('shop0372','0004','우체국택배','우체국택배',4),('shop0372','0005','로젠택배','로젠택배',5);

CREATE TABLE IF NOT EXISTS shopinfodome LIKE shopinfo;

CREATE TABLE IF NOT EXISTS shopmstdome LIKE shopmst;

CREATE TABLE IF NOT EXISTS shopinterparkaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopgsshopadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopaddrnaverstoredtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopauctionadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopgmarketadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopauction2adddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopgmarket2adddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopcoupangaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shoptmonaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopmelchiaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopcafe24adddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopgodomalladddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shop72timeaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopaddrkakaodtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopwemarketadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shoplotteonadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopssgaddidtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shoptossshoppingadddtl LIKE shop11staddidtl;

CREATE TABLE IF NOT EXISTS shopalwayzadddtl LIKE shop11staddidtl;

INSERT IGNORE INTO shopinfo (shopcd, shopnm, prodregis, prodmodify, prodsoldout, stocksend, ordercollect, invoicsend, claimcollect, question, marketcateg) VALUES
 ('shop0003','11번가','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop00031','11번가2','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0004','인터파크','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0007','지에스샵','Y','Y','Y','Y','Y','Y','Y','Y','종합몰'),
 ('shop0055','스마트스토어','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0057','네이버페이','','','','','Y','Y','Y','Y','오픈마켓'),
 ('shop0067','옥션','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop00671','옥션2','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0068','지마켓','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop00681','지마켓2','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0075','쿠팡','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0076','티몬','Y','Y','Y','Y','Y','Y','Y','Y','소셜커머스'),
 ('shop0106','멸치쇼핑','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0110','카페24','Y','Y','Y','Y','Y','Y','Y','Y','임대몰'),
 ('shop0211','고도몰','Y','Y','Y','Y','Y','Y','Y','Y','임대몰'),
 ('shop0233','칠이타임','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0273','카카오스토어','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0287','위메프','Y','Y','Y','Y','Y','Y','Y','Y','소셜커머스'),
 ('shop0372','롯데온','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop0411','SSG닷컴','Y','Y','Y','Y','Y','Y','Y','Y','종합몰'),
 ('shop9982','토스쇼핑','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓'),
 ('shop9984','올웨이즈','Y','Y','Y','Y','Y','Y','Y','Y','오픈마켓');

INSERT IGNORE INTO shopinfodome (shopcd, shopnm, prodregis, ordercollect, marketcateg) VALUES
 ('shop0000','자체몰','Y','Y','도매몰'),
 ('shop0120','오너클랜','Y','Y','도매몰'),
 ('shop0203','도매창고','Y','Y','도매몰'),
 ('shop0283','도매의신','Y','Y','도매몰'),
 ('shop0284','도매의신2','Y','Y','도매몰'),
 ('shop0286','펀앤쇼핑','Y','Y','도매몰'),
 ('shop0316','투비즈온','Y','Y','도매몰'),
 ('shop0319','도매매','Y','Y','도매몰'),
 ('shop5001','허브셀러','Y','Y','도매몰'),
 ('shop7777','셀몰','Y','Y','도매몰'),
 ('shop9985','도매마트','Y','Y','도매몰'),
 ('shop9986','룸앤오피스','Y','Y','도매몰'),
 ('shop9987','온미','Y','Y','도매몰'),
 ('shop9988','지에이글로벌','Y','Y','도매몰'),
 ('shop9989','셀러프렌드','Y','Y','도매몰'),
 ('shop9990','필우커머스','Y','Y','도매몰'),
 ('shop9991','도매아토즈','Y','Y','도매몰'),
 ('shop9994','쓰리엠알오','Y','Y','도매몰'),
 ('shop9995','젠트레이드','Y','Y','도매몰'),
 ('shop9996','온채널','Y','Y','도매몰');

INSERT IGNORE INTO expcode (expcd, expnm, expgroup, dspseq) VALUES
 ('04','CJ대한통운','CJ대한통운',1),
 ('05','한진택배','한진택배',2),
 ('08','롯데택배','롯데택배',3),
 ('01','우체국택배','우체국택배',4),
 ('06','로젠택배','로젠택배',5),
 ('22','대신택배','합동택배',6),
 ('23','경동택배','경동택배',7),
 ('17','천일택배','합동택배',8),
 ('99','화물','화물',9);

INSERT IGNORE INTO expaddr (areaseq, gubun, addr1, addr2, keyword, shpfee) VALUES
 (1,'1','제주특별자치도','','',3000),
 (2,'1','제주도','','',3000),
 (3,'2','경상북도','울릉군','',5000),
 (4,'2','인천광역시','옹진군','',5000),
 (5,'2','전라남도','신안군','',5000);

CREATE TABLE IF NOT EXISTS prodexpcost LIKE prodexpqty;

INSERT IGNORE INTO category (id, name, level, parent_code, full_name, shopcate) VALUES
  ('350000000', '기타', 1, '', '기타', ''),
  ('350100000', '등록보류', 2, '350000000', '기타>등록보류', ''),
  ('350119000', '등록보류', 3, '350100000', '기타>등록보류>등록보류', '');
