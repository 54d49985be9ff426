#!/usr/bin/env python3
"""STAND-IN for the two shipping-place look-ups of the Coupang Open API (https://api-gateway.coupang.com) that
부가정보 (ShopCoupangAdditionalInformationDetail, ShopCoupangAdditionalDialog) calls; nothing else of it.
scripts/standins.sh starts it on port 443 (TLS) of a loopback address and maps the host name to it.

Every API call must carry an Authorization header in the form the program's Hmac builds:
"CEA algorithm=HmacSHA256, access-key=<key>, signed-date=<yyMMddTHHmmssZ>, signature=<64 hex>"; a missing or
malformed one gets 401. The access key names the seller; places are kept per access key (and vendor id).
They start empty; the places a seller registers with the mall go in through a stand-in-only call:
  POST /_standin/places  {"accessKey": "...", "vendorId": "...", "outbound": [place...], "returnCenters": [place...]}
       appends the places to the seller's. A place is kept as given (shippingPlaceName, usable,
       placeAddresses: [{companyContactNumber, phoneNumber2, returnZipCode, returnAddress, returnAddressDetail}],
       for return centres also deliverCode ...); an outbound place without outboundShippingPlaceCode or a return
       centre without returnCenterCode gets the next number, and usable defaults to true.
The look-ups (pageNum from 1, pageSize default 10):
  GET /v2/providers/marketplace_openapi/apis/api/v1/vendor/shipping-place/outbound?pageSize&pageNum
       -> {"code": "SUCCESS", "content": [outbound places], "pagination": {...}}
  GET /v2/providers/openapi/apis/api/v4/vendors/<vendorId>/returnShippingCenters[?pageSize&pageNum]
       -> {"code": "200", "data": {"content": [return centres], "pagination": {...}}}
An unknown access key, or a vendor id that is not the access key's, gets 401 / 403 with a message.

usage: coupang.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import json, re, threading
from serve import JsonHandler, serve
from urllib.parse import urlsplit, parse_qs

AUTH = re.compile(r"^CEA algorithm=HmacSHA256, access-key=([^,\s]+), signed-date=(\d{6}T\d{6}Z), signature=([0-9a-f]{64})$")
OUTBOUND = "/v2/providers/marketplace_openapi/apis/api/v1/vendor/shipping-place/outbound"
RETURNS = re.compile(r"^/v2/providers/openapi/apis/api/v4/vendors/([^/]+)/returnShippingCenters$")

sellers = {}  # access key -> {"vendorId": ..., "outbound": [...], "returnCenters": [...]}
lock = threading.Lock()
next_code = [1000]


def page(items, q):
    size = int(q.get("pageSize") or 10)
    num = int(q.get("pageNum") or 1)
    total = len(items)
    return items[(num - 1) * size:num * size], {"currentPage": num, "countPerPage": size, "totalElements": total,
                                                 "totalPages": (total + size - 1) // size}


class Handler(JsonHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8") if length else ""
        if url.path != "/_standin/places":
            return self.answer(404, {"code": "ERROR", "message": "no such endpoint on the stand-in: " + url.path})
        try:
            p = json.loads(body or "{}")
            key, vendor = str(p["accessKey"]), str(p["vendorId"])
        except (ValueError, KeyError, TypeError):
            return self.answer(400, {"code": "ERROR", "message": "body must name accessKey and vendorId"})
        with lock:
            s = sellers.setdefault(key, {"vendorId": vendor, "outbound": [], "returnCenters": []})
            s["vendorId"] = vendor
            for kind, code in (("outbound", "outboundShippingPlaceCode"), ("returnCenters", "returnCenterCode")):
                for place in p.get(kind) or []:
                    place = dict(place)
                    if not place.get(code):
                        next_code[0] += 1
                        place[code] = next_code[0]
                    place.setdefault("usable", True)
                    s[kind].append(place)
            return self.answer(200, {"accessKey": key, "vendorId": vendor, "outbound": len(s["outbound"]),
                                     "returnCenters": len(s["returnCenters"])})

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        m = AUTH.match(self.headers.get("Authorization") or "")
        if not m:
            return self.answer(401, {"code": "ERROR", "message": "Authorization header missing or not in the CEA HmacSHA256 form"})
        with lock:
            s = sellers.get(m.group(1))
            s = json.loads(json.dumps(s)) if s else None
        if s is None:
            return self.answer(401, {"code": "ERROR", "message": "unknown access key"})
        if url.path == OUTBOUND:
            content, pagination = page(s["outbound"], q)
            return self.answer(200, {"code": "SUCCESS", "message": "", "pagination": pagination, "content": content})
        r = RETURNS.match(url.path)
        if r:
            if r.group(1) != s["vendorId"]:
                return self.answer(403, {"code": "ERROR", "message": "vendor id %s does not belong to the access key" % r.group(1)})
            content, pagination = page(s["returnCenters"], q)
            return self.answer(200, {"code": "200", "message": "SUCCESS", "data": {"content": content, "pagination": pagination}})
        return self.answer(404, {"code": "ERROR", "message": "no such endpoint on the stand-in: " + url.path})

    def log_message(self, fmt, *args):
        print("%s %s" % (self.command, urlsplit(self.path).path), flush=True)


if __name__ == "__main__":
    serve(Handler, 443)
