#!/usr/bin/env python3
"""STAND-IN for the vendor's API server (http://api.vendor.example:8080, shop/mlink/MLinkAPI and
kdjhome/HomePageDao), for running the program on a machine without it. It is not the vendor's server.
scripts/standins.sh starts it on port 8080 of a loopback address and maps api.vendor.example to it for the program.

The licence/permit answers always REFUSE, whatever is sent: /api/v2/login2 answers a non-zero
resultCode with a message (the shape MLinkLoginResponseDto parses), and /api/v1/findEnduseAndPriceType
(the paid period) answers 403 with the same refusal, so it never hands out a period or price type.
The other endpoints answer plainly from what they are sent:
  GET /api/v1/dosincount?compno&id&pw&date     usage counter: acknowledges compno and id
  GET /api/v1/setusercount?compno&id&stat&macaddr  active/inactive ping: acknowledges compno, id, stat
  GET /api/v1/findEasyCloudStatus?seq&cloudname    echoes seq and cloudname (no key: the caller keeps its row)
  GET /api/v1/smschargeselect?userid               the user's SMS charge record: no charge, balance 0

usage: vendor_api.py [ADDRESS [PORT]] (default 127.0.0.1 8080)."""
import json, sys
from http.server import BaseHTTPRequestHandler
from serve import serve
from urllib.parse import urlsplit, parse_qs

REFUSAL = {"resultCode": "-3",
           "resultText": "사용가능 서버인증 불가 또는 사용기간을 초과하였습니다. (stand-in licence server: no licence is granted)"}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            self.rfile.read(length)  # the login payload is read and ignored: the answer never depends on it
        p = url.path
        if p in ("/api/v2/login2", "/api/v2/login"):
            return self.answer(200, REFUSAL)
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

    do_GET = do_POST = route

    def log_message(self, fmt, *args):
        # the path only: query strings carry passwords (dosincount)
        sys.stderr.write("vendor_api stand-in: %s %s\n" % (self.command, urlsplit(self.path).path))


if __name__ == "__main__":
    serve(Handler, 8080)
