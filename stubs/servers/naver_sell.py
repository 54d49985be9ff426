#!/usr/bin/env python3
"""STAND-IN for the 스마트스토어 (shop0055) seller sign-in and the seller look-ups that its 부가정보 dialog
(ShopNaverStoreAdditionalDialog.getreturnexp) makes, nothing else of that site. It serves two host names on one
address: nid.naver.com (the id sign-in form) and sell.smartstore.naver.com (the seller center: its commerce-id
sign-in form, a page for a signed-in session, the store switch and the look-ups). scripts/standins.sh starts it
on port 443 (TLS) of a loopback address; Chrome reaches it through scripts/chromium-standin.sh, the JVM (Jsoup)
through the hosts file and truststore. It is a plain login page and plain lists, not the seller center.

It starts with no accounts. What the seller has at the site goes in through stand-in-only calls (JSON bodies,
on either host name):
  POST /_standin/accounts  {"id", "password", "accountNo", "channels": [{"channelName", "defaultChannelNo",
       "roleNo", "url"}]}  -> {"id", "accountNo"}: an account (a later call replaces what it names; an account
       without accountNo gets the next number).
  POST /_standin/seller    {"id", "companies": [...], "returnDeliveryCompanies": [...], "notices": [...],
       "addressBooks": [...], "bundleGroups": [...]}: replaces each list it names for the account. Items are kept
       as given: a company {id, name, usingStatus, exposureOrder}; a return courier {id, deliveryCompanyName,
       returnDeliveryCompanyPriorityType (PRIMARY when absent), regDate, modDate, modAuditInfo...}; a notice
       {id, postTitle}; an address book {id, alias, addressBookType (RELEASE, REFUND_OR_EXCHANGE), addressInfo:
       {fullAddressInfo, address, zipCode, ...}}; a bundle group {id, name, baseGroup, usable,
       deliveryFeeChargeMethodType, registerDate}. accountNo is filled in where it is absent.
The sign-in pages:
  GET  nid.naver.com/nidlogin.login?url=...  the form (#id, #pw, button #log.login), posting back with url
  GET  sell.smartstore.naver.com/            a signed-in session: the seller page; else the commerce-id form
                                             (#loginId, #password, a submit button), posting to /login
  POST both forms: a kept id with its password gets a session cookie SELLSESSION (domain naver.com) and a redirect
       to url (the id form) or /#/home/dashboard; anything else the form again with an alert
       "아이디 또는 비밀번호가 일치하지 않습니다.".
The seller center (every call needs the session cookie, else 401 and a JSON error):
  GET  /api/login/channels                       the account's channels (also the program's session check)
  POST /api/login/change-channel {channelNo, roleNo}  switches to a channel of the account, else 400
  GET  /api/product/delivery/companies           [companies]
  GET  /api/judgment                             {"loginAccountNo": accountNo}
  GET  /api/products/return-delivery-companies/<accountNo>  {"companies": {priority type: return courier}};
                                                 another account's number gets 403
  GET  /api/v3/contents/posts/search-limit       [notices]
  GET  /api/sellers/account                      {"accountNo", "addressBooks": [...]}
  GET  /api/delivery-bundle-groups               {"content": [bundle groups], "totalElements"} (usable=true: the
                                                 usable ones only)

usage: naver_sell.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import html, json, secrets, threading
from http.cookies import SimpleCookie
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

LISTS = ("companies", "returnDeliveryCompanies", "notices", "addressBooks", "bundleGroups")
accounts = {}   # id -> {"password", "accountNo", "channels", and the LISTS}
sessions = {}   # cookie value -> {"id", "channelNo"}
lock = threading.Lock()
next_no = [100000]

ID_FORM = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>로그인 (stand-in)</title></head>
<body><h1>로그인</h1>%s
<form method="post" action="/nidlogin.login">
<input type="hidden" name="url" value="%s">
<p><label>아이디 <input type="text" id="id" name="id"></label></p>
<p><label>비밀번호 <input type="password" id="pw" name="pw"></label></p>
<p><button type="submit" id="log.login">로그인</button></p>
</form></body></html>"""
SELLER_FORM = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>스마트스토어센터 로그인 (stand-in)</title></head>
<body><h1>스마트스토어센터 로그인</h1>%s
<form method="post" action="/login">
<p><label>아이디 <input type="text" id="loginId" name="loginId"></label></p>
<p><label>비밀번호 <input type="password" id="password" name="password"></label></p>
<p><button type="submit">로그인</button></p>
</form></body></html>"""
REFUSED = "<script>alert('아이디 또는 비밀번호가 일치하지 않습니다.');</script>"
HOME = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>스마트스토어센터 (stand-in)</title></head>
<body><h1>스마트스토어센터</h1><p id="seller">%s 님, 로그인되었습니다.</p></body></html>"""


class Handler(JsonHandler):
    def host(self):
        return (self.headers.get("Host") or "").split(":")[0].lower()

    def session(self):
        cookie = SimpleCookie(self.headers.get("Cookie") or "")
        token = cookie["SELLSESSION"].value if "SELLSESSION" in cookie else ""
        with lock:
            return sessions.get(token)

    def sign_in(self, uid, pw, form, location):
        with lock:
            ok = uid in accounts and accounts[uid]["password"] == pw
            token = secrets.token_hex(16) if ok else None
            if ok:
                sessions[token] = {"id": uid, "channelNo": ""}
        if not ok:
            return self.send(200, form)
        return self.send(302, headers=[("Location", location),
                                       ("Set-Cookie", "SELLSESSION=%s; Domain=naver.com; Path=/; Secure; HttpOnly" % token)])

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if self.host() == "nid.naver.com":
            if url.path == "/nidlogin.login":
                return self.send(200, ID_FORM % ("", html.escape(q.get("url", ""))))
            return self.send(404, "not found")
        s = self.session()
        if url.path == "/":
            return self.send(200, HOME % html.escape(s["id"]) if s else SELLER_FORM % "")
        if not url.path.startswith("/api/"):
            return self.send(404, "not found")
        if s is None:
            return self.answer(401, {"error": "not signed in"})
        with lock:
            a = json.loads(json.dumps(accounts[s["id"]]))
        if url.path == "/api/login/channels":
            return self.answer(200, a["channels"])
        if url.path == "/api/product/delivery/companies":
            return self.answer(200, a["companies"])
        if url.path == "/api/judgment":
            return self.answer(200, {"loginAccountNo": a["accountNo"]})
        if url.path.startswith("/api/products/return-delivery-companies/"):
            if url.path.rsplit("/", 1)[1] != str(a["accountNo"]):
                return self.answer(403, {"error": "not the signed-in account"})
            return self.answer(200, {"companies": {c.get("returnDeliveryCompanyPriorityType", "PRIMARY"): c
                                                   for c in a["returnDeliveryCompanies"]}})
        if url.path == "/api/v3/contents/posts/search-limit":
            return self.answer(200, a["notices"])
        if url.path == "/api/sellers/account":
            return self.answer(200, {"accountNo": a["accountNo"], "addressBooks": a["addressBooks"]})
        if url.path == "/api/delivery-bundle-groups":
            groups = [g for g in a["bundleGroups"] if q.get("usable") != "true" or g.get("usable", True)]
            return self.answer(200, {"content": groups, "totalElements": len(groups)})
        return self.answer(404, {"error": "no such endpoint on the stand-in: " + url.path})

    def do_POST(self):
        path = urlsplit(self.path).path
        if path in ("/_standin/accounts", "/_standin/seller"):
            try:
                p = json.loads(self.body() or "{}")
                uid = str(p["id"])
                if path == "/_standin/accounts":
                    str(p["password"])
            except (ValueError, KeyError, TypeError):
                return self.answer(400, {"error": "body must name id (and password for an account)"})
            with lock:
                if path == "/_standin/seller" and uid not in accounts:
                    return self.answer(404, {"error": "no such account: " + uid})
                a = accounts.setdefault(uid, dict({k: [] for k in LISTS}, password="", accountNo=None, channels=[]))
                for k in ("password", "accountNo", "channels") if path == "/_standin/accounts" else LISTS:
                    if k in p:
                        a[k] = p[k]
                if a["accountNo"] is None:
                    next_no[0] += 1
                    a["accountNo"] = next_no[0]
                for k in ("returnDeliveryCompanies", "addressBooks", "bundleGroups"):
                    for item in a[k]:
                        item.setdefault("accountNo", a["accountNo"])
                return self.answer(200, {"id": uid, "accountNo": a["accountNo"]})
        if self.host() == "nid.naver.com" and path == "/nidlogin.login":
            form = {k: v[0] for k, v in parse_qs(self.body(), keep_blank_values=True).items()}
            back = form.get("url") or "https://sell.smartstore.naver.com/"
            return self.sign_in(form.get("id", ""), form.get("pw", ""), ID_FORM % (REFUSED, html.escape(back)), back)
        if self.host() == "nid.naver.com":
            return self.send(404, "not found")
        if path == "/login":
            form = {k: v[0] for k, v in parse_qs(self.body(), keep_blank_values=True).items()}
            return self.sign_in(form.get("loginId", ""), form.get("password", ""), SELLER_FORM % REFUSED, "/#/home/dashboard")
        if path == "/api/login/change-channel":
            s = self.session()
            if s is None:
                return self.answer(401, {"error": "not signed in"})
            try:
                channel = str(json.loads(self.body() or "{}")["channelNo"])
            except (ValueError, KeyError, TypeError):
                return self.answer(400, {"error": "body must name channelNo"})
            with lock:
                if channel not in [str(c.get("defaultChannelNo")) for c in accounts[s["id"]]["channels"]]:
                    return self.answer(400, {"error": "no such channel of the account: " + channel})
                s["channelNo"] = channel
            return self.answer(200, {"channelNo": channel})
        return self.answer(404, {"error": "no such endpoint on the stand-in: " + path})

    def log_message(self, fmt, *args):
        # the host and path only: the form body carries the password
        print("%s %s%s" % (self.command, self.host(), urlsplit(self.path).path), flush=True)


if __name__ == "__main__":
    serve(Handler, 443)
