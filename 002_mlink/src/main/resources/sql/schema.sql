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
  PRIMARY KEY (COMPNO, SHOPCD, SHOPSEQ)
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
  -- [5] S single product / E set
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
  useyn      VARCHAR(1)   DEFAULT 'Y',
  insertid   VARCHAR(50)  DEFAULT '',
  insertdt   DATETIME     NULL,
  modifyid   VARCHAR(50)  DEFAULT '',
  modifydt   DATETIME     NULL,
  buyprice   INT          DEFAULT 0,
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

CREATE TABLE IF NOT EXISTS `com_code_detail` (
  code_mng   VARCHAR(50)  NOT NULL,
  code       VARCHAR(50)  NOT NULL,
  name       VARCHAR(200) DEFAULT '',
  use_yn     VARCHAR(1)   DEFAULT 'Y',
  PRIMARY KEY (code_mng, code)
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

CREATE TABLE IF NOT EXISTS `shopmallmapping` (
  compno     VARCHAR(20)  NOT NULL,
  shopcd     VARCHAR(20)  NOT NULL,
  shopseq    VARCHAR(10)  NOT NULL,
  shopid     VARCHAR(100) NOT NULL,
  mappingkey VARCHAR(200) NOT NULL,
  insertdt   DATETIME     NULL,
  PRIMARY KEY (compno, shopcd, shopseq, shopid, mappingkey)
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

CREATE TABLE IF NOT EXISTS `shopprodin` (
  compno     VARCHAR(20)  NOT NULL,
  sendseq    INT          NOT NULL AUTO_INCREMENT,
  prodseq    INT          DEFAULT 0,
  shopcd     VARCHAR(20)  DEFAULT '',
  shopseq    VARCHAR(10)  DEFAULT '',
  PRIMARY KEY (sendseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `qnalist` (
  compno     VARCHAR(20)  NOT NULL,
  qnaseq     INT          NOT NULL AUTO_INCREMENT,
  shopnm     VARCHAR(100) DEFAULT '',
  shopid     VARCHAR(100) DEFAULT '',
  shopseq    VARCHAR(10)  DEFAULT '',
  PRIMARY KEY (qnaseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `shopordmst` (
  compno      VARCHAR(20)  NOT NULL,
  ordseq      INT          NOT NULL AUTO_INCREMENT,
  shopid      VARCHAR(20)  DEFAULT '',
  shop_userid VARCHAR(100) DEFAULT '',
  PRIMARY KEY (ordseq)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `category` (
  id          VARCHAR(20)  NOT NULL,
  name        VARCHAR(200) DEFAULT '',
  level       INT          DEFAULT 1,
  parent_code VARCHAR(20)  DEFAULT '',
  full_name   VARCHAR(500) DEFAULT '',
  shopcate    TEXT         NULL,
  PRIMARY KEY (id),
  KEY idx_category_parent (parent_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `prodcategory` (
  compno     VARCHAR(20)  NOT NULL,
  catecd     VARCHAR(20)  NOT NULL,
  catenm     VARCHAR(100) DEFAULT '',
  catelevel  INT          DEFAULT 1,
  parentcd   VARCHAR(20)  DEFAULT '',
  PRIMARY KEY (compno, catecd)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS shopinfodome LIKE shopinfo;

CREATE TABLE IF NOT EXISTS shopmstdome LIKE shopmst;

CREATE TABLE IF NOT EXISTS shopdtldome LIKE shopdtl;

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
