#!/usr/bin/env python3
"""STAND-IN for the vendor's API servers on port 8080 (api.vendor.example: shop/mlink/MLinkAPI, kdjhome/HomePageDao
and the supplier feed that 상품수신 reads from 환경설정's 상품수신 URL, systemconf.url_prodrecv; api.mallhub.example and
api.shop-sync.example: the category and attribute look-ups; api.joblog-service.example: the job log), for running
the program on a machine without them. It is not the vendor's server. scripts/standins.sh starts it on port 8080
of a loopback address and maps those host names to it for the program. State is kept in memory.

The licence/permit answers always REFUSE, whatever is sent: /api/v2/login2 answers a non-zero
resultCode with a message (the shape MLinkLoginResponseDto parses), and /api/v1/findEnduseAndPriceType
(the paid period) answers 403 with the same refusal, so it never hands out a period or price type.
The other endpoints answer plainly from what they are sent:
  GET /api/v1/dosincount?compno&id&pw&date     usage counter: acknowledges compno and id
  GET /api/v1/setusercount?compno&id&stat&macaddr  active/inactive ping: acknowledges compno, id, stat
  GET /api/v1/findEasyCloudStatus?seq&cloudname    echoes seq and cloudname (no key: the caller keeps its row)
  GET /api/v1/smschargeselect?userid               the user's SMS charge record: no charge, balance 0

Supplier feed (ProductDomeMallAllDialog, MLinkCommon.getProductMapping):
  POST /api/v1/b2bmall/find, /api/v1/b2bmall/find_winner  body: flat JSON of V_* strings. Filters the items stored
      for V_DOME (the supplier's table, e.g. shopprodinfo_ownerclan) by V_SDATE/V_EDATE (reg_datetime), V_Q (any
      comma-separated word in iname), V_ICODE_ARR/V_ICODE_TYPE and V_VENDER_M_CODE/_TYPE ('a','b'; 0 include,
      1 exclude), V_ES_CODE/V_CID_TYPE (es_code; 0 include, 1 exclude), V_MIN/MAX_AMOUNT (price; 0 = no bound),
      V_DELIVERY_AMOUNT_MIN/MAX, V_RDELIVERY_AMOUNT_MIN/MAX, and the codes V_IS_TAX (tax), V_IS_RETURN (isreturn),
      V_IS_LIMIT (islimit), V_ADULT (adult), V_STATUS (status), V_DELIVERY_TYPE (delivery_type), V_IS_OVERSEAS
      (is_overseas), V_LIST_OPTION_USE (0 without, 1 with select_option); "" = any. Pages of 1000 by V_PAGE (from 1):
      {code:"0000", message, current_page, total_count, total_page, hasNext, items:[ProductDomeItemDto fields]}.
  POST /api/v1/b2bmall/updatefind (수정사항적용: ProductDomeMallAllModifyDialog, DomeMallStatusUpdate)  as find, with
      V_SDATE/V_EDATE on up_datetime (the time the supplier last changed the item) instead of reg_datetime.
  GET /api/v1/b2bmall/img/NAME                     an item image stored with the items
  stand-in only: POST /_standin/b2bmall/items {"dome": TABLE, "items": [{icode, iname, price, status, reg_datetime,
      ... any ProductDomeItemDto field ..., "images": [{"name": "a.jpg", "base64": "..."}]}]}: stores (by icode) what a
      supplier lists; each item's img becomes the JSON array of its image URLs on this server, and reg_datetime
      and up_datetime default to the time it is put in (an item put in again is the supplier's change of it).
Category and attribute look-ups (ShoppingMallDetail 카테고리세팅, ShopDBUpdateDetail DB최신화, ShopCommonDao), pages
of 100 counted from page 0, {total_count, total_page, LIST}; nothing stored gives total_count "0":
  GET /api/v1/searchMallCategory?shopcd&page     mallCategoryList [{shopcd, code, shopcatenm, esmcode, esmshopcatenm}]
  GET /api/v1/searchCategoryMap?page            categoryMapList [{id, name, parent_code, level, full_name, shopcate}]
  GET /api/v1/searchProdAttr?page               prodAttrList [{attrcd, attrnm}]
  GET /api/v1/searchProdAttrNM?page             prodAttrNMList [{attrcd, colseq, attrnm}]
  GET /api/v1/searchgetShopAttrInfo?page        shopAttrInfoInf [{shopcd, attrcd, colseq, intercode, interapicode,
                                                   interapitype, itemcode, noticetype}]
  stand-in only: POST /_standin/categories {"shopcd": S, "categories": [...]} (replaces the mall's list);
      POST /_standin/categorymap, /_standin/prodattr, /_standin/prodattrnm, /_standin/shopattrinfo {"items": [...]}
      (stored by their key fields); GET /_standin/asked?path=/api/v1/searchCategoryMap  the pages asked of that
      look-up since this was last called.
Job log (shop/jobLog/JobLogInterfaceDao):
  POST /api/v1/upsertUserJobLog {userId, jobDate, jobType, jobMain, jobSub, jobLogCount}: adds the count to the
      user's row of that day, type, main and sub; {returnCode: 1, returnMessage}; no userId gives returnCode 0.
  stand-in only: GET /_standin/joblog?userId=U    the rows received for the user

usage: vendor_api.py [ADDRESS [PORT]] (default 127.0.0.1 8080)."""
import base64, json, math, sys, threading, time
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs, quote

REFUSAL = {"resultCode": "-3",
           "resultText": "사용가능 서버인증 불가 또는 사용기간을 초과하였습니다. (stand-in licence server: no licence is granted)"}

LOCK = threading.Lock()
FEED = {}       # supplier table (V_DOME) -> {icode: item}
IMAGES = {}     # image name -> bytes
CATEGORIES = {}  # shopcd -> [mall category]
# look-up name -> (list field of the answer, key fields, {key: row})
LOOKUPS = {"categorymap": ("categoryMapList", ("id",), {}),
           "prodattr": ("prodAttrList", ("attrcd",), {}),
           "prodattrnm": ("prodAttrNMList", ("attrcd", "colseq"), {}),
           "shopattrinfo": ("shopAttrInfoInf", ("shopcd", "attrcd", "colseq"), {})}
LOOKUP_PATHS = {"/api/v1/searchCategoryMap": "categorymap", "/api/v1/searchProdAttr": "prodattr",
                "/api/v1/searchProdAttrNM": "prodattrnm", "/api/v1/searchgetShopAttrInfo": "shopattrinfo"}
JOBLOG = {}     # (userId, jobDate, jobType, jobMain, jobSub) -> row
ASKED = {}      # look-up path -> pages asked of it
FEED_PAGE, LOOKUP_PAGE = 1000, 100


def text(item, key):
    v = item.get(key)
    return "" if v is None else str(v).strip()


def number(value):
    try:
        return float(str(value).replace(",", "").strip() or 0)
    except ValueError:
        return 0.0


def codes(value):
    """'a','b' (the dialog's quoted lists) -> {a, b}"""
    return {c.strip().strip("'") for c in (value or "").split(",") if c.strip().strip("'")}


def matches(item, q, stamp="reg_datetime"):
    reg = text(item, stamp)
    if q.get("V_SDATE", "").strip()[:10].strip() and reg < q["V_SDATE"].strip():
        return False
    if q.get("V_EDATE", "").strip()[:10].strip() and reg > q["V_EDATE"].strip():
        return False
    words = [w.strip() for w in q.get("V_Q", "").split(",") if w.strip()]
    if words and not any(w in text(item, "iname") for w in words):
        return False
    for field, key, kind in (("icode", "V_ICODE_ARR", "V_ICODE_TYPE"), ("vender_code", "V_VENDER_M_CODE", "V_VENDER_M_CODE_TYPE"),
                             ("es_code", "V_ES_CODE", "V_CID_TYPE")):
        wanted = codes(q.get(key))
        if wanted and (text(item, field) in wanted) == (q.get(kind, "0") == "1"):
            return False
    for field, low, high in (("price", "V_MIN_AMOUNT", "V_MAX_AMOUNT"),
                             ("delivery_amount", "V_DELIVERY_AMOUNT_MIN", "V_DELIVERY_AMOUNT_MAX"),
                             ("r_delivery_amount", "V_RDELIVERY_AMOUNT_MIN", "V_RDELIVERY_AMOUNT_MAX")):
        v = number(item.get(field))
        if v < number(q.get(low)) or (number(q.get(high)) > 0 and v > number(q.get(high))):
            return False
    for field, key in (("tax", "V_IS_TAX"), ("isreturn", "V_IS_RETURN"), ("islimit", "V_IS_LIMIT"), ("adult", "V_ADULT"),
                       ("status", "V_STATUS"), ("delivery_type", "V_DELIVERY_TYPE"), ("is_overseas", "V_IS_OVERSEAS")):
        if q.get(key, "") != "" and text(item, field) != q[key]:
            return False
    if q.get("V_LIST_OPTION_USE", "") != "" and (text(item, "select_option") != "") != (q["V_LIST_OPTION_USE"] == "1"):
        return False
    return True


def page_of(rows, page, size):
    """0-based page of rows -> (total_count, total_page, rows of the page) as the look-ups answer them"""
    return str(len(rows)), str(math.ceil(len(rows) / size)), rows[page * size:(page + 1) * size]


class Handler(JsonHandler):
    def route(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        p = url.path
        if p in ("/api/v2/login2", "/api/v2/login"):
            return self.answer(200, REFUSAL)  # the login payload is ignored: the answer never depends on it
        if p.startswith("/api/v1/b2bmall/") or p.startswith("/_standin/") or p in LOOKUP_PATHS or p in (
                "/api/v1/searchMallCategory", "/api/v1/upsertUserJobLog"):
            try:
                data = json.loads(body.decode("utf-8")) if body else {}
            except ValueError:
                return self.answer(400, {"code": "-400", "message": "the body is not JSON"})
            with LOCK:
                return self.market(p, q, data)
        if p == "/api/v1/findEnduseAndPriceType":
            return self.answer(403, REFUSAL)
        if p == "/api/v1/dosincount":
            return self.answer(200, {"resultCode": "0", "compno": q.get("compno", ""), "userid": q.get("id", "")})
        if p == "/api/v1/setusercount":
            return self.answer(200, {"resultCode": "0", "compno": q.get("compno", ""), "userid": q.get("id", ""),
                                     "stat": q.get("stat", "")})
        if p == "/api/v1/findEasyCloudStatus":
            return self.answer(200, {"seq": q.get("seq", ""), "cloudname": q.get("cloudname", "")})
        if p == "/api/v1/smschargeselect":
            # one flat record: userid, charge date, charge kind, count, balance
            return self.answer(200, [q.get("userid", ""), "", "", "0", "0"])
        return self.answer(404, {"resultCode": "-404", "resultText": "no such endpoint on the stand-in: " + p})

    def market(self, p, q, data):
        if p in ("/api/v1/b2bmall/find", "/api/v1/b2bmall/find_winner", "/api/v1/b2bmall/updatefind"):
            stamp = "up_datetime" if p.endswith("updatefind") else "reg_datetime"
            items = [i for i in FEED.get(data.get("V_DOME", ""), {}).values() if matches(i, data, stamp)]
            page = max(1, int(number(data.get("V_PAGE")) or 1))
            total_page = math.ceil(len(items) / FEED_PAGE)
            return self.answer(200, {"code": "0000", "message": "OK", "current_page": str(page), "total_count": str(len(items)),
                                     "total_page": str(total_page), "hasNext": page < total_page,
                                     "items": items[(page - 1) * FEED_PAGE:page * FEED_PAGE]})
        if p.startswith("/api/v1/b2bmall/img/"):
            image = IMAGES.get(p[len("/api/v1/b2bmall/img/"):])
            if image is None:
                return self.answer(404, {"code": "-404", "message": "no such image"})
            self.send_response(200)
            self.send_header("Content-Type", "image/" + ("png" if image[:4] == b"\x89PNG" else "jpeg"))
            self.send_header("Content-Length", str(len(image)))
            self.end_headers()
            return self.wfile.write(image)
        if p == "/_standin/b2bmall/items":
            dome = data.get("dome", "")
            for item in data.get("items", []):
                urls = []
                for image in item.pop("images", []):
                    IMAGES[image["name"]] = base64.b64decode(image["base64"])
                    urls.append("http://%s/api/v1/b2bmall/img/%s" % (self.headers.get("Host"), quote(image["name"])))
                if urls:
                    item["img"] = json.dumps(urls)
                item.setdefault("reg_datetime", time.strftime("%Y-%m-%d %H:%M:%S"))
                item.setdefault("up_datetime", time.strftime("%Y-%m-%d %H:%M:%S"))
                FEED.setdefault(dome, {})[text(item, "icode")] = item
            return self.answer(200, {"dome": dome, "count": len(FEED.get(dome, {}))})
        page = int(number(q.get("page")))
        if p in LOOKUP_PATHS or p == "/api/v1/searchMallCategory":
            ASKED.setdefault(p, []).append(page)
        if p == "/api/v1/searchMallCategory":
            total, pages, rows = page_of(CATEGORIES.get(q.get("shopcd", ""), []), page, LOOKUP_PAGE)
            return self.answer(200, {"total_count": total, "total_page": pages, "mallCategoryList": rows})
        if p in LOOKUP_PATHS:
            field, keys, rows = LOOKUPS[LOOKUP_PATHS[p]]
            total, pages, rows = page_of(list(rows.values()), page, LOOKUP_PAGE)
            return self.answer(200, {"total_count": total, "total_page": pages, field: rows})
        if p == "/_standin/categories":
            shopcd = data.get("shopcd", "")
            CATEGORIES[shopcd] = [dict(c, shopcd=shopcd) for c in data.get("categories", [])]
            return self.answer(200, {"shopcd": shopcd, "count": len(CATEGORIES[shopcd])})
        if p[len("/_standin/"):] in LOOKUPS:
            field, keys, rows = LOOKUPS[p[len("/_standin/"):]]
            for row in data.get("items", []):
                rows[tuple(text(row, k) for k in keys)] = row
            return self.answer(200, {"count": len(rows)})
        if p == "/api/v1/upsertUserJobLog":
            if not text(data, "userId"):
                return self.answer(200, {"returnCode": 0, "returnMessage": "userId is required"})
            key = tuple(text(data, k) for k in ("userId", "jobDate", "jobType", "jobMain", "jobSub"))
            row = JOBLOG.setdefault(key, dict(zip(("userId", "jobDate", "jobType", "jobMain", "jobSub"), key), jobLogCount=0))
            row["jobLogCount"] += int(number(data.get("jobLogCount")))
            row["updated"] = time.strftime("%Y-%m-%d %H:%M:%S")
            return self.answer(200, {"returnCode": 1, "returnMessage": "saved (%d)" % row["jobLogCount"]})
        if p == "/_standin/asked":
            return self.answer(200, ASKED.pop(q.get("path", ""), []))
        if p == "/_standin/joblog":
            return self.answer(200, [r for r in JOBLOG.values() if r["userId"] == q.get("userId", "")])
        return self.answer(404, {"code": "-404", "message": "no such endpoint on the stand-in: " + p})

    do_GET = do_POST = route

    def log_message(self, fmt, *args):
        # the path only: query strings carry passwords (dosincount)
        sys.stderr.write("vendor_api stand-in: %s %s\n" % (self.command, urlsplit(self.path).path))


if __name__ == "__main__":
    serve(Handler, 8080)
