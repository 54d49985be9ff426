#!/usr/bin/env python3
"""STAND-IN for the 오너클랜 (shop0120) seller API that OwnerClanCommon calls: the token login
(POST https://auth.ownerclan.com/auth) and GraphQL (POST https://api.ownerclan.com/v1/graphql). Written from
the program's calls and the fields it reads, nothing more. scripts/standins.sh starts it on port 443 (TLS).

  POST /auth   {"service", "userType", "username", "password"}: a kept account gets its token as the plain
               body; anything else 401 with an empty body (the program takes that as a failed login).
  POST /v1/graphql {"query"} with "Authorization: Bearer TOKEN" (else 401 and an "errors" answer). It parses
               the query it is sent (one root field, its arguments and selection set) and answers the fields
               asked, from what it holds:
    item(key)            the item put in (null when unknown)
    createOrder(input)   {products: [{itemKey, quantity, optionAttributes: [{name, value}]}], recipient: {name,
                         phoneNumber, destinationAddress: {addr1, postalCode}}, note, sellerNote}: stores the order
                         of the account under a new key (status "placed"); an unknown or sold-out item (status
                         "soldout", or an option whose quantity is 0) is refused with an error
    order(key)           the account's order: key, status, products with their shippingCompanyName and
                         trackingNumber (null when the account has no such order)
It starts empty. What the supplier's staff enter goes in through stand-in-only calls (JSON):
  POST /_standin/accounts  {"username", "password"}  an account (a later call replaces the password)
  POST /_standin/items     {"items": [{"key", "name", "price", "status": "available"|"soldout", "shippingFee",
                           "shippingType", "images": [url], "returnable", "options": [{"optionAttributes":
                           [{"name", "value"}], "price", "quantity"}]}]}  (same key replaces)
  POST /_standin/orders    {"key", "status"?, "shippingCompanyName"?, "trackingNumber"?}  an order's state and
                           invoice (on every item of the order)
  GET  /_standin/state?username=U   the account's orders

usage: ownerclan.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import json, re, secrets, threading
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

accounts = {}   # username -> password
tokens = {}     # token -> username
items = {}      # key -> item
orders = {}     # username -> {key: order}
lock = threading.Lock()
counter = [0]

TOKEN = re.compile(r'\s*(?:"((?:[^"\\]|\\.)*)"|([A-Za-z_][A-Za-z0-9_]*)|(-?\d+(?:\.\d+)?)|([{}()\[\]:,]))')


def tokenize(text):
    out, pos = [], 0
    text = text.rstrip()
    while pos < len(text):
        m = TOKEN.match(text, pos)
        if not m:
            raise ValueError("구문 오류: " + text[pos:pos + 20])
        pos = m.end()
        if m.group(1) is not None:
            out.append(("str", json.loads('"' + m.group(1) + '"')))
        elif m.group(2):
            out.append(("name", m.group(2)))
        elif m.group(3):
            out.append(("num", float(m.group(3)) if "." in m.group(3) else int(m.group(3))))
        else:
            out.append(("p", m.group(4)))
    return out


class Parser:
    """The part of GraphQL the program sends: an operation, fields with arguments and selection sets."""

    def __init__(self, text):
        self.t, self.i = tokenize(text), 0

    def peek(self, value=None):
        if self.i >= len(self.t):
            return None
        tok = self.t[self.i]
        return tok if value is None or tok[1] == value else None

    def take(self, value=None):
        tok = self.peek()
        if tok is None or (value is not None and tok[1] != value):
            raise ValueError("구문 오류: '%s' 필요" % value)
        self.i += 1
        return tok

    def document(self):
        op = "query"
        if self.peek() and self.peek()[0] == "name":
            op = self.take()[1]
        return op, self.selection()

    def selection(self):
        fields = []
        self.take("{")
        while not self.peek("}"):
            name = self.take()[1]
            args = self.arguments() if self.peek("(") else {}
            sub = self.selection() if self.peek("{") else None
            fields.append((name, args, sub))
            if self.peek(","):
                self.take(",")
        self.take("}")
        return fields

    def arguments(self):
        args = {}
        self.take("(")
        while not self.peek(")"):
            name = self.take()[1]
            self.take(":")
            args[name] = self.value()
            if self.peek(","):
                self.take(",")
        self.take(")")
        return args

    def value(self):
        kind, v = self.take()
        if v == "{" and kind == "p":
            obj = {}
            while not self.peek("}"):
                k = self.take()[1]
                self.take(":")
                obj[k] = self.value()
                if self.peek(","):
                    self.take(",")
            self.take("}")
            return obj
        if v == "[" and kind == "p":
            arr = []
            while not self.peek("]"):
                arr.append(self.value())
                if self.peek(","):
                    self.take(",")
            self.take("]")
            return arr
        if kind == "name":
            return {"true": True, "false": False, "null": None}.get(v, v)
        return v


def project(value, sub):
    """The fields of the selection set sub of value (lists element by element)."""
    if value is None or sub is None:
        return value
    if isinstance(value, list):
        return [project(v, sub) for v in value]
    return {name: project(value.get(name), s) for name, _, s in sub}


def sold_out(item, attrs):
    if item.get("status") == "soldout":
        return True
    chosen = {(a.get("name"), a.get("value")) for a in attrs or []}
    for option in item.get("options") or []:
        if chosen and {(a.get("name"), a.get("value")) for a in option.get("optionAttributes") or []} == chosen:
            return int(option.get("quantity", 1)) <= 0
    return False


def create_order(user, data):
    products = []
    for p in data.get("products") or []:
        item = items.get(p.get("itemKey"))
        if item is None:
            raise ValueError("존재하지 않는 상품입니다: %s" % p.get("itemKey"))
        if sold_out(item, p.get("optionAttributes")):
            raise ValueError("품절된 상품입니다: %s" % p.get("itemKey"))
        products.append({"itemKey": p["itemKey"], "quantity": p.get("quantity"), "optionAttributes": p.get("optionAttributes") or [],
                         "price": item.get("price"), "shippingCompanyName": None, "trackingNumber": None})
    if not products:
        raise ValueError("주문할 상품이 없습니다.")
    counter[0] += 1
    key = "OC%08d" % counter[0]
    order = {"key": key, "status": "placed", "products": products, "recipient": data.get("recipient"),
             "note": data.get("note"), "sellerNote": data.get("sellerNote")}
    orders.setdefault(user, {})[key] = order
    return order


class Handler(JsonHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == "/_standin/state":
            user = parse_qs(url.query).get("username", [""])[0]
            with lock:
                return self.answer(200, {"orders": list(orders.get(user, {}).values())})
        return self.send(404, "not found")

    def do_POST(self):
        path = urlsplit(self.path).path
        try:
            body = json.loads(self.body() or "{}")
        except ValueError:
            return self.answer(400, {"errors": [{"message": "JSON 형식이 아닙니다."}]})
        with lock:
            if path == "/_standin/accounts":
                accounts[body["username"]] = body["password"]
                return self.answer(200, {"username": body["username"]})
            if path == "/_standin/items":
                for item in body.get("items", []):
                    items[item["key"]] = item
                return self.answer(200, {"items": len(items)})
            if path == "/_standin/orders":
                order = next((o[body.get("key")] for o in orders.values() if body.get("key") in o), None)
                if order is None:
                    return self.answer(404, {"message": "주문이 없습니다."})
                order["status"] = body.get("status", order["status"])
                for p in order["products"]:
                    for k in ("shippingCompanyName", "trackingNumber"):
                        if k in body:
                            p[k] = body[k]
                return self.answer(200, order)
            if path == "/auth":
                if body.get("username") in accounts and accounts[body["username"]] == body.get("password"):
                    token = secrets.token_hex(16)
                    tokens[token] = body["username"]
                    return self.send(200, token, "text/plain; charset=utf-8")
                return self.send(401, "", "text/plain; charset=utf-8")
            if path == "/v1/graphql":
                auth = self.headers.get("Authorization") or ""
                user = tokens.get(auth[7:] if auth.startswith("Bearer ") else "")
                if user is None:
                    return self.answer(401, {"errors": [{"message": "인증되지 않은 요청입니다."}]})
                try:
                    op, fields = Parser(body.get("query", "")).document()
                    data = {}
                    for name, args, sub in fields:
                        if op == "query" and name == "item":
                            data[name] = project(items.get(args.get("key")), sub)
                        elif op == "query" and name == "order":
                            data[name] = project(orders.get(user, {}).get(args.get("key")), sub)
                        elif op == "mutation" and name == "createOrder":
                            data[name] = project(create_order(user, args.get("input") or {}), sub)
                        else:
                            raise ValueError("지원하지 않는 필드입니다: " + name)
                    return self.answer(200, {"data": data})
                except (ValueError, KeyError) as e:
                    return self.answer(200, {"data": None, "errors": [{"message": str(e)}]})
        return self.send(404, "not found")


if __name__ == "__main__":
    serve(Handler, 443)
