"""Start-up shared by the stand-in servers of stubs/servers (not a stand-in itself).
Each is run as `SCRIPT ADDRESS PORT [CERT KEY]` (scripts/standins.sh): it listens on that loopback address and
port, over TLS with the given certificate and key when they are named."""
import ssl, sys
from http.server import ThreadingHTTPServer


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
