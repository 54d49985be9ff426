#!/usr/bin/env python3
"""STAND-IN for the GS SHOP seller site's sign-in and product edit page (https://withgs.gsshop.com, shop0007), the
pages 상품관리's 마켓수정 opens in Chrome: IShopCommonLogin's site entry of shop0007 (login page /cmm/login, a
text field for the id, a password field, a submit button; the health check opens /prd/prdRegModifyList_M with
the session cookie), then ShopGsShopQuickEdit opens the product's edit page (ShopCommon.ProductEditUrl:
/prd/prdReg_M?prdCd=<mall product number>), where the seller changes the product by hand and saves it. It is a
plain site, not the mall: a product's name and price, nothing else.
scripts/standins.sh starts it on port 443 (TLS) of a loopback address; Chrome reaches it through the wrapper
scripts/chromium-standin.sh, the JVM (Jsoup health check) through the hosts file and truststore.

It starts empty. What the mall holds goes in through stand-in-only calls (JSON):
  POST /_standin/accounts   {"id": "...", "password": "..."}   an account the mall gave the seller (a later call
                            replaces the password)
  POST /_standin/products   {"id": "...", "products": [{"prdCd": "...", "name": "...", "price": 12000}]}  products
                            the seller registered at the mall (a kept prdCd is replaced)
  GET  /_standin/products?id=...   the seller's products as kept, {prdCd: {prdCd, name, price}}
The pages:
  GET  /cmm/login   the sign-in form (userId, password, submit), posting to /cmm/login
  POST /cmm/login   a kept id with its password: a session cookie WITHGSSESSION and a redirect to
                    /prd/prdRegModifyList_M; anything else: the form again with an alert
  GET  /prd/prdRegModifyList_M   signed in: the seller's products, each a link to its edit page
  GET  /prd/prdReg_M?prdCd=P     signed in: the edit form of the seller's product P (price, 저장); another 404
  POST /prd/prdReg_M             signed in: saves the form's price (a whole number) of the seller's product prdCd
                                 and shows the form again with "저장되었습니다."; a price that is no number an alert
Pages asked for without a session redirect to /cmm/login.

usage: gsshop_seller.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import html, json, secrets, threading
from http.cookies import SimpleCookie
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs, quote

accounts = {}   # id -> password
products = {}   # id -> {prdCd -> {prdCd, name, price}}
sessions = {}   # cookie value -> id
lock = threading.Lock()

PAGE = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>%s (stand-in)</title></head>
<body><h1>%s</h1>%s</body></html>"""
FORM = """<form method="post" action="/cmm/login">
<p><label>아이디 <input type="text" id="userId" name="userId"></label></p>
<p><label>비밀번호 <input type="password" id="password" name="password"></label></p>
<p><button type="submit">로그인</button></p></form>"""
EDIT = """<form method="post" action="/prd/prdReg_M"><input type="hidden" name="prdCd" value="%s">
<p>상품코드 <span id="prdCd">%s</span></p><p>상품명 <span id="prdNm">%s</span></p>
<p><label>판매가 <input type="text" id="salePrc" name="salePrc" value="%s"></label></p>
<p><button type="submit" id="btnSave">저장</button></p></form>"""


def alert(text):
    return "<script>alert(%s);</script>" % json.dumps(text, ensure_ascii=False)


class Handler(JsonHandler):
    def seller(self):
        cookie = SimpleCookie(self.headers.get("Cookie") or "")
        token = cookie["WITHGSSESSION"].value if "WITHGSSESSION" in cookie else ""
        with lock:
            return sessions.get(token)

    def edit_page(self, uid, prdcd, note=""):
        with lock:
            p = dict(products.get(uid, {}).get(prdcd) or {})
        if not p:
            return self.send(404, PAGE % ("상품수정", "상품수정", "<p>상품이 없습니다.</p>"))
        form = EDIT % (html.escape(prdcd), html.escape(prdcd), html.escape(p["name"]), html.escape(str(p["price"])))
        return self.send(200, PAGE % ("상품수정", "상품수정", note + form))

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/_standin/products":
            with lock:
                return self.answer(200, products.get(query.get("id", ""), {}))
        if url.path == "/cmm/login":
            return self.send(200, PAGE % ("로그인", "GS SHOP 협력사 로그인", FORM))
        uid = self.seller()
        if url.path in ("/prd/prdRegModifyList_M", "/prd/prdReg_M") and uid is None:
            return self.send(302, headers=[("Location", "/cmm/login")])
        if url.path == "/prd/prdRegModifyList_M":
            with lock:
                rows = sorted(products.get(uid, {}).values(), key=lambda p: p["prdCd"])
            items = "".join('<li><a href="/prd/prdReg_M?prdCd=%s">%s %s</a> %s원</li>' % (quote(p["prdCd"]),
                            html.escape(p["prdCd"]), html.escape(p["name"]), html.escape(str(p["price"]))) for p in rows)
            return self.send(200, PAGE % ("상품조회", "상품조회/수정", '<p id="seller">%s</p><ul>%s</ul>' % (html.escape(uid), items)))
        if url.path == "/prd/prdReg_M":
            return self.edit_page(uid, query.get("prdCd", ""))
        return self.send(404, "not found")

    def do_POST(self):
        path = urlsplit(self.path).path
        if path.startswith("/_standin/"):
            try:
                a = json.loads(self.body() or "{}")
                uid = str(a["id"])
                if path == "/_standin/accounts":
                    pw = str(a["password"])
                    with lock:
                        accounts[uid] = pw
                elif path == "/_standin/products":
                    given = {str(p["prdCd"]): {"prdCd": str(p["prdCd"]), "name": str(p.get("name", "")), "price": int(p["price"])}
                             for p in a["products"]}
                    with lock:
                        products.setdefault(uid, {}).update(given)
                else:
                    return self.send(404, "not found")
            except (ValueError, KeyError, TypeError):
                return self.answer(400, {"error": "see the docstring of gsshop_seller.py for the body"})
            return self.answer(200, {"id": uid})
        form = {k: v[0] for k, v in parse_qs(self.body(), keep_blank_values=True).items()}
        if path == "/cmm/login":
            uid, pw = form.get("userId", ""), form.get("password", "")
            with lock:
                ok = uid in accounts and accounts[uid] == pw
                token = secrets.token_hex(16) if ok else None
                if ok:
                    sessions[token] = uid
            if not ok:
                return self.send(200, PAGE % ("로그인", "GS SHOP 협력사 로그인", alert("아이디 또는 비밀번호를 확인해 주세요.") + FORM))
            return self.send(302, headers=[("Location", "/prd/prdRegModifyList_M"),
                                           ("Set-Cookie", "WITHGSSESSION=%s; Path=/; Secure; HttpOnly" % token)])
        if path == "/prd/prdReg_M":
            uid = self.seller()
            if uid is None:
                return self.send(302, headers=[("Location", "/cmm/login")])
            prdcd, price = form.get("prdCd", ""), form.get("salePrc", "").replace(",", "").strip()
            if not price.isdigit():
                return self.edit_page(uid, prdcd, alert("판매가는 숫자로 입력해 주세요."))
            with lock:
                p = products.get(uid, {}).get(prdcd)
                if p is not None:
                    p["price"] = int(price)
            return self.edit_page(uid, prdcd, '<p id="msg">저장되었습니다.</p>')
        return self.send(404, "not found")

    def log_message(self, fmt, *args):
        # the path only: the sign-in form carries the password
        print("%s %s" % (self.command, urlsplit(self.path).path), flush=True)


if __name__ == "__main__":
    serve(Handler, 443)
