#!/usr/bin/env python3
"""STAND-IN for the three seller look-ups of the 11st Open API that the 11번가 부가정보 dialog makes through
ShoppingMallDao (getFactoryAddress / getFactoryAddress1), for running the program on a machine without the
mall. It is not the mall's server. scripts/standins.sh starts it on port 80 (plain http, as the code calls it)
of a loopback address and maps api.11st.co.kr to it for the program.

It answers, for the seller whose key the GET carries in its "openapikey" header, from what was put in for
that key, as EUC-KR XML (the shape ShoppingMallDao reads, by local element name):
  GET /rest/areaservice/outboundarea   출고지: one <inOutAddress> a place (addrNm, addr, addrSeq, gnrlTlphnNo, memNo)
  GET /rest/areaservice/inboundarea    반품/교환지: the same shape
  GET /rest/areaservice/dlvtmplt       발송예정일 templates: one <dlvTmplt> each (memNo, tmpltClfCd, dfltYn, tmpltNm, tmpltNo)
A missing or unknown key gets 403 and a <result_code>/<result_text> body, with no places or templates in it.

Stand-in-only calls (what the seller enters in the mall's own office), JSON bodies, answering JSON:
  POST /_standin/seller        {"openapikey", "memNo"}                               a seller and its key
  POST /_standin/outboundarea  {"openapikey", "addrSeq", "addrNm", "addr", "gnrlTlphnNo"}  adds or replaces a place
  POST /_standin/inboundarea   the same, for a return/exchange place
  POST /_standin/dlvtmplt      {"openapikey", "tmpltNo", "tmpltNm", "tmpltClfCd", "dfltYn"}  adds or replaces a template
Places and templates need a key put in through /_standin/seller; they carry that seller's memNo.
State lives in memory only.

usage: elevenst.py [ADDRESS [PORT]] (default 127.0.0.1 80)."""
import json, sys, threading
from http.server import BaseHTTPRequestHandler
from serve import serve
from urllib.parse import urlsplit
from xml.sax.saxutils import escape

LOCK = threading.Lock()
SELLERS = {}  # openapikey -> {"memNo", "outboundarea": {addrSeq: place}, "inboundarea": {...}, "dlvtmplt": {tmpltNo: t}}
PLACE_FIELDS = ("addrNm", "addr", "addrSeq", "gnrlTlphnNo")
TEMPLATE_FIELDS = ("tmpltClfCd", "dfltYn", "tmpltNm", "tmpltNo")
KEYS = {"outboundarea": "addrSeq", "inboundarea": "addrSeq", "dlvtmplt": "tmpltNo"}


def element(name, fields):
    return "<%s>%s</%s>" % (name, "".join("<%s>%s</%s>" % (k, escape(str(v)), k) for k, v in fields), name)


class Handler(BaseHTTPRequestHandler):
    def send(self, status, data, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def answer_json(self, status, body):
        self.send(status, json.dumps(body, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def answer_xml(self, status, root, inner):
        text = '<?xml version="1.0" encoding="EUC-KR"?><%s>%s</%s>' % (root, inner, root)
        self.send(status, text.encode("euc-kr", "xmlcharrefreplace"), "text/xml; charset=EUC-KR")

    def refuse(self, status, text):
        self.answer_xml(status, "result", "<result_code>-%d</result_code><result_text>%s</result_text>" % (status, escape(text)))

    def do_GET(self):
        path = urlsplit(self.path).path
        kind = path.rsplit("/", 1)[-1]
        if not path.startswith("/rest/areaservice/") or kind not in KEYS:
            return self.refuse(404, "no such service on the stand-in: " + path)
        key = self.headers.get("openapikey") or ""
        with LOCK:
            seller = SELLERS.get(key)
            rows = list(seller[kind].values()) if seller else []
            memno = seller["memNo"] if seller else ""
        if seller is None:
            return self.refuse(403, "openapikey missing or unknown to the stand-in")
        if kind == "dlvtmplt":
            inner = "".join(element("dlvTmplt", [("memNo", memno)] + [(f, r[f]) for f in TEMPLATE_FIELDS]) for r in rows)
            return self.answer_xml(200, "dlvTmplts", inner)
        inner = "".join(element("inOutAddress", [(f, r[f]) for f in PLACE_FIELDS] + [("memNo", memno)]) for r in rows)
        return self.answer_xml(200, "inOutAddresses", inner)

    def do_POST(self):
        path = urlsplit(self.path).path
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length).decode("utf-8") or "{}")
        except ValueError:
            return self.answer_json(400, {"error": "the body is not JSON"})
        key = str(body.get("openapikey") or "")
        if not key:
            return self.answer_json(400, {"error": "openapikey is required"})
        kind = path[len("/_standin/"):] if path.startswith("/_standin/") else ""
        with LOCK:
            if kind == "seller":
                seller = SELLERS.setdefault(key, {"memNo": "", "outboundarea": {}, "inboundarea": {}, "dlvtmplt": {}})
                seller["memNo"] = str(body.get("memNo") or "")
                return self.answer_json(200, {"openapikey": key, "memNo": seller["memNo"]})
            if kind not in KEYS:
                return self.answer_json(404, {"error": "no such stand-in call: " + path})
            seller = SELLERS.get(key)
            if seller is None:
                return self.answer_json(404, {"error": "unknown openapikey: put the seller in first (/_standin/seller)"})
            fields = TEMPLATE_FIELDS if kind == "dlvtmplt" else PLACE_FIELDS
            row = {f: str(body.get(f) or "") for f in fields}
            if not row[KEYS[kind]]:
                return self.answer_json(400, {"error": KEYS[kind] + " is required"})
            seller[kind][row[KEYS[kind]]] = row
            return self.answer_json(200, row)

    def log_message(self, fmt, *args):
        # the path only: the key travels in a header and a body, never logged
        sys.stderr.write("elevenst stand-in: %s %s\n" % (self.command, urlsplit(self.path).path))


if __name__ == "__main__":
    serve(Handler, 80)
