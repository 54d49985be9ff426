#!/usr/bin/env python3
"""STAND-IN for the web servers behind the home tab, the MLink전송 receiver and the Naver shopping search, for
running the program on a machine without them. It is none of those servers. scripts/standins.sh runs it twice on
one loopback address: on port 80 for notice.vendor.example (MLinkCommon.defaultShopUrl) and on port 443 (TLS, the
stand-in certificate) for apis.naver.com and openapi.naver.com. The two runs keep their own state in memory, so
what is put in goes to the host that serves it.

notice.vendor.example (plain http):
  POST /API/banner.php (MainView.getB2bBanner)  {lists: [{img_url, url, position}]}: the banners put in
  GET  /img/NAME                                 a banner image put in
  POST /API/product.php (MlinkShopDao, 사방넷상품등록's MLink전송) {products: [{compno, mode, type, prodcd, prodnm,
       spec, price, tagprice, detail}]}: stores each product by compno and prodcd; {result: "success", count};
       no products, or one without compno or prodcd, gives {result: "fail", message}
  stand-in only: POST /_standin/banners {"banners": [{"name": "b1.png", "base64": "...", "url": LINK, "position":
       "L" (left) or "R"}]} (replaces the banners); GET /_standin/products?compno=C  the products received
apis.naver.com (MainView.getCafeFAQ, the home tab's notices):
  GET /cafe-web/cafe-boardlist-api/v1/cafes/CAFE/notices/menus/MENU   the pinned articles of the board
  GET /cafe-web/cafe-boardlist-api/v1/cafes/CAFE/menus/MENU/articles?page&pageSize   the other articles, newest
       first; both {result: {articleList: [{item: {articleId, subject, writerInfo: {nickName}, writeDateTimestamp}}]}};
       a board nothing was put in answers 404
  stand-in only: POST /_standin/cafe/articles {"cafeId": CAFE, "menuId": MENU, "articles": [{"subject",
       "nickName", "pinned": true|false, "writeDateTimestamp": ms (default now)}]} (adds; each gets an articleId)
openapi.naver.com (JobProductReceive, the category of a received product):
  GET /v1/search/shop.json?query&display  headers X-Naver-Client-Id/Secret: the items whose title holds every word
       of the query {total, start, display, items: [{title, category1..4, ...}]}; an unknown id/secret pair
       answers 401 (the code then tries its next key)
  stand-in only: POST /_standin/shop/keys {"clientId", "clientSecret"}; POST /_standin/shop/items {"items": [{title,
       lprice, category1, category2, category3, category4, ...}]} (adds)

usage: web.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 80)."""
import base64, json, sys, threading, time
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs, quote, unquote

LOCK = threading.Lock()
BANNERS, IMAGES, PRODUCTS = [], {}, {}   # banners put in; image name -> bytes; (compno, prodcd) -> product
BOARDS = {}                               # (cafe, menu) -> [article]
SHOP_KEYS, SHOP_ITEMS = set(), []
CAFE = "/cafe-web/cafe-boardlist-api/v1/cafes/"


class Handler(JsonHandler):
    def route(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        try:
            data = json.loads(body.decode("utf-8")) if body.strip()[:1] in (b"{", b"[") else {}
        except ValueError:
            return self.answer(400, {"result": "fail", "message": "the body is not JSON"})
        with LOCK:
            return self.serve_path(url.path, q, data)

    def serve_path(self, p, q, data):
        if p == "/API/banner.php":
            return self.answer(200, {"lists": BANNERS})
        if p.startswith("/img/") and unquote(p[5:]) in IMAGES:
            image = IMAGES[unquote(p[5:])]
            self.send_response(200)
            self.send_header("Content-Type", "image/" + ("png" if image[:4] == b"\x89PNG" else "jpeg"))
            self.send_header("Content-Length", str(len(image)))
            self.end_headers()
            return self.wfile.write(image)
        if p == "/_standin/banners":
            BANNERS.clear()
            for b in data.get("banners", []):
                IMAGES[b["name"]] = base64.b64decode(b["base64"])
                BANNERS.append({"img_url": "http://%s/img/%s" % (self.headers.get("Host"), quote(b["name"])),
                                "url": b.get("url", ""), "position": b.get("position", "L")})
            return self.answer(200, {"count": len(BANNERS)})
        if p == "/API/product.php":
            products = data.get("products") or []
            if not products or any(not p.get("compno") or not p.get("prodcd") for p in products):
                return self.answer(200, {"result": "fail", "message": "products with compno and prodcd are required"})
            for product in products:
                PRODUCTS[(product["compno"], product["prodcd"])] = dict(product, received=time.strftime("%Y-%m-%d %H:%M:%S"))
            return self.answer(200, {"result": "success", "count": len(products)})
        if p == "/_standin/products":
            return self.answer(200, [v for (c, _), v in PRODUCTS.items() if c == q.get("compno", "")])
        if p.startswith(CAFE):
            parts = p[len(CAFE):].split("/")  # CAFE/notices/menus/MENU or CAFE/menus/MENU/articles
            pinned = len(parts) == 4 and parts[1:3] == ["notices", "menus"]
            if not pinned and not (len(parts) == 4 and parts[1] == "menus" and parts[3] == "articles"):
                return self.answer(404, {"message": "no such board path"})
            board = BOARDS.get((parts[0], parts[3] if pinned else parts[2]))
            if board is None:
                return self.answer(404, {"message": "no such cafe board"})
            rows = sorted((a for a in board if a["pinned"] == pinned), key=lambda a: -a["writeDateTimestamp"])
            if not pinned:
                size = int(q.get("pageSize") or 15)
                page = int(q.get("page") or 1)
                rows = rows[(page - 1) * size:page * size]
            return self.answer(200, {"result": {"articleList": [{"item": {
                "articleId": a["articleId"], "subject": a["subject"], "writerInfo": {"nickName": a["nickName"]},
                "writeDateTimestamp": a["writeDateTimestamp"]}} for a in rows]}})
        if p == "/_standin/cafe/articles":
            board = BOARDS.setdefault((str(data.get("cafeId", "")), str(data.get("menuId", ""))), [])
            for a in data.get("articles", []):
                board.append({"articleId": sum(len(b) for b in BOARDS.values()) + 1, "subject": a.get("subject", ""),
                              "nickName": a.get("nickName", ""), "pinned": bool(a.get("pinned")),
                              "writeDateTimestamp": int(a.get("writeDateTimestamp") or time.time() * 1000)})
            return self.answer(200, {"count": len(board)})
        if p == "/v1/search/shop.json":
            if (self.headers.get("X-Naver-Client-Id"), self.headers.get("X-Naver-Client-Secret")) not in SHOP_KEYS:
                return self.answer(401, {"errorMessage": "Authentication failed", "errorCode": "024"})
            words = q.get("query", "").split()
            found = [i for i in SHOP_ITEMS if words and all(w in i.get("title", "") for w in words)]
            start, display = int(q.get("start") or 1), int(q.get("display") or 10)
            return self.answer(200, {"total": len(found), "start": start, "display": display,
                                     "items": found[start - 1:start - 1 + display]})
        if p == "/_standin/shop/keys":
            SHOP_KEYS.add((data.get("clientId"), data.get("clientSecret")))
            return self.answer(200, {"count": len(SHOP_KEYS)})
        if p == "/_standin/shop/items":
            SHOP_ITEMS.extend(data.get("items", []))
            return self.answer(200, {"count": len(SHOP_ITEMS)})
        return self.answer(404, {"result": "fail", "message": "no such path on the stand-in: " + p})

    do_GET = do_POST = route

    def log_message(self, fmt, *args):
        sys.stderr.write("web stand-in: %s %s\n" % (self.command, urlsplit(self.path).path))


if __name__ == "__main__":
    serve(Handler, 80)
