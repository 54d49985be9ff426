#!/usr/bin/env python3
"""STAND-IN for the program's update server (setting http.update.baseurl = http://127.0.0.1:18080/update).
It is not the vendor's server. It serves the files of stubs/servers/update/ under /update/: db_update.txt
(statements split on ';') and dump_procedure_test_01.sql (split on ';;') that tot.Application runs after
login. They hold no schema changes, only a harmless statement.

usage: update_server.py [PORT] (default 18080), listens on 127.0.0.1 only."""
import os, sys
from functools import partial
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(SimpleHTTPRequestHandler):
    def send_head(self):
        if not self.path.startswith("/update/"):
            self.send_error(404)
            return None
        self.path = self.path[len("/update"):]
        return super().send_head()

    def guess_type(self, path):
        return "text/plain; charset=utf-8"

    def log_message(self, fmt, *args):
        sys.stderr.write("update stand-in: %s\n" % (fmt % args))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("127.0.0.1", port), partial(Handler, directory=os.path.join(HERE, "update"))).serve_forever()
