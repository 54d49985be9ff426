#!/usr/bin/env python3
"""STAND-IN for ONE mall's seller sign-in page: the 멸치쇼핑 SCM (https://scm.smelchi.com, shop0106), which
the program opens in Chrome (IShopCommonLogin's site entry: login page /login, fields #j_username and
#j_password, a submit button; the health check opens / with the session cookie). It is a plain login page,
not the mall: after the sign-in it shows one page naming the signed-in account, nothing else.
scripts/standins.sh starts it on port 443 (TLS) of a loopback address; Chrome reaches it through the wrapper
scripts/chromium-standin.sh, the JVM (Jsoup health check) through the hosts file and truststore.

It starts with no accounts. An account the mall has given the seller goes in through a stand-in-only call:
  POST /_standin/accounts   {"id": "...", "password": "..."}   -> {"id": ...}  (a later call replaces the password)
The pages:
  GET  /login      the sign-in form (j_username, j_password, submit), posting to /login
  POST /login      a kept id with its password: a session cookie SCMSESSION and a redirect to /;
                   anything else: the form again with an alert "아이디 또는 비밀번호가 일치하지 않습니다."
  GET  /           with a session cookie of a sign-in: the seller page naming the account; else a redirect to /login

usage: mall_login.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import html, json, secrets, threading
from http.cookies import SimpleCookie
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

accounts = {}   # id -> password
sessions = {}   # cookie value -> id
lock = threading.Lock()

FORM = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>멸치쇼핑 SCM 로그인 (stand-in)</title></head>
<body><h1>멸치쇼핑 SCM 로그인</h1>%s
<form method="post" action="/login">
<p><label>아이디 <input type="text" id="j_username" name="j_username"></label></p>
<p><label>비밀번호 <input type="password" id="j_password" name="j_password"></label></p>
<p><button type="submit">로그인</button></p>
</form></body></html>"""
REFUSED = "<script>alert('아이디 또는 비밀번호가 일치하지 않습니다.');</script>"
HOME = """<!DOCTYPE html><html lang="ko"><head><meta charset="utf-8"><title>멸치쇼핑 SCM (stand-in)</title></head>
<body><h1>멸치쇼핑 SCM</h1><p id="seller">%s 님, 로그인되었습니다.</p></body></html>"""


class Handler(JsonHandler):
    def signed_in(self):
        cookie = SimpleCookie(self.headers.get("Cookie") or "")
        token = cookie["SCMSESSION"].value if "SCMSESSION" in cookie else ""
        with lock:
            return sessions.get(token)

    def do_GET(self):
        path = urlsplit(self.path).path
        if path == "/login":
            return self.send(200, FORM % "")
        if path == "/":
            user = self.signed_in()
            if user is None:
                return self.send(302, headers=[("Location", "/login")])
            return self.send(200, HOME % html.escape(user))
        return self.send(404, "not found")

    def do_POST(self):
        path = urlsplit(self.path).path
        if path == "/_standin/accounts":
            try:
                a = json.loads(self.body() or "{}")
                uid, pw = str(a["id"]), str(a["password"])
            except (ValueError, KeyError, TypeError):
                return self.send(400, json.dumps({"error": "body must be {\"id\": ..., \"password\": ...}"}), "application/json")
            with lock:
                accounts[uid] = pw
            return self.send(200, json.dumps({"id": uid}, ensure_ascii=False), "application/json; charset=utf-8")
        if path == "/login":
            form = {k: v[0] for k, v in parse_qs(self.body(), keep_blank_values=True).items()}
            uid, pw = form.get("j_username", ""), form.get("j_password", "")
            with lock:
                ok = uid in accounts and accounts[uid] == pw
                token = secrets.token_hex(16) if ok else None
                if ok:
                    sessions[token] = uid
            if not ok:
                return self.send(200, FORM % REFUSED)
            return self.send(302, headers=[("Location", "/"),
                                           ("Set-Cookie", "SCMSESSION=%s; Path=/; Secure; HttpOnly" % token)])
        return self.send(404, "not found")

    def log_message(self, fmt, *args):
        # the path only: the form body carries the password
        print("%s %s" % (self.command, urlsplit(self.path).path), flush=True)


if __name__ == "__main__":
    serve(Handler, 443)
