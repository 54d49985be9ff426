#!/usr/bin/env python3
"""STAND-IN for the LotteOn mall's seller open API (https://openapi.lotteon.com) and its catalogue look-ups
(https://onpick-api.lotteon.com/cheetah/econCheetah.ecn), written from the program's callers (shop/data/lotteon,
the LotteOn register/modify services, order/claim/question commands, ShopLotteOnAdditionalDialog). It is not
the mall. scripts/standins.sh starts it over HTTPS on port 443 of its own loopback address and maps both host
names to it for the program.

Everything is kept in memory per seller: the seller is the token of the Authorization header ("Bearer KEY" or
just "KEY", as the account's apikey in 쇼핑몰/ID관리). The stand-in starts empty; nothing is canned.

What the mall's staff or a shopper would enter goes in through stand-in-only calls (JSON body, same
Authorization header; each takes one object or a list of them and answers what it stored):
  POST /_standin/categories  {std_cat_id, std_cat_nm, level (1-5), parent (parent std_cat_id, "" at level 1),
                              disp_cat_id}                                   standard categories
  POST /_standin/brands      {brnd_id, brnd_nm}                              brands
  POST /_standin/dvp         {dvpNo, dvpNm, dvpTypCd ("01" return place, "02" shipping place)}
  POST /_standin/dvcst       {dvCstPolNo, dvCstPolNm, dvCstTypCd ("DV_CST" or an additional-cost type)}
  POST /_standin/codes       {grpCd, cd, cdNm}                               code lists (getDetailCodeList)
  POST /_standin/orders      {spdNo, sitmNo?, odQty?, odrNm, dvpCustNm, dvpZipNo, dvpStnmZipAddr, dvpStnmDtlAddr,
                              dvpMphnNo, mphnNo?, dvpTelNo?, emlAddr?, dvMsg?, dvCst?, odCmptDttm?, odNo?}
                             a shopper's order line of a registered product (odPrgsStepCd 11; price and names from the
                             stored product; odNo given again adds a line to that order)
  POST /_standin/claims      {odNo, odSeq?, kind: cancel|return|exchange, odPrgsStepCd?, odTypCd?}
                             a shopper's claim on an order's lines (defaults: cancel 02/20, return 03/40,
                             exchange 03/30); the lines take the claim's step
  POST /_standin/inquiries   {spdNo, sitmNo?, odNo?, vocTypNm, inqCnts, accpDttm?}   customer inquiry (UNANS)
  POST /_standin/qnas        {spdNo, sitmNo?, qstTypCd, qstCnts, regDttm?}            product question (NPROC)
  POST /_standin/contacts    {ctctTtl, ctctCnts, ugntYn?, sndDttm?}                   the mall's notice to the seller
  GET  /_standin/state       the seller's whole state (products, orders, claims, questions), for checking

Seller API (answers in the shapes the callers read; an unknown product, order, claim or question gets
returnCode/rsltCd "9999" with a message, an unknown category an empty itemList):
  GET  cheetah ?job=cheetahStandardCategory&filter_1=ID | &filter_3=LEVEL&filter_2=PARENT ; ?job=cheetahBrnd
  POST /v1/openapi/product/v1/product/registration/request | modification/request | detail | status/change | list
  POST /v1/openapi/delivery/v1/SellerDeliveryProgressStateSearch | SellerDeliveryProgressStateInform
       | SellerInvoiceNoModifyInform
  POST /v1/openapi/claim/v1/cancellationOpenApi/getCancellationRequestAndComplateList | cnclRequestApproval,
       /v1/openapi/claim/v1/returningOpenApi/returnRequestSearch, /v1/openapi/claim/v1/exchangeOpenApi/exchangeSearch
  POST /v1/openapi/customer/v1/getSellerInquiryList | updateSellerInquiry | getSellerContactList | updateSellerContact
  POST /v1/openapi/product/v1/product/qna/list | qna/reply
  POST /v1/openapi/contract/v1/dvp/getDvpListSr, /v1/openapi/contract/v1/dvl/getDvCstListSr
  GET  /v1/openapi/bocommon/v1/code/getDetailCodeList?grpCd=

usage: lotteon.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import copy, itertools, json, sys, threading, time
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

LOCK = threading.Lock()
SELLERS = {}
NUMBERS = itertools.count(1)
OK = "0000"
FAIL = "9999"


def seller(key):
    return SELLERS.setdefault(key, {"categories": [], "brands": [], "dvp": [], "dvcst": [], "codes": [],
                                    "products": {}, "orders": [], "claims": [], "inquiries": [], "qnas": [],
                                    "contacts": []})


def now():
    return time.strftime("%Y%m%d%H%M%S")


def number(prefix):
    return "%s%s%04d" % (prefix, time.strftime("%Y%m%d"), next(NUMBERS))


def in_window(stamp, start, end):
    """stamp (yyyyMMddHHmmss) within start..end, both given as 8 or 14 digits."""
    stamp = (stamp or "")[:14]
    start = (start or "").ljust(14, "0")[:14]
    end = (end or "").ljust(8, "9")[:8] + (end or "")[8:14].ljust(6, "9")
    return bool(stamp) and start <= stamp.ljust(14, "0") <= end


def items_of(body):
    return body if isinstance(body, list) else [body]


def sitm_name(itm, spd):
    values = [o.get("optVal", "") for o in itm.get("itmOptLst") or []]
    return " / ".join(values) if values else spd.get("spdNm", "")


def store_items(spd, items):
    """Numbers the items the form the program splits: <spdNo>_<n>; keeps price and stock as numbers, as the mall answers them."""
    known = {i["sitmNo"]: i for i in spd.get("itmLst", [])}
    for itm in items or []:
        itm = {k: int(v) if k in ("slPrc", "stkQty") and str(v).lstrip("-").isdigit() else v for k, v in itm.items()}
        if itm.get("sitmNo") in known:
            known[itm["sitmNo"]].update({k: v for k, v in itm.items() if k != "sitmNo"})
        else:
            itm = dict(itm)
            itm["sitmNo"] = "%s_%d" % (spd["spdNo"], len(known) + 1)
            known[itm["sitmNo"]] = itm
    for itm in known.values():
        itm["sitmNm"] = sitm_name(itm, spd)
    spd["itmLst"] = list(known.values())


def store_addons(spd):
    info = spd.get("adtnPdInfo")
    if not info:
        return
    for t, typ in enumerate(info.get("adtnTypeLst") or [], 1):
        typ.setdefault("adtnTypNo", "%s%02d" % (spd["spdNo"], t))
        for p, pd in enumerate(typ.get("adtnPdLst") or [], 1):
            pd.setdefault("adtnTypNo", typ["adtnTypNo"])
            pd.setdefault("adtnPdNo", "%s%02d" % (typ["adtnTypNo"], p))
            pd.setdefault("epdNo", None)


class Handler(JsonHandler):
    def ok(self, data=None, **more):
        body = {"returnCode": OK, "message": "정상 처리되었습니다.", "data": data}
        body.update(more)
        return self.answer(200, body)

    def fail(self, message, status=200):
        return self.answer(status, {"returnCode": FAIL, "message": message, "data": None})

    def route(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            return self.fail("요청 본문이 JSON이 아닙니다.", 400)
        token = (self.headers.get("Authorization") or "").strip()
        if token.startswith("Bearer "):
            token = token[7:].strip()
        if not token:
            return self.fail("인증키가 없습니다.", 401)
        with LOCK:
            s = seller(token)
            p = url.path
            if p.startswith("/_standin/"):
                return self.standin(s, p[len("/_standin/"):], body)
            if p == "/cheetah/econCheetah.ecn":
                return self.cheetah(s, q)
            handler = ROUTES.get(p.replace("/v1/openapi/", "/", 1))
            if handler is None:
                return self.answer(404, {"returnCode": "404", "message": "no such endpoint on the stand-in: " + p})
            return handler(self, s, body, q)

    do_GET = do_POST = route

    def log_message(self, fmt, *args):
        sys.stderr.write("lotteon stand-in: %s %s\n" % (self.command, urlsplit(self.path).path))

    # ---- stand-in-only: what the mall's staff and shoppers enter ----
    def standin(self, s, what, body):
        if what == "state":
            return self.answer(200, s)
        if what in ("categories", "brands", "dvp", "dvcst", "codes"):
            s[what].extend(items_of(body))
            return self.answer(200, s[what])
        made = []
        for b in items_of(body):
            if what == "orders":
                spd = s["products"].get(b.get("spdNo", ""))
                if spd is None:
                    return self.fail("상품이 존재하지 않습니다: %s" % b.get("spdNo"), 404)
                itm = next((i for i in spd["itmLst"] if i["sitmNo"] == b.get("sitmNo", spd["itmLst"][0]["sitmNo"])), None)
                if itm is None:
                    return self.fail("단품이 존재하지 않습니다: %s" % b.get("sitmNo"), 404)
                line = {"dvRtrvDvsCd": "DV", "odSeq": "1", "procSeq": "1", "odQty": 1, "dvCst": 0, "mphnNo": "",
                        "dvpTelNo": "", "emlAddr": "", "dvMsg": "", "odrNm": "", "dvpCustNm": "", "dvpZipNo": "",
                        "dvpStnmZipAddr": "", "dvpStnmDtlAddr": "", "dvpMphnNo": "", "odCmptDttm": now(), "invcNo": "", "dvCoCd": ""}
                line.update(b)
                if b.get("odNo"):
                    line["odSeq"] = str(1 + sum(1 for o in s["orders"] if o["odNo"] == b["odNo"]))
                else:
                    line["odNo"] = number("")
                line.update({"spdNo": spd["spdNo"], "spdNm": spd.get("spdNm", ""), "sitmNo": itm["sitmNo"],
                             "sitmNm": itm["sitmNm"], "epdNo": spd.get("epdNo", ""), "slPrc": int(itm.get("slPrc") or 0),
                             "odPrgsStepCd": "11", "owhoDttm": "", "dvTrcStatDttm": line["odCmptDttm"]})
                line["slAmt"] = line["slPrc"] * int(line["odQty"])
                s["orders"].append(line)
            elif what == "claims":
                kind = b.get("kind", "cancel")
                lines = [o for o in s["orders"] if o["odNo"] == b.get("odNo") and b.get("odSeq") in (None, o["odSeq"])]
                if not lines or kind not in ("cancel", "return", "exchange"):
                    return self.fail("클레임 대상 주문이 없습니다: %s" % b.get("odNo"), 404)
                step = b.get("odPrgsStepCd", {"cancel": "02", "return": "03", "exchange": "03"}[kind])
                typ = b.get("odTypCd", {"cancel": "20", "return": "40", "exchange": "30"}[kind])
                line = {"clmNo": number("C"), "kind": kind, "odNo": b["odNo"], "clmReqDttm": now(),
                        "itemList": [{"odSeq": o["odSeq"], "procSeq": "1", "spdNo": o["spdNo"], "sitmNo": o["sitmNo"],
                                      "odPrgsStepCd": step, "odTypCd": typ} for o in lines]}
                for o in lines:
                    o.update({"odPrgsStepCd": step, "dvTrcStatDttm": line["clmReqDttm"]})
                s["claims"].append(line)
            elif what in ("inquiries", "qnas"):
                spd = s["products"].get(b.get("spdNo", ""))
                if spd is None:
                    return self.fail("상품이 존재하지 않습니다: %s" % b.get("spdNo"), 404)
                line = {"spdNo": spd["spdNo"], "sitmNo": spd["itmLst"][0]["sitmNo"], "spdNm": spd.get("spdNm", ""),
                        "pdNm": spd.get("spdNm", "")}
                if what == "inquiries":
                    line.update({"slrInqNo": number("I"), "odNo": "", "accpDttm": now(), "slrInqProcStatCd": "UNANS"})
                else:
                    line.update({"pdQnaNo": number("Q"), "regDttm": now(), "qnaStatCd": "NPROC"})
                line.update(b)
                s[what].append(line)
            elif what == "contacts":
                line = {"slrCtctGrpNo": number("N"), "sndDttm": now(), "sndDvsNm": "발송", "ugntYn": "N", "ctctCfmYn": "N"}
                line.update(b)
                s["contacts"].append(line)
            else:
                return self.fail("no such stand-in call: " + what, 404)
            made.append(line)
        return self.answer(200, made)

    # ---- catalogue look-ups ----
    def cheetah(self, s, q):
        job = q.get("job")
        if job == "cheetahBrnd":
            return self.answer(200, {"itemList": [{"data": b} for b in s["brands"]]})
        if job == "cheetahStandardCategory":
            if "filter_1" in q:
                cats = [c for c in s["categories"] if c["std_cat_id"] == q["filter_1"]]
            else:
                cats = [c for c in s["categories"] if str(c.get("level")) == q.get("filter_3")
                        and (c.get("parent") or "") == q.get("filter_2", "")]
            return self.answer(200, {"itemList": [{"data": dict(c, disp_list=[{"disp_cat_id": c.get("disp_cat_id", "")}])}
                                             for c in cats]})
        return self.answer(200, {"itemList": []})


def category_known(s, scat):
    return any(c["std_cat_id"] == scat for c in s["categories"])


# ---- products ----
def registration(h, s, body, q):
    data = []
    for spd in body.get("spdLst") or []:
        if not category_known(s, spd.get("scatNo")):
            data.append({"resultCode": FAIL, "resultMessage": "상품의 카테고리 코드가 없습니다. [%s]" % spd.get("scatNo")})
            continue
        spd = copy.deepcopy(spd)
        spd.update({"spdNo": number("LO"), "slStatCd": spd.get("slStatCd") or "SALE", "regDttm": now()})
        items, spd["itmLst"] = spd.get("itmLst"), []
        store_items(spd, items)
        store_addons(spd)
        s["products"][spd["spdNo"]] = spd
        data.append({"resultCode": OK, "resultMessage": "정상", "spdNo": spd["spdNo"], "epdNo": spd.get("epdNo")})
    return h.ok(data)


def modification(h, s, body, q):
    data = []
    for new in body.get("spdLst") or []:
        spd = s["products"].get(new.get("spdNo") or "")
        if spd is None:
            data.append({"resultCode": FAIL, "resultMessage": "상품이 존재하지 않습니다. [%s]" % new.get("spdNo")})
            continue
        if "scatNo" in new and not category_known(s, new["scatNo"]):
            data.append({"resultCode": FAIL, "resultMessage": "상품의 카테고리 코드가 없습니다. [%s]" % new["scatNo"]})
            continue
        new = copy.deepcopy(new)
        items = new.pop("itmLst", None)
        spd.update({k: v for k, v in new.items() if k not in ("spdNo", "slStatCd")})
        store_items(spd, items)
        store_addons(spd)
        spd["modDttm"] = now()
        data.append({"resultCode": OK, "resultMessage": "정상", "spdNo": spd["spdNo"]})
    return h.ok(data)


def detail(h, s, body, q):
    spd = s["products"].get(body.get("spdNo") or "")
    if spd is None:
        return h.fail("상품이 존재하지 않습니다. [%s]" % body.get("spdNo"))
    return h.ok(spd, dataCount=1)


def status_change(h, s, body, q):
    data = []
    for one in body.get("spdLst") or []:
        spd = s["products"].get(one.get("spdNo") or "")
        if spd is None or one.get("slStatCd") not in ("SALE", "SOUT", "END"):
            data.append({"resultCode": FAIL, "spdNo": one.get("spdNo"),
                         "resultMessage": "상품이 존재하지 않거나 판매상태코드가 잘못되었습니다."})
            continue
        spd["slStatCd"] = one["slStatCd"]
        data.append({"resultCode": OK, "resultMessage": "정상", "spdNo": spd["spdNo"]})
    return h.ok(data)


def product_list(h, s, body, q):
    found = [{"spdNo": p["spdNo"], "epdNo": p.get("epdNo"), "spdNm": p.get("spdNm"), "slStatCd": p["slStatCd"]}
             for p in s["products"].values()
             if (not body.get("epdNo") or p.get("epdNo") in body["epdNo"])
             and (not body.get("slStatCd") or p["slStatCd"] == body["slStatCd"])]
    return h.ok(found or None, dataCount=len(found))


# ---- orders and claims ----
def state_search(h, s, body, q):
    found = [o for o in s["orders"]
             if (in_window(o["odCmptDttm"], body.get("srchStrtDt"), body.get("srchEndDt"))
                 or in_window(o["dvTrcStatDttm"], body.get("srchStrtDt"), body.get("srchEndDt")))
             and (not body.get("odPrgsStepCd") or o["odPrgsStepCd"] == body["odPrgsStepCd"])
             and (not body.get("odNo") or o["odNo"] == body["odNo"])]
    return h.ok({"deliveryProgressStateList": found}, dataCount=len(found))


def find_line(s, one):
    return next((o for o in s["orders"] if o["odNo"] == one.get("odNo") and o["odSeq"] == str(one.get("odSeq"))), None)


NEXT_STEPS = {"12": ("11", "12"), "13": ("11", "12", "13")}


def state_inform(h, s, body, q):
    changes = body.get("deliveryProgressStateList") or []
    for one in changes:
        o = find_line(s, one)
        if o is None:
            return h.fail("주문이 존재하지 않습니다. [%s-%s]" % (one.get("odNo"), one.get("odSeq")))
        if o["odPrgsStepCd"] not in NEXT_STEPS.get(one.get("odPrgsStepCd"), ()):
            return h.fail("변경할 수 없는 주문진행단계입니다. [%s -> %s]" % (o["odPrgsStepCd"], one.get("odPrgsStepCd")))
        if one["odPrgsStepCd"] == "13" and not (one.get("invcNo") and one.get("dvCoCd")):
            return h.fail("송장번호와 배송업체코드가 필요합니다.")
    for one in changes:
        o = find_line(s, one)
        o.update({"odPrgsStepCd": one["odPrgsStepCd"], "dvTrcStatDttm": now()})
        if one["odPrgsStepCd"] == "13":
            o.update({"invcNo": one["invcNo"], "dvCoCd": one["dvCoCd"], "owhoDttm": o["dvTrcStatDttm"]})
    return h.ok(None)


def invoice_modify(h, s, body, q):
    changes = body if isinstance(body, list) else body.get("deliveryProgressStateList") or []
    for one in changes:
        o = find_line(s, one)
        if o is None or o["odPrgsStepCd"] != "13":
            return h.fail("송장을 변경할 수 있는 주문이 없습니다. [%s]" % one.get("odNo"))
        o.update({"invcNo": one.get("modInvcNo") or one.get("invcNo"), "dvCoCd": one.get("dvCoCd") or o["dvCoCd"]})
    return h.ok(None)


def claim_search(kind):
    def search(h, s, body, q):
        found = [c for c in s["claims"] if c["kind"] == kind
                 and in_window(c["clmReqDttm"], body.get("srchStrtDttm"), body.get("srchEndDttm"))
                 and (not body.get("odPrgsStepCd") or any(i["odPrgsStepCd"] == body["odPrgsStepCd"] for i in c["itemList"]))]
        return h.ok(found, dataCount=len(found))
    return search


def cancel_approval(h, s, body, q):
    open_claims = [c for c in s["claims"] if c["kind"] == "cancel" and c["odNo"] == body.get("odNo")
                   and any(i["odPrgsStepCd"] in ("02", "20") for i in c["itemList"])]
    if not open_claims:
        return h.fail("승인할 취소요청이 없습니다. [%s]" % body.get("odNo"))
    for c in open_claims:
        c["approval"] = body
        for i in c["itemList"]:
            i["odPrgsStepCd"] = "21"
            o = find_line(s, {"odNo": c["odNo"], "odSeq": i["odSeq"]})
            o.update({"odPrgsStepCd": "21", "dvTrcStatDttm": now()})
    return h.ok(None)


# ---- questions ----
def day_in(stamp, start, end):
    return (start or "")[:8] <= (stamp or "")[:8] <= (end or "99999999")[:8]


def rslt(h, rows, empty_3000=False):
    if empty_3000 and not rows:
        return h.answer(200, {"rsltCd": "3000", "rsltMsg": "조회 내역이 없습니다.", "rsltList": []})
    return h.answer(200, {"rsltCd": OK, "rsltMsg": "정상", "rsltList": rows})


def rslt_fail(h, message):
    return h.answer(200, {"rsltCd": FAIL, "rsltMsg": message, "message": message})


def inquiry_list(h, s, body, q):
    return rslt(h, [i for i in s["inquiries"] if day_in(i["accpDttm"], body.get("scStrtDt"), body.get("scEndDt"))])


def inquiry_answer(h, s, body, q):
    i = next((i for i in s["inquiries"] if i["slrInqNo"] == body.get("slrInqNo")), None)
    if i is None:
        return rslt_fail(h, "문의가 존재하지 않습니다. [%s]" % body.get("slrInqNo"))
    i.update({"slrInqProcStatCd": "ANS", "ansCnts": body.get("ansCnts", ""), "ansDttm": now()})
    return rslt(h, [])


def contact_list(h, s, body, q):
    return rslt(h, [c for c in s["contacts"] if day_in(c["sndDttm"], body.get("scStrtDt"), body.get("scEndDt"))
                    and (not body.get("ctctCfmYn") or c["ctctCfmYn"] == body["ctctCfmYn"])], True)


def contact_answer(h, s, body, q):
    c = next((c for c in s["contacts"] if c["slrCtctGrpNo"] == body.get("slrCtctGrpNo")), None)
    if c is None:
        return rslt_fail(h, "알림이 존재하지 않습니다. [%s]" % body.get("slrCtctGrpNo"))
    c.update({"ctctCfmYn": "Y", "reply": {"ctctTtl": body.get("ctctTtl"), "ctctCnts": body.get("ctctCnts")}})
    return rslt(h, [])


def qna_list(h, s, body, q):
    return h.ok([x for x in s["qnas"] if in_window(x["regDttm"], body.get("regStrDttm"), body.get("regEndDttm"))])


def qna_reply(h, s, body, q):
    answers = body.get("ansInfo") or []
    rows = [next((x for x in s["qnas"] if x["pdQnaNo"] == a.get("pdQnaNo")), None) for a in answers]
    if not answers or None in rows:
        return h.fail("상품문의가 존재하지 않습니다.")
    for x, a in zip(rows, answers):
        x.update({"qnaStatCd": "PROC", "ansCnts": a.get("ansCnts", ""), "ansDttm": now()})
    return h.ok(None)


# ---- reference data ----
def listed(what):
    return lambda h, s, body, q: h.ok(s[what])


def codes(h, s, body, q):
    return h.ok([{"cd": c["cd"], "cdNm": c["cdNm"]} for c in s["codes"] if c.get("grpCd") == q.get("grpCd")])


ROUTES = {
    "/product/v1/product/registration/request": registration,
    "/product/v1/product/modification/request": modification,
    "/product/v1/product/detail": detail,
    "/product/v1/product/status/change": status_change,
    "/product/v1/product/list": product_list,
    "/delivery/v1/SellerDeliveryProgressStateSearch": state_search,
    "/delivery/v1/SellerDeliveryProgressStateInform": state_inform,
    "/delivery/v1/SellerInvoiceNoModifyInform": invoice_modify,
    "/claim/v1/cancellationOpenApi/getCancellationRequestAndComplateList": claim_search("cancel"),
    "/claim/v1/returningOpenApi/returnRequestSearch": claim_search("return"),
    "/claim/v1/exchangeOpenApi/exchangeSearch": claim_search("exchange"),
    "/claim/v1/cancellationOpenApi/cnclRequestApproval": cancel_approval,
    "/customer/v1/getSellerInquiryList": inquiry_list,
    "/customer/v1/updateSellerInquiry": inquiry_answer,
    "/customer/v1/getSellerContactList": contact_list,
    "/customer/v1/updateSellerContact": contact_answer,
    "/product/v1/product/qna/list": qna_list,
    "/product/v1/product/qna/reply": qna_reply,
    "/contract/v1/dvp/getDvpListSr": listed("dvp"),
    "/contract/v1/dvl/getDvCstListSr": listed("dvcst"),
    "/bocommon/v1/code/getDetailCodeList": codes,
}

if __name__ == "__main__":
    serve(Handler, 443)
