#!/usr/bin/env python3
"""STAND-IN for the couriers, the parcel tracker, the Naver geocoder, Sabangnet, e-count and the Kakao
alimtalk sender, for running the program on a machine without them. It is none of those services.
Written from the program's callers (tot/data/dao/PickupExpressAPIDao, SabangNetDao, EcountDao and the
tracking call in PickupExpListViewManager.getInvoice): it reads the fields they send and answers with the
fields they read. scripts/standins.sh starts it over TLS on port 443 and maps these host names to it:
  ebizapi.hanjin.com     POST /api/v1/pickup, /api/v1/invoice          (한진택배)
  api.chunil.co.kr       POST /api/v1/reservation                      (천일택배)
  api.kdexp.com          POST /api/v1/reservation                      (경동택배)
  api.lotteglogis.com    POST /api/v1/reservation, /api/v1/invoice     (롯데택배)
  naveropenapi.apigw.ntruss.com  GET /map-geocode/v2/geocode?query=    (road address of an address)
  trace-api-dev.sweettracker.net GET /reception/example-client/ORDERNO (로젠 송장수신)
  r.sabangnet.co.kr      POST /RTL_API/xml_goods_info.html, xml_order_invoice_input.html, xml_cs_ans.html,
                         xml_clm_info.html (form: send_compayny_id, send_auth_key, data=JSON array)
  oapi.ecount.com (oapiZONE.ecount.com)  POST /OAPI/V2/OAPILogin, InventoryBasic/SaveBasicProduct?SESSION_ID=,
                         Sale/SaveSale?SESSION_ID=
  alimtalk-api.bizmsg.kr POST /v2/sender/send (JSON array of messages)

Accounts: each service answers only the accounts it knows (the company's expapi rows hold the same values):
the accounts in logistics_accounts.json beside this file (the README's example rows) and those added with
POST /_standin/account. A call with another key is refused (HTTP 401 with the error fields the caller reads).
It keeps what it is sent, per account, and answers from it:
  a pickup gets an invoice number (one counter per courier) that the courier's invoice call returns for that
  order; Sabangnet keeps products, invoices sent for its orders and answers to questions; e-count hands out a
  session id at login that its save calls require and keeps the products and sales saved; Kakao keeps each
  message and answers per receiver.
Stand-in-only calls (any of the host names above; JSON bodies):
  POST /_standin/account  {"service": "hanjin|chunil|kyungdong|lotte|naver|sabangnet|ecount|kakao",
                           "userid": "...", "password": "...", "apikey": "...", "custno": "..."}
        an account the service gives a company (the expapi columns of the same names).
  POST /_standin/geocode  {"query": "address", "roadAddress": "refined road address"}   a place the geocoder knows
  POST /_standin/reception {"orderNo": "orddt+ordseq+seq", "invoice": "..."}   a Logen pickup the tracker knows
  POST /_standin/sabangnet/orders {"company_id": "...", "orders": [{"IDX": "...", ...}]}  orders on Sabangnet
  POST /_standin/sabangnet/claims {"company_id": "...", "claims": [{"IDX", "ORDER_ID", "MALL_ID", "RECEIVE_NAME",
        "RECEIVE_TEL", "RECEIVE_ADDR", "RECEIVE_ZIPCODE", "COMPAYNY_GOODS_CD", "ORDER_IDX", "CLAME_STATUS_GUBUN",
        "CLAME_CONTENT", "CLAME_DATE" (yyyyMMdd), "SALE_CNT"}]}   claims shoppers made
  GET  /_standin/state?service=NAME&key=ACCOUNT_KEY   what the service keeps for that account (pickups,
        products, invoices, sales, messages), to look at

usage: logistics.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 8443)."""
import json, os, sys, threading, time, uuid
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

HOSTS = {"ebizapi.hanjin.com": "hanjin", "api.chunil.co.kr": "chunil", "api.kdexp.com": "kyungdong",
         "api.lotteglogis.com": "lotte", "naveropenapi.apigw.ntruss.com": "naver",
         "trace-api-dev.sweettracker.net": "tracker", "r.sabangnet.co.kr": "sabangnet",
         "alimtalk-api.bizmsg.kr": "kakao"}
COURIERS = {"hanjin": "5", "chunil": "6", "kyungdong": "7", "lotte": "2"}  # first digit of their invoice numbers

lock = threading.Lock()
accounts = {}      # service -> list of account dicts
state = {}         # (service, account key) -> {kind: {id: record}}
counters = {}      # courier -> last invoice serial
sessions = {}      # e-count session id -> account key
places = {}        # geocoder: address -> road address
receptions = {}    # tracker: order no -> invoice
REQUIRED = ("orderNo", "receiverName", "receiverAddr", "goodsName")


def add_account(a):
    acc = {k: str(a.get(k, "") or "") for k in ("userid", "password", "apikey", "custno")}
    accounts.setdefault(a.get("service", ""), []).append(acc)


def load_accounts():
    path = os.path.join(os.path.dirname(os.path.abspath(__file__)), "logistics_accounts.json")
    if os.path.exists(path):
        with open(path, encoding="utf-8") as f:
            for a in json.load(f):
                add_account(a)


def find(service, **match):
    """The service's account whose fields equal every given value (None when none)."""
    for a in accounts.get(service, []):
        if all(v and a.get(k) == v for k, v in match.items()):
            return a
    return None


def kept(service, key, kind):
    return state.setdefault((service, key), {}).setdefault(kind, {})


def service_of(host):
    host = (host or "").split(":")[0].lower()
    if host.startswith("oapi") and host.endswith(".ecount.com"):
        return "ecount"
    return HOSTS.get(host, "")


class Handler(JsonHandler):
    protocol_version = "HTTP/1.1"

    def json_body(self):
        text = self.body()
        return json.loads(text) if text.strip() else {}

    def route(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        p = url.path
        with lock:
            if p.startswith("/_standin/"):
                return self.standin(p, q)
            service = service_of(self.headers.get("Host"))
            if service in COURIERS:
                return self.courier(service, p)
            handler = {"naver": self.naver, "tracker": self.tracker, "sabangnet": self.sabangnet,
                       "ecount": self.ecount, "kakao": self.kakao}.get(service)
            if handler:
                return handler(p, q)
            return self.answer(404, {"resultCode": "404", "resultMessage": "no such service on the stand-in"})

    do_GET = do_POST = route

    # ------------------------------------------------------------------ stand-in-only calls
    def standin(self, p, q):
        if p == "/_standin/state":
            return self.answer(200, state.get((q.get("service", ""), q.get("key", "")), {}))
        b = self.json_body()
        if p == "/_standin/account":
            add_account(b)
        elif p == "/_standin/geocode":
            places[b["query"]] = b["roadAddress"]
        elif p == "/_standin/reception":
            receptions[b["orderNo"]] = b["invoice"]
        elif p == "/_standin/sabangnet/orders":
            for o in b.get("orders", []):
                kept("sabangnet", b["company_id"], "orders")[str(o["IDX"])] = o
        elif p == "/_standin/sabangnet/claims":
            for c in b.get("claims", []):
                kept("sabangnet", b["company_id"], "claims")[str(c["IDX"])] = c
        else:
            return self.answer(404, {"result": "no such stand-in call"})
        return self.answer(200, {"result": "OK"})

    # ------------------------------------------------------------------ couriers
    def courier(self, service, p):
        req = self.json_body()
        acc = find(service, apikey=self.headers.get("Authorization"), custno=req.get("custNo"))
        if acc is None:
            return self.answer(401, {"resultCode": "401", "result": "FAIL", "resultMessage": "인증키 또는 고객번호가 올바르지 않습니다"})
        pickups = kept(service, acc["apikey"], "pickups")
        if p in ("/api/v1/pickup", "/api/v1/reservation"):
            missing = [f for f in REQUIRED if not str(req.get(f, "")).strip()]
            if missing:
                return self.answer(200, {"resultCode": "400", "result": "FAIL", "resultMessage": "필수항목 누락: " + ",".join(missing)})
            known = pickups.get(req["orderNo"])
            if known is None:
                counters[service] = counters.get(service, 0) + 1
                known = dict(req, invoiceNo="%s%011d" % (COURIERS[service], counters[service]), status="접수",
                             registeredAt=time.strftime("%Y-%m-%d %H:%M:%S"))
                pickups[req["orderNo"]] = known
            return self.answer(200, {"resultCode": "200", "result": "OK", "resultMessage": "접수되었습니다",
                                     "invoiceNo": known["invoiceNo"], "fee": known.get("fee", "")})
        if p == "/api/v1/invoice":
            if "orderNos" in req:  # Hanjin: the invoices of the orders asked for that it has taken in
                return self.answer(200, {"resultCode": "200", "list": [
                    {"orderNo": no, "invoiceNo": pickups[no]["invoiceNo"], "status": pickups[no]["status"],
                     "receiverName": pickups[no].get("receiverName", ""), "registeredAt": pickups[no]["registeredAt"],
                     "reason": ""} for no in req["orderNos"] if no in pickups]})
            known = pickups.get(req.get("orderNo", ""))
            if known is None:
                return self.answer(200, {"resultCode": "404", "resultMessage": "접수내역이 없습니다", "invoiceNo": ""})
            return self.answer(200, {"resultCode": "200", "orderNo": req["orderNo"], "invoiceNo": known["invoiceNo"]})
        return self.answer(404, {"resultCode": "404", "resultMessage": "no such path: " + p})

    def naver(self, p, q):
        if find("naver", userid=self.headers.get("X-NCP-APIGW-API-KEY-ID"), apikey=self.headers.get("X-NCP-APIGW-API-KEY")) is None:
            return self.answer(401, {"error": {"errorCode": "200", "message": "Authentication Failed"}})
        road = places.get(q.get("query", ""))
        return self.answer(200, {"status": "OK", "addresses": [{"roadAddress": road}] if road else []})

    def tracker(self, p, q):
        order_no = p.rsplit("/", 1)[-1]
        inv = receptions.get(order_no)
        item = {"result": "Y", "invoice": inv, "resCde": "200", "errMsg": ""} if inv else \
            {"result": "N", "invoice": None, "resCde": "404", "errMsg": "접수내역이 없습니다"}
        return self.answer(200, {"data": [item]})

    # ------------------------------------------------------------------ Sabangnet
    def sabangnet(self, p, q):
        form = {k: v[0] for k, v in parse_qs(self.body(), keep_blank_values=True).items()}
        acc = find("sabangnet", userid=form.get("send_compayny_id"), apikey=form.get("send_auth_key"))
        if acc is None:
            return self.answer(200, {"RESULT": "FAIL", "CODE": "E401", "MSG": "인증키가 올바르지 않습니다"})
        company, api = acc["userid"], p.rsplit("/", 1)[-1]
        data = json.loads(form.get("data") or "[]")
        if api == "xml_goods_info.html":
            for item in data:
                if not item.get("COMPAYNY_GOODS_CD") or not item.get("GOODS_NM"):
                    return self.answer(200, {"RESULT": "FAIL", "CODE": "E100", "MSG": "상품코드 또는 상품명 누락"})
                kept("sabangnet", company, "products")[item["COMPAYNY_GOODS_CD"]] = item
            return self.answer(200, {"RESULT": "SUCCESS", "CODE": "", "MSG": "%d건 등록" % len(data)})
        if api == "xml_order_invoice_input.html":
            orders = kept("sabangnet", company, "orders")
            for item in data:
                if str(item.get("SABANGNET_IDX")) not in orders:
                    return self.answer(200, {"RESULT": "FAIL", "CODE": "E200", "MSG": "주문번호 없음: %s" % item.get("SABANGNET_IDX")})
                kept("sabangnet", company, "invoices")[str(item["SABANGNET_IDX"])] = item
            return self.answer(200, {"RESULT": "SUCCESS", "CODE": "", "MSG": "%d건 송장등록" % len(data)})
        if api == "xml_cs_ans.html":
            for item in data:
                kept("sabangnet", company, "answers")[str(item.get("NUM"))] = item
            return self.answer(200, {"RESULT": "SUCCESS", "CODE": "", "MSG": "답변등록"})
        if api == "xml_clm_info.html":
            f = data[0] if data else {}
            st, ed = f.get("CLM_ST_DATE", ""), f.get("CLM_ED_DATE", "99999999")
            claims = [c for c in kept("sabangnet", company, "claims").values() if st <= str(c.get("CLAME_DATE", ""))[:8] <= ed]
            return self.answer(200, {"RESULT": "SUCCESS", "MSG": "", "DATA": claims})
        return self.answer(404, {"RESULT": "FAIL", "CODE": "E404", "MSG": "no such API: " + api})

    # ------------------------------------------------------------------ e-count
    def ecount(self, p, q):
        req = self.json_body()
        if p.endswith("/OAPILogin"):
            acc = find("ecount", userid=req.get("USER_ID"), password=req.get("COM_CODE"), apikey=req.get("API_CERT_KEY"))
            if acc is None or (acc["custno"] or "") != (req.get("ZONE") or ""):
                return self.answer(200, {"Status": "200", "Error": {"Code": 20, "Message": "인증정보가 올바르지 않습니다"}, "Data": {}})
            sid = uuid.uuid4().hex
            sessions[sid] = acc["apikey"]
            return self.answer(200, {"Status": "200", "Data": {"Datas": {"SESSION_ID": sid}}})
        key = sessions.get(q.get("SESSION_ID", ""))
        if key is None:
            return self.answer(200, {"Status": "301", "Error": {"Message": "로그인 세션이 없습니다 (SESSION_ID)"}})
        products = kept("ecount", key, "products")
        if p.endswith("/InventoryBasic/SaveBasicProduct"):
            for line in req.get("ProductList", []):
                item = line.get("BulkDatas", {})
                if not item.get("PROD_CD") or not item.get("PROD_DES"):
                    return self.answer(200, {"Status": "500", "Error": {"Message": "품목코드 또는 품목명 누락"}})
                if item["PROD_CD"] in products:
                    return self.answer(200, {"Status": "500", "Error": {"Message": "이미 등록된 품목코드: " + item["PROD_CD"]}})
                products[item["PROD_CD"]] = item
            return self.answer(200, {"Status": "200", "Data": {"SuccessCnt": len(req.get("ProductList", []))}})
        if p.endswith("/Sale/SaveSale"):
            sales = kept("ecount", key, "sales")
            for line in req.get("SaleList", []):
                item = line.get("BulkDatas", {})
                if item.get("PROD_CD") not in products:
                    return self.answer(200, {"Status": "500", "Error": {"Message": "등록되지 않은 품목코드: %s" % item.get("PROD_CD")}})
                sales["%s/%s" % (item.get("IO_DATE"), item.get("UPLOAD_SER_NO"))] = item
            return self.answer(200, {"Status": "200", "Data": {"SuccessCnt": len(req.get("SaleList", []))}})
        return self.answer(404, {"Status": "404", "Error": {"Message": "no such path: " + p}})

    # ------------------------------------------------------------------ Kakao alimtalk
    def kakao(self, p, q):
        msgs = json.loads(self.body() or "[]")
        out = []
        for m in msgs:
            acc = find("kakao", apikey=self.headers.get("Authorization"), userid=m.get("senderkey"))
            phn = str(m.get("phn", ""))
            if acc is None:
                out.append({"code": "fail", "phn": phn, "message": "발신프로필키 또는 인증키가 올바르지 않습니다"})
            elif not phn.isdigit() or not 10 <= len(phn) <= 11 or not m.get("msg"):
                out.append({"code": "fail", "phn": phn, "message": "수신번호 또는 내용이 올바르지 않습니다"})
            else:
                msgid = "%d%04d" % (time.time() * 1000, len(kept("kakao", acc["apikey"], "messages")) + 1)
                kept("kakao", acc["apikey"], "messages")[msgid] = dict(m, msgid=msgid)
                out.append({"code": "success", "phn": phn, "msgid": msgid, "message": "K000"})
        return self.answer(200, out)

    def log_message(self, fmt, *args):
        sys.stderr.write("logistics stand-in: %s %s %s\n" % (self.command, self.headers.get("Host"), urlsplit(self.path).path))


if __name__ == "__main__":
    load_accounts()
    serve(Handler, 8443)
