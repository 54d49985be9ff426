#!/usr/bin/env python3
"""STAND-IN for the image cloud the program reaches through the cloudinary-http44 SDK (CloudinaryUploadService,
CloudinaryUsageService): its API host https://api.cloudinary.com and its delivery host res.cloudinary.com (https and
http); nothing else of it. scripts/standins.sh starts it on port 443 (TLS) of a loopback address and maps both host
names to it; started with a certificate it also serves plain http on port 80 of the same address, from the same state.

Accounts (cloud name, API key, API secret, byte limit) are those of stubs/servers/cloudinary_accounts.json and those
added with the stand-in-only call
  POST /_standin/accounts  {"cloud_name", "api_key", "api_secret", "limit_bytes"?}   (limit_bytes default 10000000)
A call names the cloud in its path (/v1_1/<cloud>/...) and is refused with 401 {"error": {"message"}} when the key is
not that cloud's: the upload and destroy calls carry api_key, timestamp and signature form fields (the signature is
the SHA-1 hex of the other fields but file, sorted by name as name=value joined with "&", followed by the secret);
the usage and search calls carry Basic authorization api_key:api_secret.
  POST /v1_1/<cloud>/image/upload     (multipart, field "file": the image bytes) keeps the image under a new public_id
       -> {"public_id", "version", "format", "bytes", "created_at", "url", "secure_url"}
  POST /v1_1/<cloud>/image/destroy    (public_id) -> {"result": "ok" | "not found"}
  GET  /v1_1/<cloud>/usage            -> {"credits": {"usage", "limit", "used_percent"}, "storage": {"usage"}, "resources"}
       from the bytes the cloud holds against the account's limit_bytes (usage and limit in bytes)
  POST /v1_1/<cloud>/resources/search {"expression", "max_results"}: the terms created_at<"ISO" / created_at>"ISO"
       filter the held images (other terms are taken as met) -> {"total_count", "resources": [...the upload fields]}
  GET  https://res.cloudinary.com/<cloud>/image/upload/[<transformation>/]v<version>/<public_id>.<ext> (and the same
       http:// URL, the upload's "url") serves the held image's bytes as uploaded (a transformation is not applied)
Everything starts empty; GET /_standin/state?cloud_name=C shows the cloud's images (without their bytes).

usage: cloudinary.py [ADDRESS [PORT [CERT KEY]]] (default 127.0.0.1 443)."""
import base64, hashlib, json, os, re, secrets, sys, threading, time
from datetime import datetime, timezone
from email.parser import BytesParser
from email.policy import HTTP
from http.server import ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs
from serve import JsonHandler, serve

accounts = {}  # api key -> {"cloud_name", "api_key", "api_secret", "limit_bytes"}
clouds = {}  # cloud name -> {public_id: {"version", "format", "bytes", "created_at", "data"}}
lock = threading.Lock()
API = re.compile(r"^/v1_1/([^/]+)/(image/upload|image/destroy|usage|resources/search)$")
DELIVERY = re.compile(r"^/([^/]+)/image/upload/(?:.*/)?v(\d+)/([^/.]+)(?:\.\w+)?$")
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "cloudinary_accounts.json"), encoding="utf-8") as f:
    for a in json.load(f):
        accounts[a["api_key"]] = dict(a, limit_bytes=int(a.get("limit_bytes") or 10000000))


def form(ctype, raw):
    """The fields of a multipart or url-encoded body: name -> bytes."""
    if ctype.startswith("multipart/"):
        msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
        return {p.get_param("name", header="content-disposition"): p.get_payload(decode=True) for p in msg.iter_parts()}
    return {k: v[0].encode() for k, v in parse_qs(raw.decode()).items()}


def image_format(data):
    for magic, fmt in ((b"\x89PNG", "png"), (b"\xff\xd8", "jpg"), (b"GIF8", "gif"), (b"RIFF", "webp"), (b"BM", "bmp")):
        if data.startswith(magic):
            return fmt
    return "jpg"


def fields(cloud, pid, img):
    url = "res.cloudinary.com/%s/image/upload/v%d/%s.%s" % (cloud, img["version"], pid, img["format"])
    return {"public_id": pid, "version": img["version"], "format": img["format"], "resource_type": "image",
            "bytes": img["bytes"], "created_at": img["created_at"], "url": "http://" + url, "secure_url": "https://" + url}


class Handler(JsonHandler):
    def raw(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def refuse(self, message):
        return self.answer(401, {"error": {"message": message}})

    def signed(self, cloud, f):
        """The account of a signed call (api_key, timestamp, signature fields) of the cloud, or None."""
        a = accounts.get((f.get("api_key") or b"").decode())
        if a is None or a["cloud_name"] != cloud:
            return None
        text = "&".join("%s=%s" % (k, v.decode()) for k, v in sorted(f.items()) if k not in ("file", "api_key", "signature"))
        good = hashlib.sha1((text + a["api_secret"]).encode()).hexdigest()
        return a if (f.get("signature") or b"").decode() == good else None

    def basic(self, cloud):
        """The account of a Basic-authorized call of the cloud, or None."""
        auth = self.headers.get("Authorization") or ""
        try:
            key, secret = base64.b64decode(auth[6:]).decode().split(":", 1) if auth.startswith("Basic ") else ("", "")
        except ValueError:
            return None
        a = accounts.get(key)
        return a if a and a["cloud_name"] == cloud and a["api_secret"] == secret else None

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/_standin/state":
            with lock:
                held = clouds.get(q.get("cloud_name", ""), {})
                return self.answer(200, {"images": [fields(q.get("cloud_name"), p, i) for p, i in held.items()]})
        if (self.headers.get("Host") or "").startswith("res."):
            m = DELIVERY.match(url.path)
            with lock:
                img = clouds.get(m.group(1), {}).get(m.group(3)) if m else None
            if img is None or str(img["version"]) != m.group(2):
                return self.send(404, "not found")
            data = img["data"]
            self.send_response(200)
            self.send_header("Content-Type", "image/" + ("jpeg" if img["format"] == "jpg" else img["format"]))
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            return self.wfile.write(data)
        m = API.match(url.path)
        if not m or m.group(2) != "usage":
            return self.answer(404, {"error": {"message": "no such endpoint on the stand-in: " + url.path}})
        a = self.basic(m.group(1))
        if a is None:
            return self.refuse("Unknown API key or secret for cloud " + m.group(1))
        with lock:
            used = sum(i["bytes"] for i in clouds.get(a["cloud_name"], {}).values())
            count = len(clouds.get(a["cloud_name"], {}))
        return self.answer(200, {"credits": {"usage": used, "limit": a["limit_bytes"],
                                             "used_percent": round(used * 100.0 / a["limit_bytes"], 2)},
                                 "storage": {"usage": used}, "resources": count})

    def do_POST(self):
        url = urlsplit(self.path)
        raw = self.raw()
        if url.path == "/_standin/accounts":
            try:
                a = json.loads(raw or b"{}")
                a = {"cloud_name": str(a["cloud_name"]), "api_key": str(a["api_key"]), "api_secret": str(a["api_secret"]),
                     "limit_bytes": int(a.get("limit_bytes") or 10000000)}
            except (ValueError, KeyError, TypeError):
                return self.answer(400, {"error": {"message": "body must name cloud_name, api_key and api_secret"}})
            with lock:
                accounts[a["api_key"]] = a
            return self.answer(200, {"cloud_name": a["cloud_name"], "api_key": a["api_key"]})
        m = API.match(url.path)
        if not m or m.group(2) == "usage":
            return self.answer(404, {"error": {"message": "no such endpoint on the stand-in: " + url.path}})
        cloud, call = m.groups()
        if call == "resources/search":
            if self.basic(cloud) is None:
                return self.refuse("Unknown API key or secret for cloud " + cloud)
            p = json.loads(raw or b"{}")
            terms = re.findall(r'created_at\s*([<>])\s*"([^"]+)"', p.get("expression") or "")
            with lock:
                found = [fields(cloud, pid, i) for pid, i in clouds.get(cloud, {}).items()
                         if all((i["created_at"] < t) if op == "<" else (i["created_at"] > t) for op, t in terms)]
            return self.answer(200, {"total_count": len(found), "resources": found[:int(p.get("max_results") or 50)]})
        f = form(self.headers.get("Content-Type") or "", raw)
        if self.signed(cloud, f) is None:
            return self.refuse("Invalid api_key or signature for cloud " + cloud)
        with lock:
            held = clouds.setdefault(cloud, {})
            if call == "image/destroy":
                gone = held.pop((f.get("public_id") or b"").decode(), None)
                return self.answer(200, {"result": "ok" if gone else "not found"})
            data = f.get("file") or b""
            if not data:
                return self.answer(400, {"error": {"message": "Missing required parameter - file"}})
            pid = secrets.token_hex(10)
            held[pid] = {"version": int(time.time()), "format": image_format(data), "bytes": len(data), "data": data,
                         "created_at": datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")}
            return self.answer(200, fields(cloud, pid, held[pid]))


if __name__ == "__main__":
    if len(sys.argv) > 4:  # the delivered images over plain http too, as the service serves them
        threading.Thread(target=ThreadingHTTPServer((sys.argv[1], 80), Handler).serve_forever, daemon=True).start()
    serve(Handler, 443)
