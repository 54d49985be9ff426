#!/usr/bin/env python3
"""STAND-IN for the 스마트스토어 (shop0055) seller sign-in and the seller look-ups that its 부가정보 dialog
(ShopNaverStoreAdditionalDialog.getreturnexp) makes, the product search of 상품관리's 동기화 (NaverisExitsProductCd)
and the product edit page its 에디터변경 drives (Product11stManagerService.setEditer), nothing else of that site. It serves two host names on one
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
       deliveryFeeChargeMethodType, registerDate}. accountNo is filled in where it is absent. A product (what
       the seller registered; one not listed is no longer held) {id (numbered when absent), sellerCode, name,
       productStatusType (SALE when absent; e.g. OUTOFSTOCK, SUSPENSION), regDate (now), editor (HTML when
       absent, ONE once saved from SmartEditor ONE), detailContent (HTML), salePrice, stockQuantity, category}.
  GET  /_standin/seller?id=ID  the account's lists as kept (the products with what the edit page saved).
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
  POST /api/products/list/search {searchKeywordType, searchKeyword, productStatusTypes, page, size}
                                                 {"content": [products], "totalElements"}: SELLER_CODE matches the
                                                 sellerCode, only the statuses named, newest regDate first
The product edit page (the signed-in page / routes on its #fragment, as the seller center's does):
  /#/products/edit/ID  the product's form (#productForm with its sections; the 상세설명 section's link opens the
       editor window /#/editor/ID, whose 등록 button hands the content over in SmartEditor ONE and closes it), and
       저장하기 (div.pc-fixed-area), which posts {id, editor, detailContent} to /api/products/edit, keeps them and
       shows a modal (div.seller-layer-modal.in) "상품이 수정되었습니다." with 확인.

usage: naver_sell.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import html, json, secrets, threading, time
from http.cookies import SimpleCookie
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

LISTS = ("companies", "returnDeliveryCompanies", "notices", "addressBooks", "bundleGroups", "products")
accounts = {}   # id -> {"password", "accountNo", "channels", and the LISTS}
sessions = {}   # cookie value -> {"id", "channelNo"}
lock = threading.Lock()
next_no = [100000, 5000000000]  # account numbers, product numbers

def now():
    return time.strftime("%Y-%m-%dT%H:%M:%S.000+09:00", time.gmtime(time.time() + 9 * 3600))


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
<body><ui-view class="wrap"></ui-view><script>
var products = %s, seller = %s, wrap = document.querySelector("ui-view.wrap");
function esc(t) { var d = document.createElement("div"); d.textContent = t == null ? "" : t; return d.innerHTML; }
function route() {
  var m = location.hash.match(/^#\/(products\/edit|editor)\/(.+)$/), p = m && products[m[2]];
  document.querySelectorAll("body > div.modal").forEach(function (d) { d.remove(); });
  if (!p) { wrap.innerHTML = "<h1>스마트스토어센터</h1><p id='seller'>" + esc(seller) + " 님, 로그인되었습니다.</p>"
            + (m ? "<p>상품이 없습니다: " + esc(m[2]) + "</p>" : ""); return; }
  if (m[1] == "editor") {  /* the editor window: the detail content in SmartEditor ONE, 등록 hands it to the edit page */
    wrap.innerHTML = "<ncp-editor-launcher><div class='header-editor'><div><button type='button'><span class='content'>등록</span>"
      + "</button></div></div><div class='se-content'>" + p.detailContent + "</div></ncp-editor-launcher>";
    wrap.querySelector("button").onclick = function () { window.opener.edited(p.id, wrap.querySelector(".se-content").innerHTML); window.close(); };
    return;
  }
  var rows = [["카테고리", p.category], ["판매방식", ""], ["상품명", p.name], ["판매가", p.salePrice], ["재고수량", p.stockQuantity],
    ["옵션", ""], ["상품이미지", ""], ["판매자코드", p.sellerCode], ["상태", p.productStatusType], ["배송", ""], ["반품/교환", ""], ["A/S", ""]];
  wrap.innerHTML = "<div id='seller-content'><ui-view><form id='productForm'><ng-include>"
    + rows.map(function (r) { return "<ui-view><div><div class='title'>" + r[0] + "</div><div>" + esc(r[1]) + "</div></div></ui-view>"; }).join("")
    + "<ui-view><div><div class='title'>상세설명</div><div class='input-content inner-content'><div><div><ncp-editor-form>"
    + "<p id='editor'>" + (p.editor == "ONE" ? "SmartEditor ONE" : "HTML 작성") + "</p><div class='detail-content btn-group-lg'><div>"
    + "<a href='javascript:void(0)'>SmartEditor ONE으로 작성</a></div></div><div id='detail'>" + p.detailContent + "</div>"
    + "</ncp-editor-form></div></div></div></div></ui-view></ng-include></form>"
    + "<div class='pc-fixed-area navbar-fixed-bottom hidden-xs'><div class='btn-toolbar pull-right'><div>"
    + "<button type='button' class='btn btn-primary progress-button progress-button-dir-horizontal progress-button-style-top-line'>"
    + "<span class='content'>저장하기</span></button></div></div></div></ui-view></div>";
  var form = { id: p.id, editor: p.editor, detailContent: p.detailContent };
  window.edited = function (id, content) {
    if (id != p.id) return;
    form.editor = "ONE"; form.detailContent = content;
    document.getElementById("editor").textContent = "SmartEditor ONE"; document.getElementById("detail").innerHTML = content;
  };
  wrap.querySelector("ncp-editor-form a").onclick = function () { window.open("/#/editor/" + p.id, "editor", "width=900,height=700"); };
  wrap.querySelector("div.pc-fixed-area button").onclick = function () {
    fetch("/api/products/edit", { method: "POST", headers: { "Content-Type": "application/json" }, body: JSON.stringify(form) })
      .then(function (r) { return r.json().then(function (a) { return [r.ok, a]; }); }).then(function (ra) {
        if (ra[0]) products[p.id] = ra[1];
        var modal = document.createElement("div");
        modal.className = "modal fade seller-layer-modal in";
        modal.innerHTML = "<div><div><div class='modal-body'>" + (ra[0] ? "상품이 수정되었습니다." : esc(ra[1].error)) + "</div>"
          + "<div class='modal-footer'><div><button type='button' class='btn btn-default'>확인</button></div></div></div></div>";
        modal.querySelector("button").onclick = function () { modal.remove(); };
        document.body.appendChild(modal);
      });
  };
}
window.addEventListener("hashchange", route);
route();
</script></body></html>"""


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
            if s is None:
                return self.send(200, SELLER_FORM % "")
            with lock:
                products = {str(p["id"]): p for p in accounts[s["id"]]["products"]}
            return self.send(200, HOME % tuple(json.dumps(v, ensure_ascii=False).replace("</", "<\\/") for v in (products, s["id"])))
        if url.path == "/_standin/seller":
            with lock:
                a = accounts.get(q.get("id", ""))
                return self.answer(200, {k: a[k] for k in LISTS} if a else {"error": "no such account"})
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
                for item in a["products"] if "products" in p else []:
                    if "id" not in item:
                        next_no[1] += 1
                        item["id"] = next_no[1]
                    for k, v in (("productStatusType", "SALE"), ("editor", "HTML"), ("detailContent", ""), ("regDate", now())):
                        item.setdefault(k, v)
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
        if path in ("/api/products/list/search", "/api/products/edit"):
            s = self.session()
            if s is None:
                return self.answer(401, {"error": "not signed in"})
            try:
                p = json.loads(self.body() or "{}")
            except ValueError:
                return self.answer(400, {"error": "body must be JSON"})
            with lock:
                products = accounts[s["id"]]["products"]
                if path.endswith("/edit"):
                    found = [x for x in products if str(x["id"]) == str(p.get("id"))]
                    if not found:
                        return self.answer(404, {"error": "상품이 없습니다: %s" % p.get("id")})
                    found[0].update({k: p[k] for k in ("editor", "detailContent") if k in p}, modDate=now())
                    return self.answer(200, found[0])
                found = [x for x in products if (p.get("searchKeywordType") != "SELLER_CODE" or x.get("sellerCode") == p.get("searchKeyword"))
                         and x["productStatusType"] in (p.get("productStatusTypes") or [x["productStatusType"]])]
                found.sort(key=lambda x: x["regDate"], reverse=True)
                page, size = int(p.get("page") or 0), int(p.get("size") or 100)
                return self.answer(200, {"content": found[page * size:(page + 1) * size], "totalElements": len(found), "page": page, "size": size})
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
