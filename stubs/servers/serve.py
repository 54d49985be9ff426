"""Start-up shared by the stand-in servers of stubs/servers (not a stand-in itself).
Each is run as `SCRIPT ADDRESS PORT [CERT KEY]` (scripts/standins.sh): it listens on that loopback address and
port, over TLS with the given certificate and key when they are named."""
import json, ssl, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class JsonHandler(BaseHTTPRequestHandler):
    """Base of the stand-ins' handlers: a text or JSON answer, and the request's body as text."""

    def send(self, status, body="", ctype="text/html; charset=utf-8", headers=()):
        data = body.encode("utf-8")
        self.send_response(status)
        for k, v in headers:
            self.send_header(k, v)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def answer(self, status, body):
        self.send(status, json.dumps(body, ensure_ascii=False), "application/json; charset=utf-8")

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length).decode("utf-8") if length else ""


def serve(handler, port=8080):
    """Serves handler (a BaseHTTPRequestHandler class or factory) on the address given on the command line."""
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.1"
    port = int(sys.argv[2]) if len(sys.argv) > 2 else port
    server = ThreadingHTTPServer((address, port), handler)
    if len(sys.argv) > 4:
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(sys.argv[3], sys.argv[4])
        server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
